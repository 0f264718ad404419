/*
 * Shows only notes whose Y equals the Y of the combo selection, either an ObjetMetier's Y or an
 * Integer, with 0 for any other type. The individual's Y takes precedence over the elementary
 * plot's Y. A note with neither is hidden.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

public class YViewerFilter extends TabulaireFilterViewer {

    public YViewerFilter(ComboViewer comboBlocViewer)
    {
        super(comboBlocViewer);
    }

    @Override
    public boolean isObjectVisible(WrapperNotes wrapObject, Object selectionFromCombo)
    {
    	boolean isVisible = false;
    	int yFromCombo = 0;
    	
    	if (selectionFromCombo instanceof ObjetMetier) {
			yFromCombo = ((ObjetMetier) selectionFromCombo).getY();
		}else if(selectionFromCombo instanceof Integer){
			yFromCombo = (int)selectionFromCombo;
		}
    	
        // When a note has both an individual and a plot, only the individual's Y decides, even if
        // the plot's Y would match.
        if (wrapObject.getIndividu() != null) {
            isVisible = wrapObject.getIndividu().getY() == yFromCombo;
        } else if (wrapObject.getParcelleUnitaire() != null){
        	isVisible = wrapObject.getParcelleUnitaire().getY() == yFromCombo;
        } 

        return isVisible;
    }

}
