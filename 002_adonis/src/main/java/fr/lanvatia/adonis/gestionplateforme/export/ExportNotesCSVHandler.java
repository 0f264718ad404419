package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Crée la liste des notes avec leurs objets métiers associés et les différentes caractéristiques de ces objets
 * dans un fichier de type CSV.
 * Les caractéristiques prises dans le fichier sont:
 * <ul>
 * 	<li>Note : texte, createur, date de creation</li>
 * 	<li>Objet métier : si c'est un individu, une PU surfacique, ... + si c'est une PU surfacique
 * 	ou un individu, prendre en compte son X et Y</li>
 * 	<li>Valeurs des champs optionnels de cet objet</li>
 * 	<li>Le numéro de la parcelle unitaire. S'il n'y a pas de parcelle unitaire correspondante on ne remplit pas cette colonne</li>
 * 	<li>Le traitement de la PU</li>
 * 	<li>Le numéro du sous-bloc</li>
 * 	<li>Le numéro du bloc</li>
 * 	<li>Le dispositif</li>
 * 	<li>La plateforme</li>
 * </ul>
 * <p>
 * La première ligne du fichier CSV correspond aux libellés des colonnes.
 * <p>
 * Si une ou plusieurs caractéristiques n'ont pas à être prises en compte dans le fichier CSV,
 * elles reçoivent une chaîne vide
 * <p>
 * Les objets métiers pris en compte sont :
 * <ul>
 * 	<li>Individu</li>
 * 	<li>PU surfacique</li>
 * 	<li>PU individuelle</li>
 * 	<li>Bloc</li>
 * 	<li>Sous-bloc</li>
 * 	<li>Dispositif</li>
 * </ul>
 * Pour qu'un objet métier apparaisse dans le fichier CSV, il doit posséder au moins une note associée.
 */
public class ExportNotesCSVHandler extends AbstractAdonisHandler {

	/**
	 * Exports one dispositif's notes as CSV; it keeps no state except the header, which grows on
	 * each call to export(Dispositif, ...).
	 */
	private static class NotesCSVExporter extends PlateformeExporter {

		/**
		 * The base column list. Each appended optional field adds one column after the last
		 * factor; rows from newLine must keep this exact column order.
		 */
		private String header = "Note;createur;date de creation;Objet m\ufffdtier;X;Y;Identifiant;PU;Mort;date d'apparition;date de disparition;Traitement long;Bloc;Sous-bloc;Dispositif;Plateforme;Traitement court;Facteur 1;Facteur 1 nom court;Facteur 1 identifiant;Facteur 2;Facteur 2 nom court;Facteur 2 identifiant;Facteur 3;Facteur 3 nom court;Facteur 3 identifiant";

		/**
		 * Ne fait rien
		 */
		@Override
		public void export(Plateforme plateformeToExport, String xmlPath, boolean saisies) throws IOException {
		}

		/**
		 * Exporte les notes du dispositif passé en paramètre.
		 * 
		 * @param dispositifToExport - Le dispositif à exporter
		 * @param xmlPath - Le chemin du fichier CSV à créer
		 * @param saisies - Non utilisé
		 * 
		 * @throws IOException 
		 */
		@Override
		public void export(final Dispositif dispositifToExport, String xmlPath, boolean saisies) throws IOException {
			// La création du fichier csv
			File fileExport = new File(xmlPath);
			// If an exception is thrown before the close calls at the end, the writer is never
			// closed.
			FileWriter fw = new FileWriter(fileExport);
			final PrintWriter pw = new PrintWriter(fw);

			// Its contents are never read here. Only the header uses the optional field names.
			Map<String, String> champsVide = new HashMap<String, String>();
			// Ajout des champs optionnels au header
			for (ChampOptionnel c : dispositifToExport.getChampsOptionnels()) {
				// This appends to the field, so reusing the same exporter would carry the previous
				// dispositif's optional columns over. Each export builds a new exporter.
				header = header + ";" + c.getNom();
				champsVide.put(c.getNom(), "");
			}
			// Header columns for optional fields follow getChampsOptionnels order, as do the row
			// values of the map from generateChampsOptionnels.
			pw.println(header);

			// Le nom de la plateforme
			final String pfName = dispositifToExport.getPlateforme() != null ? dispositifToExport.getPlateforme().getNom() : "";

			// Le parcours des notes
			Parcours parcours = new Parcours() {

				// An individual's unit plot, sub-block and block come from its ancestors. Any
				// missing ancestor leaves that column empty.
				@Override
				public void parcoursIndividu(Individu individu) {
					// An individual may have no unit plot; then the plot number, treatment and
					// factor columns stay empty.
					ParcelleUnitaire pu = DispositifUtil.getParent(individu, ParcelleUnitaire.class);
					String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
					String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
					String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
					// A null list makes newLine write nine empty factor columns.
					EList<Modalite> puMods = (pu != null && pu.getTraitement() != null) ? pu.getTraitement().getCombinaisons() : null;

					SousBloc sousBloc = DispositifUtil.getParent(individu, SousBloc.class);
					String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";

					Bloc bloc = DispositifUtil.getParent(individu, Bloc.class);
					String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";

					// Gestion des champs optionnels
					final Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(individu);

					// These stay empty when there is no state code, so the row shows neither
					// "true" nor "false".
					String mort = "";
					String dateDeDisparition = "";
					String dateDApparition = "";

					// The format is created for each visited object, so it is never shared between
					// threads or calls.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

					// Gestion de la mortalité
					if (individu.getCodeEtat() != null) {
						// Death is detected only by an exact, case-sensitive match with "Mort".
						boolean individuEstMort = "Mort".equals(individu.getCodeEtat().getIntitule());
						mort = String.valueOf(individuEstMort);
						// Each row gets at most one of the two dates. A dead object shows only its
						// disappearance date, a living one only its appearance date.
						if (individu.getDateDisparition() != null && individuEstMort) {
							dateDeDisparition = simpleDateFormat
							.format(individu.getDateDisparition());
						}
						if (individu.getDateApparition() != null && !individuEstMort) {
							dateDApparition = simpleDateFormat
							.format(individu.getDateApparition());
						}
					}

					// Création d'une ligne pour chaque note
					for (Note note : individu.getNotes()) {
						// An object with no notes writes no row, so it is absent from the file.
						pw.println(newLine(String.valueOf(individu.getX()), String
								.valueOf(individu.getY()), individu
								.getIdRfidCodeBarre(),
								puNum, puTrt, bNum, sbNum, dispositifToExport.getNom(), pfName, puTrtC, puMods, note, champs,
								mort, dateDApparition, dateDeDisparition,
						"Individu"));
					}
				};

				// Same rules as for an individual, but the surface unit plot is itself the plot,
				// so no parent lookup is needed for it.
				@Override
				public void parcoursPuSurfacique(PuSurfacique pu) {
					// pu comes from the traversal; these null checks only matter if a null is ever
					// passed in.
					String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
					String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
					String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
					EList<Modalite> puMods = (pu != null && pu.getTraitement() != null) ? pu.getTraitement().getCombinaisons() : null;

					SousBloc sousBloc = DispositifUtil.getParent(pu, SousBloc.class);
					String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";

					Bloc bloc = DispositifUtil.getParent(pu, Bloc.class);
					String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";

					// Gestion des champs optionnels
					final Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(pu);

					String mort = "";
					String dateDeDisparition = "";
					String dateDApparition = "";

					java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(
					"dd/MM/yyyy");

					// Gestion de la mortalité
					if (pu.getCodeEtat() != null) {
						// The same state rule as for individuals: only a state labelled "Mort"
						// counts as dead.
						boolean individuEstMort = "Mort".equals(pu
								.getCodeEtat().getIntitule());
						mort = String.valueOf(individuEstMort);
						if (pu.getDateDisparition() != null && individuEstMort) {
							dateDeDisparition = simpleDateFormat.format(pu
									.getDateDisparition());
						}
						if (pu.getDateApparition() != null && !individuEstMort) {
							dateDApparition = simpleDateFormat.format(pu
									.getDateApparition());
						}
					}

					// Création d'une ligne pour chaque note
					for (Note note : pu.getNotes()) {
						pw.println(newLine(String.valueOf(pu.getX()), String
								.valueOf(pu.getY()), pu.getIdRfidCodeBarre(),
								puNum, puTrt, bNum, sbNum, dispositifToExport
								.getNom(), pfName, puTrtC, puMods, note, champs,
								mort, dateDApparition, dateDeDisparition,
						"Pu surfacique"));
					}
				};

				// Individual unit plots have no X, Y or identifier, and no state handling, so
				// those columns and the death and date columns stay empty.
				@Override
				public void parcoursPuIndividuel(PuIndividuel pu) {
					String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
					String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
					String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
					EList<Modalite> puMods = (pu != null && pu.getTraitement() != null) ? pu.getTraitement().getCombinaisons() : null;

					SousBloc sousBloc = DispositifUtil.getParent(pu, SousBloc.class);
					String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";

					Bloc bloc = DispositifUtil.getParent(pu, Bloc.class);
					String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";

					// Gestion des champs optionnels
					final Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(pu);

					String mort = "";
					String dateDeDisparition = "";
					String dateDApparition = "";

					// Création d'une ligne pour chaque note
					for (Note note : pu.getNotes()) {
						pw.println(newLine("", "", "",
								puNum, puTrt, bNum, sbNum, dispositifToExport
								.getNom(), pfName, puTrtC, puMods, note, champs,
								mort, dateDApparition, dateDeDisparition,
						"Pu individuelle"));
					}
				}

				// A sub-block has no plot or treatment, so those columns and all factor columns
				// stay empty. Its block comes from its ancestors.
				@Override
				public void parcoursSousBloc(SousBloc sb) {
					String sbNum = Integer.toString(sb.getNumero());

					Bloc bloc = DispositifUtil.getParent(sb, Bloc.class);
					String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";

					// Gestion des champs optionnels
					final Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(sb);

					String mort = "";
					String dateDeDisparition = "";
					String dateDApparition = "";

					// Création d'une ligne pour chaque note
					for (Note note : sb.getNotes()) {
						// Passing null for the factor list gives the nine empty factor columns.
						pw.println(newLine("", "", "", "", "", bNum, sbNum, dispositifToExport.getNom(), pfName, "", null, note, champs, mort, dateDApparition, dateDeDisparition, "Sous bloc"));
					}
				}

				// A block has no sub-block column; only its own number is filled.
				@Override
				public void parcoursBloc(Bloc b) {
					String bNum = Integer.toString(b.getNumero());

					// Gestion des champs optionnels
					final Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(b);

					String mort = "";
					String dateDeDisparition = "";
					String dateDApparition = "";

					// Création d'une ligne pour chaque note
					for (Note note : b.getNotes()) {
						pw.println(newLine("", "", "", "", "", bNum, "", dispositifToExport.getNom(), pfName, "", null, note, champs, mort, dateDApparition, dateDeDisparition, "Bloc"));
					}
				}

				// Only the dispositif and plateforme columns are filled, besides the note and
				// optional fields.
				@Override
				public void parcoursDispositif(Dispositif disp) {
					// Gestion des champs optionnels
					final Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(disp);

					String mort = "";
					String dateDeDisparition = "";
					String dateDApparition = "";

					// Création d'une ligne pour chaque note
					for (Note note : disp.getNotes()) {
						// Uses the exported dispositif's name, not disp's, so each row names the
						// dispositif being exported.
						pw.println(newLine("", "", "", "", "", "", "", dispositifToExport.getNom(), pfName, "", null, note, champs, mort, dateDApparition, dateDeDisparition, "Dispositif"));
					}
				}

			};
			// Walks from the dispositif down through its children, calling the matching hook on
			// each type visited.
			parcours.setAscendant(false);
			parcours.parcours(dispositifToExport);
			// Closing the PrintWriter also closes fw, so the second close acts on a closed stream.
			pw.close();
			fw.close();
		}

		/**
		 * Builds one CSV row in header order: note, creator, date, object type, X, Y, identifier,
		 * PU, dead, appearance and disappearance dates, long treatment, block, sub-block,
		 * dispositif, plateforme, short treatment, 3 × 3 factor columns, then the optional fields.
		 * Values are not quoted, so a ';' or line break in any text shifts the columns.
		 */
		protected String newLine(String x, String y, String idRFIDCodeBarre,
				String pu, String traitementLong, String bloc, String sousBloc,
				String dispositif, String plateforme, String traitementCourt, EList<Modalite> modalites,
				Note note, Map<String, String> champs, String mort, String dateDApparition, String dateDeDisparition, String objetMetier) {
			StringBuffer csvLine = new StringBuffer();
			csvLine = new StringBuffer();
			csvLine.append(note.getTexte());
			csvLine.append(";");
			csvLine.append(note.getLoginCreateur());
			csvLine.append(";");
			// The creation date is written with Date.toString, not in the dd/MM/yyyy format used
			// for the other dates.
			csvLine.append(note.getDateCreation());
			csvLine.append(";");
			csvLine.append(objetMetier);
			csvLine.append(";");
			csvLine.append(x);
			csvLine.append(";");
			csvLine.append(y);
			csvLine.append(";");
			csvLine.append(idRFIDCodeBarre != null ? idRFIDCodeBarre : "");
			csvLine.append(";");
			csvLine.append(pu);
			csvLine.append(";");
			csvLine.append(mort);
			csvLine.append(";");
			csvLine.append(dateDApparition);
			csvLine.append(";");
			csvLine.append(dateDeDisparition);
			csvLine.append(";");
			csvLine.append(traitementLong);
			csvLine.append(";");
			csvLine.append(bloc);
			csvLine.append(";");
			csvLine.append(sousBloc);
			csvLine.append(";");
			csvLine.append(dispositif);
			csvLine.append(";");
			csvLine.append(plateforme);
			csvLine.append(";");
			csvLine.append(traitementCourt);
			csvLine.append(";");

			
			// S'il y a des modalités, remplir les colonnes correspondantes
			if (modalites != null) {

				// Each factor takes three columns (value, short name, identifier) joined by two
				// ';'. When the factor is absent, two ';' keep the same width, and one more ';'
				// follows as the separator.
				if (modalites.size() > 0) {
					csvLine.append(modalites.get(0).getValeur())
					.append(";")
					.append(addEmptyStringIfValueIsNull(modalites.get(0).getNomCourt()))
					.append(";").append(
							addEmptyStringIfValueIsNull(modalites.get(0).getIdentifiant()));
				} else {
					csvLine.append(";");
					csvLine.append(";");
				}
				csvLine.append(";");

				if (modalites.size() > 1) {
					csvLine.append(modalites.get(1).getValeur())
					.append(";")
					.append(addEmptyStringIfValueIsNull(modalites.get(1).getNomCourt()))
					.append(";")
					.append(addEmptyStringIfValueIsNull(
							modalites.get(1).getIdentifiant()));
				} else {
					csvLine.append(";");
					csvLine.append(";");
				}
				csvLine.append(";");

				// Only the first three factors are exported. A fourth or later one is dropped
				// without notice.
				if (modalites.size() > 2) {
					csvLine.append(modalites.get(2).getValeur())
					.append(";")
					.append(addEmptyStringIfValueIsNull(modalites.get(2).getNomCourt()))
					.append(";").append(
							addEmptyStringIfValueIsNull(modalites.get(2).getIdentifiant()));
				} else {
					csvLine.append(";");
					csvLine.append(";");
				}
				csvLine.append(";");
			} else {
				// Nine separators: eight between the nine factor columns and the one after them,
				// the same total as the three factor blocks above.
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
				csvLine.append(";");
			}

			// Ajout des champs optionnels
			for (String c : champs.keySet()) {
				// The factor columns already end on a ';', so each value is followed by its
				// separator and the first one lands under the first optional field's header.
				csvLine.append(champs.get(c));
				csvLine.append(";");
			}
			return csvLine.toString();
		}

		/**
		 * Si une chaîne de caractères est null, retourner une chaîne de
		 * caractères vide. Sinon retourner la chaîne de caractères passée en
		 * paramètre
		 * 
		 * @param value
		 *            - Chaîne de caractères
		 * @return , Une chaîne de caractères
		 */
		private String addEmptyStringIfValueIsNull(final String value) {
			if (value == null) {
				return "";
			}
			return value;
		}

	}

	/**
	 * The dispositifs exported without error, kept for validation after the command.
	 */
	private List<Dispositif> dispositifs;

	public ExportNotesCSVHandler() {

	}

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		// The notes exporter ignores this flag.
		boolean exportSaisies = false;

		dispositifs = new ArrayList<Dispositif>();
		for (EObject eobj : selectedElements) {
			if (eobj instanceof Dispositif) {
				Dispositif dispo = (Dispositif) eobj;
				// One save dialog per selected dispositif; other selected objects are skipped.
				FileDialog dlg = new FileDialog(shell, SWT.SHEET | SWT.SAVE);
				dlg.setFilterExtensions(new String[] { "*.csv" });
				dlg.setText("Export des notes du dispositif " + dispo.getNom());
				dlg.setFileName(dispo.getNom());
				// An existing file is overwritten after the dialog's confirmation.
				dlg.setOverwrite(true);
				String path = dlg.open();
				// Cancelling a dialog stops the remaining exports. Files already written stay.
				if (path == null) {
					return false;
				}
				if (!path.endsWith(".csv")) {
					path += ".csv";
				}
				try {
					// A new exporter for each dispositif keeps the optional columns from piling up
					// in the header.
					PlateformeExporter exporter = new NotesCSVExporter();
					exporter.export(dispo, path, exportSaisies);
					// Added only after the export succeeds, so failed exports are not validated.
					dispositifs.add(dispo);
					MessageDialog.openInformation(shell, "Export",
							"Export effectu\ufffd dans : " + path);
				} catch (Exception e) {
					GestionPlateformeActivator.getLogger().logError(e);
					MessageDialog.openError(shell, "Erreur d'exportation",
					"Une erreur est survenue");
				}

			}

		}
		// Always false, so the exports above are the only work; executeCommande does nothing.
		return false;
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return dispositifs;
	}
}
