package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;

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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir} object.
 * @generated
 */
public class MetadonneeASaisirItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * @generated
	 */
	public MetadonneeASaisirItemProvider(AdapterFactory adapterFactory) {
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

			addObjetMetierPropertyDescriptor(object);
			addCategoriesPropertyDescriptor(object);
			addMotsclesPropertyDescriptor(object);
			addTypeUniteParcoursPropertyDescriptor(object);
			addNaturePropertyDescriptor(object);
			addCommentairePropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addAvantSaisiePropertyDescriptor(object);
			addPrefixPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Objet Metier feature.
	 * @generated
	 */
	protected void addObjetMetierPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_objetMetier_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_objetMetier_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__OBJET_METIER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Categories feature.
	 * @generated
	 */
	protected void addCategoriesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_categories_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_categories_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__CATEGORIES,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Motscles feature.
	 * @generated
	 */
	protected void addMotsclesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_motscles_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_motscles_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__MOTSCLES,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type Unite Parcours feature.
	 * @generated
	 */
	protected void addTypeUniteParcoursPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_typeUniteParcours_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_typeUniteParcours_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__TYPE_UNITE_PARCOURS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Nature feature.
	 * @generated
	 */
	protected void addNaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_nature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_nature_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__NATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Commentaire feature.
	 * @generated
	 */
	protected void addCommentairePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_commentaire_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_commentaire_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__COMMENTAIRE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Active feature.
	 * @generated
	 */
	protected void addActivePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_active_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_active_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__ACTIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Avant Saisie feature.
	 * @generated
	 */
	protected void addAvantSaisiePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_avantSaisie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_avantSaisie_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__AVANT_SAISIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Prefix feature.
	 * @generated
	 */
	protected void addPrefixPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_MetadonneeASaisir_prefix_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_MetadonneeASaisir_prefix_feature", "_UI_MetadonneeASaisir_type"),
				 ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR__PREFIX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns MetadonneeASaisir.gif.
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/MetadonneeASaisir"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * The label is the categories, the name the wizard gives a metadonnee a saisir.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = String.join(", ", ((MetadonneeASaisir)object).getCategories());
		return label == null || label.length() == 0 ?
			getString("_UI_MetadonneeASaisir_type") :
			getString("_UI_MetadonneeASaisir_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(MetadonneeASaisir.class)) {
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__CATEGORIES:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__MOTSCLES:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__TYPE_UNITE_PARCOURS:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__NATURE:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__COMMENTAIRE:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__ACTIVE:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__AVANT_SAISIE:
			case ProjetDeSaisiePackage.METADONNEE_ASAISIR__PREFIX:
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
