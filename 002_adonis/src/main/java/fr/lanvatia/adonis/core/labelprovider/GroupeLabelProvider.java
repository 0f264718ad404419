package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un groupe d'utilisateurs : son nom.
 */
public class GroupeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// Checked with instanceof, so any subtype of Groupe also shows its name.
		if (element instanceof Groupe) {
			Groupe objet = (Groupe) element;
			return objet.getNom();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
