// Stands in for org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction.impl;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/** The transaction side of a transactional editing domain. */
public interface InternalTransactionalEditingDomain extends TransactionalEditingDomain {

	/**
	 * Opens a transaction, nested in the active one if this thread has one; waits while another
	 * thread has a transaction open.
	 */
	InternalTransaction startTransaction(boolean readOnly, Map<?, ?> options) throws InterruptedException;

	/** The innermost open transaction, or null. */
	InternalTransaction getActiveTransaction();

	TransactionChangeRecorder getChangeRecorder();
}
