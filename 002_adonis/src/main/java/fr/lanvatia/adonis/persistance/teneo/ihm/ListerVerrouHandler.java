/*
 * Opens the same lock editor as GererVerrouHandler, but with a true flag so the editor renames
 * itself to a list and builds only the refresh button. A failure to open is logged and the handler
 * returns null either way.
 */
package fr.lanvatia.adonis.persistance.teneo.ihm;

import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class ListerVerrouHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The editor reads this flag through isReadOnly() in its init to skip the delete button.
		VerrouEditorInput input = new VerrouEditorInput(true);
		final IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		IWorkbenchPage page = window.getActivePage();
		try {
			page.openEditor(input, GestionVerrouEditorPart.ID);
		} catch (PartInitException e1) {
			// Only this new ExecutionException with a fixed message is logged; the original
			// PartInitException is dropped.
			ActivatorPersistenceTeneo.getAdonisLog().logError(new ExecutionException("La vue pour la liste des verrous n'est pas affichable"));
		}
		return null;
	}
}
