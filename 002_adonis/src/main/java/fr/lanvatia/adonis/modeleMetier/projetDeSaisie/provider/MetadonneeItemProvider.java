package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class MetadonneeItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
		 * This constructs an instance from a factory.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	public MetadonneeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
		 * Creates the property descriptors as {@link CustomItemPropertyDescriptor} instances.
		 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#createItemPropertyDescriptor(org.eclipse.emf.common.notify.AdapterFactory, org.eclipse.emf.common.util.ResourceLocator, java.lang.String, java.lang.String, org.eclipse.emf.ecore.EStructuralFeature, boolean, boolean, boolean, java.lang.Object, java.lang.String, java.lang.String[])
		 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		return new CustomItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
		 * This returns the property descriptors for the adapted class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNomPropertyDescriptor(object);
			addCategoriePropertyDescriptor(object);
			addMotsclesPropertyDescriptor(object);
			addNaturePropertyDescriptor(object);
			addObjetMetierPropertyDescriptor(object);
			addMesureVariablePropertyDescriptor(object);
			addCommentairePropertyDescriptor(object);
			addDatePropertyDescriptor(object);
			addDonneePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
		 * This adds a property descriptor for the Nom feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addNomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_nom_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_nom_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__NOM, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This adds a property descriptor for the Categorie feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addCategoriePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_categorie_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_categorie_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__CATEGORIE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This adds a property descriptor for the Motscles feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addMotsclesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_motscles_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_motscles_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__MOTSCLES, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This adds a property descriptor for the Nature feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addNaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_nature_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_nature_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__NATURE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This adds a property descriptor for the Objet Metier feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addObjetMetierPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_objetMetier_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_objetMetier_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__OBJET_METIER, true, false, true, null, null, null));
	}

	/**
		 * This adds a property descriptor for the Mesure Variable feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addMesureVariablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_mesureVariable_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_mesureVariable_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__MESURE_VARIABLE, true, false, true, null, null, null));
	}

	/**
		 * This adds a property descriptor for the Commentaire feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addCommentairePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_commentaire_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_commentaire_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__COMMENTAIRE, true, true, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This adds a property descriptor for the Date feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_date_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_date_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__DATE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This adds a property descriptor for the Donnee feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	protected void addDonneePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Metadonnee_donnee_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_Metadonnee_donnee_feature", "_UI_Metadonnee_type"),
				ProjetDeSaisiePackage.Literals.METADONNEE__DONNEE, true, true, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
		 * This returns the Metadonnee icon.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Metadonnee"));
	}

	/**
		 * This returns the label text for the adapted class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	@Override
	public String getText(Object object) {
		String label = ((Metadonnee) object).getNom();
		return label == null || label.length() == 0 ? getString("_UI_Metadonnee_type") : getString("_UI_Metadonnee_type")
				+ " " + label;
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

		switch (notification.getFeatureID(Metadonnee.class)) {
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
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
	}

	/**
		 * Return the resource locator for this item provider's resources.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	@Override
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}

}
