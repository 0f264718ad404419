/*
 * Opens the site restore dialog, then refreshes the admin explorer whatever the dialog's outcome.
 * preExecution returns false and the command step is empty, so the dialog does all the work.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionsites.site.RestoreSiteDialog;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class RestoreSiteHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		Shell shell = HandlerUtil.getActiveShell(event);
		RestoreSiteDialog dialog = new RestoreSiteDialog(shell, 0);
		// The dialog's result is ignored. The refresh below runs even when the user cancels.
		dialog.open();

		// on met à jour l'explorateur
		ExplorateurUtil.refreshAdminExplorer();

		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {

	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
