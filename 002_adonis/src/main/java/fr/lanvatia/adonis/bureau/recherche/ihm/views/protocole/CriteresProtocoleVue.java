/*
 * Eclipse view that fills its part with a protocol search criteria panel, built on a
 * TargetProtocole that defines which protocol fields a query can use.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class CriteresProtocoleVue extends ViewPart {
	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.CriteresProtocoleVue";

	public void createPartControl(Composite parent) {
		new CriteresProtocole(parent, SWT.NONE, new TargetProtocole());
	}

	public void setFocus() {
	}
}
