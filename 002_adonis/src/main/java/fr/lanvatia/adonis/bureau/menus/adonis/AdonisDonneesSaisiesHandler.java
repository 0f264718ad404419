/*
 * Command handler that switches the active workbench window to the perspective for entered data,
 * then refreshes the access properties through PropertyTesterUtils. updateElement ticks the menu
 * item only while that perspective is active, so the mark follows the perspective even when it is
 * changed by other means.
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

public class AdonisDonneesSaisiesHandler extends AbstractHandler implements IElementUpdater {

	public final static String PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.donees.saisies";

	/**
	 * Constructor of AdonisDonneesSaisiesHandler 
	 */
	public AdonisDonneesSaisiesHandler() {
		super();
	}

	/** {@inheritDoc} */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IPerspectiveRegistry reg = workBench.getPerspectiveRegistry();
		// The descriptor is looked up by ID on each run, so it reflects the registry at that
		// moment.
		IPerspectiveDescriptor rtPerspectiveDesc = reg.findPerspectiveWithId(AdonisDonneesSaisiesHandler.PERSPECTIVE_ID);

		IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
		if (window != null) {
			IWorkbenchPage page = window.getActivePage();
			page.setPerspective(rtPerspectiveDesc);
		}
		// Called after the switch, and also when no window is active.
		PropertyTesterUtils.refreshDroitsAccesProperties();
		return null;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		// Invoked by the workbench when the command's UI elements are refreshed.
		element.setChecked(MenusUtils.isActivePerspective(AdonisDonneesSaisiesHandler.PERSPECTIVE_ID));		
	}

}
