package fr.lanvatia.adonis.modeleMetier.saisieTerrain.provider;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable} object.
 */
public class MesureVariableItemProvider
	extends ItemProviderAdapter
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public MesureVariableItemProvider(AdapterFactory adapterFactory) {
		// Registers this provider with the given factory; the descriptor methods below cast it to
		// ComposeableAdapterFactory, so it must be one.
		super(adapterFactory);
	}

	/**
	 * Creates the project's custom property descriptor instead of the default one.
	 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine,
			boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		// Every descriptor built through the add methods below goes through this override, so all
		// MesureVariable properties use CustomItemPropertyDescriptor and none uses the stock
		// ItemPropertyDescriptor.
		return new CustomItemPropertyDescriptor
			(adapterFactory,
			 resourceLocator,
			 displayName,
			 description,
			 feature,
			 isSettable,
			 multiLine,
			 sortChoices,
			 staticImage,
			 category,
			 filterFlags);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and then cached for this provider, so later calls
		// ignore the object argument and return the same list.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the empty list the add methods append to; without it
			// itemPropertyDescriptors stays null and the first add throws.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order the properties are listed in the property
			// sheet.
			addVariablePropertyDescriptor(object);
			addObjetMetierPropertyDescriptor(object);
			addCommentairePropertyDescriptor(object);
			addCommentaireBureauPropertyDescriptor(object);
			addHorodatagePropertyDescriptor(object);
			addIsArchivePropertyDescriptor(object);
			addIndiceGeneratricePropertyDescriptor(object);
			addMesuresGenereesPropertyDescriptor(object);
			addMesureGeneratricePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Variable feature.
	 */
	protected void addVariablePropertyDescriptor(Object object) {
		// Passing the root adapter factory lets the choice list of Variable values be labelled by
		// whichever provider handles each candidate; sortChoices is true, so those choices appear
		// sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_variable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_variable_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__VARIABLE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Objet Metier feature.
	 */
	protected void addObjetMetierPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_objetMetier_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_objetMetier_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__OBJET_METIER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Commentaire feature.
	 */
	protected void addCommentairePropertyDescriptor(Object object) {
		// Plain attributes such as this one pass sortChoices false and a value image instead of a
		// choice list.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_commentaire_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_commentaire_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__COMMENTAIRE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Commentaire Bureau feature.
	 */
	protected void addCommentaireBureauPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_commentaireBureau_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_commentaireBureau_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__COMMENTAIRE_BUREAU,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Horodatage feature.
	 */
	protected void addHorodatagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_horodatage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_horodatage_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__HORODATAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Is Archive feature.
	 */
	protected void addIsArchivePropertyDescriptor(Object object) {
		// BOOLEAN_VALUE_IMAGE gives the archive flag the boolean icon, unlike the generic image
		// used for the text fields.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_isArchive_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_isArchive_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__IS_ARCHIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Indice Generatrice feature.
	 */
	protected void addIndiceGeneratricePropertyDescriptor(Object object) {
		// INTEGRAL_VALUE_IMAGE marks this value as an integer in the property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_indiceGeneratrice_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_indiceGeneratrice_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__INDICE_GENERATRICE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mesures Generees feature.
	 */
	protected void addMesuresGenereesPropertyDescriptor(Object object) {
		// Like Variable and Objet Metier, this feature passes sortChoices true and no image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_mesuresGenerees_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_mesuresGenerees_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__MESURES_GENEREES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Mesure Generatrice feature.
	 */
	protected void addMesureGeneratricePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MesureVariable_mesureGeneratrice_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MesureVariable_mesureGeneratrice_feature", "_UI_MesureVariable_type"),
				 SaisieTerrainPackage.Literals.MESURE_VARIABLE__MESURE_GENERATRICE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the descriptors; CODE_ETAT is the only child feature, so add, remove and
		// move commands on children resolve to it.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(SaisieTerrainPackage.Literals.MESURE_VARIABLE__CODE_ETAT);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Same result as the inherited method, left as an explicit override point.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label uses the comment, not the variable. A null or empty comment gives the type
		// name alone; a comment "abc" gives the type name, a space, then "abc".
		String label = ((MesureVariable)object).getCommentaire();
		return label == null || label.length() == 0 ?
			getString("_UI_MesureVariable_type") :
			getString("_UI_MesureVariable_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before the viewer is told, so a structural refresh sees
		// the current children.
		updateChildren(notification);

		// Feature IDs are numbers within MesureVariable. ID 3 refreshes content but not labels;
		// IDs 6 to 10 refresh labels only. Any other ID, including those of the features above
		// that are not listed, falls through to the superclass.
		switch (notification.getFeatureID(MesureVariable.class)) {
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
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
		// Only a CodeEtat from ConceptsDeBaseFactory can be offered as a new child, under
		// CODE_ETAT, in line with getChildrenFeatures.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.MESURE_VARIABLE__CODE_ETAT,
				 ConceptsDeBaseFactory.eINSTANCE.createCodeEtat()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Both getString and image lookups resolve their keys through this plugin.
		return AdonisEditPlugin.INSTANCE;
	}

}
