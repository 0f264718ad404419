/*
 * Table filter that keeps a notes row when its individual's number equals the number chosen in the
 * individual combo.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

/**
 * réalise le filtre sur le combo des individu de la vue vue des notes
 *
 */
public class IndividuNumViewerFilter extends TabulaireFilterViewer {

	public IndividuNumViewerFilter(final ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}

	@Override
	public boolean isObjectVisible(final WrapperNotes wrapObject, final Object selectionFromCombo) {
		boolean isVisible = false;
		int numero = 0;
		// The combo may hold business objects or, once the cascade refills it, plain Integer
		// numbers, so both forms are read; any other selection leaves the number at 0.
		if (selectionFromCombo instanceof ObjetMetier) {
			numero = ((ObjetMetier) selectionFromCombo).getNumero();
		} else if (selectionFromCombo instanceof Integer) {
			numero = ((Integer) selectionFromCombo).intValue();
		}
		// Rows without an individual never match.
		if (wrapObject.getIndividu() != null) {
			isVisible = wrapObject.getIndividu().getNumero() == numero;
		} else {
			isVisible = false;
		}

		return isVisible;
	}

}
