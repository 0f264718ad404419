package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'un traitement : "[nom court] nom", comme dans l'explorateur.
 */
public class TraitementLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Traitement) {
			Traitement objet = (Traitement) element;
			// The short name comes first in brackets, e.g. "[T1] Témoin", so treatments read by
			// their code.
			return "[" + objet.getNomCourt() + "] " + objet.getNom();
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
