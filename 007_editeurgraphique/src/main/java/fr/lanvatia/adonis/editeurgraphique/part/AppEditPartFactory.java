package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.editeurgraphique.cheminement.editpart.ConnectionPart;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Factory de creation des parts graphiques
 * 
 */
public class AppEditPartFactory implements EditPartFactory {

	/**
	 * 
	 * @see org.eclipse.gef.EditPartFactory#createEditPart(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	public EditPart createEditPart(EditPart context, Object model) {

		EditPart o = null;
		// CAS D'UN OBJET METIER
		if (model instanceof ObjetMetier) {
			// Cas des objets contours
			if (model instanceof Individu || model instanceof PuSurfacique || model instanceof ZheAvecEpaisseur) {
				// Contour objects are drawn as rectangular leaves; all other business objects are
				// drawn as polygon nodes.
				o = new FeuillePart();
			}
			// Cas des objets non contours
			else {
				o = new NodePart();
			}
		}

		// CAS D'UNE CONNEXION
		else if (model instanceof Connection) {
			o = new ConnectionPart();
		}

		// CAS D'UNE ZONE DE TEXTE
		else if (model instanceof ZoneDeTexte) {
			o = new ZoneDeTextePart();
		}

		// CAS D'UNE FLÊCHE NORD
		else if (model instanceof FlecheNord) {
			o = new FlecheNordPart();
		}
		
		// Any other model type gives null, and no part is created for it.
		if (o != null) {
			((AbstractGraphicalEditPart) o).setModel(model);
		}
		return o;
	}

}
