/*
 * Eclipse view that hosts the project search form; createPartControl builds a
 * CritereProjetDeSaisie bound to a new TargetProjetDeSaisie, so queries use that target's field
 * names.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class CriteresProjetDeSaisieVue extends ViewPart {

	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.CriteresProjetDeSaisieVue";
	
	public CriteresProjetDeSaisieVue() {}

	@Override
	public void createPartControl(Composite parent) {
		new CritereProjetDeSaisie(parent, SWT.NONE, new TargetProjetDeSaisie());
	}

	@Override
	public void setFocus() {

	}

}
