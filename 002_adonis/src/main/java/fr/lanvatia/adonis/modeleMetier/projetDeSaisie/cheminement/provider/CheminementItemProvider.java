/*
 * Adapts Cheminement model objects for EMF-based editors and viewers: it supplies their property
 * sheet entries, icon and label text, and forwards their model changes to viewers. Property
 * descriptors are built once, on the first request, and kept in the inherited
 * itemPropertyDescriptors list. The label is built from the movement direction and the level.
 * Changes to feature IDs 1 to 3 only update labels. Every string and image is looked up through
 * the locator returned by getResourceLocator.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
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

public class CheminementItemProvider extends ItemProviderAdapter implements
        IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
/**
 * This constructs an instance from a factory.
 */
    public CheminementItemProvider( AdapterFactory adapterFactory )
    {
        // The factory is kept by the base adapter and used later, as the root factory, in every
        // property descriptor.
        super( adapterFactory );
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List<IItemPropertyDescriptor> getPropertyDescriptors( Object object )
    {
        // The descriptors are built on the first call only, so later calls return the same list,
        // and a descriptor added afterwards won't show until the list is reset.
        if( itemPropertyDescriptors == null )
        {
            // Creates the empty itemPropertyDescriptors list that the add methods below append to,
            // so it must run before them.
            super.getPropertyDescriptors( object );

            // The order of these calls sets the order of the descriptors in the list: point de
            // départ, sens de déplacement, sens de départ, then niveau.
            addPointDepartPropertyDescriptor( object );
            addSensDeplacementPropertyDescriptor( object );
            addSensDepartPropertyDescriptor( object );
            addNiveauPropertyDescriptor( object );
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Objets Metiers feature.
     */
    protected void addObjetsMetiersPropertyDescriptor( Object object )
    {
        // Unlike the other descriptors, this one has no static image and sorts its choices (the
        // true before the three nulls).
        itemPropertyDescriptors
                .add(
                        createItemPropertyDescriptor(
                                ( (ComposeableAdapterFactory)adapterFactory ).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString( "_UI_Cheminement_objetsMetiers_feature" ),
                                getString( "_UI_PropertyDescriptor_description", "_UI_Cheminement_objetsMetiers_feature",
                                        "_UI_Cheminement_type" ),
                                CheminementPackage.Literals.CHEMINEMENT__OBJETS_METIERS, true, false, true, null, null,
                                null ) );
    }

    /**
     * This adds a property descriptor for the Point Depart feature.
     */
    protected void addPointDepartPropertyDescriptor( Object object )
    {
        // The booleans mean settable, not multi-line and unsorted choices; the value is shown with
        // the generic value image, with no category and no filter flags.
        itemPropertyDescriptors.add( createItemPropertyDescriptor(
                ( (ComposeableAdapterFactory)adapterFactory ).getRootAdapterFactory(), getResourceLocator(),
                getString( "_UI_Cheminement_pointDepart_feature" ), getString( "_UI_PropertyDescriptor_description",
                        "_UI_Cheminement_pointDepart_feature", "_UI_Cheminement_type" ),
                CheminementPackage.Literals.CHEMINEMENT__POINT_DEPART, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
    }

    /**
     * This adds a property descriptor for the Sens Deplacement feature.
     */
    protected void addSensDeplacementPropertyDescriptor( Object object )
    {
        itemPropertyDescriptors.add( createItemPropertyDescriptor(
                ( (ComposeableAdapterFactory)adapterFactory ).getRootAdapterFactory(), getResourceLocator(),
                getString( "_UI_Cheminement_sensDeplacement_feature" ), getString( "_UI_PropertyDescriptor_description",
                        "_UI_Cheminement_sensDeplacement_feature", "_UI_Cheminement_type" ),
                CheminementPackage.Literals.CHEMINEMENT__SENS_DEPLACEMENT, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
    }

    /**
     * This adds a property descriptor for the Sens Depart feature.
     */
    protected void addSensDepartPropertyDescriptor( Object object )
    {
        itemPropertyDescriptors.add( createItemPropertyDescriptor(
                ( (ComposeableAdapterFactory)adapterFactory ).getRootAdapterFactory(), getResourceLocator(),
                getString( "_UI_Cheminement_sensDepart_feature" ), getString( "_UI_PropertyDescriptor_description",
                        "_UI_Cheminement_sensDepart_feature", "_UI_Cheminement_type" ),
                CheminementPackage.Literals.CHEMINEMENT__SENS_DEPART, true, false, false,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
    }

    /**
     * This adds a property descriptor for the Niveau feature.
     */
    protected void addNiveauPropertyDescriptor( Object object )
    {
        // Same as the other descriptors, except that the third boolean is true, so the choices for
        // niveau are offered sorted.
        itemPropertyDescriptors.add( createItemPropertyDescriptor(
                ( (ComposeableAdapterFactory)adapterFactory ).getRootAdapterFactory(), getResourceLocator(),
                getString( "_UI_Cheminement_niveau_feature" ), getString( "_UI_PropertyDescriptor_description",
                        "_UI_Cheminement_niveau_feature", "_UI_Cheminement_type" ),
                CheminementPackage.Literals.CHEMINEMENT__NIVEAU, true, false, true,
                ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null ) );
    }

    /**
     * This returns the Cheminement image.
     */
    public Object getImage( Object object )
    {
        // Loads the base icon through the plugin locator; overlayImage may add overlays to it
        // before it is returned.
        return overlayImage( object, getResourceLocator().getImage( "full/obj16/Cheminement" ) );
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText( Object object )
    {
        // The object is cast without a check, so any object that is not a Cheminement raises
        // ClassCastException.
        Cheminement chem = (Cheminement)object;
        SensDeplacement sensValue = chem.getSensDeplacement();
        TypeUniteParcours niveauValue = chem.getNiveau();
        // A null direction adds nothing, so a null value never prints the text "null".
        String label = sensValue == null ? "" : sensValue.toString();
        // A level is added after " - ". If only the level is set, the label starts with " - N",
        // and the final text becomes the type name, two spaces, "- N".
        label += niveauValue == null ? "" : " - " + niveauValue.toString();
        // If both values are null, label is empty and only the type name is returned. With
        // direction D and level N, the result is the type name, a space, then "D - N".
        return label == null || label.length() == 0 ? getString( "_UI_Cheminement_type" ) : getString( "_UI_Cheminement_type" )
                + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    public void notifyChanged( Notification notification )
    {
        // Cached children are updated before any viewer notification is sent, so viewers never
        // refresh against stale children.
        updateChildren( notification );

        // The feature ID is resolved against the Cheminement class, so the case numbers are that
        // class's feature IDs.
        switch( notification.getFeatureID( Cheminement.class ) )
        {
            case 1:
            case 2:
            case 3:
                // Sends a notification with content refresh false and label update true, so
                // viewers redraw only the label of the notifier.
                fireNotifyChanged( new ViewerNotification( notification, notification.getNotifier(), false, true ) );
                // Returns early so these three features never also reach the base class handling.
                return;
        }
        // Any other feature ID is left to the base class handling.
        super.notifyChanged( notification );
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors( Collection<Object> newChildDescriptors, Object object )
    {
        // No child descriptors are added here, so the choices offered for new children are only
        // those from the base class.
        super.collectNewChildDescriptors( newChildDescriptors, object );
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator()
    {
        // Every getString and getImage call in this provider goes through this shared plugin
        // instance.
        return AdonisEditPlugin.INSTANCE;
    }

}
