package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'une nature de zone hors expérimentation : son nom.
 */
public class NatureZheLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// Only the name is shown, so two natures with the same name look alike.
		if (element instanceof NatureZhe) {
			NatureZhe objet = (NatureZhe) element;
			return objet.getNom();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
