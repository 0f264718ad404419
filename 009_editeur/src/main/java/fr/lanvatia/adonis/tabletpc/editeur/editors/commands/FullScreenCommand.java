package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

/**
 * Switch to full screen and exit fullscreen (toggle fullscreen mode)
 * 
 */
public class FullScreenCommand extends AbstractHandler {
	/** next action: exit or set full screen */
	public static boolean nextFullScreen = true;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Applies to the active workbench window only; if another window is active later, the
		// toggle may be out of step with it.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setFullScreen(
				nextFullScreen);

		// toggle
		nextFullScreen = !nextFullScreen;
		return null;
	}
}
