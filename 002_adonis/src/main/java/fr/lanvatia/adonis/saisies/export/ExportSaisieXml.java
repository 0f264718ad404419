/*
 * Builds one XML file from the inherited list of entries and from the table currently shown in the
 * inherited tabular view. export assembles a DOM tree under an "export" root in a fixed order:
 * request info, one block per entry, the status codes of their projects, the variables from the
 * inherited listVars, the visible table rows, and the session metadata. extractVariable and
 * exportMetadonneeXML each build one child element for export to attach. The finished tree is
 * serialized to the given path with indentation and UTF-8.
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
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaireLabelProvider;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Extends ExportSaisieService, which supplies the visu, listSaisies and listVars fields and the
 * exportMetadonneeFile method used below.
 */
public class ExportSaisieXml extends ExportSaisieService {

	/**
	 * constructeur avec les infos necessaires : visu et liste des saisies
	 * 
	 * @param visu
	 * @param listSaisies
	 */
	public ExportSaisieXml(VisualisationTabulaireComponent visu,
			Collection<Saisie> listSaisies) {
		// Both arguments go to the parent constructor; export later reads visu and listSaisies as
		// inherited fields.
		super(visu, listSaisies);
	}

	/**
	 * realise l'export XML a l'endroit precise par le path
	 * 
	 * @param path
	 * @throws ParserConfigurationException
	 * @throws TransformerFactoryConfigurationError
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public void export(String path) throws ParserConfigurationException,
			TransformerFactoryConfigurationError,
			TransformerConfigurationException, TransformerException {

		DocumentBuilderFactory fabrique = DocumentBuilderFactory.newInstance();

		DocumentBuilder constructeur = fabrique.newDocumentBuilder();

		// The new document stays empty until the fully built root is appended near the end of
		// export.
		Document document = constructeur.newDocument();
		// Element racine
		Element racine = document.createElement("export");

		// ajout des entetes
		Element infos = document.createElement("infos");
		racine.appendChild(infos);

		Element date = document.createElement("date");
		// Export timestamp: the current time, formatted with the shared application date format.
		date.setTextContent(FormatUtil.getSimpleDateFormat().format(
				(new Date()).getTime()));
		infos.appendChild(date);

		Element demandeur = document.createElement("demandeur");
		// Requester is the current user as first name, a space, then last name.
		demandeur.setTextContent(UtilisateurCourant.getInstance().getPrenom()
				+ " " + UtilisateurCourant.getInstance().getNom());
		infos.appendChild(demandeur);

		Element niveau = document.createElement("niveau");
		// Level is the literal of the traversal unit currently selected in the view, or "Tous"
		// when none is selected.
		if (visu.getUniteParcoursCourant() != null)
			niveau.setTextContent(visu.getUniteParcoursCourant()
					.getLiteral());
		else
			niveau.setTextContent("Tous");
		infos.appendChild(niveau);

		Element meta = document.createElement("metadonnees");
		// The metadata header is always written as "Tous".
		meta.setTextContent("Tous");
		infos.appendChild(meta);

		// saisies

		Element saisies = document.createElement("saisies");
		racine.appendChild(saisies);

		// One "saisie" element per entry in collection order; an empty collection leaves "saisies"
		// empty.
		for (Saisie saisie : listSaisies) {
			Element s = document.createElement("saisie");
			saisies.appendChild(s);

			Element date_s = document.createElement("date");
			// Text joins the project name and the formatted end date, e.g. "ProjetA - " followed
			// by the date.
			date_s.setTextContent(saisie.getProjetDeSaisie().getNom() + " - "
					+ FormatUtil.getSimpleDateFormat().format(
							saisie.getDateFin()));
			s.appendChild(date_s);

			Element nbsess_s = document.createElement("nbsessions");
			// The count is the number of sessions; the loop below adds one experimenter per
			// session without merging, so a person who ran three sessions is listed three times.
			nbsess_s.setTextContent(String.valueOf(saisie.getSessions().size()));
			s.appendChild(nbsess_s);

			Element liste_exp = document.createElement("experimentateurs");
			for (Session sess : saisie.getSessions()) {
				Element exp = document.createElement("experimentateur");
				exp.setTextContent(sess.getExperimentateur().getPrenom() + " "
						+ sess.getExperimentateur().getNom());
				liste_exp.appendChild(exp);
			}
			s.appendChild(liste_exp);

			Element liste_dispo = document.createElement("dispositifs");
			// Devices are read from the entry's project, not from its sessions.
			for (Dispositif disp : saisie.getProjetDeSaisie().getDispositifs()) {
				Element dispo = document.createElement("dispositif");
				dispo.setTextContent(disp.getNom());
				liste_dispo.appendChild(dispo);
			}
			s.appendChild(liste_dispo);

			Element pf = document.createElement("plateforme");
			pf.setTextContent(AdonisLabelProvider.getInstance().getText(
					saisie.getPlateforme()));
			s.appendChild(pf);

			Element commentaire = document.createElement("commentaire");
			// The comment element is always added, left empty when the entry has no comment.
			if (saisie.getCommentaire() != null)
				commentaire.setTextContent(saisie.getCommentaire());
			s.appendChild(commentaire);
		}

		// code etat
		Element list_codeetats = document.createElement("codeetats");
		racine.appendChild(list_codeetats);

		// Status codes are read from the projects of all exported entries, each code written once.
		Set<CodeEtat> listCodeEtats = new LinkedHashSet<CodeEtat>();
		for (Saisie saisie : listSaisies)
			listCodeEtats.addAll(saisie.getProjetDeSaisie().getCodesEtats());
		for (CodeEtat ce : listCodeEtats) {
			Element codeetat = document.createElement("codeetat");
			// The numeric code goes in an attribute and the label in the element text.
			codeetat.setAttribute("code", String.valueOf(ce.getCode()));
			codeetat.setTextContent(ce.getIntitule());
			list_codeetats.appendChild(codeetat);
		}

		// liste des variables
		Element list_vars = document.createElement("variables");
		racine.appendChild(list_vars);
		// One "variable" element per inherited variable, built by extractVariable.
		for (Variable v : listVars)
			extractVariable(document, list_vars, v);

		// extraction des données
		Element donnees = document.createElement("donnees");
		racine.appendChild(donnees);

		// Holds indexes of the columns to export; only the indexes are kept, headers are read
		// again per cell.
		Set<Integer> columns = new HashSet<Integer>();
		int i = 0;
		// colonnes visibles, hors metadonnees
		for (i = 0; i < visu.getTableViewer().getTable()
				.getColumnCount(); i++) {
			TableColumn column = visu.getTableViewer().getTable()
					.getColumn(i);

			// A width above zero is the visibility test, so a column shrunk to 0 is skipped, as is
			// the "Metadonnees" column whatever its width.
			if (column.getWidth() > 0 && !column.getText().equals("Metadonnees")) {
				columns.add(i);
			}

		}

		// One "ligne" element per table item, filled with the texts exactly as displayed.
		for (TableItem item : visu.getTableViewer().getTable()
				.getItems()) {

			Element ligne = document.createElement("ligne");
			// pour chaque colonne

			for (Integer idx : columns) {
				Element obj = null;

				// Fixed headers map to fixed element names; any other header, such as a variable
				// column, is turned into an element name below.
				if (visu.getTableViewer().getTable().getColumn(idx)
						.getText().equals("Dispositif")) {
					obj = document.createElement("dispositif");
				} else if (visu.getTableViewer().getTable()
						.getColumn(idx).getText().equals("Bloc")) {
					obj = document.createElement("bloc");
				} else if (visu.getTableViewer().getTable()
						.getColumn(idx).getText().equals("Traitement")) {
					obj = document.createElement("traitement");
				} else if (visu.getTableViewer().getTable()
						.getColumn(idx).getText().equals("Parcelle Unitaire")) {
					obj = document.createElement("pu");
				} else if (visu.getTableViewer().getTable()
						.getColumn(idx).getText().equals("X")) {
					obj = document.createElement("x");
				} else if (visu.getTableViewer().getTable()
						.getColumn(idx).getText().equals("Y")) {
					obj = document.createElement("y");
				} else if (visu.getTableViewer().getTable()
						.getColumn(idx).getText().equals("Opérateur")) {
					obj = document.createElement("operateur");
				} else {
					String nodeName = visu.getTableViewer().getTable()
							.getColumn(idx).getText();
					// on remplace certains caracteres invalides en noeud xml
					nodeName = nodeName.replace("/", "-");
					nodeName = nodeName.replace("(", "");
					nodeName = nodeName.replace(")", "");
					nodeName = nodeName.replace(" ", "_");
					nodeName = nodeName.replace("'", "_");
					obj = document.createElement(nodeName);
				}

				if (obj != null) {
					// Cell text is taken from the same column index in this row.
					obj.setTextContent(item.getText(idx));
					ligne.appendChild(obj);
				}
			}
			donnees.appendChild(ligne);
		}

		// metadonnes d'une ligne, cad d'une session
		Element list_metas = document.createElement("metadonnees");
		// For each metadata shown on a row, all metadata of its session are collected; the HashSet
		// keeps each item once when several rows share a session, with no defined output order.
		HashSet<Metadonnee> listMetadonneesSession = new HashSet<Metadonnee>();
		for (TableItem item : visu.getTableViewer().getTable()
				.getItems()) {
			WrapperTabulaire data = (WrapperTabulaire) item.getData();
			for (Metadonnee m : data.getMetadonnees()) {
				listMetadonneesSession.addAll(m.getSession().getMetadonnees());
			}
		}

		for (Metadonnee m : listMetadonneesSession) {
			// The XML target path is passed as a File so exportMetadonneeXML can hand it to
			// exportMetadonneeFile.
			list_metas.appendChild(this.exportMetadonneeXML(m, null,
					new File(path), document));
		}
		racine.appendChild(list_metas);

		// The root becomes the document element only after every section has been appended to it.
		document.appendChild(racine);

		// enregistrement

		Source source = new DOMSource(document);
		Result resultat = new StreamResult(path);

		TransformerFactory fabriqueT = TransformerFactory.newInstance();
		Transformer transformer = fabriqueT.newTransformer();
		// Output is indented and declared as UTF-8.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING,
				java.nio.charset.StandardCharsets.UTF_8.name());
		transformer.transform(source, resultat);
	}

	/**
	 * ajoute un element variable à la liste des variable
	 * 
	 * @param document
	 * @param list_vars
	 * @param v
	 */
	private void extractVariable(Document document, Element list_vars,
			Variable v) {
		Element var = document.createElement("variable");

		// When VariableUtil.getSaisie finds an entry with an end date, the name becomes e.g.
		// "Hauteur - " plus that formatted date; otherwise the plain name is used.
		if (VariableUtil.getSaisie(v) != null
				&& VariableUtil.getSaisie(v).getDateFin() != null)
			var.setAttribute(
					"nom",
					v.getNom()
							+ " - "
							+ FormatUtil.getSimpleDateFormat().format(
									VariableUtil.getSaisie(v).getDateFin()));
		else
			var.setAttribute("nom", v.getNom());
		var.setAttribute("nomCourt", v.getNomCourt());
		var.setAttribute("unite", v.getUnite());
		// Number of repetitions entered, written as a decimal string.
		var.setAttribute("repetitions",
				String.valueOf(v.getNbRepetitionSaisies()));

		Element comm = document.createElement("commentaire");
		// The comment child is always present, even when the variable's comment is null.
		comm.setTextContent(v.getCommentaire());
		var.appendChild(comm);

		list_vars.appendChild(var);
	}

	/**
	 * Builds one "metadonnee" element: value, nature, an optional measured variable, then location
	 * attributes found by walking up the containers of the linked business object.
	 */
	private Element exportMetadonneeXML(Metadonnee metadonne,
			WrapperTabulaire data, File path, Document document) {
		Element metadonneeElement = document.createElement("metadonnee");

		// Line breaks become a backslash followed by n, so "a\nb" is stored on one line in the
		// attribute.
		metadonneeElement.setAttribute("valeur",
				metadonne.getDonnee().replace("\n", "\\n"));

		// Only text, sound and photo natures get a "nature" attribute; any other nature leaves it
		// out.
		if (metadonne.getNature() == NatureMetadonnee.TEXTE)
			metadonneeElement.setAttribute("nature", "texte");
		else if (metadonne.getNature() == NatureMetadonnee.SON)
			metadonneeElement.setAttribute("nature", "son");
		else if (metadonne.getNature() == NatureMetadonnee.PHOTO)
			metadonneeElement.setAttribute("nature", "photo");

		// The metadata and the XML target file are handed to the inherited exportMetadonneeFile
		// before the location walk.
		this.exportMetadonneeFile(metadonne, path);

		ObjetMetier objetMetier = metadonne.getObjetMetier();

		// cas des metas sur une mesure de variable
		if (metadonne.getMesureVariable() != null) {
			// For metadata on a measurement, the anchor becomes the measured object and "valeur"
			// is overwritten with the measurement's displayed value.
			objetMetier = metadonne.getMesureVariable().getObjetMetier();
			String valeur = WrapperTabulaireLabelProvider
					.getMesureVariableValeur(metadonne.getMesureVariable());
			metadonneeElement.setAttribute("valeur", valeur);
			metadonneeElement.setAttribute("variable", metadonne
					.getMesureVariable().getVariable().getNom());
		}

		// Each step below writes one attribute and moves to eContainer, so an Individu yields
		// traitement, x and y, then pu, sousbloc, bloc, dispositif and plateforme; levels that
		// don't match are skipped.
		if (objetMetier instanceof Individu
				|| objetMetier instanceof PuSurfacique) {
			String traitement = null;
			// A surface plot holds its own treatment, while an individual's treatment is read from
			// its container, cast to PuIndividuel.
			if (objetMetier instanceof PuSurfacique)
				traitement = ((PuSurfacique) objetMetier).getTraitement()
						.getNom();
			else if (objetMetier instanceof Individu)
				traitement = ((PuIndividuel) objetMetier.eContainer())
						.getTraitement().getNom();

			if (traitement != null)
				metadonneeElement.setAttribute("traitement", traitement);

			metadonneeElement.setAttribute("x",
					String.valueOf(objetMetier.getX()));
			metadonneeElement.setAttribute("y",
					String.valueOf(objetMetier.getY()));
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		}

		// Reached directly when the metadata is on an individual plot, or after stepping up from
		// an Individu.
		if (objetMetier instanceof PuIndividuel) {
			metadonneeElement.setAttribute("pu",
					String.valueOf(objetMetier.getNumero()));
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		}

		if (objetMetier instanceof SousBloc) {
			metadonneeElement.setAttribute("sousbloc",
					String.valueOf(objetMetier.getNumero()));
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		}

		if (objetMetier instanceof Bloc) {
			metadonneeElement.setAttribute("bloc",
					String.valueOf(objetMetier.getNumero()));
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		}

		if (objetMetier instanceof Dispositif) {
			metadonneeElement.setAttribute("dispositif",
					((Dispositif) objetMetier).getNom());
			objetMetier = (ObjetMetier) objetMetier.eContainer();
		}

		// The platform is the top of the walk; no further container is read.
		if (objetMetier instanceof Plateforme) {
			metadonneeElement.setAttribute("plateforme",
					((Plateforme) objetMetier).getNom());
		}

		return metadonneeElement;

	}

}
