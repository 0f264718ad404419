/*
 * Reports, for the undoTest and redoTest properties, whether the command stack of the shared
 * transactional editing domain can undo or redo. Any other property name yields false.
 */
package fr.lanvatia.adonis.bureau.edition.undoredo;

import fr.lanvatia.adonis.core.util.EditorUtils;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class UndoRedoPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		boolean res = false;
		
		TransactionalEditingDomain editModel = EditorUtils.getTransactionalEditingDomain();
		if("undoTest".equals(property)) {
			res = editModel.getCommandStack().canUndo();
		}
		else if("redoTest".equals(property)) {
			res = editModel.getCommandStack().canRedo();
		}
		
		return res;
	}

}
