/*
 * Keeps only rows whose individual, or failing that whose parcelle unitaire, has the X coordinate
 * chosen in the combo, which may hold business objects or plain integers.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public class XViewerFilter extends TabulaireFilterViewer{

	public XViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}
	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		boolean isVisible = false;
		// Stays 0 when the entry is neither an ObjetMetier nor an Integer, so such an entry
		// matches rows at X 0.
		int xFromCombo=0;
		if(selectionFromCombo instanceof ObjetMetier)
			xFromCombo = ((ObjetMetier)selectionFromCombo).getX();
		else {
			if(selectionFromCombo instanceof Integer) {
				xFromCombo=(Integer)selectionFromCombo;
			}
		}

		// The individual is checked first, and the parcelle is only used when there is no
		// individual.
		if(wrapObject.getIndividu()!=null)
			isVisible = wrapObject.getIndividu().getX() == xFromCombo;
		else if(wrapObject.getParcelleUnitaire()!=null)
			isVisible = wrapObject.getParcelleUnitaire().getX() == xFromCombo;

		return isVisible;
	}

}
