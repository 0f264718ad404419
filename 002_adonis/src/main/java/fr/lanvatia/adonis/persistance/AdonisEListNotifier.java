/*
 * A list that builds an EMF notification for each change and is also a Notifier, so adapters added
 * through eAdapters hear about list edits. Forcing isNotificationRequired to true makes
 * notifications even when no adapter is present. Returning this from getNotifier routes them to
 * eNotify, which calls every adapter in order. eDeliver stays true whatever eSetDeliver receives.
 */
package fr.lanvatia.adonis.persistance;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.NotifyingListImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class AdonisEListNotifier<T> extends NotifyingListImpl<T> implements Notifier {

	private static final long serialVersionUID = 1L;

	BasicEList<Adapter> adapters = new BasicEList<Adapter>();

	@Override
	protected boolean isNotificationRequired() {
		return true;
	}

	@Override
	public Object getNotifier() {
		return this;
	}

	public EList<Adapter> eAdapters() {
		return adapters;
	}

	public boolean eDeliver() {
		return true;
	}

	public void eNotify(Notification notification) {
		for (Adapter adapter : adapters) {
			adapter.notifyChanged(notification);
		}
	}

	public void eSetDeliver(boolean deliver) {

	}
}
