package fr.lanvatia.adonis.core.labelprovider;

import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Libellé d'une parcelle unitaire : son numéro, comme les numéros seuls des listes filtrées.
 */
public class ParcelleUnitaireLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ParcelleUnitaire) {
			ParcelleUnitaire objet = (ParcelleUnitaire) element;
			// Plain digits, so a parcel matches the bare numbers of the filter lists.
			return String.valueOf(objet.getNumero());
		}
		// Toute autre entrée (par exemple "[Tous]" ou un numéro des filtres) garde son texte.
		return super.getText(element);
	}
}
