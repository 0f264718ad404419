package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie} object.
 */
public class AnomalieItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This constructs an instance from a factory and a notifier.
     */
    public AnomalieItemProvider(AdapterFactory adapterFactory) {
        // The factory must be a ComposeableAdapterFactory, because every property descriptor below
        // casts it to reach the root factory.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Descriptors are built once and cached in itemPropertyDescriptors. Later calls return the
        // same list whatever object is passed, so these descriptors must not depend on the
        // particular instance.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the empty list that the add methods below rely on.
            // Without it, the first add would fail on a null list.
            super.getPropertyDescriptors(object);

            // The order of these calls is the order in which the properties are listed. Any
            // property not added here never appears in the property sheet, even if its add method
            // exists.
            addDescriptionPropertyDescriptor(object);
            addTypeAnomaliePropertyDescriptor(object);
            addObjetMetierPropertyDescriptor(object);
            addTraitementConstatePropertyDescriptor(object);
            addValideePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Description feature.
     */
    protected void addDescriptionPropertyDescriptor(Object object) {
        // In order, the flags are: settable, multi-line and sort choices. Description is the only
        // one here edited as multi-line text.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Anomalie_description_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Anomalie_description_feature", "_UI_Anomalie_type"),
                PlateformePackage.Literals.ANOMALIE__DESCRIPTION,
                true,
                true,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Type Anomalie feature.
     */
    protected void addTypeAnomaliePropertyDescriptor(Object object) {
        // This one is settable, single-line and unsorted, and shows with the generic value icon.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Anomalie_typeAnomalie_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Anomalie_typeAnomalie_feature", "_UI_Anomalie_type"),
                PlateformePackage.Literals.ANOMALIE__TYPE_ANOMALIE,
                true,
                false,
                false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Objet Metier feature.
     */
    protected void addObjetMetierPropertyDescriptor(Object object) {
        // Passing false for settable makes this property read-only in the sheet. The null image
        // leaves the icon to the value's own label provider.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Anomalie_objetMetier_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Anomalie_objetMetier_feature", "_UI_Anomalie_type"),
                PlateformePackage.Literals.ANOMALIE__OBJET_METIER,
                false,
                false,
                false,
                null,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Traitement Constate feature.
     */
    protected void addTraitementConstatePropertyDescriptor(Object object) {
        // Settable, with the choices sorted, which suits a reference picked from a list of
        // candidates.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Anomalie_traitementConstate_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Anomalie_traitementConstate_feature", "_UI_Anomalie_type"),
                PlateformePackage.Literals.ANOMALIE__TRAITEMENT_CONSTATE,
                true,
                false,
                true,
                null,
                null,
                null));
    }

    /**
     * This adds a property descriptor for the Validee feature.
     */
    protected void addValideePropertyDescriptor(Object object) {
        // Read-only and shown with the boolean icon. Changing it has to go through model code, not
        // the property sheet.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory)
                        .getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_Anomalie_validee_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_Anomalie_validee_feature", "_UI_Anomalie_type"),
                PlateformePackage.Literals.ANOMALIE__VALIDEE,
                false,
                false,
                false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                null,
                null));
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // The label is built from the anomaly type, not from the description. A cast failure here
        // means an object that is not an Anomalie was passed in.
        TypeAnomalie labelValue = ((Anomalie) object).getTypeAnomalie();
        // A null type and a type whose toString is empty both fall back to the bare type name. For
        // example, a null type yields only the "_UI_Anomalie_type" string, with no trailing space.
        String label = labelValue == null ? null : labelValue.toString();
        return label == null || label.length() == 0 ?
                getString("_UI_Anomalie_type") :
                getString("_UI_Anomalie_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated before any viewer is told, so that a refresh never sees
        // stale children.
        updateChildren(notification);

        // Feature IDs of the Anomalie class whose changes refresh the label only
        switch (notification.getFeatureID(Anomalie.class)) {
            // These are feature IDs as numbered for the Anomalie class. If features are added or
            // reordered in the model, these case values must be renumbered to match. The viewer
            // notification asks for no content refresh and a label update only.
            case 2:
            case 3:
            case 5:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                // Returning here keeps the superclass from forwarding the same change a second
                // time.
                return;
        }
        // Changes to any other feature go to the superclass, which in the usual EMF handling does
        // not refresh viewers.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Nothing is added beyond the superclass, so no child objects can be created under an
        // anomaly from this provider.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        return AdonisEditPlugin.INSTANCE;
    }
}
