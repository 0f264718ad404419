/*
 * Adapts Variable model objects for EMF-based editors: it supplies their property-sheet
 * descriptors, tree children, icon, label and new-child choices, and turns model change
 * notifications into viewer refreshes. The property descriptor list and the children feature list
 * are each built on first request and cached in inherited fields, so their contents stay fixed for
 * the provider's lifetime. Every descriptor goes through the overridden
 * createItemPropertyDescriptor, so each one is a CustomItemPropertyDescriptor. Every label string
 * and image is looked up through the resource locator returned at the end. notifyChanged first
 * updates cached children, then chooses a content refresh or a label update by feature ID.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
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
 * This is the item provider adapter for a
 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable} object.
 * 
 */

public class VariableItemProvider extends ItemProviderAdapter
        implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
        IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory and a notifier.
     * 
     * @param adapterFactory
     *            the factory which has instantiated this object
     */
    public VariableItemProvider(final AdapterFactory adapterFactory) {
        // Keeps the factory for the add methods below, which cast it to ComposeableAdapterFactory
        // to reach the root factory; a factory of any other kind would fail there with a
        // ClassCastException the first time descriptors are built.
        super(adapterFactory);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.emf.edit.provider.ItemProviderAdapter#createItemPropertyDescriptor
     * ( org.eclipse.emf.common.notify.AdapterFactory,
     * org.eclipse.emf.common.util.ResourceLocator, java.lang.String,
     * java.lang.String, org.eclipse.emf.ecore.EStructuralFeature, boolean,
     * boolean, boolean, java.lang.Object, java.lang.String,
     * java.lang.String[])
     */
    @Override
    protected ItemPropertyDescriptor createItemPropertyDescriptor(final AdapterFactory adapterFactory,
            final ResourceLocator resourceLocator, final String displayName, final String description,
            final EStructuralFeature feature, final boolean isSettable, final boolean multiLine,
            final boolean sortChoices, final Object staticImage, final String category,
            final String[] filterFlags) {
        // Every descriptor built by the add methods in this class is created here, so each one is
        // a CustomItemPropertyDescriptor receiving the same arguments in the same order; the three
        // booleans are, in turn, settable, multi-line and sort choices.
        return new CustomItemPropertyDescriptor(adapterFactory, resourceLocator, displayName, description, feature,
                isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(final Object object) {
        // The list is built only once: the first call fills the inherited cache, and every later
        // call returns that same list unchanged, whatever object is passed.
        if (itemPropertyDescriptors == null) {
            // The inherited call creates the empty list that the add methods append to; without it
            // itemPropertyDescriptors would still be null and the first add would throw a
            // NullPointerException.
            super.getPropertyDescriptors(object);

            // Descriptors are appended in this call order, which is the order the returned list
            // holds them. Of these fourteen, seven are settable (Nom, Mots Cles, Commentaire,
            // Unite, Nb Repetition Saisies, Unite Parcours Type, Saisie Obligatoire) and seven are
            // read-only (Nom Court, both dates, Type Variable, Echelle, Prechargee, Tests).
            addNomPropertyDescriptor(object);
            addNomCourtPropertyDescriptor(object);
            addDateCreationPropertyDescriptor(object);
            addDateDerniereModificationPropertyDescriptor(object);
            addMotsClesPropertyDescriptor(object);
            addCommentairePropertyDescriptor(object);
            addTypeVariablePropertyDescriptor(object);
            addEchellePropertyDescriptor(object);
            addUnitePropertyDescriptor(object);
            addNbRepetitionSaisiesPropertyDescriptor(object);
            addUniteParcoursTypePropertyDescriptor(object);
            addPrechargeePropertyDescriptor(object);
            addTestsPropertyDescriptor(object);
            addSaisieObligatoirePropertyDescriptor(object);
        }
        // Returns the cached field itself rather than a copy, so a caller that changes the list
        // changes what every later call returns.
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Tests feature.
     */
    protected void addTestsPropertyDescriptor(final Object object) {
        // Read-only with sorted choices and a null static image. The description is built from the
        // shared _UI_PropertyDescriptor_description pattern, with the feature name and the
        // Variable type name looked up and substituted into it; the other add methods build theirs
        // the same way.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_tests_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_tests_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__TESTS, false, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Saisie feature.
     */
    protected void addSaisiePropertyDescriptor(final Object object) {
        // Read-only, unsorted, and with no static image.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_saisie_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_saisie_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__SAISIE, false, false, false, null, null, null));
    }

    /**
     * This adds a property descriptor for the Nom feature.
     */
    protected void addNomPropertyDescriptor(final Object object) {
        // Settable single-line text with the generic value icon; this is the same value getText
        // appends to the type label.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_nom_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_nom_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__NOM, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Nom Court feature.
     */
    protected void addNomCourtPropertyDescriptor(final Object object) {
        // Displayed with the generic value icon but not settable, so the property sheet shows it
        // without allowing edits.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_nomCourt_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_nomCourt_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__NOM_COURT, false, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Nb Repetition Saisies feature.
     */
    protected void addNbRepetitionSaisiesPropertyDescriptor(final Object object) {
        // Settable, with the integral value icon marking the repetition count as a whole number.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_nbRepetitionSaisies_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_nbRepetitionSaisies_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__NB_REPETITION_SAISIES, true, false, false,
                ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Saisie Obligatoire feature.
     */
    protected void addSaisieObligatoirePropertyDescriptor(final Object object) {
        // Settable and shown with the boolean value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_saisieObligatoire_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_saisieObligatoire_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__SAISIE_OBLIGATOIRE, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Unite feature.
     */
    protected void addUnitePropertyDescriptor(final Object object) {
        // Settable single-line value with the generic icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_unite_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_unite_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__UNITE, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Echelle feature.
     */
    protected void addEchellePropertyDescriptor(final Object object) {
        // Read-only with sorted choices. Echelle is also listed in getChildrenFeatures, and
        // collectNewChildDescriptors offers a new EchelleNotation for it, so its value is created
        // as a child rather than typed into the property sheet.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_echelle_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_echelle_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__ECHELLE, false, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Prechargee feature.
     */
    protected void addPrechargeePropertyDescriptor(final Object object) {
        // Read-only, shown with the boolean value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_prechargee_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_prechargee_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__PRECHARGEE, false, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Unite Parcours Type feature.
     */
    protected void addUniteParcoursTypePropertyDescriptor(final Object object) {
        // Settable single-line value with the generic icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_uniteParcoursType_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_uniteParcoursType_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__UNITE_PARCOURS_TYPE, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Date Creation feature.
     */
    protected void addDateCreationPropertyDescriptor(final Object object) {
        // Read-only, like the last-modification date that follows.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_dateCreation_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_dateCreation_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__DATE_CREATION, false, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Date Derniere Modification
     * feature.
     */
    protected void addDateDerniereModificationPropertyDescriptor(final Object object) {
        // Read-only with the generic icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_dateDerniereModification_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_dateDerniereModification_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__DATE_DERNIERE_MODIFICATION, false, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Utilisateur feature.
     */
    protected void addUtilisateurPropertyDescriptor(final Object object) {
        // Read-only with sorted choices and no static image.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_utilisateur_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_utilisateur_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__UTILISATEUR, false, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Mots Cles feature.
     */
    protected void addMotsClesPropertyDescriptor(final Object object) {
        // Settable with multiLine true, so the property editor offers a multi-line text field for
        // the keywords.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_motsCles_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_motsCles_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__MOTS_CLES, true, true, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Commentaire feature.
     */
    protected void addCommentairePropertyDescriptor(final Object object) {
        // Settable and multi-line, built the same way as Mots Cles.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_commentaire_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_commentaire_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__COMMENTAIRE, true, true, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Ordre feature.
     */
    protected void addOrdrePropertyDescriptor(final Object object) {
        // Read-only, shown with the integral value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_ordre_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_ordre_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__ORDRE, false, false, false,
                ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Active feature.
     */
    protected void addActivePropertyDescriptor(final Object object) {
        // Settable, shown with the boolean value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_active_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_active_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__ACTIVE, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Format feature.
     */
    protected void addFormatPropertyDescriptor(final Object object) {
        // Settable single-line value with the generic icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_format_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_format_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__FORMAT, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Type Variable feature.
     */
    protected void addTypeVariablePropertyDescriptor(final Object object) {
        // Read-only with the generic icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_typeVariable_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_typeVariable_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__TYPE_VARIABLE, false, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Valeur Defaut feature.
     */
    protected void addValeurDefautPropertyDescriptor(final Object object) {
        // Settable, shown with the boolean value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_valeurDefaut_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_valeurDefaut_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__VALEUR_DEFAUT, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Variable Connectee feature.
     */
    protected void addVariableConnecteePropertyDescriptor(final Object object) {
        // Read-only with sorted choices; the same feature decides in getImage which icon the
        // variable gets.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_variableConnectee_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Variable_variableConnectee_feature",
                        "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__VARIABLE_CONNECTEE, false, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Mesures Variables Prechargees
     * feature.
     */
    protected void addMesuresVariablesPrechargeesPropertyDescriptor(final Object object) {
        // Settable with sorted choices and no static image; the final null filter-flags argument
        // sits on the next line.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_Variable_mesuresVariablesPrechargees_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_Variable_mesuresVariablesPrechargees_feature", "_UI_Variable_type"),
                VariablesPackage.Literals.VARIABLE__MESURES_VARIABLES_PRECHARGEES, true, false, true, null, null,
                null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to
     * deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand},
     * {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in
     * {@link #createCommand}.
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(final Object object) {
        // Built once and cached like the property descriptors; later calls return the same
        // collection for any object.
        if (childrenFeatures == null) {
            // The inherited call creates the empty childrenFeatures list; without it the adds
            // below would hit a null field.
            super.getChildrenFeatures(object);
            // Tests, Echelle and Listevaleur become the tree children of a variable and the
            // features that Add, Remove and Move commands are matched against. Tests and Echelle
            // also have read-only property descriptors above.
            childrenFeatures.add(VariablesPackage.Literals.VARIABLE__TESTS);
            childrenFeatures.add(VariablesPackage.Literals.VARIABLE__ECHELLE);
            childrenFeatures.add(VariablesPackage.Literals.VARIABLE__LISTEVALEUR);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(final Object object, final Object child) {
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the Variable image, or the VariablesAvecConnection image
     * when the variable has connected variables.
     */
    @Override
    public Object getImage(final Object object) {
        // Default image name, kept when the object is not a Variable or has no connected
        // variables.
        String imageName = "Variable";
        if (object instanceof Variable) {

            final Variable variable = (Variable) object;

            // Both checks are needed: a null value and an empty value both keep the default. For
            // example, a variable with one connected variable gets VariablesAvecConnection, while
            // one with none gets Variable.
            if (variable.getVariableConnectee() != null && !variable.getVariableConnectee().isEmpty()) {
                imageName = "VariablesAvecConnection";
            }
        }
        // The name becomes a path under full/obj16 resolved by the plugin locator, such as
        // full/obj16/Variable; overlayImage may then draw overlays on top of that base image.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/" + imageName));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(final Object object) {
        // Casts without a type check, so an argument that is not a Variable throws a
        // ClassCastException.
        final String label = ((Variable) object).getNom();
        // Example: a nom of Sol gives the type label followed by a space and Sol; a null or empty
        // nom gives the type label alone, with no trailing space.
        return label == null || label.length() == 0 ? getString("_UI_Variable_type")
                : getString("_UI_Variable_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to
     * update any cached children and by creating a viewer notification, which
     * it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(final Notification notification) {
        // Runs before any viewer notification so that cached child item providers already reflect
        // the change when viewers refresh.
        updateChildren(notification);

        // Feature IDs of Variable
        switch (notification.getFeatureID(Variable.class)) {
        // getFeatureID(Variable.class) gives the changed feature's ID relative to Variable. IDs 0,
        // 4 and 8 fire a viewer notification with content refresh true and label update false for
        // the notifier.
        case 0:
        case 4:
        case 8:
            fireNotifyChanged(
                    new ViewerNotification(notification, notification.getNotifier(), true, false));
            // Returning here keeps the default branch from passing the same notification to the
            // inherited handler as well.
            return;
        // IDs 6 and 9 through 25 fire a notification with content refresh false and label update
        // true, so viewers redraw only the notifier's label and icon.
        case 6:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 25:
            fireNotifyChanged(
                    new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        default:
            // Any ID not listed, such as 1, 2, 3, 5 or 7, is left to the inherited handling and
            // fires no viewer notification from this class.
            super.notifyChanged(notification);
            return;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#
     * collectNewChildDescriptors (java.util.Collection, java.lang.Object)
     */
    @Override
    protected void collectNewChildDescriptors(final Collection<Object> newChildDescriptors,
            final Object object) {
        // Inherited descriptors come first, then one descriptor per child feature: a new
        // EchelleNotation for Echelle and a new ListeValeur for Listevaleur. Only these two
        // features receive a creatable child from this method.
        super.collectNewChildDescriptors(newChildDescriptors, object);
        // The factory builds a fresh object each time descriptors are collected, so each offered
        // child is a distinct instance.
        newChildDescriptors.add(createChildParameter(VariablesPackage.Literals.VARIABLE__ECHELLE,
                VariablesFactory.eINSTANCE.createEchelleNotation()));
        newChildDescriptors.add(createChildParameter(VariablesPackage.Literals.VARIABLE__LISTEVALEUR,
                VariablesFactory.eINSTANCE.createListeValeur()));
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        // Every getString and image lookup in this provider goes through this locator, so the _UI_
        // keys and the full/obj16 images used above must exist in that plugin's resources.
        return AdonisEditPlugin.INSTANCE;
    }

}
