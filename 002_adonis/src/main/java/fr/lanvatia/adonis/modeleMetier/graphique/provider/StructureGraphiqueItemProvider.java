package fr.lanvatia.adonis.modeleMetier.graphique.provider;

import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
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
 * This is the item provider adapter for a {@link fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * @generated
 */
public class StructureGraphiqueItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public StructureGraphiqueItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(final Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addOriginePropertyDescriptor(object);
			addHauteurMaillePropertyDescriptor(object);
			addLargeurMaillePropertyDescriptor(object);
			addObjetMetierPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Origine feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOriginePropertyDescriptor(final Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_StructureGraphique_origine_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_StructureGraphique_origine_feature",
						"_UI_StructureGraphique_type"), GraphiquePackage.Literals.STRUCTURE_GRAPHIQUE__ORIGINE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Objet Metier feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addObjetMetierPropertyDescriptor(final Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_StructureGraphique_objetMetier_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_StructureGraphique_objetMetier_feature",
						"_UI_StructureGraphique_type"), GraphiquePackage.Literals.STRUCTURE_GRAPHIQUE__OBJET_METIER,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Hauteur Maille feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addHauteurMaillePropertyDescriptor(final Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_StructureGraphique_hauteurMaille_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_StructureGraphique_hauteurMaille_feature",
						"_UI_StructureGraphique_type"), GraphiquePackage.Literals.STRUCTURE_GRAPHIQUE__HAUTEUR_MAILLE,
				true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Largeur Maille feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLargeurMaillePropertyDescriptor(final Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_StructureGraphique_largeurMaille_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_StructureGraphique_largeurMaille_feature",
						"_UI_StructureGraphique_type"), GraphiquePackage.Literals.STRUCTURE_GRAPHIQUE__LARGEUR_MAILLE,
				true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the StructureGraphique image. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(final Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/StructureGraphique"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(final Object object) {
		final Origine labelValue = ((StructureGraphique) object).getOrigine();
		final String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ? getString("_UI_StructureGraphique_type") : new StringBuilder(
				String.valueOf(getString("_UI_StructureGraphique_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating
	 * a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(StructureGraphique.class)) {
		case 0:
		case 1:
		case 2:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under
	 * this object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(final Collection<Object> newChildDescriptors, final Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return AdonisEditPlugin.INSTANCE;
	}

}
