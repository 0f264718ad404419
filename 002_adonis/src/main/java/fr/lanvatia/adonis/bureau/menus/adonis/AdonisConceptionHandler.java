/*
 * Command handler that switches the active workbench window to the conception perspective, whose
 * ID is the base bureau perspective ID, and shows a check mark on its menu item while that
 * perspective is active. execute leaves open editors untouched, sets the perspective on the active
 * page, then refreshes the access properties through PropertyTesterUtils.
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

public class AdonisConceptionHandler extends AbstractHandler implements IElementUpdater {

	public final static String PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective";

	/**
	 * Constructor of AdonisConceptionHandler
	 */
	public AdonisConceptionHandler() {
		super();
	}

	/** {@inheritDoc} */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbench workBench = PlatformUI.getWorkbench();
		IPerspectiveRegistry reg = workBench.getPerspectiveRegistry();
		// The descriptor is looked up on each execution rather than cached.
		IPerspectiveDescriptor rtPerspectiveDesc = reg.findPerspectiveWithId(AdonisConceptionHandler.PERSPECTIVE_ID);

		IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
		if (window != null) {
			final IWorkbenchPage page = window.getActivePage();
			page.setPerspective(rtPerspectiveDesc);
		}
		// Reached on every invocation, whether or not a window was active.
		PropertyTesterUtils.refreshDroitsAccesProperties();
		return null;
	}

	@Override
	public void updateElement(UIElement element, Map parameters) {
		// The state comes only from the currently active perspective, not from the last call to
		// execute.
		element.setChecked(MenusUtils.isActivePerspective(AdonisConceptionHandler.PERSPECTIVE_ID));
	}

}
