package fr.lanvatia.adonis.modeleMetier.saisieTerrain.provider;

import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci} object.
 */
public class RaccourciItemProvider
	extends ItemProviderAdapter
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RaccourciItemProvider(AdapterFactory adapterFactory) {
		// Registers this provider with the given factory; the descriptor methods below cast it to
		// ComposeableAdapterFactory.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built only on the first call and then reused for this provider, whatever object is
		// passed afterwards.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list the three add methods append to.
			super.getPropertyDescriptors(object);

			addFonctionnalitePropertyDescriptor(object);
			addRaccourciCfu1PropertyDescriptor(object);
			addRaccourciWapPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Fonctionnalite feature.
	 */
	protected void addFonctionnalitePropertyDescriptor(Object object) {
		// All three Raccourci properties are settable, single-line, unsorted, and use the generic
		// value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Raccourci_fonctionnalite_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Raccourci_fonctionnalite_feature", "_UI_Raccourci_type"),
				 SaisieTerrainPackage.Literals.RACCOURCI__FONCTIONNALITE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Raccourci Cfu1 feature.
	 */
	protected void addRaccourciCfu1PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Raccourci_raccourciCfu1_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Raccourci_raccourciCfu1_feature", "_UI_Raccourci_type"),
				 SaisieTerrainPackage.Literals.RACCOURCI__RACCOURCI_CFU1,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Raccourci Wap feature.
	 */
	protected void addRaccourciWapPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Raccourci_raccourciWap_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Raccourci_raccourciWap_feature", "_UI_Raccourci_type"),
				 SaisieTerrainPackage.Literals.RACCOURCI__RACCOURCI_WAP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the Raccourci image.
	 */
	@Override
	public Object getImage(Object object) {
		// The Raccourci icon is decorated by overlayImage before it is returned.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Raccourci"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label comes from the Fonctionnalite value's toString. A null value or an empty
		// string gives the type name alone; otherwise the type name, a space, then that text.
		Fonctionnalite labelValue = ((Raccourci)object).getFonctionnalite();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_Raccourci_type") :
			getString("_UI_Raccourci_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// IDs 0, 1 and 2 refresh only the labels of the changed object; any other ID is handled by
		// the superclass.
		switch (notification.getFeatureID(Raccourci.class)) {
			case 0:
			case 1:
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Nothing is added here, so only the children the superclass offers can be created.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Both getString and the image lookup in getImage resolve through this plugin.
		return AdonisEditPlugin.INSTANCE;
	}

}
