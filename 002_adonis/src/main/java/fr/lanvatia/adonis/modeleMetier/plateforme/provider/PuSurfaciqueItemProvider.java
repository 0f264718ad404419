package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;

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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique} object.
 */
public class PuSurfaciqueItemProvider extends ParcelleUnitaireItemProvider implements    IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public PuSurfaciqueItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is cached after the first call; the superclass must build it first because the
		// add methods append to it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDateApparitionPropertyDescriptor(object);
			addDateDisparitionPropertyDescriptor(object);
			addIdRfidCodeBarrePropertyDescriptor(object);
			addMortPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds the Date Apparition property descriptor to the given list.
	 */
	protected void addDateApparitionPropertyDescriptor(Object object) {
		// The settable flag is false, so the apparition date is shown but cannot be edited in the
		// property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PuSurfacique_dateApparition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PuSurfacique_dateApparition_feature", "_UI_PuSurfacique_type"),
				 PlateformePackage.Literals.PU_SURFACIQUE__DATE_APPARITION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds the Date Disparition property descriptor to the given list.
	 */
	protected void addDateDisparitionPropertyDescriptor(Object object) {
		// The disparition date is also read-only in the property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PuSurfacique_dateDisparition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PuSurfacique_dateDisparition_feature", "_UI_PuSurfacique_type"),
				 PlateformePackage.Literals.PU_SURFACIQUE__DATE_DISPARITION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds the Id Rfid Code Barre property descriptor to the given list.
	 */
	protected void addIdRfidCodeBarrePropertyDescriptor(Object object) {
		// This is the only settable property that this class adds.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PuSurfacique_idRfidCodeBarre_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PuSurfacique_idRfidCodeBarre_feature", "_UI_PuSurfacique_type"),
				 PlateformePackage.Literals.PU_SURFACIQUE__ID_RFID_CODE_BARRE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds the Mort property descriptor to the given list.
	 */
	protected void addMortPropertyDescriptor(Object object) {
		// The death flag is read-only and shown with a boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PuSurfacique_mort_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PuSurfacique_mort_feature", "_UI_PuSurfacique_type"),
				 PlateformePackage.Literals.PU_SURFACIQUE__MORT,
				 false,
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
	 * The inherited children features are dropped, so this object shows no children.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The inherited children features are copied in and then cleared once, so getChildren
		// returns nothing and no child commands can be deduced; later calls reuse the empty cached
		// list.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.clear();
		}
		return childrenFeatures;
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PuSurfacique"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object is cast without a check; the label is the type name plus the number.
		PuSurfacique puSurfacique = (PuSurfacique)object;
		return getString("_UI_PuSurfacique_type") + " " + puSurfacique.getNumero();
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PuSurfacique.class)) {
			// These four feature IDs trigger only a label refresh with no content refresh, because
			// no children are shown.
			case 27:
			case 28:
			case 29:
			case 30:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				break;
		}
		// Feature IDs not matched here are handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Only the inherited child descriptors are offered; no new children are added here.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
