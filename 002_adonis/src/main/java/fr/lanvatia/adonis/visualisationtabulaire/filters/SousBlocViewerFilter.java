/*
 * Shows a table row only when its sub-block has the same number as the sub-block selected in the
 * combo; rows without a sub-block are hidden.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public class SousBlocViewerFilter extends TabulaireFilterViewer {
	
	// constructor
	public SousBlocViewerFilter(ComboViewer comboBlocViewer) {
	super(comboBlocViewer);
	}

	// methods
	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		// The selection must be a non-null SousBloc; unlike the plot filter, no Integer is
		// accepted.
		SousBloc sousBlocFromCombo = (SousBloc) selectionFromCombo;
		if (wrapObject.getSousBloc() == null )
			return false;
		
		return (wrapObject.getSousBloc().getNumero() == sousBlocFromCombo.getNumero());
	}
	
}
