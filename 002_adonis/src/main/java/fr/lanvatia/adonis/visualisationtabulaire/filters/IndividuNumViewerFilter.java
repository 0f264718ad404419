package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

/**
 * Row filter keyed on a number: keeps rows whose individual, or failing that whose unit plot,
 * carries the number chosen in the combo.
 */
public class IndividuNumViewerFilter extends TabulaireFilterViewer {
	
	// constructor
	public IndividuNumViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}
	

	// methods
	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		boolean isVisible = false;
		// A selection that is neither an ObjetMetier nor an Integer leaves 0, so only rows
		// numbered 0 stay visible.
		int numero = 0;
		if (selectionFromCombo instanceof ObjetMetier) {
			numero = ((ObjetMetier) selectionFromCombo).getNumero();
		} else if (selectionFromCombo instanceof Integer) {
			numero = ((Integer) selectionFromCombo).intValue();
		}
		// Rows without an individual fall back to the unit plot number; a row with neither is
		// hidden, as in the X and Y filters.
		if (wrapObject.getIndividu() != null) {
			isVisible = (wrapObject.getIndividu().getNumero() == numero);
		} else if (wrapObject.getParcelleUnitaire() != null) {
			isVisible = (wrapObject.getParcelleUnitaire().getNumero() == numero);
		}
		return isVisible;
	}
}
