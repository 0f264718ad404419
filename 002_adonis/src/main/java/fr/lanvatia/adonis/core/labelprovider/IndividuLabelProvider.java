package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un individu : son numéro, comme les numéros seuls des listes filtrées.
 */
public class IndividuLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Individu) {
			Individu objet = (Individu) element;
			// Plain digits, the same text as a bare number in the filter lists.
			return String.valueOf(objet.getNumero());
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
