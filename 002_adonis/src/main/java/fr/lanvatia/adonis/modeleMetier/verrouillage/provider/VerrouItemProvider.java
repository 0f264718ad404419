package fr.lanvatia.adonis.modeleMetier.verrouillage.provider;

import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou} object.
 * @generated
 */
public class VerrouItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * @generated
	 */
	public VerrouItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDatePropertyDescriptor(object);
			addRessourcePropertyDescriptor(object);
			addMachinePropertyDescriptor(object);
			addVerrouillePropertyDescriptor(object);
			addUtiliseIdPropertyDescriptor(object);
			addUtilisateurPropertyDescriptor(object);
			addRessourceAffichablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Date feature.
	 * @generated
	 */
	protected void addDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_date_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_date_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__DATE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Ressource feature.
	 * @generated
	 */
	protected void addRessourcePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_ressource_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_ressource_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__RESSOURCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Machine feature.
	 * @generated
	 */
	protected void addMachinePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_machine_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_machine_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__MACHINE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Verrouille feature.
	 * @generated
	 */
	protected void addVerrouillePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_verrouille_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_verrouille_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__VERROUILLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Utilise Id feature.
	 * @generated
	 */
	protected void addUtiliseIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_utiliseId_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_utiliseId_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__UTILISE_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Utilisateur feature.
	 * @generated
	 */
	protected void addUtilisateurPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_utilisateur_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_utilisateur_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__UTILISATEUR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Ressource Affichable feature.
	 * @generated
	 */
	protected void addRessourceAffichablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Verrou_ressourceAffichable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Verrou_ressourceAffichable_feature", "_UI_Verrou_type"),
				 VerrouillagePackage.Literals.VERROU__RESSOURCE_AFFICHABLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns Verrou.gif.
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Verrou"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * The label is the locked resource as shown to the user, as the lock editor shows it.
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((Verrou)object).getRessourceAffichable();
		return label == null || label.length() == 0 ?
			getString("_UI_Verrou_type") :
			getString("_UI_Verrou_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Verrou.class)) {
			case VerrouillagePackage.VERROU__DATE:
			case VerrouillagePackage.VERROU__RESSOURCE:
			case VerrouillagePackage.VERROU__MACHINE:
			case VerrouillagePackage.VERROU__VERROUILLE:
			case VerrouillagePackage.VERROU__UTILISE_ID:
			case VerrouillagePackage.VERROU__UTILISATEUR:
			case VerrouillagePackage.VERROU__RESSOURCE_AFFICHABLE:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}

}
