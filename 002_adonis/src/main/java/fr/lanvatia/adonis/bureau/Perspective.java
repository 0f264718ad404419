/*
 * Builds the workbench's first layout: the editor area stays visible, the platform explorer is
 * docked to its left, and a bottom folder stacks the property sheet and three search-criteria
 * views. All five views are then made non-closeable.
 */
package fr.lanvatia.adonis.bureau;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
	@Override
	public void createInitialLayout(final IPageLayout layout) {
		String editorArea = layout.getEditorArea();

		layout.setEditorAreaVisible(true);

		layout.addStandaloneView("fr.lanvatia.adonis.vues.explorateur.vuePlateforme", true, IPageLayout.LEFT, 0.30f, editorArea);
		// With BOTTOM, 0.4f leaves the top 40% of the editor area's space to the editor and gives
		// the rest to the folder.
		IFolderLayout folder = layout.createFolder("bottom", IPageLayout.BOTTOM, 0.4f, editorArea);
		folder.addView("org.eclipse.ui.views.PropertySheet");
		folder.addView("fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.CriteresPlateformeVue");
		folder.addView("fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.CriteresDispositifVue");
		folder.addView("fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.CriteresProtocoleVue");

		// Views cannot be closed
		layout.getViewLayout("fr.lanvatia.adonis.vues.explorateur.vuePlateforme").setCloseable(false);
		layout.getViewLayout("fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.CriteresProtocoleVue").setCloseable(false);
		layout.getViewLayout("fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.CriteresDispositifVue").setCloseable(false);
		layout.getViewLayout("fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.CriteresPlateformeVue").setCloseable(false);
		layout.getViewLayout("org.eclipse.ui.views.PropertySheet").setCloseable(false);
	}
}
