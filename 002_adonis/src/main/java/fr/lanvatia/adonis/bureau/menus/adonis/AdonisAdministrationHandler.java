/*
 * Command handler that switches the active workbench window to the administration perspective and
 * keeps its menu item's check mark in step with whichever perspective is active. execute looks the
 * descriptor up by PERSPECTIVE_ID, closes every editor, sets the perspective, then asks
 * PropertyTesterUtils to refresh the access properties. updateElement is called by the workbench
 * whenever the item is redrawn.
 */
package fr.lanvatia.adonis.bureau.menus.adonis;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

public class AdonisAdministrationHandler extends AbstractHandler implements IElementUpdater {

	/**
	 * Used both to find the descriptor in execute and to decide the check state in updateElement.
	 */
	public final static String PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.administration";

	/**
	 * Constructor of AdonisAdministrationHandler
	 */
	public AdonisAdministrationHandler() {
		super();
	}

	/** {@inheritDoc} */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IPerspectiveRegistry reg = workBench.getPerspectiveRegistry();
		IPerspectiveDescriptor rtPerspectiveDesc = reg.findPerspectiveWithId(AdonisAdministrationHandler.PERSPECTIVE_ID);

		IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
		if (window != null) {
			final IWorkbenchPage page = window.getActivePage();
			// Passing false closes editors without saving their pending changes; the other
			// perspective handlers in this package keep editors open.
			page.closeAllEditors(false);
			page.setPerspective(rtPerspectiveDesc);
		}
		// Runs after the switch, and also when no window is active.
		PropertyTesterUtils.refreshDroitsAccesProperties();
		return null;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		element.setChecked(MenusUtils.isActivePerspective(AdonisAdministrationHandler.PERSPECTIVE_ID));
	}

}
