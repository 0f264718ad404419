// Stands in for org.eclipse.emf.transaction.NotificationFilter of EMF Transaction 1.1 (not usable on this platform).
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;

/** Selects the notifications a ResourceSetListener is told about. */
public abstract class NotificationFilter {

	/** Every notification except touches (the default of ResourceSetListenerImpl). */
	public static final NotificationFilter NOT_TOUCH = new NotificationFilter() {
		public boolean matches(Notification notification) {
			return !notification.isTouch();
		}
	};

	public abstract boolean matches(Notification notification);

	/** Notifications whose notifier is an instance of the type. */
	public static NotificationFilter createNotifierTypeFilter(final EClassifier type) {
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return type.isInstance(notification.getNotifier());
			}
		};
	}

	/** Notifications of the feature with that id (as the generated package numbers it) of the type. */
	public static NotificationFilter createFeatureFilter(final EClassifier ownerType, final int featureId) {
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return ownerType.isInstance(notification.getNotifier()) && ownerType instanceof EClass
						&& notification.getFeature() == ((EClass) ownerType).getEStructuralFeature(featureId);
			}
		};
	}

	public NotificationFilter or(final NotificationFilter other) {
		final NotificationFilter self = this;
		return new NotificationFilter() {
			public boolean matches(Notification notification) {
				return self.matches(notification) || other.matches(notification);
			}
		};
	}
}
