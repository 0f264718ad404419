/*
 * Eclipse view that holds a protocol results table; callers replace its rows through
 * displayResultats.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ResultatRechercheProtocoleVue extends ViewPart {

	private ResultatsProtocole resultatsProtocole;

	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.ResultatsRechercheProtocoleVue";

	public ResultatRechercheProtocoleVue() {

	}

	public void createPartControl(Composite parent) {
		resultatsProtocole = new ResultatsProtocole(parent, SWT.NONE);
	}

	public void setFocus() {
	}

	/**
	 * Only works after createPartControl has built the table; before that the field is null. Each
	 * call shows one row per protocol in the list.
	 */
	public void displayResultats(List<Protocole> protocoles) {
		resultatsProtocole.setInput(protocoles);
	}
}
