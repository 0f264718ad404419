/*
 * Handler that opens AdonisVersionDialog on the inherited shell from preExecution, which returns
 * false. canExecute accepts any selection, and executeCommande is empty, so opening the dialog is
 * the only work done.
 */
package fr.lanvatia.adonis.bureau.menus.adonis;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

public class AdonisVersionHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElement, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElement, ExecutionEvent event) {
		AdonisVersionDialog dialog = new AdonisVersionDialog(shell);
		dialog.open();
		return false;
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElement, ExecutionEvent event) {

	}
}
