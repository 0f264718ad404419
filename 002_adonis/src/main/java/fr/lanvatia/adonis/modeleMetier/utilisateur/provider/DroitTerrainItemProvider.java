package fr.lanvatia.adonis.modeleMetier.utilisateur.provider;

import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class DroitTerrainItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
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
	public DroitTerrainItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addReplIndPropertyDescriptor(object);
			addAddVarPropertyDescriptor(object);
			addSuspVarPropertyDescriptor(object);
			addAddTestPropertyDescriptor(object);
			addSuspTestPropertyDescriptor(object);
			addSuspMetaPropertyDescriptor(object);
			addChemImpALibrePropertyDescriptor(object);
			addModeParcoursVGenPropertyDescriptor(object);
			addDesacSemiAutoPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Repl Ind feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReplIndPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_replInd_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_replInd_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__REPL_IND,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Add Var feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAddVarPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_addVar_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_addVar_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__ADD_VAR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Susp Var feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSuspVarPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_suspVar_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_suspVar_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__SUSP_VAR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Add Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAddTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_addTest_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_addTest_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__ADD_TEST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Susp Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSuspTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_suspTest_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_suspTest_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__SUSP_TEST,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Susp Meta feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSuspMetaPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_suspMeta_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_suspMeta_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__SUSP_META,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Chem Imp ALibre feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addChemImpALibrePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_chemImpALibre_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_chemImpALibre_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__CHEM_IMP_ALIBRE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Mode Parcours VGen feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addModeParcoursVGenPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_modeParcoursVGen_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_modeParcoursVGen_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__MODE_PARCOURS_VGEN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This adds a property descriptor for the Desac Semi Auto feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDesacSemiAutoPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DroitTerrain_desacSemiAuto_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DroitTerrain_desacSemiAuto_feature", "_UI_DroitTerrain_type"),
				 UtilisateurPackage.Literals.DROIT_TERRAIN__DESAC_SEMI_AUTO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,null));
	}

	/**
	 * This returns DroitTerrain.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DroitTerrain")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	public String getText(Object object) {
		DroitTerrain droitTerrain = (DroitTerrain)object;
		return getString("_UI_DroitTerrain_type") + " " + droitTerrain.isReplInd();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(DroitTerrain.class)) {
			case UtilisateurPackage.DROIT_TERRAIN__REPL_IND:
			case UtilisateurPackage.DROIT_TERRAIN__ADD_VAR:
			case UtilisateurPackage.DROIT_TERRAIN__SUSP_VAR:
			case UtilisateurPackage.DROIT_TERRAIN__ADD_TEST:
			case UtilisateurPackage.DROIT_TERRAIN__SUSP_TEST:
			case UtilisateurPackage.DROIT_TERRAIN__SUSP_META:
			case UtilisateurPackage.DROIT_TERRAIN__CHEM_IMP_ALIBRE:
			case UtilisateurPackage.DROIT_TERRAIN__MODE_PARCOURS_VGEN:
			case UtilisateurPackage.DROIT_TERRAIN__DESAC_SEMI_AUTO:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				super.notifyChanged(notification);
				return;
		}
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
