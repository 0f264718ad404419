// Stands in for org.eclipse.emf.transaction.impl.TransactionalCommandStackImpl of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction.impl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalCommandStack;

/**
 * Runs each command in a read-write transaction (rolled back if the command throws or the commit is
 * refused: then the command is not put on the stack); undo and redo run in transactions too, and
 * also undo/redo the commands the pre-commit listeners added.
 */
public class TransactionalCommandStackImpl extends BasicCommandStack implements TransactionalCommandStack {

	private static final Map<String, Boolean> UNDO_REDO = Collections.singletonMap(TransactionImpl.OPTION_NO_TRIGGERS,
			Boolean.TRUE);

	private InternalTransactionalEditingDomain domain;

	void setEditingDomain(InternalTransactionalEditingDomain domain) {
		this.domain = domain;
	}

	@Override
	public void execute(Command command) {
		super.execute(command == null ? null : new TransactionCommand(command));
	}

	private InternalTransaction start(Map<?, ?> options) {
		try {
			return domain.startTransaction(false, options);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new WrappedException(e);
		}
	}

	private static void commit(InternalTransaction transaction) {
		try {
			transaction.commit();
		} catch (RollbackException e) {
			throw new WrappedException(e);
		}
	}

	/** The command as executed in its transaction, with the trigger commands of that transaction. */
	private class TransactionCommand extends CommandWrapper {

		private List<Command> triggers = Collections.emptyList();

		TransactionCommand(Command command) {
			super(command);
		}

		@Override
		public void execute() {
			InternalTransaction transaction = start(null);
			try {
				super.execute();
			} catch (RuntimeException | Error e) {
				transaction.rollback();
				throw e;
			}
			List<Command> run = ((TransactionImpl) transaction).getTriggerCommands();
			commit(transaction);
			triggers = run;
		}

		@Override
		public void undo() {
			InternalTransaction transaction = start(UNDO_REDO);
			try {
				for (int i = triggers.size() - 1; i >= 0; i--) {
					triggers.get(i).undo();
				}
				super.undo();
			} catch (RuntimeException | Error e) {
				transaction.rollback();
				throw e;
			}
			commit(transaction);
		}

		@Override
		public void redo() {
			InternalTransaction transaction = start(UNDO_REDO);
			try {
				super.redo();
				for (Command trigger : triggers) {
					trigger.redo();
				}
			} catch (RuntimeException | Error e) {
				transaction.rollback();
				throw e;
			}
			commit(transaction);
		}

		@Override
		public boolean canUndo() {
			if (!super.canUndo()) {
				return false;
			}
			for (Command trigger : triggers) {
				if (!trigger.canUndo()) {
					return false;
				}
			}
			return true;
		}

		@Override
		public void dispose() {
			super.dispose();
			for (Command trigger : triggers) {
				trigger.dispose();
			}
		}
	}
}
