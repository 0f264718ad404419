package fr.lanvatia.adonis.modeleMetier.protocole.provider;

import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;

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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite} object.
 */
public class ModaliteItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public ModaliteItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached; the base call creates the list that the three add methods then
		// fill in this order, which is the order shown in the property sheet.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addValeurPropertyDescriptor(object);
			addIdentifiantPropertyDescriptor(object);
			addNomCourtPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Valeur feature.
	 */
	protected void addValeurPropertyDescriptor(Object object) {
		// Valeur is editable, single-line and non-sortable; it also supplies the label text, so
		// edits here change the tree label.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Modalite_valeur_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Modalite_valeur_feature", "_UI_Modalite_type"),
				 ProtocolePackage.Literals.MODALITE__VALEUR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Identifiant feature.
	 */
	protected void addIdentifiantPropertyDescriptor(Object object) {
		// Identifiant is editable with the same flags as Valeur; the root adapter factory cast
		// requires a composeable parent factory.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Modalite_identifiant_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Modalite_identifiant_feature", "_UI_Modalite_type"),
				 ProtocolePackage.Literals.MODALITE__IDENTIFIANT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Nom Court feature.
	 */
	protected void addNomCourtPropertyDescriptor(Object object) {
		// Nom Court is editable but does not appear in the label, which shows Valeur only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Modalite_nomCourt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Modalite_nomCourt_feature", "_UI_Modalite_type"),
				 ProtocolePackage.Literals.MODALITE__NOM_COURT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the Modalite image.
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon is overlaid according to the object's state, so the same image path can
		// display differently.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Modalite"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((Modalite)object).getValeur();
		// A null or empty Valeur gives the type label alone; otherwise the value follows it after
		// one space.
		return label == null || label.length() == 0 ?
			getString("_UI_Modalite_type") :
			getString("_UI_Modalite_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Features 0 to 2 of Modalite only affect displayed properties, so the notification asks
		// for a label update and no structural refresh; other IDs go to the base handler.
		switch (notification.getFeatureID(Modalite.class)) {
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
		// Modalite offers no children of its own; only the base class descriptors are collected.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Labels and images are resolved from the edit plug-in's resource bundle, so the keys used
		// above must exist there.
		return AdonisEditPlugin.INSTANCE;
	}

}
