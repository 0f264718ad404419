/*
 * Sets up the editor's toolbar. It registers retarget actions for zoom, font size, grid, north
 * arrow, image export, saving the cheminement and the display level, then lays them out in groups
 * separated by separators. A retarget action holds only an id, a label and a style, and the active
 * editor supplies the handler registered under the same id. The ids used here therefore have to
 * match the ones the editor registers.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.editeurgraphique.actions.NiveauVisualisationComboContributionItem;
import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.ZoomComboContributionItem;
import org.eclipse.gef.ui.actions.ZoomInRetargetAction;
import org.eclipse.gef.ui.actions.ZoomOutRetargetAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.actions.RetargetAction;

public class AdonisGraphicalEditorActionBarContributor extends
		ActionBarContributor {

	/* (non-Javadoc)
	 * @see org.eclipse.gef.ui.actions.ActionBarContributor#buildActions()
	 */
	@Override
	protected void buildActions() {
        // Magnifier
		addRetargetAction(new ZoomInRetargetAction());
		// The zoom actions use GEF's standard ids, and contributeToToolBar fetches them through
		// GEFActionConstants.ZOOM_IN and ZOOM_OUT.
		addRetargetAction(new ZoomOutRetargetAction());
        // Zoom in/out Font
        RetargetAction zoomInFont = new RetargetAction("fr.lanvatia.adonis.editeurgraphique.actions.ZoomInFontAction","Taille de Font +", IAction.AS_PUSH_BUTTON);
        // The icons come from images in IconsRegistry. Both font actions are plain push buttons
        // with no checked state.
        zoomInFont.setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_FONT_IN));
        addRetargetAction(zoomInFont);
        RetargetAction zoomOutFont = new RetargetAction("fr.lanvatia.adonis.editeurgraphique.actions.ZoomOutFontAction","Taille de Font -", IAction.AS_PUSH_BUTTON);
        zoomOutFont.setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_FONT_OUT));
        addRetargetAction(zoomOutFont);
        // Grid
        addRetargetAction(new RetargetAction(GEFActionConstants.TOGGLE_GRID_VISIBILITY,"Grille", IAction.AS_CHECK_BOX));
        // Fleche nord
        addRetargetAction(new RetargetAction("fr.lanvatia.adonis.editeurgraphique.actions.FlecheNordAction","Flèche nord", IAction.AS_CHECK_BOX));
        // Export image
        addRetargetAction(new RetargetAction("fr.lanvatia.adonis.editeurgraphique.actions.ExportImageAction","Générer image", IAction.AS_PUSH_BUTTON));
        // Save cheminement
        addRetargetAction(new RetargetAction("fr.lanvatia.adonis.editeurgraphique.cheminement.actions.SaveCheminementAction","Enregistrer cheminement", IAction.AS_PUSH_BUTTON));
		// This action has no label and is AS_UNSPECIFIED because it never goes on the toolbar by
		// itself. The combo item added in contributeToToolBar wraps it.
		addRetargetAction(new RetargetAction("fr.lanvatia.adonis.editeurgraphique.actions.NiveauVisualisationAction", null, IAction.AS_UNSPECIFIED ));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.ui.actions.ActionBarContributor#contributeToToolBar(org.eclipse.jface.action.IToolBarManager)
	 */
	@Override
	public void contributeToToolBar(IToolBarManager toolBarManager) {
            toolBarManager.add(new Separator());
            // getAction finds only ids that buildActions registered, so any id added here must
            // also be registered there.
            toolBarManager.add(getAction(GEFActionConstants.ZOOM_IN));
            toolBarManager.add(getAction(GEFActionConstants.ZOOM_OUT));
            // The zoom combo is bound to the page, so it follows whichever editor is active.
            toolBarManager.add(new ZoomComboContributionItem(getPage()));
            toolBarManager.add(new Separator());
            toolBarManager.add(getAction("fr.lanvatia.adonis.editeurgraphique.actions.ZoomInFontAction"));
            toolBarManager.add(getAction("fr.lanvatia.adonis.editeurgraphique.actions.ZoomOutFontAction"));
            toolBarManager.add(new Separator());
            // The display-level combo gets the retarget action registered above, together with the
            // page.
            toolBarManager.add(new NiveauVisualisationComboContributionItem(getAction("fr.lanvatia.adonis.editeurgraphique.actions.NiveauVisualisationAction"), getPage()));
            toolBarManager.add(new Separator());
            toolBarManager.add(getAction(GEFActionConstants.TOGGLE_GRID_VISIBILITY));
            toolBarManager.add(getAction("fr.lanvatia.adonis.editeurgraphique.actions.FlecheNordAction"));
            toolBarManager.add(getAction("fr.lanvatia.adonis.editeurgraphique.actions.ExportImageAction"));
            toolBarManager.add(getAction("fr.lanvatia.adonis.editeurgraphique.cheminement.actions.SaveCheminementAction"));
            // The grid toggle starts checked, which matches GraphicalConfigurator making the grid
            // visible when it sets up the viewer.
            getAction(GEFActionConstants.TOGGLE_GRID_VISIBILITY).setChecked(true);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.ui.actions.ActionBarContributor#declareGlobalActionKeys()
	 */
	@Override
	protected void declareGlobalActionKeys() {
	}
}
