package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.provider;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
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

public class ProjetDeSaisieItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory and a notifier.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProjetDeSaisieItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * (methode redefinie)
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#createItemPropertyDescriptor(org.eclipse.emf.common.notify.AdapterFactory, org.eclipse.emf.common.util.ResourceLocator, java.lang.String, java.lang.String, org.eclipse.emf.ecore.EStructuralFeature, boolean, boolean, boolean, java.lang.Object, java.lang.String, java.lang.String[])
	 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature, boolean isSettable,
	        boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		return new CustomItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * (methode redefinie)
	 * @generated NOT
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// les properties
			addNomPropertyDescriptor(object);
			addTypeSaisiePropertyDescriptor(object);
			addCreateurPropertyDescriptor(object);
			addDateCreationPropertyDescriptor(object);
			addPlateformePropertyDescriptor(object);
			addEtatPropertyDescriptor(object);
			addCommentairePropertyDescriptor(object);
			addGraphInvisiblePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Nom feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addNomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_nom_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_nom_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__NOM, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
		        null, null));
	}

	/**
	 * This adds a property descriptor for the Date Creation feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addDateCreationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_dateCreation_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_dateCreation_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DATE_CREATION, true, false, false,
		        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Createur feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addCreateurPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_createur_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_createur_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__CREATEUR, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Section Autorisations feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addSectionAutorisationsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_sectionAutorisations_feature"),
		                getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_sectionAutorisations_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__SECTION_AUTORISATIONS, true,
		                false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Parametrage Fenetre feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addParametrageFenetrePropertyDescriptor(Object object) {
		itemPropertyDescriptors
		        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_parametrageFenetre_feature"),
		                getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_parametrageFenetre_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__PARAMETRAGE_FENETRE, true, false,
		                true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Parametrage Clavier feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addParametrageClavierPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_parametrageClavier_feature"),
		                getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_parametrageClavier_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__PARAMETRAGE_CLAVIER, true, false,
		                true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Plateforme feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addPlateformePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_plateforme_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_plateforme_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__PLATEFORME, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Cheminement Calcules feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addCheminementCalculesPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_cheminementCalcules_feature"),
		                getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_cheminementCalcules_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__CHEMINEMENT_CALCULES, false,
		                false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Dispositifs feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addDispositifsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_dispositifs_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_dispositifs_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DISPOSITIFS, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Type Saisie feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addTypeSaisiePropertyDescriptor(Object object) {
		itemPropertyDescriptors
		        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_typeSaisie_feature"),
		                getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_typeSaisie_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__TYPE_SAISIE, false, false, false,
		                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Commentaire feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addCommentairePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_commentaire_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_commentaire_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__COMMENTAIRE, true, true, false,
		        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Etat feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addEtatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_etat_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_etat_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__ETAT, true, false, false,
		        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Experimentateurs feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addExperimentateursPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_experimentateurs_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_experimentateurs_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__EXPERIMENTATEURS, true, false, true, null,
		        null, null));
	}

	/**
	 * This adds a property descriptor for the Variables Connectees feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addVariablesConnecteesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		        getString("_UI_ProjetDeSaisie_variablesConnectees_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_variablesConnectees_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__VARIABLES_CONNECTEES, true, false,
		        true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Avertissement Direction feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addAvertissementDirectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		        .add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_avertissementDirection_feature"),
		                getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_avertissementDirection_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__AVERTISSEMENT_DIRECTION, false,
		                false, false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Avertissement Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addAvertissementTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_avertissementTest_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_avertissementTest_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__AVERTISSEMENT_TEST, false, false,
		        false, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Materiel feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void addMaterielPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_ProjetDeSaisie_materiel_feature"),
		        getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_materiel_feature", "_UI_ProjetDeSaisie_type"), ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__MATERIEL, false, false, false, null, null, null));
	}

	// Propriété en lecture seule, affichée comme booléen
	protected void addGraphInvisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_ProjetDeSaisie_graphInvisible_feature"), getString("_UI_PropertyDescriptor_description", "_UI_ProjetDeSaisie_graphInvisible_feature", "_UI_ProjetDeSaisie_type"),
			ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__GRAPH_INVISIBLE, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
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
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__VARIABLES);
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__CODES_ETATS);
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__SECTION_CHEMINEMENTS);
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__METADONNEES_ASAISIR);
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTHENTIFIE);
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTRE);
			childrenFeatures.add(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__MATERIEL);
		}
		return childrenFeatures;
	}

	/**
	 * (methode redefinie)
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getChildFeature(java.lang.Object, java.lang.Object)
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
	 * 
	 * This returns ProjetDeSaisie.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT 
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ProjetDeSaisie"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((ProjetDeSaisie) object).getNom();
		return label == null || label.length() == 0 ? getString("_UI_ProjetDeSaisie_type") : getString("_UI_ProjetDeSaisie_type") + " " + label;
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

		switch (notification.getFeatureID(ProjetDeSaisie.class)) {
			case 0:
			case 8:
			case 9:
			case 10:
			case 15:
			case 16:
			case 17:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 12:
			case 13:
			case 14:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				super.notifyChanged(notification);
		}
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

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__VARIABLES, VariablesFactory.eINSTANCE.createVariable()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__VARIABLES, VariablesFactory.eINSTANCE.createVariableSemiAuto()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__VARIABLES, VariablesFactory.eINSTANCE.createVariableGeneratrice()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__CODES_ETATS, ConceptsDeBaseFactory.eINSTANCE.createCodeEtat()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__SECTION_CHEMINEMENTS, CheminementFactory.eINSTANCE.createSectionCheminement()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__METADONNEES_ASAISIR, ProjetDeSaisieFactory.eINSTANCE.createMetadonneeASaisir()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTHENTIFIE, UtilisateurFactory.eINSTANCE.createDroitTerrain()));

		newChildDescriptors.add(createChildParameter(ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTRE, UtilisateurFactory.eINSTANCE.createDroitTerrain()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * (methode redefinie)
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}

	/**
	 * (methode redefinie)
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getCreateChildText(java.lang.Object, java.lang.Object, java.lang.Object, java.util.Collection)
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTHENTIFIE || childFeature == ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTRE;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
