/*
 * Closes the current entry after the user confirms, then sets the exit flag and restarts the
 * workbench. The confirmation text gains a warning when checkTousObjetsSaisie reports that not
 * every element was entered.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Clotures une saisie
 */
public class CloturerSaisieCommand extends AbstractExitCommand {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		SaisieManager saisieManager = SaisieManager.getInstance();
		String message = "Souhaitez-vous vraiment cloturer votre saisie ?"; //$NON-NLS-1$
		// When the check fails, the warning goes before the question, and a note that resuming
		// won't be possible goes after it.
		if (!saisieManager.checkTousObjetsSaisie()) {
			message = "\n\nAttention tous les éléments n'ont pas été saisis!\n" //$NON-NLS-1$
					+ message + "\nSa reprise ne sera pas possible."; //$NON-NLS-1$
		}
		boolean cloturer = MessageDialog.openQuestion(shell, "Question", //$NON-NLS-1$
				message);

		if (cloturer) {
			super.execute(event);
			// clôturer la saisie.
			saisieManager.cloturerCurrentSaisie();
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}

}
