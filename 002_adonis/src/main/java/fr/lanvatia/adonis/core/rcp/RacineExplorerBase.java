/*
 * Root of the Adonis explorer, which registers itself as an EMF adapter on the site DAO and its
 * library and relays each change it receives to a single listener as a viewer notification. The
 * relayed notification targets the explorer node that holds the changed value, found through the
 * root nodes returned by getContents. Nothing is relayed until setNotifyChangedListener has been
 * called.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Classe representant un fragment de l'explorateur Adonis (base).
 */
public class RacineExplorerBase extends AdapterImpl implements IAdaptable, INotifyChangedListener {
	// DAO
	protected AbstractDAOFactory daoFactory;
	protected Notifier target = null;
	protected Object[] racinesExplorateur;
	private INotifyChangedListener notifyChangedListener;

	/**
	 * Subscribes during construction, so notifications can arrive before a subclass constructor
	 * has finished.
	 */
	protected RacineExplorerBase() {
		super();

		daoFactory = AbstractDAOFactory.getInstance();

		final SiteDAO site = daoFactory.getSiteDAO();
		site.abonneAdapter(this);
		site.getBibliotheque().eAdapters().add(this);
	}

	/**
	 * Answers itself for its own class, the workspace root's adapter for IWorkbenchAdapter, and
	 * null for any other type.
	 */
	public Object getAdapter(final Class adapter) {
		if (adapter == RacineExplorerBase.class)
			return this;
		Object ret = null;
		if (adapter == IWorkbenchAdapter.class)
			ret = ResourcesPlugin.getWorkspace().getRoot().getAdapter(adapter);
		return ret;
	}

	public Object[] getContents() {
		return null;
	}

	public boolean isAdapterForType(final Object type) {
		return false;
	}

	@Override
	public void notifyChanged(final Notification notification) {
		if (notifyChangedListener != null) {
			boolean notificationDone = false;
			for (final Object curObj : getContents()) {
				if (curObj instanceof INoeudExplorateur) {
					final INoeudExplorateur noeud = (INoeudExplorateur) curObj;
					// Without an old or new value, the root node itself is notified
					INoeudExplorateur noeudParent = noeud;
					// The old value is checked first, so when both values are set, as on a
					// replacement, the node that holds the old value is chosen.
					if (notification.getOldValue() != null) {
						noeudParent = noeud.getNoeudContainer(notification.getOldValue());
					} else if (notification.getNewValue() != null) {
						noeudParent = noeud.getNoeudContainer(notification.getNewValue());
					}

					// Every root node that finds a container is notified, so one change can
					// refresh several nodes. The notification asks for a content refresh without a
					// label update.
					if (noeudParent != null) {
						notifyChangedListener.notifyChanged(new ViewerNotification(notification, noeudParent, true, false));
						notificationDone = true;
					}
				}
			}
			// When no root node claimed the change, the model object that sent it becomes the
			// refresh target.
			if (!notificationDone) {
				notifyChangedListener.notifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			}
		}
	}

	@Override
	public Notifier getTarget() {
		return target;
	}

	@Override
	public void setTarget(final Notifier newTarget) {
		target = newTarget;

	}

	public void setNotifyChangedListener(final INotifyChangedListener notifyChangedListener) {
		this.notifyChangedListener = notifyChangedListener;
	}
}
