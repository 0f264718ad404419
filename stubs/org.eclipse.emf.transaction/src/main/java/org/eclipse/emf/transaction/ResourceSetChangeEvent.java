// Stands in for org.eclipse.emf.transaction.ResourceSetChangeEvent of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import java.util.EventObject;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

/** The notifications of a transaction that passed a listener's filter. */
public class ResourceSetChangeEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final transient List<Notification> notifications;

	/**
	 * Unlike EMF Transaction's, takes no Transaction argument.
	 */
	public ResourceSetChangeEvent(TransactionalEditingDomain source, List<Notification> notifications) {
		super(source);
		this.notifications = notifications;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return (TransactionalEditingDomain) getSource();
	}

	public List<Notification> getNotifications() {
		return notifications;
	}
}
