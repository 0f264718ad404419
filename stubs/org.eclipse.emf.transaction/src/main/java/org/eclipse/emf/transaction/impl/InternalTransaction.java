// Stands in for org.eclipse.emf.transaction.impl.InternalTransaction of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction.impl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.RollbackException;

/** A transaction opened by InternalTransactionalEditingDomain.startTransaction. */
public interface InternalTransaction {

	/**
	 * Closes the transaction, keeping its changes (handed to the enclosing transaction when nested).
	 * A root read-write transaction first runs the pre-commit listeners. Rolls back and throws
	 * when the transaction was aborted with an error or a listener refuses.
	 */
	void commit() throws RollbackException;

	/** Undoes the changes made in the transaction and closes it (nothing if already closed). */
	void rollback();

	/** Marks the transaction so that commit rolls it back (status severity ERROR or CANCEL). */
	void abort(IStatus status);

	boolean isReadOnly();

	/** The changes recorded in the transaction (its nested ones included); complete once closed. */
	ChangeDescription getChangeDescription();
}
