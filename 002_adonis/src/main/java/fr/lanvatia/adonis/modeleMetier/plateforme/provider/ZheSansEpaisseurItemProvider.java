package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur} object.
 */
public class ZheSansEpaisseurItemProvider extends ZoneHorsExperimentationItemProvider implements    IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ZheSansEpaisseurItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass creates the cached list before the two descriptors of this class are
		// appended to it; the list is built only once.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addTypeOrientationPropertyDescriptor(object);
			addCoordonneePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds the Type Orientation property descriptor to the given list.
	 */
	protected void addTypeOrientationPropertyDescriptor(Object object) {
		// The orientation type is editable and shown with a generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ZheSansEpaisseur_typeOrientation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ZheSansEpaisseur_typeOrientation_feature", "_UI_ZheSansEpaisseur_type"),
				 PlateformePackage.Literals.ZHE_SANS_EPAISSEUR__TYPE_ORIENTATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds the Coordonnee property descriptor to the given list.
	 */
	protected void addCoordonneePropertyDescriptor(Object object) {
		// The coordinate is editable and shown with an integral value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ZheSansEpaisseur_coordonnee_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ZheSansEpaisseur_coordonnee_feature", "_UI_ZheSansEpaisseur_type"),
				 PlateformePackage.Literals.ZHE_SANS_EPAISSEUR__COORDONNEE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ZheSansEpaisseur"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object is cast without a check; the label uses getX, not the coordinate property
		// described above.
		ZheSansEpaisseur zheSansEpaisseur = (ZheSansEpaisseur)object;
		return getString("_UI_ZheSansEpaisseur_type") + " " + zheSansEpaisseur.getX();
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ZheSansEpaisseur.class)) {
			// These two feature IDs change only the label, so the viewer refreshes the label
			// without rebuilding content.
			case 14:
			case 15:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				break;
		}
		// Other feature IDs, including inherited ones, are passed to the superclass handler.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child types are added beyond those the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
