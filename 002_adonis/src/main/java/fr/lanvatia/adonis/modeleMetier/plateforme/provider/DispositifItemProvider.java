/*
 * Builds the editing-framework view of a Dispositif model object for trees, property sheets and
 * the New Child menu, layered on top of UniteDeParcoursItemProvider. getPropertyDescriptors and
 * getChildrenFeatures each fill a list once on first call and then return that cached list for
 * every object this provider adapts. getText names a node by its type label plus its nom.
 * notifyChanged sorts feature change IDs into label refreshes, content refreshes or both before
 * anything else reaches the superclass. collectNewChildDescriptors offers one prototype child for
 * each of the six containment features registered as children.
 */
package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif} object.
 */
public class DispositifItemProvider extends UniteDeParcoursItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory and a notifier.
     */
    public DispositifItemProvider(AdapterFactory adapterFactory) {
        // The factory passed here is stored as adapterFactory, and each descriptor method casts it
        // to ComposeableAdapterFactory, so a factory of any other kind fails with a
        // ClassCastException on the first getPropertyDescriptors call.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Lazy one-time build: the list is filled only while the cached field is null, so the
        // descriptors are computed for the first object asked about and then shared with every
        // other object this provider adapts.
        if (itemPropertyDescriptors == null) {
            // The super call has to come first, because the base ItemProviderAdapter creates the
            // itemPropertyDescriptors list when it is null; without it, the first add below would
            // hit a null list.
            super.getPropertyDescriptors(object);

            // Descriptors are appended in this order after whatever the superclass chain adds, and
            // the properties appear in the list in that same order.
            addNomPropertyDescriptor(object);
            addCreateurPropertyDescriptor(object);
            addGestionnairesPropertyDescriptor(object);
            addDateCreationPropertyDescriptor(object);
            addDateValidationPropertyDescriptor(object);
            addMotsClesPropertyDescriptor(object);
            addPiecesJointesPropertyDescriptor(object);
            addSourcePropertyDescriptor(object);
            addTypeIdentifiantRfidCodeBarrePropertyDescriptor(object);
            // This is the read-only Etat descriptor (isSettable false), not
            // addEtatPropertyDescriptorGen, so the Etat value is shown but cannot be edited from
            // the property sheet.
            addEtatPropertyDescriptor(object);
            addPuSurfaciquePropertyDescriptor(object);
        }
        // Returns the same list instance on every call, so a caller that changes it changes the
        // descriptors for all adapted objects.
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Protocoles feature.
     */
    protected void addProtocolesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_protocoles_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_protocoles_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__PROTOCOLES,
                true,
                false,
                true,
                null,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Nom feature.
     */
    protected void addNomPropertyDescriptor(Object object) {
        // The arguments after the feature literal are, in order: isSettable, multiLine,
        // sortChoices, static image, category and filter flags. Here Nom is editable, single-line,
        // unsorted, shown with the generic value icon and placed in no category.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_nom_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_nom_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__NOM,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Date Creation feature.
     */
    protected void addDateCreationPropertyDescriptor(Object object) {
        // The description text comes from looking up both keys and putting their texts into the
        // _UI_PropertyDescriptor_description pattern, so feature and type names are translated
        // once, in the plugin's resources.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_dateCreation_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_dateCreation_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__DATE_CREATION,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Mots Cles feature.
     */
    protected void addMotsClesPropertyDescriptor(Object object) {
        // The root adapter factory is passed so that values of the feature are labelled through
        // the whole composed factory, not only through this package's providers.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_motsCles_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_motsCles_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__MOTS_CLES,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Createur feature.
     */
    protected void addCreateurPropertyDescriptor(Object object) {
        // The third flag is true, so the candidate values offered in the editor's choice list are
        // sorted. No image is given, so the value's own item provider supplies the icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_createur_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_createur_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__CREATEUR,
                true,
                false,
                true,
                null,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Gestionnaires feature.
     */
    protected void addGestionnairesPropertyDescriptor(Object object) {
        // Same settings as Createur: editable, single-line, sorted choices and no static image, so
        // each value is labelled through the root adapter factory.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_gestionnaires_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_gestionnaires_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__GESTIONNAIRES,
                true,
                false,
                true,
                null,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Source feature.
     */
    protected void addSourcePropertyDescriptor(Object object) {
        // Editable single-line Source property with the generic value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_source_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_source_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__SOURCE,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Representation Spatiale feature.
     */
    protected void addRepresentationSpatialePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_representationSpatiale_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_representationSpatiale_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__REPRESENTATION_SPATIALE,
                true,
                false,
                false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Etat feature.
     */
    protected void addEtatPropertyDescriptorGen(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_etat_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_etat_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__ETAT,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }


    /**
     * This adds a property descriptor for the Etat feature.
     */
    protected void addEtatPropertyDescriptor(Object object) {
        // The first flag is false, so the property sheet shows Etat without an editor. This is the
        // only difference from addEtatPropertyDescriptorGen above.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_etat_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_etat_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__ETAT,
                false,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Pieces Jointes feature.
     */
    protected void addPiecesJointesPropertyDescriptor(Object object) {
        // Editable, with sorted choices and no static image, like Createur and Gestionnaires.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_piecesJointes_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_piecesJointes_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__PIECES_JOINTES,
                true,
                false,
                true,
                null,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Date Validation feature.
     */
    protected void addDateValidationPropertyDescriptor(Object object) {
        // Editable single-line Date Validation property with the generic value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_dateValidation_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_dateValidation_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__DATE_VALIDATION,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Type Identifiant Rfid Code Barre feature.
     */
    protected void addTypeIdentifiantRfidCodeBarrePropertyDescriptor(Object object) {
        // isSettable is false, so this value can be displayed but not changed through the property
        // sheet.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_typeIdentifiantRfidCodeBarre_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_typeIdentifiantRfidCodeBarre_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__TYPE_IDENTIFIANT_RFID_CODE_BARRE,
                false,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Spatialisation feature.
     */
    protected void addSpatialisationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_spatialisation_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_spatialisation_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__SPATIALISATION,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Pu Surfacique feature.
     */
    protected void addPuSurfaciquePropertyDescriptor(Object object) {
        // BOOLEAN_VALUE_IMAGE shows a checkbox-style icon next to the value, matching a true or
        // false feature.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_puSurfacique_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_puSurfacique_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__PU_SURFACIQUE,
                true,
                false,
                false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Fichier Anomalies feature.
     */
    protected void addFichierAnomaliesPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_fichierAnomalies_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_fichierAnomalies_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__FICHIER_ANOMALIES,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Date Dernier Controle feature.
     */
    protected void addDateDernierControlePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Dispositif_dateDernierControle_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Dispositif_dateDernierControle_feature", "_UI_Dispositif_type"),
                PlateformePackage.Literals.DISPOSITIF__DATE_DERNIER_CONTROLE,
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
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // Filled once and cached like the property descriptors. The base getChildren walks these
        // features in the order they are added, so blocs are listed first and protocoles last
        // under each Dispositif node.
        if (childrenFeatures == null) {
            // The super call creates the childrenFeatures list, and the superclass chain may add
            // its own features before the six below are appended.
            super.getChildrenFeatures(object);
            childrenFeatures.add(PlateformePackage.Literals.DISPOSITIF__BLOCS);
            childrenFeatures.add(PlateformePackage.Literals.DISPOSITIF__ANOMALIES);
            childrenFeatures.add(PlateformePackage.Literals.DISPOSITIF__PLACEMENT_AUTOMATIQUE);
            childrenFeatures.add(PlateformePackage.Literals.DISPOSITIF__CHAMPS_OPTIONNELS);
            // A Dispositif can hold another Dispositif through this feature, so the tree can nest
            // Dispositif nodes inside one another.
            childrenFeatures.add(PlateformePackage.Literals.DISPOSITIF__DISPOSITIF_CONTROLE);
            childrenFeatures.add(PlateformePackage.Literals.DISPOSITIF__PROTOCOLES);
        }
        return childrenFeatures;
    }

    /**
     * This returns the feature under which the given child is held.
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Delegates to the base lookup, which picks the first of the children features above whose
        // value holds the given child. AddCommand, RemoveCommand and MoveCommand rely on that
        // lookup to choose a feature.
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the Dispositif icon.
     */
    @Override
    public Object getImage(Object object) {
        // The icon key is resolved through getResourceLocator, and overlayImage lets the base
        // class decorate the icon where it applies before it is returned.
        return overlayImage(object, getResourceLocator().getImage("full/obj16/Dispositif"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // Example: nom "Essai" gives the _UI_Dispositif_type text followed by a space and "Essai",
        // while a null or empty nom gives the type text alone. The cast fails with a
        // ClassCastException if the object is not a Dispositif.
        String label = ((Dispositif) object).getNom();
        return label == null || label.length() == 0 ?
                getString("_UI_Dispositif_type") :
                getString("_UI_Dispositif_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated before any viewer notification is fired, so a viewer that
        // refreshes in response already sees the changed child list.
        updateChildren(notification);

        // Feature IDs of the Dispositif class
        switch (notification.getFeatureID(Dispositif.class)) {
            // A ViewerNotification takes (contentRefresh, labelUpdate). Feature 15 first fires a
            // label update, then falls through into the next group and also fires a content
            // refresh, so such a change sends two notifications.
            case 15:

                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                // falls through: also refreshes the content
            case 16:
            case 20:
            case 21:
            case 22:
            case 35:

                // contentRefresh is true and labelUpdate false: the viewer reloads the children
                // under this node but leaves its label as it is. The return keeps the superclass
                // from handling the change again.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:

                // Features 23 to 31 change only how the node reads, so just its label is refreshed
                // and its children are not reloaded.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Feature IDs not listed above, including those the superclass declares, are handled by
        // the superclass.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // The superclass's child descriptors are collected first, and the ones below are added
        // after them.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Each createChildParameter pairs a containment feature with a freshly created prototype
        // object, and each pair becomes one New Child entry that creates such an object under that
        // feature.
        newChildDescriptors.add
                (createChildParameter
                        (PlateformePackage.Literals.DISPOSITIF__BLOCS,
                                PlateformeFactory.eINSTANCE.createBloc()));

        newChildDescriptors.add
                (createChildParameter
                        (PlateformePackage.Literals.DISPOSITIF__ANOMALIES,
                                PlateformeFactory.eINSTANCE.createAnomalie()));

        newChildDescriptors.add
                (createChildParameter
                        (PlateformePackage.Literals.DISPOSITIF__PLACEMENT_AUTOMATIQUE,
                                PlateformeFactory.eINSTANCE.createPlacementAutomatique()));

        newChildDescriptors.add
                (createChildParameter
                        (PlateformePackage.Literals.DISPOSITIF__CHAMPS_OPTIONNELS,
                                PlateformeFactory.eINSTANCE.createChampOptionnel()));

        // The prototype here is a Dispositif itself, the same type as the parent, which matches
        // the nesting allowed by getChildrenFeatures.
        newChildDescriptors.add
                (createChildParameter
                        (PlateformePackage.Literals.DISPOSITIF__DISPOSITIF_CONTROLE,
                                PlateformeFactory.eINSTANCE.createDispositif()));

        // This prototype comes from ProtocoleFactory, not PlateformeFactory, because Protocole
        // belongs to the protocole package. With this entry, each of the six features in
        // getChildrenFeatures has exactly one New Child entry.
        newChildDescriptors.add
                (createChildParameter
                        (PlateformePackage.Literals.DISPOSITIF__PROTOCOLES,
                                ProtocoleFactory.eINSTANCE.createProtocole()));
    }
}
