/*
 * Table filter that keeps a notes row only when its bloc carries the same number as the bloc
 * chosen in the combo.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

/**
 * Implémentation BO du {@link TabulaireFilterViewer} pour le bloc
 */
public final class BlocViewerFilter extends TabulaireFilterViewer {

	public BlocViewerFilter(final ComboViewer comboViewer) {
		super(comboViewer);
	}

	@Override
	public boolean isObjectVisible(final WrapperNotes wrapObject, final Object selectionFromCombo) {

		Bloc blocFromCombo = (Bloc) selectionFromCombo;
		// Rows without a bloc are hidden whatever bloc is chosen; the cast above assumes the combo
		// selection is a Bloc.
		if (wrapObject.getBloc() == null) {
			return false;
		}
		return wrapObject.getBloc().getNumero() == blocFromCombo.getNumero();
	}

}
