package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un projet de saisie : son nom.
 */
public class ProjetSaisieLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ProjetDeSaisie) {
			ProjetDeSaisie objet = (ProjetDeSaisie) element;
			// Only the name is shown; a null element gets an empty string from the superclass.
			return objet.getNom();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
