package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un code état : son code suivi de son intitulé, par exemple "3 - Plante morte".
 */
public class CodeEtatLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof CodeEtat) {
			CodeEtat objet = (CodeEtat) element;
			// Code and title are joined with " - "; a null part would appear as "null".
			return objet.getCode() + " - " + objet.getIntitule();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
