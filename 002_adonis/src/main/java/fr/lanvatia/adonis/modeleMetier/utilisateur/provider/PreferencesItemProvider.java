package fr.lanvatia.adonis.modeleMetier.utilisateur.provider;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.TypeOrientation;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;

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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class PreferencesItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PreferencesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addTypeOrientationBlocPropertyDescriptor(object);
			addTypeOrientationSousBlocPropertyDescriptor(object);
			addTypeOrientationPuPropertyDescriptor(object);
			addNbMaxPourBlocPropertyDescriptor(object);
			addNbMaxPourSousBlocPropertyDescriptor(object);
			addNbMaxPourPuPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Type Orientation Bloc feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypeOrientationBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Preferences_typeOrientationBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Preferences_typeOrientationBloc_feature", "_UI_Preferences_type"),
				 UtilisateurPackage.Literals.PREFERENCES__TYPE_ORIENTATION_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Type Orientation Sous Bloc feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypeOrientationSousBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Preferences_typeOrientationSousBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Preferences_typeOrientationSousBloc_feature", "_UI_Preferences_type"),
				 UtilisateurPackage.Literals.PREFERENCES__TYPE_ORIENTATION_SOUS_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Type Orientation Pu feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypeOrientationPuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Preferences_typeOrientationPu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Preferences_typeOrientationPu_feature", "_UI_Preferences_type"),
				 UtilisateurPackage.Literals.PREFERENCES__TYPE_ORIENTATION_PU,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Nb Max Pour Bloc feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNbMaxPourBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Preferences_nbMaxPourBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Preferences_nbMaxPourBloc_feature", "_UI_Preferences_type"),
				 UtilisateurPackage.Literals.PREFERENCES__NB_MAX_POUR_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Nb Max Pour Sous Bloc feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNbMaxPourSousBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Preferences_nbMaxPourSousBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Preferences_nbMaxPourSousBloc_feature", "_UI_Preferences_type"),
				 UtilisateurPackage.Literals.PREFERENCES__NB_MAX_POUR_SOUS_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Nb Max Pour Pu feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNbMaxPourPuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Preferences_nbMaxPourPu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Preferences_nbMaxPourPu_feature", "_UI_Preferences_type"),
				 UtilisateurPackage.Literals.PREFERENCES__NB_MAX_POUR_PU,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This returns Preferences.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Preferences")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		TypeOrientation labelValue = ((Preferences)object).getTypeOrientationBloc();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_Preferences_type") :
			getString("_UI_Preferences_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Preferences.class)) {
			case UtilisateurPackage.PREFERENCES__TYPE_ORIENTATION_BLOC:
			case UtilisateurPackage.PREFERENCES__TYPE_ORIENTATION_SOUS_BLOC:
			case UtilisateurPackage.PREFERENCES__TYPE_ORIENTATION_PU:
			case UtilisateurPackage.PREFERENCES__NB_MAX_POUR_BLOC:
			case UtilisateurPackage.PREFERENCES__NB_MAX_POUR_SOUS_BLOC:
			case UtilisateurPackage.PREFERENCES__NB_MAX_POUR_PU:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}

}
