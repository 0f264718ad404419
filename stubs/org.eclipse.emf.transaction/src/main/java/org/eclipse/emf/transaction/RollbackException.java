// Stands in for org.eclipse.emf.transaction.RollbackException of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import org.eclipse.core.runtime.IStatus;

/** Thrown when a transaction is rolled back instead of committed: aborted, or refused by a listener. */
public class RollbackException extends Exception {
	private static final long serialVersionUID = 1L;

	private final IStatus status;

	public RollbackException(IStatus status) {
		super(status.getMessage(), status.getException());
		this.status = status;
	}

	public IStatus getStatus() {
		return status;
	}
}
