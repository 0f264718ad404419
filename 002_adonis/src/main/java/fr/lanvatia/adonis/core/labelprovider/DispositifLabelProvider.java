package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un dispositif : son nom.
 */
public class DispositifLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// A null element goes to the superclass, which returns an empty string.
		if (element instanceof Dispositif) {
			Dispositif objet = (Dispositif) element;
			return objet.getNom();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
