/*
 * Writes the current tabular view of the selected saisies to a semicolon-separated ISO-8859-1
 * file. The file has these blocks in order: general extraction info, one line per saisie, state
 * codes, variable descriptions, the visible table columns and rows, then the metadata lines. The
 * metadata block reads the Pu layout from the first table row and keeps it in a field.
 * exportMetadonnee then uses that field to decide whether each line gets a Pu cell, so it must run
 * only after the header has been written.
 */
package fr.lanvatia.adonis.saisies.export;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaireLabelProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ExportSaisieCsv extends ExportSaisieService {

	/**
	 * Set when the metadata header is written. When it is true, the header has no Pu column, and
	 * exportMetadonnee leaves out the empty Pu cell so each line still lines up with the header.
	 */
	private boolean modePuSurfacique = false;

	public ExportSaisieCsv(VisualisationTabulaireComponent visu,
			Collection<Saisie> listSaisies) {
		super(visu, listSaisies);
	}

	public void export(String path) throws UnsupportedEncodingException,
			FileNotFoundException, IOException {
		File fileExport = new File(path);

		// The finally block closes both writers even when writing fails, but exceptions from
		// opening the file reach the caller.
		OutputStreamWriter outStream = new OutputStreamWriter(
				new FileOutputStream(fileExport), "iso-8859-1");
		PrintWriter pw = new PrintWriter(outStream);
		try {

			Set<Integer> columns = new LinkedHashSet<Integer>();
			StringBuffer csvLine = new StringBuffer();

			pw.println("Infos générales de l'extraction");
			pw.println("Date;"
					+ FormatUtil.getSimpleDateFormat().format(
							new Date().getTime()));
			pw.println("Demandeur;" + UtilisateurCourant.getInstance().getPrenom() + " "
					+ UtilisateurCourant.getInstance().getNom());
			if (visu.getUniteParcoursCourant() != null) {
				pw.println("Niveau de sortie (objet);"
						+ visu.getUniteParcoursCourant().getLiteral());
			} else {
				pw.println("Niveau de sortie (objet);Tous");
			}
				pw.println("Option méta données;Toutes");
			pw.println();

			// Each saisie line fills five cells: project and end date with its session count,
			// experimenters, dispositifs, platform label, and comment. For example, 0 or 1 session
			// gives the singular form and 2 gives "sessions".
			pw.println("Liste des saisies sélectionnées;;;;Commentaire saisie");
			for (Saisie saisie : listSaisies) {
				pw.print(saisie.getProjetDeSaisie().getNom()
						+ " - "
						+ FormatUtil.getSimpleDateFormat().format(
								saisie.getDateFin()));
				if (saisie.getSessions().size() <= 1)
					pw.print(" (" + saisie.getSessions().size() + " session)");
				else
					pw.print(" (" + saisie.getSessions().size() + " sessions)");
				pw.print(";");

				// Experimenters go into a HashSet, so each one is listed once, in no set order.
				HashSet<Utilisateur> listExp = new HashSet<Utilisateur>();
				for (Session sess : saisie.getSessions()) {
					listExp.add(sess.getExperimentateur());
				}
				StringBuffer listExpStr = new StringBuffer("");
				for (Utilisateur exp : listExp) {
					listExpStr.append(exp.getPrenom() + " " + exp.getNom()
							+ ",");
				}
				// Removes the comma left after the last name.
				listExpStr.deleteCharAt(listExpStr.length() - 1);
				pw.print(listExpStr + ";");

				StringBuffer listDispoStr = new StringBuffer("");
				for (Dispositif disp : saisie.getProjetDeSaisie()
						.getDispositifs()) {
					listDispoStr.append(disp.getNom() + ",");
				}
				listDispoStr.deleteCharAt(listDispoStr.length() - 1);
				pw.print(listDispoStr + ";");
				pw.print(AdonisLabelProvider.getInstance().getText(
						saisie.getPlateforme())
						+ ";");
				if (saisie.getCommentaire() != null)
					pw.print(saisie.getCommentaire());
				pw.println();
			}
			pw.println();

			pw.println("Codes d'état");
			// State codes are read from the projects of all exported entries, each code written once.
			Set<CodeEtat> listCodeEtats = new LinkedHashSet<CodeEtat>();
			for (Saisie saisie : listSaisies)
				listCodeEtats.addAll(saisie.getProjetDeSaisie().getCodesEtats());
			for (CodeEtat ce : listCodeEtats) {
				pw.println(ce.getCode() + ";" + ce.getIntitule());
			}
			pw.println();

			pw.println("Informations sur les variables");
			pw.println("Variable;Nom Court;Type;Unité de parcours;Unite;Nombre de Rép;Echelle de notation;Commentaire variable");
			for (Variable v : listVars) {
				extractVariable(pw, v);
			}

			pw.println();

			int i = 0;


			// Only columns with a width above zero are exported, except the "Metadonnees" column.
			// Their indexes are kept in a LinkedHashSet, so the row cells come out in the same
			// order as the header.
			for (i = 0; i < visu.getTableViewer().getTable().getColumnCount(); i++) {
				TableColumn column = visu.getTableViewer().getTable()
						.getColumn(i);
				if (column.getWidth() > 0
						&& !column.getText().equals("Metadonnees")) {
					columns.add(i);
					csvLine.append(column.getText());
					csvLine.append(";");
				}
			}

			if (csvLine.length() > 0) {
				csvLine.deleteCharAt(csvLine.length() - 1);
			}
			pw.println(csvLine.toString());

			for (TableItem item : visu.getTableViewer().getTable().getItems()) {

				csvLine = new StringBuffer();
				for (Integer idx : columns) {

					// Line breaks are stripped and semicolons become commas, so a cell cannot
					// split the CSV row or add columns.
					String valeur = item.getText(idx).replaceAll("\n", "");
					valeur = valeur.replaceAll("\r", "");

					csvLine.append(valeur.replace(";", ","));
					csvLine.append(";");
				}

				if (csvLine.length() > 0) {
					csvLine.deleteCharAt(csvLine.length() - 1);
				}
				pw.println(csvLine.toString());
			}
			pw.println();
			pw.println("Export Métadonnée");

			// For each row, every metadata item of its session is collected, not only the row's
			// own items. The HashSet writes each item once across all rows, in no set order.
			HashSet<Metadonnee> listMetadonneesSession = new HashSet<Metadonnee>();
			boolean first = true;
			for (TableItem item : visu.getTableViewer().getTable().getItems()) {
				WrapperTabulaire data = (WrapperTabulaire) item.getData();

				if (first) {
					first = false;
					pw.print("PF;Dispositf;Bloc;Sous-Bloc;");
					// The layout comes only from the first row's dispositif and is then used for
					// every metadata line.
					modePuSurfacique = data.getDispositif().isPuSurfacique();
					if (!modePuSurfacique) {
						pw.print("Pu;");
					}
					pw.println("X;Y;Traitement;Variable;Valeur variable;Nature metadonnee;Date édition;Valeur metadonnee");
				}
				for (Metadonnee m : data.getMetadonnees()) {
					listMetadonneesSession.addAll(m.getSession()
							.getMetadonnees());
				}
			}
			for (Metadonnee m : listMetadonneesSession) {
				pw.println(exportMetadonnee(m, null, fileExport));
			}
		} finally {

			pw.close();
			outStream.close();
		}
	}

	/**
	 * Writes one variable row with eight cells. The name gets " - " and the end date of the
	 * variable's saisie when VariableUtil finds one. A null unit is written as an empty cell.
	 */
	private void extractVariable(PrintWriter pw, Variable v) {
		if (VariableUtil.getSaisie(v) == null
				|| VariableUtil.getSaisie(v) == null) {
			pw.print(v.getNom() + ";");
		} else {

			pw.print(v.getNom()
					+ " - "
					+ FormatUtil
							.getSimpleDateFormat()
							.format(VariableUtil.getSaisie(v).getDateFin())
					+ ";");
		}
		pw.print(v.getNomCourt() + ";");
		pw.print(v.getTypeVariable().getName() + ";");
		pw.print(v.getUniteParcoursType().getName() + ";");
		String unite = v.getUnite();
		unite = unite == null ? "" : unite;
		pw.print(unite + ";");
		pw.print(v.getNbRepetitionSaisies() + ";");
		// The scale is written as name[min-max] and its exclusivity, followed by one "|text,
		// value, image " part for each notation. For example, a non-exclusive scale "Note" from 0
		// to 5 with a notation "bon" of value 4 and no image gives "Note[0-5] Non exclusive|bon, 4
		// ".
		if (v.getEchelle() != null) {
			pw.print(v.getEchelle().getNom() + "["
					+ v.getEchelle().getValeurMin() + "-"
					+ v.getEchelle().getValeurMax() + "] "
					+ (v.getEchelle().isExclusif() ? "Exclusive" : "Non exclusive"));
			for (Notation notation : v.getEchelle().getNotations()) {
				String notationStr = "";
				if (notation.getTexte() != null) {
					notationStr = notation.getTexte() + ", ";
				}
				notationStr += notation.getValeur();
				if (notation.getImage() != null && !notation.getImage().isEmpty()) {
					notationStr += ", " + notation.getImage();
				}
				pw.print("|" + notationStr + " ");
			}
		} else {
			pw.print("");
		}
		pw.print(";");
		if (v.getCommentaire() != null)
			pw.print(v.getCommentaire());

		pw.println();
	}

	/**
	 * Builds the line from right to left by inserting each cell at position 0, so the code runs
	 * from the metadata value outward to the platform. For example, a measure on an Individu at
	 * X=2, Y=5 in Pu 7, sub-block 1, block 3 of dispositif D1 on platform P gives
	 * "P;D1;3;1;7;2;5;treatment;variable;value;nature;date;data". This method also passes the
	 * metadata and the export file to exportMetadonneeFile.
	 */
	private String exportMetadonnee(Metadonnee metadonne,
			WrapperTabulaire data, File path) {
		StringBuffer ligneCsv = new StringBuffer();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm");

		String donneeToPrint = metadonne.getDonnee() + ", commentaire "
				+ metadonne.getCommentaire();
		// Line breaks become a literal \n so the data and comment stay on one CSV line.
		donneeToPrint = donneeToPrint.replace("\r\n", "\\n");
		ligneCsv.append(donneeToPrint.replace("\n", "\\n"));
		ligneCsv.insert(0, df.format(metadonne.getDate()) + ";");
		if (metadonne.getNature() == NatureMetadonnee.TEXTE) {
			ligneCsv.insert(0, "Texte;");
		} else if (metadonne.getNature() == NatureMetadonnee.SON) {
			ligneCsv.insert(0, "Son;");
		} else if (metadonne.getNature() == NatureMetadonnee.PHOTO) {
			ligneCsv.insert(0, "Photo;");
		}
		exportMetadonneeFile(metadonne, path);

		ObjetMetier objetMetier = metadonne.getObjetMetier();

		// When the metadata is tied to a measure, the measure's object replaces the metadata's own
		// object as the starting point for the location cells.
		if (metadonne.getMesureVariable() != null) {
			objetMetier = metadonne.getMesureVariable()
					.getObjetMetier();
			String valeur = WrapperTabulaireLabelProvider
					.getMesureVariableValeur(metadonne.getMesureVariable());
			ligneCsv.insert(0, valeur + ";");
			ligneCsv.insert(
					0,
					metadonne.getMesureVariable().getVariable().getNom() + ";");
		} else {
			ligneCsv.insert(0, ";;");
		}

		// For an Individu, the treatment comes from its containing PuIndividuel. The walk then
		// moves to that Pu, which supplies the Pu number on the next step. A PuSurfacique gives
		// its own treatment, and the walk moves straight to its container.
		if (objetMetier instanceof Individu
				|| objetMetier instanceof PuSurfacique) {
			String traitement = null;
			if (objetMetier instanceof PuSurfacique) {
				traitement = ((PuSurfacique) objetMetier).getTraitement()
						.getNom();
			} else if (objetMetier instanceof Individu) {
				traitement = ((PuIndividuel) objetMetier.eContainer())
						.getTraitement().getNom();
			}
			if (traitement != null) {
				ligneCsv.insert(0, traitement + ";");
			} else {
				ligneCsv.insert(0, ";");
			}
			ligneCsv.insert(0, objetMetier.getX() + ";" + objetMetier.getY()
					+ ";");
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		} else {
			ligneCsv.insert(0, ";;;");
		}
		// An empty Pu cell is added only in individual-Pu layout, matching the header.
		if (objetMetier instanceof PuIndividuel) {
			ligneCsv.insert(0, objetMetier.getNumero() + ";");
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		} else if (!modePuSurfacique) {
			ligneCsv.insert(0, ";");
		}

		if (objetMetier instanceof SousBloc) {
			ligneCsv.insert(0, objetMetier.getNumero() + ";");
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		} else {
			ligneCsv.insert(0, ";");
		}

		if (objetMetier instanceof Bloc) {
			ligneCsv.insert(0, objetMetier.getNumero() + ";");
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		} else {
			ligneCsv.insert(0, ";");
		}

		if (objetMetier instanceof Dispositif) {
			ligneCsv.insert(0, ((Dispositif) objetMetier).getNom() + ";");
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		} else {
			ligneCsv.insert(0, ";");
		}

		// The walk ends here, because the platform is the outermost cell.
		if (objetMetier instanceof Plateforme) {
			ligneCsv.insert(0, ((Plateforme) objetMetier).getNom() + ";");
		}

		return ligneCsv.toString();
	}
}
