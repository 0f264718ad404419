// Stands in for org.eclipse.emf.transaction.ResourceSetListener of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.Command;

/**
 * Told of the notifications of each committed transaction that pass its filter: before the commit
 * (transactionAboutToCommit, whose command runs in the same transaction) and after it (resourceSetChanged).
 */
public interface ResourceSetListener {

	NotificationFilter getFilter();

	Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException;

	void resourceSetChanged(ResourceSetChangeEvent event);

	boolean isPrecommitOnly();

	boolean isPostcommitOnly();
}
