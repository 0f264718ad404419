/*
 * Shows only notes whose elementary plot number equals the number taken from the combo selection,
 * either an ObjetMetier's number or an Integer. Any other selection type is compared against 0.
 * Notes without an elementary plot are always hidden.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisation.notes.WrapperNotes;

import org.eclipse.jface.viewers.ComboViewer;

public class ParcelleViewerFilter extends TabulaireFilterViewer {

	public ParcelleViewerFilter(ComboViewer comboBlocViewer) {
		super(comboBlocViewer);
	}

	@Override
	public boolean isObjectVisible(WrapperNotes wrapObject, Object selectionFromCombo) {
		int numero = 0;
		if(selectionFromCombo instanceof ObjetMetier){
			numero = ((ObjetMetier)selectionFromCombo).getNumero();
		}else if(selectionFromCombo instanceof Integer){
			numero = (Integer) selectionFromCombo;
		}
		if(wrapObject.getParcelleUnitaire()==null)
			return false;

		return wrapObject.getParcelleUnitaire().getNumero()==numero;
		
	}

}
