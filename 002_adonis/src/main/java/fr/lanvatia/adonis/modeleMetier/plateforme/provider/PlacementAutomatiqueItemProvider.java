/*
 * Supplies the EMF editing UI with property-sheet entries, a label, an icon and change
 * notifications for PlacementAutomatique objects. getPropertyDescriptors builds its descriptor
 * list on the first call by running nine add methods. Each add method appends one descriptor,
 * built from a model feature and from strings looked up through getResourceLocator. getText and
 * getImage build what a tree or list shows for the object. notifyChanged turns model changes into
 * viewer notifications so those views refresh.
 */
package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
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
 * The descriptor list lives on this provider instance, so it is built at most once per instance.
 */
public class PlacementAutomatiqueItemProvider extends ItemProviderAdapter
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {

	public PlacementAutomatiqueItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null check makes the list lazy: the first call builds it and later calls return the
		// same list unchanged.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list that the add methods append to; calling them
			// before this line would find no list.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the entries in the list.
			addDispositifPropertyDescriptor(object);
			addNbIndividusParRangPropertyDescriptor(object);
			addTypePositionnementIndividuPropertyDescriptor(object);
			addNbPUsParRangPropertyDescriptor(object);
			addTypePositionnementPuPropertyDescriptor(object);
			addNbSousBlocParRangPropertyDescriptor(object);
			addTypePositionnementSousBlocPropertyDescriptor(object);
			addNbBlocsParRangPropertyDescriptor(object);
			addTypePositionnementBlocPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Dispositif is a reference, so it gets no static image (null), and its third flag is true,
	 * which sorts the offered choices. The first flag makes it settable and the second keeps it
	 * single-line.
	 */
	protected void addDispositifPropertyDescriptor(Object object) {
		// The root factory is passed, not this provider's own factory, so the descriptor can reach
		// item providers for values of any package in the composed factory. The cast requires
		// adapterFactory to be a ComposeableAdapterFactory.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_dispositif_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PlacementAutomatique_dispositif_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__DISPOSITIF, true, false, true, null, null, null));
	}

	/**
	 * A count attribute: INTEGRAL_VALUE_IMAGE gives it the integer icon, and the false third flag
	 * leaves its values unsorted.
	 */
	protected void addNbIndividusParRangPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_nbIndividusParRang_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PlacementAutomatique_nbIndividusParRang_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * The description is the _UI_PropertyDescriptor_description pattern with the feature name and
	 * type name filled in from their own keys.
	 */
	protected void addTypePositionnementIndividuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_typePositionnementIndividu_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PlacementAutomatique_typePositionnementIndividu_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Same settable, single-line shape as the other counts, with the integer icon.
	 */
	protected void addNbPUsParRangPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_nbPUsParRang_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PlacementAutomatique_nbPUsParRang_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Like every typePositionnement entry, this one is settable and single-line and shows the
	 * generic value icon.
	 */
	protected void addTypePositionnementPuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_typePositionnementPu_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PlacementAutomatique_typePositionnementPu_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Count entry for sub-blocks per row, built the same way as the other counts.
	 */
	protected void addNbSousBlocParRangPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_nbSousBlocParRang_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PlacementAutomatique_nbSousBlocParRang_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Positioning type for sub-blocks, with the generic value icon.
	 */
	protected void addTypePositionnementSousBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_typePositionnementSousBloc_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PlacementAutomatique_typePositionnementSousBloc_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Count entry for blocks per row, with the integer icon.
	 */
	protected void addNbBlocsParRangPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_nbBlocsParRang_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_PlacementAutomatique_nbBlocsParRang_feature",
						"_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * The last descriptor added, so it sits last in the list.
	 */
	protected void addTypePositionnementBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PlacementAutomatique_typePositionnementBloc_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_PlacementAutomatique_typePositionnementBloc_feature", "_UI_PlacementAutomatique_type"),
				PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Object getImage(Object object) {
		// The icon path is resolved through the plugin's resources, and overlayImage may decorate
		// the image before it is returned.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PlacementAutomatique"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires this provider to be asked only about PlacementAutomatique objects; any
		// other type throws ClassCastException.
		PlacementAutomatique placementAutomatique = (PlacementAutomatique) object;
		// The label is the localized type name, a space, then the nbIndividusParRang value; a type
		// name T and a value of 3 give "T 3".
		return getString("_UI_PlacementAutomatique_type") + " " + placementAutomatique.getNbIndividusParRang();
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Lets the base class update its record of children for this change before any viewer is
		// told about it.
		updateChildren(notification);

		// Attribute features: refresh the label only
		switch (notification.getFeatureID(PlacementAutomatique.class)) {
		// IDs are counted within PlacementAutomatique's features. ViewerNotification with false,
		// true asks viewers to update the label without refreshing children, and the return keeps
		// the superclass from handling the same change.
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// Any other ID, 0 included, goes on to the superclass handling below.
		default:
			break;
		}

		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Only the superclass's descriptors are collected, so this provider offers no child
		// objects of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	public ResourceLocator getResourceLocator() {
		// Every string key and image path this provider uses is resolved through this plugin
		// instance.
		return AdonisEditPlugin.INSTANCE;
	}

}
