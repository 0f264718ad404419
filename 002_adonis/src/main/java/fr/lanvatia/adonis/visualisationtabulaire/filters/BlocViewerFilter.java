/*
 * Keeps a row only when its wrapped object's bloc has the same numero as the Bloc given as the
 * combo selection.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public final class BlocViewerFilter extends TabulaireFilterViewer {
	public BlocViewerFilter(ComboViewer comboViewer) {
		super(comboViewer);
	}

	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject,
			Object selectionFromCombo) {
		boolean isVisible;
		Bloc blocFromCombo = (Bloc) selectionFromCombo;

		// A row with no bloc is hidden whichever bloc is chosen.
		if (wrapObject.getBloc() == null)
			return false;

		isVisible = wrapObject.getBloc().getNumero() == blocFromCombo
				.getNumero();

		return isVisible;
	}
}
