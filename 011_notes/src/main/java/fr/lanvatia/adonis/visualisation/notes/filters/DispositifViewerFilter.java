/*
 * Table filter that keeps a notes row when its dispositif matches the one chosen in the combo.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

/**
 * Implémentation BO du {@link TabulaireFilterViewer} pour le dispositif
 */
public class DispositifViewerFilter extends TabulaireFilterViewer {

	public DispositifViewerFilter(final ComboViewer comboViewer) {
		super(comboViewer);
	}

	@Override
	public boolean isObjectVisible(final WrapperNotes wrapObject, final Object selectionFromCombo) {

		Dispositif dispositifFromCombo = (Dispositif) selectionFromCombo;
		// Compares names with equals rather than identity, so any dispositif object with the same
		// name matches the selection.
		return wrapObject.getDispositif().getNom().equals(dispositifFromCombo.getNom());

	}

}
