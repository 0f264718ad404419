/*
 * Interrupts the current entry after the user confirms. It sets the shared exit flag through the
 * parent, asks SaisieManager to interrupt the current entry, then restarts the workbench. A no
 * answer returns null and changes nothing.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Interrompre la saisie en cours
 * 
 */
public class InterrompreCommand extends AbstractExitCommand {
	/**
	 * interrompre
	 * 
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean interrompre = MessageDialog
				.openQuestion(HandlerUtil.getActiveShell(event),
						"Interrompre", "Souhaitez-vous interrompre votre saisie?"); //$NON-NLS-1$ //$NON-NLS-2$
		if (interrompre) {
			super.execute(event);
			SaisieManager saisieManager = SaisieManager.getInstance();
			saisieManager.interrompreCurrentSaisie();
			// The restart runs only after the interruption has completed.
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}
}
