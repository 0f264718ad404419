/*
 * Builds the administration perspective: the administration explorer sits left of a visible editor
 * area. A bottom folder holds the property sheet and the application log view. None of these three
 * views can be closed by the user.
 */
package fr.lanvatia.adonis.bureau;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class AdministrationPerspective implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(final IPageLayout layout){
		final String zoneEditeur = layout.getEditorArea();
		layout.setEditorAreaVisible(true);

		layout.addStandaloneView("fr.lanvatia.adonis.vues.explorateur.vueAdministration", true, IPageLayout.LEFT, (float) 0.3, zoneEditeur);

		// BOTTOM with ratio 0.4 splits the editor area so the editor keeps the top 40% and this
		// folder takes the remaining 60%.
		final IFolderLayout basGauche = layout.createFolder("bottom", IPageLayout.BOTTOM, (float) 0.4, zoneEditeur);
		basGauche.addView(IPageLayout.ID_PROP_SHEET);
		basGauche.addView("fr.lanvatia.adonis.logapplicatif.ui.LogApplicatifUI");

		layout.getViewLayout("fr.lanvatia.adonis.logapplicatif.ui.LogApplicatifUI").setCloseable(false);
		layout.getViewLayout("fr.lanvatia.adonis.vues.explorateur.vueAdministration").setCloseable(false);
		layout.getViewLayout(IPageLayout.ID_PROP_SHEET).setCloseable(false);

	}

}
