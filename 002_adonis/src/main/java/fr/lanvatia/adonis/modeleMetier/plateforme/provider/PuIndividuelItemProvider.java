package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;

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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel} object.
 */
public class PuIndividuelItemProvider extends ParcelleUnitaireItemProvider implements    IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public PuIndividuelItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and then cached; the superclass call must come first
		// because it creates the list that the add methods append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addEspacementSurRangPropertyDescriptor(object);
			addNbIndividusPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds the Espacement Sur Rang property descriptor to the given list.
	 */
	protected void addEspacementSurRangPropertyDescriptor(Object object) {
		// The descriptor uses the root adapter factory so the property sheet can adapt values
		// through the whole composed factory. The flags make it settable, with no multi-line text
		// and no sorting.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PuIndividuel_espacementSurRang_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PuIndividuel_espacementSurRang_feature", "_UI_PuIndividuel_type"),
				 PlateformePackage.Literals.PU_INDIVIDUEL__ESPACEMENT_SUR_RANG,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds the Nb Individus property descriptor to the given list.
	 */
	protected void addNbIndividusPropertyDescriptor(Object object) {
		// This is built like the spacing descriptor, but with an integral value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PuIndividuel_nbIndividus_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PuIndividuel_nbIndividus_feature", "_UI_PuIndividuel_type"),
				 PlateformePackage.Literals.PU_INDIVIDUEL__NB_INDIVIDUS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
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
		// The inherited features are kept and the individuals containment is appended, so Individu
		// objects show as tree children and add, remove and move commands can target them.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PlateformePackage.Literals.PU_INDIVIDUEL__INDIVIDUS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature under which the given child belongs to the object.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PuIndividuel"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object is cast without a check, so this provider must only be used on PuIndividuel
		// objects.
		PuIndividuel puIndividuel = (PuIndividuel)object;
		return getString("_UI_PuIndividuel_type") + " " + puIndividuel.getNumero();
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The cached children are updated before any viewer notification goes out, so viewers see
		// the new child list.
		updateChildren(notification);

		switch (notification.getFeatureID(PuIndividuel.class)) {
			// These feature IDs change only the label, not the structure, so the notification has
			// no content refresh and has a label update.
			case 24:
			case 27:
			case 28:
			case 29:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// This feature changes the children, so the content is refreshed as well as the label.
			case 30:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, true));
				return;
			default:
				break;
		}
		// Feature IDs not handled here, including the inherited ones, go to the superclass
		// handler.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A single Individu prototype is offered as the new child under the individuals feature.
		newChildDescriptors.add
			(createChildParameter
				(PlateformePackage.Literals.PU_INDIVIDUEL__INDIVIDUS,
				 PlateformeFactory.eINSTANCE.createIndividu()));
	}

}
