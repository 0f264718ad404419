/*
 * Handles the abandon command. It asks the user to confirm. On a yes it marks an exit command as
 * launched through the parent class, asks the shared SaisieManager to abandon the current entry,
 * then restarts the workbench.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Abandonner la saisie en cours
 * 
 */
public class AbandonnerCommand extends AbstractExitCommand {
	/**
	 * Abandonner
	 * 
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean abandon = MessageDialog
				.openQuestion(
						HandlerUtil.getActiveShell(event),
						"Question", "Souhaiter-vous vraiment abandonner votre saisie? "); //$NON-NLS-1$ //$NON-NLS-2$
		if (abandon) {
			// Sets the static flag in AbstractExitCommand before the abandon and the restart run.
			super.execute(event);
			SaisieManager saisieManager = SaisieManager.getInstance();
			// on demande d'abandonner
			saisieManager.abandonnerCurrentSaisie(true);
			// The restart comes last, after the entry is abandoned. On a no answer nothing changes
			// and null is returned.
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}
}
