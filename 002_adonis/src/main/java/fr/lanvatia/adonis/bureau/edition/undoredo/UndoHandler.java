/*
 * Undoes the last command on the command stack of the shared transactional editing domain, when
 * there is one. It then calls PropertyTesterUtils.refreshAdonisProperties, which runs even when
 * nothing was undone.
 */
package fr.lanvatia.adonis.bureau.edition.undoredo;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.EditorUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Handler pour l'action Annuler.
 *
 */
public class UndoHandler extends AbstractHandler {

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
		TransactionalEditingDomain editModel = EditorUtils.getTransactionalEditingDomain();
		// The canUndo guard turns the command into a no-op on an empty undo stack.
		if(editModel.getCommandStack().canUndo()) {
			editModel.getCommandStack().undo();
		}
        PropertyTesterUtils.refreshAdonisProperties();
        return null;
    }
}
