package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'une plateforme : son nom.
 */
public class PlateformeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Plateforme) {
			Plateforme objet = (Plateforme) element;
			// Any subtype of Plateforme also shows its name; a null element goes to the
			// superclass.
			return objet.getNom();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
