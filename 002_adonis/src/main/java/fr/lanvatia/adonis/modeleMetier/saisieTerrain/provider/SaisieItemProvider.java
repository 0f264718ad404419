package fr.lanvatia.adonis.modeleMetier.saisieTerrain.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.CustomItemPropertyDescriptor;

import java.text.DateFormat;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SaisieItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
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
	public SaisieItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Surcharge du comportement par défaut afin d'utiliser nos propres CustomItemPropertyDescriptor.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNomPropertyDescriptor(object);
			addCommentairePropertyDescriptor(object);
			addDateDebutPropertyDescriptor(object);
			addDateFinPropertyDescriptor(object);
			addPlateformePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Projet De Saisie feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addProjetDeSaisiePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_projetDeSaisie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_projetDeSaisie_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__PROJET_DE_SAISIE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Date Debut feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDateDebutPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_dateDebut_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_dateDebut_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__DATE_DEBUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Date Fin feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDateFinPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_dateFin_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_dateFin_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__DATE_FIN,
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
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_commentaire_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_commentaire_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__COMMENTAIRE,
				 true,
				 true,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Plateforme feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPlateformePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_plateforme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_plateforme_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__PLATEFORME,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Status Saisie feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addStatusSaisiePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_statusSaisie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_statusSaisie_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__STATUS_SAISIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Rapport Modification Dispositif feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRapportModificationDispositifPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_rapportModificationDispositif_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_rapportModificationDispositif_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__RAPPORT_MODIFICATION_DISPOSITIF,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Nom feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_nom_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_nom_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__NOM,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cheminement Impose feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCheminementImposePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Saisie_cheminementImpose_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Saisie_cheminementImpose_feature", "_UI_Saisie_type"),
				 SaisieTerrainPackage.Literals.SAISIE__CHEMINEMENT_IMPOSE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(SaisieTerrainPackage.Literals.SAISIE__SESSIONS);
			childrenFeatures.add(SaisieTerrainPackage.Literals.SAISIE__VARIABLES);
			childrenFeatures.add(SaisieTerrainPackage.Literals.SAISIE__TESTS_ECHOUES);
			childrenFeatures.add(SaisieTerrainPackage.Literals.SAISIE__MATERIEL);
			childrenFeatures.add(SaisieTerrainPackage.Literals.SAISIE__VARIABLES_CONNECTEES);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns Saisie.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Saisie"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		final Saisie saisie = ((Saisie)object);
		final ProjetDeSaisie pds = saisie.getProjetDeSaisie();
		String label = pds==null ? null : pds.getNom();
		if(saisie.getNom() != null && !saisie.getNom().isEmpty())
			label = saisie.getNom();
		else
			if(saisie.getDateDebut() != null)
				label += " - " + DateFormat.getDateInstance(DateFormat.SHORT).format(saisie.getDateDebut());
		return label == null || label.length() == 0 ?
			getString("_UI_Saisie_type") : getString("_UI_Saisie_type") + " " + label;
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

		switch (notification.getFeatureID(Saisie.class)) {
			// features that only affect the label
			case 1:
			case 3:
			case 4:
			case 5:
			case 6:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// features that affect the content
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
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
				(SaisieTerrainPackage.Literals.SAISIE__SESSIONS,
				 SaisieTerrainFactory.eINSTANCE.createSession()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__VARIABLES,
				 VariablesFactory.eINSTANCE.createVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__VARIABLES,
				 VariablesFactory.eINSTANCE.createVariableSemiAuto()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__VARIABLES,
				 VariablesFactory.eINSTANCE.createVariableGeneratrice()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__TESTS_ECHOUES,
				 VariablesFactory.eINSTANCE.createTestEchoue()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__MATERIEL,
				 VariablesFactory.eINSTANCE.createMateriel()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__VARIABLES_CONNECTEES,
				 VariablesFactory.eINSTANCE.createVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__VARIABLES_CONNECTEES,
				 VariablesFactory.eINSTANCE.createVariableSemiAuto()));

		newChildDescriptors.add
			(createChildParameter
				(SaisieTerrainPackage.Literals.SAISIE__VARIABLES_CONNECTEES,
				 VariablesFactory.eINSTANCE.createVariableGeneratrice()));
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

	/**
	 * Return the string which will be used as the label for a child creation command.
	 * If the child object's type is part of the text, then the text will be qualified
	 * all the time, even if the text is specified in the resources as unqualified.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == SaisieTerrainPackage.Literals.SAISIE__VARIABLES ||
			childFeature == SaisieTerrainPackage.Literals.SAISIE__VARIABLES_CONNECTEES;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
