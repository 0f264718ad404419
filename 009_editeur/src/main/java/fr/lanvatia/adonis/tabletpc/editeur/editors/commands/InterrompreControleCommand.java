/*
 * Interrupts a control in progress after the user confirms. Unlike the other exit commands, it
 * calls no SaisieManager method. It only sets the exit flag, shows an information message and
 * restarts the workbench.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Interrompre le controle en cours
 * 
 */
public class InterrompreControleCommand extends AbstractExitCommand {
	/**
	 * interrompre
	 * 
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean interrompre = MessageDialog
				.openQuestion(HandlerUtil.getActiveShell(event), "Interrompre contrôle", "Souhaitez-vous interrompre le contrôle en cours?"); //$NON-NLS-1$ //$NON-NLS-2$
		if (interrompre) {
			super.execute(event);
			// This message uses the active shell of the current Display, not the shell from the
			// event.
			MessageDialog
					.openInformation(
							Display.getCurrent().getActiveShell(),
							"Information",
							"Votre contrôle est interrompu. Vous pourrez le reprendre ulterieurement.\nMerci et à bientôt!"); //$NON-NLS-1$ //$NON-NLS-2$
			PlatformUI.getWorkbench().restart();
		}

		return null;
	}
}
