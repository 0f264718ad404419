/*
 * Workbench view that only hosts a dispositif results table. The table is filled from outside
 * through displayResultats rather than by a search of its own.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ResultatsRechercheDispositifVue extends ViewPart {
	
	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.ResultatsRechercheDispositifVue";
	private ResultatsDispositif resultatsDispositif;

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {	
		resultatsDispositif =  new ResultatsDispositif(parent,SWT.NONE);
	
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {	
		
	}
	
	
	/**
	 * Must be called after createPartControl, since resultatsDispositif is null until then.
	 */
	public void displayResultats(List<Dispositif> dispositifs){	
		resultatsDispositif.setInput(dispositifs);
	}

	
}
