/*
 * Shows a table row only when its unit plot number equals the number picked in the combo; rows
 * without a unit plot are hidden.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public class ParcelleViewerFilter extends TabulaireFilterViewer {

	public ParcelleViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}

	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		// The selection may be a business object or a bare Integer; anything else leaves numero at
		// 0.
		int numero = 0;
		if (selectionFromCombo instanceof ObjetMetier) {
			numero = ((ObjetMetier) selectionFromCombo).getNumero();
		} else if (selectionFromCombo instanceof Integer) {
			numero = ((Integer) selectionFromCombo).intValue();
		}

		if (wrapObject.getParcelleUnitaire() == null )
			return false;
		
		return (wrapObject.getParcelleUnitaire().getNumero() == numero);
	}
}
