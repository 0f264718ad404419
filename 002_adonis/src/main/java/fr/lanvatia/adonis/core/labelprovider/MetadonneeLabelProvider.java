package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'une méta-donnée : son nom suivi de sa nature, par exemple "tige (PHOTO)".
 */
public class MetadonneeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Metadonnee) {
			Metadonnee objet = (Metadonnee) element;
			// The nature is shown through its toString, in brackets after the name.
			return objet.getNom() + " (" + objet.getNature() + ")";
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
