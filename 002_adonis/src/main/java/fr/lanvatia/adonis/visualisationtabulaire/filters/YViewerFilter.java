/*
 * Applies the X filter's rule to the Y coordinate: keeps rows whose individual, or else parcelle
 * unitaire, has the Y of the combo entry, read from an ObjetMetier or taken from an Integer.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public class YViewerFilter extends TabulaireFilterViewer{

	public YViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}
	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		boolean isVisible = false;
		// Defaults to 0 for any other entry type, so for instance a Double entry matches only rows
		// at Y 0.
		int yFromCombo=0;
		if(selectionFromCombo instanceof ObjetMetier)
			yFromCombo=((ObjetMetier)selectionFromCombo).getY();
		else {
			if(selectionFromCombo instanceof Integer)
				yFromCombo=(Integer)selectionFromCombo;
		}

		// Like the X filter, a row without an Individu or a parcelle is hidden.
		if(wrapObject.getIndividu()!=null)
			isVisible = wrapObject.getIndividu().getY() == yFromCombo;
		else if(wrapObject.getParcelleUnitaire()!=null)
			isVisible = wrapObject.getParcelleUnitaire().getY() == yFromCombo;
		return isVisible;
	}

}
