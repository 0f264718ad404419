// Part of the stand-in for EMF Transaction 1.1 (not usable on this platform): the transactions of
// TransactionalEditingDomainImpl.
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;

/**
 * A transaction: collects the notifications made by its thread while it is the innermost one, and
 * the changes (one recorded part per stretch between nested transactions).
 */
public class TransactionImpl implements InternalTransaction {

	/** Option (Boolean.TRUE): no pre-commit listeners at commit (undo and redo). */
	static final String OPTION_NO_TRIGGERS = "no_triggers"; //$NON-NLS-1$

	private static final String PLUGIN_ID = "org.eclipse.emf.transaction"; //$NON-NLS-1$

	private final TransactionalEditingDomainImpl domain;

	private final TransactionImpl parent;

	private final boolean readOnly;

	private final boolean triggers;

	private final Thread owner = Thread.currentThread();

	private final List<Notification> notifications = new ArrayList<Notification>();

	private final CompositeChangeDescription change = new CompositeChangeDescription();

	/** Commands run by the pre-commit listeners. */
	private final List<Command> triggerCommands = new ArrayList<Command>();

	private IStatus status = Status.OK_STATUS;

	private boolean closing;

	private boolean closed;

	TransactionImpl(TransactionalEditingDomainImpl domain, TransactionImpl parent, boolean readOnly, Map<?, ?> options) {
		this.domain = domain;
		this.parent = parent;
		this.readOnly = readOnly;
		this.triggers = options == null || !Boolean.TRUE.equals(options.get(OPTION_NO_TRIGGERS));
	}

	TransactionImpl getParent() {
		return parent;
	}

	List<Command> getTriggerCommands() {
		return triggerCommands;
	}

	/** Called by the change recorder for each notification. */
	void add(Notification notification) {
		if (!closing && Thread.currentThread() == owner) {
			notifications.add(notification);
		}
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void abort(IStatus abortStatus) {
		status = abortStatus;
	}

	public ChangeDescription getChangeDescription() {
		return change;
	}

	public void commit() throws RollbackException {
		if (closed) {
			throw new IllegalStateException("Transaction is already closed"); //$NON-NLS-1$
		}
		if (domain.getActiveTransaction() != this) {
			throw new IllegalStateException("A nested transaction is still open"); //$NON-NLS-1$
		}
		// Only a failing or refusing pre-commit listener can make the commit fail here, whereas
		// EMF Transaction also validates a root read-write transaction's changes against live
		// constraints at commit and rolls back on an error.
		if (status.getSeverity() < IStatus.ERROR && parent == null && !readOnly && triggers) {
			try {
				runTriggers();
			} catch (RollbackException e) {
				status = e.getStatus();
			} catch (RuntimeException e) {
				status = new Status(IStatus.ERROR, PLUGIN_ID, "A pre-commit listener failed", e); //$NON-NLS-1$
			}
		}
		if (status.getSeverity() >= IStatus.ERROR) {
			IStatus cause = status;
			rollback();
			throw new RollbackException(cause);
		}
		closing = true;
		change.add(domain.getChangeRecorder().end());
		closed = true;
		if (parent != null) {
			parent.notifications.addAll(notifications);
			parent.change.add(change);
			domain.close(this);
			domain.unlock();
		} else {
			// The stub tells post-commit listeners after the transaction is closed, with the lock
			// still held and no active transaction. EMF Transaction runs resourceSetChanged inside
			// a read-only transaction.
			domain.close(this);
			try {
				for (ResourceSetListener listener : domain.getListeners()) {
					if (!listener.isPrecommitOnly()) {
						List<Notification> filtered = filter(notifications, listener.getFilter());
						if (!filtered.isEmpty()) {
							try {
								listener.resourceSetChanged(new ResourceSetChangeEvent(domain, filtered));
							} catch (RuntimeException e) {
								// the transaction is committed: a failing listener is only logged
								CommonPlugin.INSTANCE.log(e);
							}
						}
					}
				}
			} finally {
				domain.unlock();
			}
		}
	}

	/**
	 * Hands the notifications to the pre-commit listeners and runs the commands they return, in this
	 * transaction; their own notifications go round again until there are none.
	 */
	private void runTriggers() throws RollbackException {
		int done = 0;
		while (done < notifications.size()) {
			List<Notification> batch = new ArrayList<Notification>(notifications.subList(done, notifications.size()));
			done = notifications.size();
			List<Command> commands = new ArrayList<Command>();
			for (ResourceSetListener listener : domain.getListeners()) {
				if (!listener.isPostcommitOnly()) {
					List<Notification> filtered = filter(batch, listener.getFilter());
					if (!filtered.isEmpty()) {
						Command command = listener.transactionAboutToCommit(new ResourceSetChangeEvent(domain, filtered));
						if (command != null) {
							commands.add(command);
						}
					}
				}
			}
			for (Command command : commands) {
				if (!command.canExecute()) {
					throw new RollbackException(new Status(IStatus.ERROR, PLUGIN_ID,
							"Trigger command cannot execute: " + command.getLabel())); //$NON-NLS-1$
				}
				command.execute();
				triggerCommands.add(command);
			}
		}
	}

	private static List<Notification> filter(List<Notification> all, NotificationFilter filter) {
		List<Notification> result = new ArrayList<Notification>();
		for (Notification notification : all) {
			if (filter == null || filter.matches(notification)) {
				result.add(notification);
			}
		}
		return result;
	}

	public void rollback() {
		if (closed) {
			return;
		}
		while (domain.getActiveTransaction() != this) {
			domain.getActiveTransaction().rollback();
		}
		closing = true;
		change.add(domain.getChangeRecorder().end());
		try {
			change.apply();
		} finally {
			notifications.clear();
			triggerCommands.clear();
			closed = true;
			domain.close(this);
			domain.unlock();
		}
	}
}
