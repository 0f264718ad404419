/*
 * Builds the data-entry perspective: the entry explorer sits left of a visible editor area. A
 * bottom folder holds the property sheet and the entry search-criteria view. None of these three
 * views can be closed.
 */
package fr.lanvatia.adonis.bureau;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class DonneeSaisiesPerspective implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(final IPageLayout layout){
		final String zoneEditeur = layout.getEditorArea();
		layout.setEditorAreaVisible(true);

		// LEFT with ratio 0.3 gives the explorer 30% of the width and leaves 70% to the editor
		// area.
		layout.addStandaloneView("fr.lanvatia.adonis.vues.explorateur.vueSaisies", true, IPageLayout.LEFT, (float) 0.3, zoneEditeur);
		final IFolderLayout basGauche = layout.createFolder("bottom", IPageLayout.BOTTOM, (float) 0.4, zoneEditeur);
		basGauche.addView(IPageLayout.ID_PROP_SHEET);
		basGauche.addView("fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.CriteresSaisieVue");

		layout.getViewLayout("fr.lanvatia.adonis.vues.explorateur.vueSaisies").setCloseable(false);
		layout.getViewLayout(IPageLayout.ID_PROP_SHEET).setCloseable(false);
		layout.getViewLayout("fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.CriteresSaisieVue").setCloseable(false);

	}

}
