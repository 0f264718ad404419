// Stands in for org.eclipse.emf.transaction.TransactionalCommandStack of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.CommandStack;

/**
 * Command stack of a transactional editing domain: execute, undo and redo each run in a read-write
 * transaction, rolled back if the command fails.
 */
public interface TransactionalCommandStack extends CommandStack {
}
