package fr.lanvatia.adonis.importcheminement.builder;

import fr.lanvatia.adonis.importcheminement.regles.ReglesMetier;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Implementation of ICreationObjetImport for a 'cheminement'.
 */
public class CreationCheminementImportImpl implements ICreationObjetImport {

	/**
	 * The import in progress, which collects the errors.
	 */
	private ImportCsv importcsv;
	
	/**
	 * le projet de saisie actuel
	 */
	private ProjetDeSaisie currentProjetSaisie = null;

	/**
	 * la liste des individus qui ont des coordonnées X,Y dans le fichier
	 */
	private final List<ObjetMetier> indivusPuSurfaciqueParcourus = new ArrayList<ObjetMetier>();

	/**
	 * map associant chaque individu à son ordre de parcours cf.colonne "ordre"
	 */
	private final Map<ObjetMetier, Integer> map = new LinkedHashMap<ObjetMetier, Integer>();
	
	/**
	 * Le shell parent des messages
	 */
	private final Shell parentShell;

	/**
	 * Constructeur.
	 * @param sh shell
	 */
	public CreationCheminementImportImpl(final Shell sh) {
		parentShell =  sh;
	}

	public void rattacheToModel() {
		// Ne fait rien, c'est l'import de la section cheminement qui ajoute cette section au projet
	}
	
	/**
	 * Cette méthode effectue pour chaque ligne les actions suivantes : -
	 * recherche de l'individu dans les dispositifs du projet (repéré en fonction
	 * des coordonnées X,Y ou de l'identité) - enregistrement de son ordre de parcours.
	 * @param row data row
	 * @param ligne index of the line
	 */
	public void construire(final Map<String, String> row, final int ligne) {
		// récupération des données de la ligne
		int x = 0;
		int y = 0;
		int ordre = 0;
		String identite = null;


		// X and Y are read only as a pair; if either is absent both stay 0 and the row is matched
		// by identity alone.
		if (null != row.get(CheminementColonnesRef.X)
				&& null != row.get(CheminementColonnesRef.Y)) {
			// A non-numeric value throws NumberFormatException here; the INTEGER column control is
			// expected to have rejected it earlier.
			x = Integer.parseInt(row.get(CheminementColonnesRef.X).trim());
			y = Integer.parseInt(row.get(CheminementColonnesRef.Y).trim());
		}

		// A missing order leaves 0, which collides with other rows lacking an order and makes
		// getIndividusParcourusSorted fall back to file order.
		if (null != row.get(CheminementColonnesRef.ORDRE)) {
			ordre = Integer.parseInt(row
					.get(CheminementColonnesRef.ORDRE).trim());
		}

		if (null != row.get(CheminementColonnesRef.IDENTITE)) {
			identite = row.get(CheminementColonnesRef.IDENTITE).trim();
		}

		// A duplicate is reported but still processed below, so the individual is added again and
		// its order in the map is overwritten by this row.
		if (ReglesMetier.isIndividuExist(this.indivusPuSurfaciqueParcourus,
				x, y, identite)) {
			this.importcsv.getListError().add(
					new ImportError(ligne, "L'individu " + x + ":" + y
							+ " est désigné deux fois dans des lignes différentes"));
		}

		final ObjetMetier ind = ReglesMetier.getIndividuInDispositifs(
				currentProjetSaisie, x, y, identite);
		if (ind != null) {
			this.indivusPuSurfaciqueParcourus.add(ind);
			// LinkedHashMap keeps first insertion order, which is the file order used when the
			// orders are not all distinct.
			this.map.put(ind, ordre);
		} else {
			this.importcsv
					.getListError()
					.add(
							new ImportError(ligne,
									"Le couple de coordonnées " + x + "-" + y
											+ " ne correspond à aucun individu du dispositif"));
		}
	}

	/**
	 * @param importCsv import in progress
	 */
	public void setImportCsv(final ImportCsv importCsv) {
		this.importcsv = importCsv;
	}

	/**
	 * @param currentProjetSaisie current project
	 */
	public void setCurrentProjetSaisie(final ProjetDeSaisie currentProjetSaisie) {
		this.currentProjetSaisie = currentProjetSaisie;
	}

	/**
	 * @return the individuals sorted by their order, or in file order if the
	 * orders are not all distinct
	 */
	public List<ObjetMetier> getIndividusParcourusSorted() {
		final List<ObjetMetier> list = new ArrayList<ObjetMetier>();
		final List<ObjetMetier> mapKeys = new ArrayList<ObjetMetier>(this.map
				.keySet());

		final List<Integer> mapValues = new ArrayList<Integer>(this.map
				.values());

		final TreeSet<Integer> sortedSet = new TreeSet<Integer>(mapValues);

		final Object[] sortedArray = sortedSet.toArray();

		// The set removes duplicate orders, so equal sizes mean every order is distinct; e.g.
		// orders 3,1,2 give individuals in order 1,2,3, while 1,1,2 fall back to file order.
		if (mapKeys.size() == sortedArray.length) {
			for (final Object element : sortedArray) {
				list.add(mapKeys.get(mapValues.indexOf(element)));
			}
		} else {
			MessageDialog
					.openInformation(
							this.parentShell,
							"Information",
							"Attention la colonne ordre n'a pas été renseignée pour tous les éléments. L'ordre utilisé sera l'ordre du fichier");

			list.addAll(mapKeys);
		}
		return list;
	}

	public void prepare() {
		// Clears state from a previous run so the same builder can be reused for another import.
		this.indivusPuSurfaciqueParcourus.clear();
		this.map.clear();
	}

	/**
	 * Verify that either the column 'identite' alone or the columns X and Y
	 * are selected.
	 * @param selectedColumns selected columns
	 * @return error message or null
	 */
	public String validate(Collection<String> selectedColumns) {
		// on va vérifier que la sélection contient soit la colonne identite,
		// soit les colonnes X et Y
		int nbColumn = 0;

		if (selectedColumns.contains(CheminementColonnesRef.IDENTITE)) {
			// Identity counts as 2 so that exactly 2 means identity alone or X with Y; X alone
			// gives 1, and identity with X gives 3, both rejected.
			nbColumn = nbColumn + 2;
		}
		if (selectedColumns.contains(CheminementColonnesRef.X)) {
			nbColumn++;
		}
		if (selectedColumns.contains(CheminementColonnesRef.Y)) {
			nbColumn++;
		}
	
		if (nbColumn != 2) {
			return "Vous devez sélectionner les colonnes X et Y ou alors la colonne 'identite'";
		}
		
		return null;
	}

}
