/*
 * Keeps only the rows whose Traitement is the very object selected in the combo.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public class TraitementViewerFilter extends TabulaireFilterViewer {
	public TraitementViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}
	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		// Combo entries other than "[Tous]" must be Traitement objects, or this cast throws.
		Traitement traitementFromCombo = (Traitement)selectionFromCombo;
		boolean isVisible = false;
		// Reference identity, not equals, so a row matches only if it holds the same instance the
		// combo lists.
		isVisible = wrapObject.getTraitement() == traitementFromCombo;
		return isVisible;
	}
}
