package fr.lanvatia.adonis.modeleMetier.protocole.provider;

import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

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
 * Item provider for Traitement objects. It supplies property sheet entries, a label made of the
 * name and short name, and label refreshes when those features change.
 */
public class TraitementItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	public TraitementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptors are built once and cached for every later call, so the entries must be
		// the same for every Traitement.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCombinaisonsPropertyDescriptor(object);
			addNomPropertyDescriptor(object);
			addNomCourtPropertyDescriptor(object);
			addNbRepetitionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Combinaisons feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addCombinaisonsPropertyDescriptor(Object object) {
		// Combinaisons is edited with a sorted choice list and has no static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Traitement_combinaisons_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Traitement_combinaisons_feature",
						"_UI_Traitement_type"),
				ProtocolePackage.Literals.TRAITEMENT__COMBINAISONS, true,
				false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Nom feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addNomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Traitement_nom_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Traitement_nom_feature", "_UI_Traitement_type"),
				ProtocolePackage.Literals.TRAITEMENT__NOM, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Nom Court feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addNomCourtPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Traitement_nomCourt_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Traitement_nomCourt_feature",
						"_UI_Traitement_type"),
				ProtocolePackage.Literals.TRAITEMENT__NOM_COURT, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Nb Repetitions feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected void addNbRepetitionsPropertyDescriptor(Object object) {
		// Unlike the repetition count on Protocole, this count is settable from the property
		// sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Traitement_nbRepetitions_feature"), getString(
						"_UI_PropertyDescriptor_description",
						"_UI_Traitement_nbRepetitions_feature",
						"_UI_Traitement_type"),
				ProtocolePackage.Literals.TRAITEMENT__NB_REPETITIONS, true,
				false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This returns the Traitement image. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/Traitement"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		// getNomCourt() is called without a null check, so a null short name throws here. A null
		// name with a non-empty short name gives a label that starts with "null".
		Traitement trait = (Traitement) object;
		String label = trait.getNom();
		if (!trait.getNomCourt().isEmpty()) {
			// Example: name "T1" with short name "A" gives "T1  \t [A]". An empty short name
			// leaves the name alone.
			label += ("  \t [" + trait.getNomCourt() + "]");
		}
		return label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs 1 to 3 update the label
		switch (notification.getFeatureID(Traitement.class)) {
		case 1:
		case 2:
		case 3:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), false, true));
			return;
		// All other features go to the superclass.
		default:
			super.notifyChanged(notification);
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
		// Traitement adds no child types of its own, only what the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}
}
