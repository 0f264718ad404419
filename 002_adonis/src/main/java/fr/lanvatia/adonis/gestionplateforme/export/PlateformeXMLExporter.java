/*
 * Writes a platform or a dispositif to XML through ParserXML, as one list of EMF objects passed to
 * a single write call. When saisies are requested, the model object goes first, followed by each
 * saisie linked to it. Without saisies, a copy made by EcoreUtil.copy is written instead. Before
 * that, a Parcours walk clears the notes of every business object in the copy, so the notes of the
 * object the caller passed are left in place.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.communication.transfert.parser.ParserXML;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PlateformeXMLExporter extends PlateformeExporter {
	
	public void export(Plateforme plateformeToExport, String xmlPath, boolean saisies) throws TransfertException {

		ParserXML parser = new ParserXML();
		List<EObject> listToExport = new ArrayList<EObject>();
		if (saisies) {
			listToExport.add(plateformeToExport);
			for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
				// A saisie is matched with equals on its platform.
				if (s.getPlateforme().equals(plateformeToExport)) {
					listToExport.add(s);
				}
			}
		} else {
			// Clearing the copy's note lists leaves the lists of the passed platform unchanged,
			// while the written file holds no notes.
			Plateforme plateformeCopie = EcoreUtil.copy(plateformeToExport);
			listToExport.add(plateformeCopie);
			Parcours suppressionNote = new Parcours() {
				public void parcoursObjetMetier(ObjetMetier obj) {
					obj.getNotes().clear();
				}
			};
			suppressionNote.setAscendant(false);
			suppressionNote.parcours(plateformeCopie);
		}
		parser.write(listToExport, xmlPath);
	}

	public void export(Dispositif dispositifToExport, String xmlPath, boolean saisies) throws TransfertException{

		ParserXML parser = new ParserXML();
		List<EObject> listToExport = new ArrayList<EObject>();
		if (saisies) {
			listToExport.add(dispositifToExport);
			for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
				// A saisie is kept when its project's dispositif list contains this dispositif, as
				// decided by equals.
				if (s.getProjetDeSaisie().getDispositifs().contains(dispositifToExport)) {
					listToExport.add(s);
				}
			}
		} else {
			Dispositif dispositifCopie = EcoreUtil.copy(dispositifToExport);
			listToExport.add(dispositifCopie);
			Parcours suppressionNote = new Parcours() {
				public void parcoursObjetMetier(ObjetMetier obj) {
					obj.getNotes().clear();
				}
			};
			suppressionNote.setAscendant(false);
			suppressionNote.parcours(dispositifCopie);
		}
		parser.write(listToExport, xmlPath);
	}
}
