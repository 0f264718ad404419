package fr.lanvatia.adonis.modeleMetier.conceptsDeBase.provider;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.CustomItemPropertyDescriptor;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ObjetMetierItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ObjetMetierItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		return new CustomItemPropertyDescriptor(adapterFactory, resourceLocator,
				displayName, description, feature, isSettable, multiLine, sortChoices,
				staticImage, category, filterFlags);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			
			if (object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.Individu ||
					object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation ||
					object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique) 
			{
				addXPropertyDescriptor(object);
				
				addYPropertyDescriptor(object);
			}
			
				addCommentairePropertyDescriptor(object);
			if (object instanceof fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie)	
			{
				addCommentaireBureauPropertyDescriptor(object);
			}
			
			if (object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif)	
			{
				addCreationManuellePropertyDescriptor(object);
			}
			
			if (object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours 
					|| object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.Individu
					|| object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur
					|| object instanceof fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur)	
			{
				addNumeroPropertyDescriptor(object);
			}
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the X feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addXPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_x_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_x_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_X(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Y feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addYPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_y_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_y_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Y(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Statut feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addStatutPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_statut_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_statut_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Statut(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Commentaire feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCommentairePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_commentaire_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_commentaire_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Commentaire(),
						 true,
						 true,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Commentaire Bureau feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCommentaireBureauPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_commentaireBureau_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_commentaireBureau_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_CommentaireBureau(),
						 true,
						 true,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}
	
	/**
	 * This adds a property descriptor for the creation manuelle attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCreationManuellePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_creationManuelle_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_creationManuelle_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_CreationManuelle(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						 null,
						 null));
	}
	
	/**
	 * This adds a property descriptor for the numero attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNumeroPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_numero_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_numero_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Numero(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Statuts feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStatutsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_statuts_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_statuts_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Statuts(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Structure Graphique feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStructureGraphiquePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_structureGraphique_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_structureGraphique_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_StructureGraphique(),
						 true,
						 false,
						 true,
						 null,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Couleur feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCouleurPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_couleur_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_couleur_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Couleur(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}

	/**
	 * This adds a property descriptor for the Texture feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTexturePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add
					(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						 getResourceLocator(),
						 getString("_UI_ObjetMetier_texture_feature"),
						 getString("_UI_PropertyDescriptor_description", "_UI_ObjetMetier_texture_feature", "_UI_ObjetMetier_type"),
						 ConceptsDeBasePackage.eINSTANCE.getObjetMetier_Texture(),
						 true,
						 false,
						 false,
						 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						 null,
						 null));
	}


	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_CodeEtat());
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		ObjetMetier objetMetier = (ObjetMetier)object;
		return getString("_UI_ObjetMetier_type") + " " + objetMetier.getX();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ObjetMetier.class)) {
			case 0:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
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
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(ConceptsDeBasePackage.eINSTANCE.getObjetMetier_CodeEtat(),
				 ConceptsDeBaseFactory.eINSTANCE.createCodeEtat()));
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

	/**
	 * Clears the cached property descriptors so that they are rebuilt on the next request.
	 */
	public void resetItemPropertyDescriptors() {
		itemPropertyDescriptors = null;
	}

}
