package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label provider pour les projets de saisie ; signale une reprise de
 * spatialisation lorsqu'une saisie contient deja des sessions.
 */
public class AdonisFileResourceLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		AdonisFileResource resource = (AdonisFileResource) element;
		String texte = resource.getProjetDeSaisie().getNom();
		// Only in this mode is a saisie with at least one session shown as a resumed
		// spatialisation; the first such saisie ends the scan.
		if (resource.isInMode(AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE)) {
			for (Object obj : resource.getResourceEmf().getContents()) {
				if (obj instanceof Saisie) {
					if (((Saisie) obj).getSessions().size()>0) {
						return texte + " (reprise de spatialisation)";
					}
				}
			}
		}
		return texte;
	}

}
