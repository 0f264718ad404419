package fr.lanvatia.adonis.modeleMetier.protocole.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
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
 * Item provider for Protocole objects in EMF edit viewers. It builds the property sheet entries,
 * names the child features shown in the tree, supplies the label and icon, and turns model
 * notifications into viewer refreshes.
 */
public class ProtocoleItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public ProtocoleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This creats a CustomItemPropertyDescriptor for the feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		// Every descriptor this provider creates goes through here, so all Protocole properties
		// are edited through CustomItemPropertyDescriptor instead of the plain
		// ItemPropertyDescriptor.
		return new CustomItemPropertyDescriptor(adapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached. Later calls return the same list whatever
		// object is passed, so the entries must not depend on the particular Protocole instance.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the entries in the cached list.
			addNomPropertyDescriptor(object);
			addObjectifsPropertyDescriptor(object);
			addCommentairePropertyDescriptor(object);
			addPiecesJointesPropertyDescriptor(object);
			addCreateurPropertyDescriptor(object);
			addDateCreationPropertyDescriptor(object);
			// This is the only Protocole descriptor built with isSettable false, so the repetition
			// count shows in the property sheet but cannot be edited there.
			addNbRepetitionsTraitementPropertyDescriptor(object);
			addAlgorithmeTiragePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Nom feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addNomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Protocole_nom_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Protocole_nom_feature", "_UI_Protocole_type"),
				ProtocolePackage.Literals.PROTOCOLE__NOM, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Date Creation feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addDateCreationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Protocole_dateCreation_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Protocole_dateCreation_feature",
						"_UI_Protocole_type"),
				ProtocolePackage.Literals.PROTOCOLE__DATE_CREATION, true,
				false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Objectifs feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addObjectifsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Protocole_objectifs_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Protocole_objectifs_feature",
						"_UI_Protocole_type"),
				ProtocolePackage.Literals.PROTOCOLE__OBJECTIFS, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Commentaire feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addCommentairePropertyDescriptor(Object object) {
		// The first boolean after the feature is true, so Commentaire is the only multi-line
		// property of Protocole.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Protocole_commentaire_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Protocole_commentaire_feature",
						"_UI_Protocole_type"),
				ProtocolePackage.Literals.PROTOCOLE__COMMENTAIRE, true, true,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Pieces Jointes feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addPiecesJointesPropertyDescriptor(Object object) {
		// sortChoices is true and there is no static image. Choices offered for attachments are
		// sorted in the editor.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Protocole_piecesJointes_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Protocole_piecesJointes_feature",
						"_UI_Protocole_type"),
				ProtocolePackage.Literals.PROTOCOLE__PIECES_JOINTES, true,
				false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Createur feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addCreateurPropertyDescriptor(Object object) {
		// Like the attachments, the creator's choice list is sorted and has no static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Protocole_createur_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Protocole_createur_feature", "_UI_Protocole_type"),
				ProtocolePackage.Literals.PROTOCOLE__CREATEUR, true, false,
				true,
				null, null, null));
	}

	/**
	 * This adds a property descriptor for the Nb Repetitions Traitement feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addNbRepetitionsTraitementPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Protocole_nbRepetitionsTraitement_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_Protocole_nbRepetitionsTraitement_feature",
								"_UI_Protocole_type"),
                        ProtocolePackage.Literals.PROTOCOLE__NB_REPETITIONS_TRAITEMENT,
                        false,
						false,
						false,
                        ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Algorithme Tirage feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addAlgorithmeTiragePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Protocole_algorithmeTirage_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_Protocole_algorithmeTirage_feature",
								"_UI_Protocole_type"),
						ProtocolePackage.Literals.PROTOCOLE__ALGORITHME_TIRAGE,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate
	 * feature for an {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		// The children features are computed once and cached. Their order here sets the order of
		// child groups in the tree and decides which feature add, remove and move commands pick
		// for a child.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(ProtocolePackage.Literals.PROTOCOLE__FACTEURS);
			this.childrenFeatures
					.add(ProtocolePackage.Literals.PROTOCOLE__TRAITEMENTS);
			this.childrenFeatures
					.add(ProtocolePackage.Literals.PROTOCOLE__STRUCTURE_INITIALE);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to add the child. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the Protocole image. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/Protocole"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// With a null or empty name the label is the bare type string. Otherwise it is the type
		// string, then a space, then the name.
		String label = ((Protocole) object).getNom();
		return label == null || label.length() == 0 ? getString("_UI_Protocole_type")
				: getString("_UI_Protocole_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is notified, so a refresh never
		// sees stale children.
		updateChildren(notification);

		// Feature IDs: 1, 4 and 5 refresh the content, 6 to 11 update the label
		switch (notification.getFeatureID(Protocole.class)) {
		// These IDs send a content refresh (true, false) without a label update. The switch
		// returns after firing, so the superclass never handles them.
		case 1:
		case 4:
		case 5:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), true, false));
			return;
		// These IDs send a label update only (false, true). The raw numbers must match the
		// Protocole feature IDs: if the features are reordered, the wrong refresh kind will be
		// fired.
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		// Every other feature falls through to the superclass handling.
		default:
			super.notifyChanged(notification);
			return;
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor carries a new, empty prototype child. The factory calls run every time
		// this method is called, so each call makes new objects.
		newChildDescriptors.add(createChildParameter(
				ProtocolePackage.Literals.PROTOCOLE__FACTEURS,
				ProtocoleFactory.eINSTANCE.createFacteur()));

		newChildDescriptors.add(createChildParameter(
				ProtocolePackage.Literals.PROTOCOLE__TRAITEMENTS,
				ProtocoleFactory.eINSTANCE.createTraitement()));

		// The initial structure child is a Bloc from the Plateforme factory, not from the
		// Protocole factory.
		newChildDescriptors.add(createChildParameter(
				ProtocolePackage.Literals.PROTOCOLE__STRUCTURE_INITIALE,
				PlateformeFactory.eINSTANCE.createBloc()));

	}

	/**
	 * Strings and images for this provider are looked up in the edit plugin's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}
}
