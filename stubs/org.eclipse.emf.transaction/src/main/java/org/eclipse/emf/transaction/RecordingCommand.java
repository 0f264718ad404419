// Stands in for org.eclipse.emf.transaction.RecordingCommand of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

/**
 * Command whose doExecute changes the model directly: the changes are recorded in a (nested)
 * transaction, and undo and redo replay the recorded change description.
 */
public abstract class RecordingCommand extends AbstractCommand {

	private final InternalTransactionalEditingDomain domain;

	private ChangeDescription change;

	public RecordingCommand(TransactionalEditingDomain domain) {
		this.domain = (InternalTransactionalEditingDomain) domain;
	}

	/** Changes the model; run inside a read-write transaction. */
	protected abstract void doExecute();

	@Override
	protected boolean prepare() {
		return true;
	}

	public final void execute() {
		InternalTransaction transaction;
		try {
			transaction = domain.startTransaction(false, null);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new WrappedException(e);
		}
		try {
			doExecute();
		} catch (RuntimeException | Error e) {
			transaction.rollback();
			throw e;
		}
		try {
			transaction.commit();
		} catch (RollbackException e) {
			throw new WrappedException(e);
		}
		change = transaction.getChangeDescription();
	}

	@Override
	public boolean canUndo() {
		return change != null;
	}

	@Override
	public void undo() {
		change.applyAndReverse();
	}

	public void redo() {
		change.applyAndReverse();
	}

	@Override
	public void dispose() {
		super.dispose();
		change = null;
	}
}
