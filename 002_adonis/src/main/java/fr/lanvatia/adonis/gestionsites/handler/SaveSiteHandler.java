/*
 * Opens the site save dialog. preExecution returns true only when the dialog's open() returns 0.
 * executeCommande is empty and getObjectsToValidate returns null, so the dialog itself performs
 * any save.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionsites.site.SaveSiteDialog;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class SaveSiteHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		Shell shell = HandlerUtil.getActiveShell(event);
		SaveSiteDialog saveSiteDialog = new SaveSiteDialog(shell);
		int retour = saveSiteDialog.open();

		// Any return code other than 0 gives false.
		if (retour == 0) 
			return true;
		else 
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
