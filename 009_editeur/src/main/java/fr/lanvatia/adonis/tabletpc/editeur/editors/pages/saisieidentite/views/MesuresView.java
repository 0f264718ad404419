/*
 * Hosts a SaisieFormulaireComposite for entering the measures of one business object. It registers
 * the form with a page manager that is static, so it is shared by every MesuresView. When the
 * form's own validate succeeds, the view unregisters the form and asks the controller to go to the
 * view of the same object; when it fails, nothing else happens.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationPageManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class MesuresView extends Composite {
	
	// Formulaire de saisie
	private SaisieFormulaireComposite saisieFormulaireComposite;
	
	// Manager
	private static final SpatialisationPageManager pageManager = new SpatialisationPageManager();
	
	public static SpatialisationPageManager getPageManager() {
		return pageManager;
	}

	// CONSTRUCTEUR
	public MesuresView(final Composite parent, final int style,
					   final SpatialisationController controller,
					   final ObjetMetier objCourant) {
		super(parent, style);

		setLayout(new GridLayout(1, true));
		
		saisieFormulaireComposite = new SaisieFormulaireComposite(this, new FormToolkit(getShell().getDisplay()), SWT.NONE, pageManager) {
			@Override
			public boolean validate() {
				if(super.validate()) {
					// Cleared before navigating, so the manager no longer points at this form once
					// the view changes.
					MesuresView.pageManager.setSaisieFormulaireComposite(null);
					controller.goToView(objCourant, true);
					return true;
				}
				return false;
			}
		};
		
		pageManager.setSaisieFormulaireComposite(saisieFormulaireComposite);
		
		saisieFormulaireComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		saisieFormulaireComposite.updateContent(objCourant);
	}
}
