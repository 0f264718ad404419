/*
 * Keeps a row only when its wrapped object's dispositif has the same name as the Dispositif given
 * as the combo selection.
 */
package fr.lanvatia.adonis.visualisationtabulaire.filters;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import org.eclipse.jface.viewers.ComboViewer;

public class DispositifViewerFilter extends TabulaireFilterViewer {
	public DispositifViewerFilter(ComboViewer comboViewer) {
		super(comboViewer);
	}

	@Override
	public boolean isObjectVisible(WrapperTabulaire wrapObject, Object selectionFromCombo) {
		boolean isVisible;
		
		Dispositif dispositifFromCombo = ((Dispositif) selectionFromCombo);
		
		// Names are compared with equals, so distinct Dispositif objects sharing a name both
		// match.
		isVisible = wrapObject.getDispositif().getNom().
				equals(dispositifFromCombo.getNom()) ;
		
		return isVisible;
	}

}
