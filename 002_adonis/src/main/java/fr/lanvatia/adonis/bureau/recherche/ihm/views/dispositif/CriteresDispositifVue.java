/*
 * Workbench view whose whole content is a dispositif search form bound to a new TargetDispositif,
 * so queries use the dispositif field names.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class CriteresDispositifVue extends ViewPart {
	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.CriteresDispositifVue";

	public CriteresDispositifVue() {}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		// The form is not kept in a field; as a child of parent it is disposed together with it.
		new CritereDispositif(parent, SWT.NONE, new TargetDispositif());
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {}

}
