/*
 * Opens the lock-management editor in its editable form: the command handler wraps a false flag in
 * a VerrouEditorInput and asks the active workbench page to open it under
 * GestionVerrouEditorPart.ID, logging a failure instead of rethrowing it.
 */
package fr.lanvatia.adonis.persistance.teneo.ihm;

import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class GererVerrouHandler extends AbstractHandler {
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {

		// The flag is the only difference from ListerVerrouHandler, which passes true; the
		// editor's init reads it back through isReadOnly() to decide whether the delete button is
		// built.
		VerrouEditorInput input = new VerrouEditorInput(false);
		final IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		IWorkbenchPage page = window.getActivePage();
		try {
			page.openEditor(input, GestionVerrouEditorPart.ID);
		} catch (PartInitException e1) {
			// The PartInitException itself is dropped; only a new ExecutionException with a fixed
			// message is logged, and execute still returns null.
			ActivatorPersistenceTeneo.getAdonisLog().logError(new ExecutionException("La vue pour la gestion des verrous n'est pas affichable"));
		}
		return null;
	}
}
