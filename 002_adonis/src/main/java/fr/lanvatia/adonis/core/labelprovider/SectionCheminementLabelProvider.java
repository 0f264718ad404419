package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'une section de cheminement : son nom.
 */
public class SectionCheminementLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof SectionCheminement) {
			SectionCheminement objet = (SectionCheminement) element;
			// This type's getter is getName, not getNom as for the other model objects.
			return objet.getName();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
