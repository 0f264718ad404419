/*
 * Shows only notes whose X equals the X of the combo selection, either an ObjetMetier's X or an
 * Integer, with 0 for any other type. The individual's X is used when the note has one, otherwise
 * the elementary plot's X. A note with neither is hidden.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

public class XViewerFilter extends TabulaireFilterViewer {

	public XViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}

	@Override
	public boolean isObjectVisible(WrapperNotes wrapObject,
			Object selectionFromCombo) {
		boolean isVisible = false;
		int xFromCombo = 0;
		if (selectionFromCombo instanceof ObjetMetier) {
			xFromCombo = ((ObjetMetier) selectionFromCombo).getX();
		}else if(selectionFromCombo instanceof Integer){
			xFromCombo = (int)selectionFromCombo;
		}
		
		// When a note has both an individual and a plot, the plot's X is never consulted.
		if (wrapObject.getIndividu() != null) {
			isVisible = wrapObject.getIndividu().getX() == xFromCombo;
		} else if (wrapObject.getParcelleUnitaire() != null) {
			isVisible = wrapObject.getParcelleUnitaire().getX() == xFromCombo;
		}

		return isVisible;
	}
}
