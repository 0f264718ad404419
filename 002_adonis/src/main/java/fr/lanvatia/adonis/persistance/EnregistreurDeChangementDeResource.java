/*
 * Collects change notifications from the given resources while active. The constructor attaches it
 * to each resource, and EContentAdapter extends it to the contained objects. setEstActif toggles
 * recording, and detachAll removes it from the resources. getNotifications returns the live list
 * itself, not a copy.
 */
package fr.lanvatia.adonis.persistance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;

public class EnregistreurDeChangementDeResource extends EContentAdapter {

	
	private boolean traitementEnCours = false;
	
	private final Resource[] resources;
	
	private boolean estActif = true;

	private final List<Notification> notifications;
	
	public EnregistreurDeChangementDeResource(Resource... resources) {
		this.resources = resources;
		for (Resource resource : resources) {
			resource.eAdapters().add(this);
		}
		notifications = new ArrayList<Notification>();
	}


	@Override
	public void notifyChanged(Notification notification) {
		// A notification is dropped when recording is off or another one is being added. A dropped
		// notification is also not passed to super, so objects added to the contents during that
		// time are not adapted.
		if(!traitementEnCours && estActif) {
			traitementEnCours = true;
			try {
				notifications.add(notification);
			} finally {
				traitementEnCours = false;
			}
		} else {
			return;
		}
		super.notifyChanged(notification);
	}


	public void setEstActif(boolean estActif) {
		this.estActif = estActif;
	}
	
	public void detachAll() {
		for (Resource resource : resources) {
			resource.eAdapters().remove(this);
		}
	}
	
	public List<Notification> getNotifications() {
		return notifications;
	}
}
