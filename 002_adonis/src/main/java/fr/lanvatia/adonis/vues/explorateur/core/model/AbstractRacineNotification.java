/*
 * Base for explorer root nodes that are also EMF adapters. The constructor attaches the node to
 * one or more notifiers, and each change they report is passed on to a viewer listener. Forwarding
 * relies on the subclass's getNoeudContainer, which maps the changed value to the tree node that
 * must refresh.
 */
package fr.lanvatia.adonis.vues.explorateur.core.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ViewerNotification;

public abstract class AbstractRacineNotification extends AdapterImpl implements INoeudExplorateur {
	
	/**
	 * May be null, in which case notifyChanged drops every notification.
	 */
	private final INotifyChangedListener notifyChangedListener;
	
	protected AbstractRacineNotification(final INotifyChangedListener notifyChangedListener, final Notifier... objetsAAbonner) {
		super();
		this.notifyChangedListener = notifyChangedListener;
		// S'abonner au notification
		if (objetsAAbonner != null) {
			for (final Notifier obj: objetsAAbonner) {
				// Each element must be non-null. Once attached, the node receives that notifier's
				// changes through notifyChanged.
				obj.eAdapters().add(this);
			}
		}
	}

	protected <T extends EObject> AbstractRacineNotification(final INotifyChangedListener notifyChangedListener, final EList<Adapter> listeAAbonner) {
		super();
		this.notifyChangedListener = notifyChangedListener;
		// S'abonner au notification
		if (listeAAbonner != null) {
			// Adding to a notifier's adapter list is what subscribes this node to it.
			listeAAbonner.add(this);
		}
	}

	@Override
	abstract public String toString();

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getPluginId()
	 */
	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur.core"; //$NON-NLS-1$
	}
	
	/**
	 * Relaie la notification au listener, rattachee au noeud qui contient la valeur modifiee.
	 */
	@Override
    public void notifyChanged(final Notification notification) {
		if (notifyChangedListener != null) {
			INoeudExplorateur noeud = null;
			// The old value is checked first, so a removed object is located by what it was and an
			// added one by its new value.
			if (notification.getOldValue() != null) {
				noeud = getNoeudContainer(notification.getOldValue());
			} else if (notification.getNewValue() != null) {
				noeud = getNoeudContainer(notification.getNewValue());
			}
			if (noeud != null && notifyChangedListener != null) {
				// The flags ask the viewer to refresh the node's children but not its label.
				// Nothing is sent when no node claims the value.
				notifyChangedListener.notifyChanged(new ViewerNotification(notification, noeud, true, false));
			}
			
		}
        
    }
}
