package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un bloc ou d'un sous-bloc : son numéro.
 */
public class AbstractBlocLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof AbstractBloc) {
			AbstractBloc objet = (AbstractBloc) element;
			// String.valueOf writes the number as plain text, with no prefix or padding.
			return String.valueOf(objet.getNumero());
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
