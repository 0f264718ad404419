/*
 * Command handler that switches the active workbench window to the input project perspective and
 * refreshes the access properties through PropertyTesterUtils. updateElement ticks the menu item
 * while that perspective is active. It follows the same steps as the sibling handlers, but leaves
 * editors open.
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

public class AdonisProjetDeSaisieHandler extends AbstractHandler implements IElementUpdater {

	public final static String PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.projetdesaisie";

	/**
	 * Constructor of AdonisProjetDeSaisieHandler 
	 */
	public AdonisProjetDeSaisieHandler() {
		super();
	}

	/** {@inheritDoc} */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IPerspectiveRegistry reg = workBench.getPerspectiveRegistry();
		// The descriptor is looked up by PERSPECTIVE_ID on each execution.
		IPerspectiveDescriptor rtPerspectiveDesc = reg.findPerspectiveWithId(AdonisProjetDeSaisieHandler.PERSPECTIVE_ID);

		IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			page.setPerspective(rtPerspectiveDesc);
		}
		// Runs on every call, including when there is no active window.
		PropertyTesterUtils.refreshDroitsAccesProperties();
		return null;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		// This literal has the same value as PERSPECTIVE_ID, so a change to the ID must be made in
		// both places.
		element.setChecked(MenusUtils.isActivePerspective("fr.lanvatia.adonis.bureau.perspective.projetdesaisie"));		
	}

}
