package fr.lanvatia.adonis.importgenerique.importcsv;

import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * Object handling the process of import for a CSV File.
 */
public class ImportCsv {

	/** Complete absolute path of the file. */
	private String pathFichier;

	/** Separator in the file. */
	private String separateur = ";";

	/** File reader. */
	private BufferedReader csvReader;

	/** Header of the file. */
	private final List<String> entete = new ArrayList<String>();

	/** Mapping between each column's name of the file and its index. */
	private HashMap<String, Integer> mapColFileToIdx;

	/** Interface to handle the creation of Object of the import to the database. */
	private ICreationObjetImport creationObjetImport;

	/**
	 * List of error detected during the file parsing.
	 */
	private final List<ImportError> listError = new ArrayList<ImportError>();

	/** The set of required columns. */
	private SetColonnesRef setColonnesRef;

	/** Number of line in the file. */
	private int _linesNumberInFile;

	/** List of column name found in the file. */
	private List<String> listeColonnesFromFile;
	
	/** Mapping between the column index in the file and the reference column name. */
	private HashMap<Integer, String> mapIdxColFileToColonnesRef;
	
	private HashMap<Integer, String> mapIdxToColFile;

	private final HashMap<String, String> mapColRefToColFile = new HashMap<String, String>();

	/**
	 * Name of the file, without its directory.
	 */
	private String _fileName;

	/**
	 * @return the listError
	 */
	public List<ImportError> getListError() {
		return listError;
	}

	/**
	 * @return the entete
	 */
	public List<String> getEntete() {
		return entete;
	}

	/**
	 * @param creationObjetImport algo.
	 */
	public ImportCsv(ICreationObjetImport creationObjetImport) {
		this.setCreationObjetImport(creationObjetImport);

		creationObjetImport.setImportCsv(this);
	}

	/**
	 * Calcul premapping. All the column of reference are mapped to equivalent
	 * column in the file.
	 * 
	 * @return
	 */
	public HashMap<String, Integer> calculPremapping() {

		HashMap<String, Integer> mappingForUser = new HashMap<String, Integer>();
		try {
			for (String col : listeColonnesFromFile) {
				// test si la colonne existe
				if (setColonnesRef.exist(col.toLowerCase())) {

					// put dans la "map" NOM_COL -> INDICE
					mappingForUser.put(col.trim().toLowerCase(), listeColonnesFromFile.lastIndexOf(col));
				}
			}
			ImportGeneriqueActivator.logger.logInfo("calculPremapping() - " + mappingForUser);
		} catch (Exception e) {
			mappingForUser = null;
			ImportGeneriqueActivator.logger.logError("Une erreur est survenue lors du pre-mapping!", e);
		}
		return mappingForUser;
	}

	/**
	 * Reading the header of the file.
	 * 
	 * @throws Exception
	 */
	public void readListeColonnes() throws Exception {
		try {
			openCsvFichier();

			String line = csvReader.readLine();
			// The separator is a regular expression for split, so a separator such as "|" or "."
			// must be escaped.
			String[] tabColonne = line.split(this.getSeparateur());

			listeColonnesFromFile = new ArrayList<String>();
			mapColFileToIdx = new HashMap<String, Integer>();
			mapIdxToColFile = new HashMap<Integer, String>();

			for (int i = 0; i < tabColonne.length; i++) {
				String colName = tabColonne[i];
				listeColonnesFromFile.add(colName);
				// For duplicate header names the last index overwrites earlier ones in this map.
				mapColFileToIdx.put(colName, i);
				mapIdxToColFile.put(i, colName);
			}

			closeCsvFichier();

			if (listeColonnesFromFile.size() == 0)
				throw new Exception("La premiere ligne du fichier ne contient pas de colonnes!");

			ImportGeneriqueActivator.logger.logInfo(listeColonnesFromFile.toString());
			// The count includes the header line, so the progress total is one more than the
			// number of data rows.
			countLineNumber();
			ImportGeneriqueActivator.logger.logInfo("Nombre de ligne dans le fichier : " + _linesNumberInFile);
		} catch (Exception e) {
			ImportGeneriqueActivator.logger.logError("Une erreur est survenue lors de la lecture des colonnes!", e);
			throw e;
		}
	}

	/**
	 * Reading lines at the head of the file.
	 * 
	 * @throws Exception
	 */
	public void readEntete() throws Exception {

		try {
			entete.clear();
			openCsvFichier();

			// At most five lines are kept; a shorter file simply gives fewer entries.
			for (int i = 0; i < 5; i++) {
				String line = csvReader.readLine();
				if (line != null) {
					entete.add(line);
				}
			}
			closeCsvFichier();
		} catch (Exception e) {
			ImportGeneriqueActivator.logger.logError("Une erreur est survenue lors de la lecture des 5 premieres lignes (readEntete)!", e);
			throw e;
		}
	}

	/**
	 * close the file.
	 */
	private void closeCsvFichier() {
		try {
			if (csvReader != null)
				csvReader.close();
		} catch (IOException e) {
			ImportGeneriqueActivator.logger.logError("Une erreur est survenue", e);
		}
	}

	/**
	 * Open a CSV File. (ISO-8859-1)
	 */
	private void openCsvFichier() throws FileNotFoundException {
		try {
			FileInputStream fis = new FileInputStream(pathFichier);

			
			// Position du seperateur qui marquera le début du nom du fichier
			int beginIndex = pathFichier.lastIndexOf(File.separator);

			// lastIndexOf gives -1 when there is no separator, so the whole path becomes the file
			// name.
			this._fileName =  pathFichier.substring(beginIndex+1, pathFichier.length());
			
			// The decoder reports malformed input instead of replacing it, so bytes that do not
			// fit the charset fail the read with an IOException.
			InputStreamReader isr = new InputStreamReader(fis, Charset.forName("ISO8859_1").newDecoder());
			BufferedReader bf = new BufferedReader(isr);

			setCsvReader(bf);
		} catch (FileNotFoundException e) {
			ImportGeneriqueActivator.logger.logError("Une erreur est survenue", e);
			throw e;
		}
	}

	/**
	 * Main process.
	 * 
	 * 
	 * @param validation
	 */
	public void parseFichier(boolean validation, IProgressMonitor monitor) throws IOException {
		try {
			openCsvFichier();

			// skip header
			csvReader.readLine();
			// first data line
			String dataLine = csvReader.readLine();

			// Line numbers count the header as line 1, so the first data line is 2 in error
			// reports.
			int currentLigne = 2;

			String titleTask;

			if (validation) {
				titleTask = "Validation des données en cours ...";
			} else {
				titleTask = "Import du fichier en cours ...";
			}

			creationObjetImport.prepare();

			monitor.beginTask(titleTask, _linesNumberInFile);
			// Pumps the SWT event queue so the progress UI repaints; this must run on the UI
			// thread, where Display.getCurrent() is not null.
			while (Display.getCurrent().readAndDispatch()) {

			}

			while (dataLine != null) {

				// split drops trailing empty fields; validation still checks every column of the
				// header, reading a missing one as empty.
				String[] row = dataLine.split(separateur);

				// on n'importe que les colonnes mappees
				Map<String, String> param = new HashMap<String, String>();

				for (int i = 0; i < Math.max(row.length, listeColonnesFromFile.size()); i++) {

					// setMappingColonnes must be called first; a null mapping makes this throw.
					if (this.mapIdxColFileToColonnesRef.get(i) != null) {
						if (validation) {
							String colRef = mapIdxColFileToColonnesRef.get(i);
							String colRefValue = i < row.length ? row[i] : "";
							// getColonneRef returns null for an unknown name, which would throw
							// here.
							TypeControl typeControle = getColonneRef(colRef).getControlCol();
							// Validation de colRefValue en fonction du type de colonne.
							if (!typeControle.validate(colRefValue)) {
								ImportError error = new ImportError(currentLigne, "Le type est invalide ou la valeur n'est pas renseignée pour la colonne "
										+ typeControle.getMessage() + colRef + ".");
								listError.add(error);
							}
						} else if (i < row.length) { // sinon on peut effectuer l'import car les
									// données sont validés.
							param.put(mapIdxColFileToColonnesRef.get(i), row[i]);
						}
					}
				}

				if (!validation) {
					creationObjetImport.construire(param, currentLigne);
				}

				dataLine = csvReader.readLine();
				currentLigne++;
				monitor.worked(1);
				while (Display.getCurrent().readAndDispatch()) {
				}
			}
		} catch (IOException e) {
			String msg = "Une erreur s'est produite durant le traitement du fichier csv : ";
			ImportGeneriqueActivator.logger.logError(msg, e);
			throw e; // message de l'exception de propagée à l'IHM.
		} finally {
			closeCsvFichier();
			monitor.done();
		}
	}

	/**
	 * @param separateur
	 *            the separateur to set
	 */
	public void setSeparateur(String separateur) {
		this.separateur = separateur;
	}

	/**
	 * @return the separateur
	 */
	public String getSeparateur() {
		return separateur;
	}

	/**
	 * @return the pathFichier
	 */
	public String getPathFichier() {
		return pathFichier;
	}

	/**
	 * @param pathFichier
	 *            the pathFichier to set
	 */
	public void setPathFichier(String pathFichier) {
		this.pathFichier = pathFichier;
	}

	/**
	 * @param csvReader
	 *            the csvReader to set
	 */
	private void setCsvReader(BufferedReader csvReader) {
		this.csvReader = csvReader;
	}

	/**
	 * Set the reconciliation by user process between column's name in reference
	 * and found in file.
	 * 
	 * @param mappingColonnes
	 */
	public void setMappingColonnes(HashMap<Integer, String> mappingColonnes) {

		// The given map is stored as is, not copied; later changes by the caller are seen here.
		this.mapIdxColFileToColonnesRef = mappingColonnes;
		System.out.println("mappingColonnes : " + mappingColonnes);

		// init mapColRefToColFile
		// Rappel mapIdxColFileToColonnesRef <Indice, colRef>
		Set<Integer> setIdx = this.mapIdxColFileToColonnesRef.keySet();
		Iterator<Integer> keyIterator = setIdx.iterator();

		// on reinitialise a vide
		this.mapColRefToColFile.clear();
		while (keyIterator.hasNext()) {
			int idx = keyIterator.next();

			// The reverse map needs readListeColonnes to have filled mapIdxToColFile first.
			mapColRefToColFile.put(this.mapIdxColFileToColonnesRef.get(idx), this.mapIdxToColFile.get(idx));
		}

		ImportGeneriqueActivator.logger.logInfo("[colRef, ColFile] : " + mapColRefToColFile);
	}

	/**
	 * @return the mappingColonnes
	 */
	public HashMap<Integer, String> getMappingColonnes() {
		return mapIdxColFileToColonnesRef;
	}

	/**
	 * @return the listeColonnesFromFile
	 */
	public List<String> getListeColonnesFromFile() {
		return listeColonnesFromFile;
	}

	/**
	 * @param listeColonnesFromFile
	 *            the listeColonnesFromFile to set
	 */
	public void setListeColonnesFromFile(List<String> listeColonnesFromFile) {
		this.listeColonnesFromFile = listeColonnesFromFile;
	}

	/**
	 * @param creationObjetImpot
	 *            the creationObjetImpot to set
	 */
	public void setCreationObjetImport(ICreationObjetImport creationObjetImpot) {
		this.creationObjetImport = creationObjetImpot;
	}

	/**
	 * @return the creationObjetImpot
	 */
	public ICreationObjetImport getCreationObjetImport() {
		return creationObjetImport;
	}

	/**
	 * Return the column found using the name.
	 * 
	 * @param name
	 * @return
	 */
	private ColonneRef getColonneRef(String name) {
		return setColonnesRef.get(name);
	}

	/**
	 * Return the values found in the file for the given reference column.
	 * 
	 * @return
	 */
	public List<String> getContentOfColonne(String colonneName) throws IOException {

		List<String> listRes = new ArrayList<String>();
		try {
			openCsvFichier();

			// skip header
			csvReader.readLine();

			// first data line
			String dataLine = csvReader.readLine();

			while (dataLine != null) {

				String[] row = dataLine.split(separateur);

				for (int i = 0; i < row.length; i++) {

					// This depends on the mapping already set by setMappingColonnes.
					if (this.mapIdxColFileToColonnesRef.get(i) != null) {

						if (this.mapIdxColFileToColonnesRef.get(i).equals(colonneName)) {

							String colRefValue = row[i];

							listRes.add(colRefValue);
						}
					}
				}

				dataLine = csvReader.readLine();
			}

		} finally {
			closeCsvFichier();
		}

		return listRes;
	}

	/**
	 * @param setColonnesRef
	 *            the setColonnesRef to set
	 */
	public void setSetColonnesRef(SetColonnesRef setColonnesRef) {
		this.setColonnesRef = setColonnesRef;
	}

	/**
	 * @return the setColonnesRef
	 */
	public SetColonnesRef getSetColonnesRef() {
		return setColonnesRef;
	}

	/**
	 * @return the mapColRefToColFile
	 */
	public HashMap<String, String> getMapColRefToColFile() {
		return mapColRefToColFile;
	}

	private void countLineNumber() {

		try {
			// init
			_linesNumberInFile = 0;

			openCsvFichier();

			LineNumberReader lineNumberReader = new LineNumberReader(csvReader);
			while (lineNumberReader.readLine() != null) {
				_linesNumberInFile++;
			}
		} catch (IOException e) {
			ImportGeneriqueActivator.logger.logError(e);
		} finally {
			// The reader is closed even when the count fails; the total then holds the lines read
			// up to the error.
			closeCsvFichier(); // erreur puis fermeture !
		}
	}

	/**
	 * @return the _fileName
	 */
	public String getFileName() {
		return _fileName;
	}

}
