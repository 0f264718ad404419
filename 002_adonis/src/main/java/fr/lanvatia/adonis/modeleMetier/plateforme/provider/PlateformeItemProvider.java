/*
 * Supplies the EMF editing UI with property entries, children, a label, an icon, new-child options
 * and change notifications for Plateforme objects, on top of what UniteDeParcoursItemProvider
 * already provides. getPropertyDescriptors and getChildrenFeatures each fill a cached list once,
 * letting the superclass add its entries before Plateforme's own are appended. The four features
 * listed as children are the same four for which collectNewChildDescriptors offers a fresh object.
 * Tree views therefore show those children, and create-child actions can add them.
 */
package fr.lanvatia.adonis.modeleMetier.plateforme.provider;

import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;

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
 * Base descriptors, children and notification handling come from UniteDeParcoursItemProvider, and
 * its entries come before Plateforme's in each list.
 */
public class PlateformeItemProvider extends UniteDeParcoursItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {

	public PlateformeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Superclass descriptors go in first and the list is cached. The entries below follow
			// this call order, not the order in which the methods are declared, so nomLieu comes
			// before nomSite.
			super.getPropertyDescriptors(object);

			addNomPropertyDescriptor(object);
			addNomLieuPropertyDescriptor(object);
			addNomSitePropertyDescriptor(object);
			addCreateurPropertyDescriptor(object);
			addDateCreationPropertyDescriptor(object);
			addPiecesJointesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Name, place and site are settable, single-line attributes shown with the generic value icon.
	 */
	protected void addNomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Plateforme_nom_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Plateforme_nom_feature", "_UI_Plateforme_type"),
				PlateformePackage.Literals.PLATEFORME__NOM, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addNomSitePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Plateforme_nomSite_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Plateforme_nomSite_feature", "_UI_Plateforme_type"),
				PlateformePackage.Literals.PLATEFORME__NOM_SITE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addNomLieuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Plateforme_nomLieu_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Plateforme_nomLieu_feature", "_UI_Plateforme_type"),
				PlateformePackage.Literals.PLATEFORME__NOM_LIEU, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}
	
	/**
	 * The creation date uses the same generic value icon as the text fields rather than one of its
	 * own.
	 */
	protected void addDateCreationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Plateforme_dateCreation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Plateforme_dateCreation_feature", "_UI_Plateforme_type"),
				PlateformePackage.Literals.PLATEFORME__DATE_CREATION, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * piecesJointes and createur are references: they have no static image, and the true third
	 * flag sorts the values offered for choice.
	 */
	protected void addPiecesJointesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Plateforme_piecesJointes_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Plateforme_piecesJointes_feature",
						"_UI_Plateforme_type"),
				PlateformePackage.Literals.PLATEFORME__PIECES_JOINTES, true, false, true, null, null, null));
	}

	protected void addCreateurPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Plateforme_createur_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Plateforme_createur_feature",
						"_UI_Plateforme_type"),
				PlateformePackage.Literals.PLATEFORME__CREATEUR, true, false, true, null, null, null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the descriptors. The superclass features come first, then the four
		// Plateforme features whose contents appear as children in tree views.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PlateformePackage.Literals.PLATEFORME__DISPOSITIFS);
			childrenFeatures.add(PlateformePackage.Literals.PLATEFORME__ZHE_SANS_EPAISSEURS);
			childrenFeatures.add(PlateformePackage.Literals.PLATEFORME__ZONES_DE_TEXTE);
			childrenFeatures.add(PlateformePackage.Literals.PLATEFORME__FLECHE_NORD);
			
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged, so the base implementation picks which feature holds a given child.
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// Same lookup as the other providers, using the Plateforme icon path.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Plateforme"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires the object to be a Plateforme.
		String label = ((Plateforme) object).getNom();
		// A null or empty name yields only the type name. Otherwise the name follows a space, so a
		// type name T and a name Essai give "T Essai".
		return label == null || label.length() == 0 ? getString("_UI_Plateforme_type")
				: getString("_UI_Plateforme_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature ID 14 refreshes both content and label; 17 to 19 refresh only content; 20 to 23
		// refresh only the label. Every other ID, including inherited ones, goes to the
		// superclass. These numbers must match the ordering of features in the Plateforme model.
		switch (notification.getFeatureID(Plateforme.class)) {
		case 14:
			// true, true: refresh the item's children and update its label.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, true));
			return;
		case 17:
		case 18:
		case 19:
			// true, false: refresh the children only; the label stays as it is.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
			
		case 20:
		case 21:
		case 22:
		case 23:
			
			// false, true: update the label only, leaving the children shown unchanged.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Keeps the options contributed by the superclass, then adds one fresh object for each
		// Plateforme child feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each parameter pairs a child feature with a newly made instance; Dispositif and
		// ZheSansEpaisseur come from PlateformeFactory.
		newChildDescriptors.add(createChildParameter(PlateformePackage.Literals.PLATEFORME__DISPOSITIFS,
				PlateformeFactory.eINSTANCE.createDispositif()));

		newChildDescriptors.add(createChildParameter(PlateformePackage.Literals.PLATEFORME__ZHE_SANS_EPAISSEURS,
				PlateformeFactory.eINSTANCE.createZheSansEpaisseur()));

		// Text zones and the north arrow are graphical types, so they come from GraphiqueFactory.
		newChildDescriptors.add(createChildParameter(PlateformePackage.Literals.PLATEFORME__ZONES_DE_TEXTE,
				GraphiqueFactory.eINSTANCE.createZoneDeTexte()));
		
		newChildDescriptors.add(createChildParameter(PlateformePackage.Literals.PLATEFORME__FLECHE_NORD,
				GraphiqueFactory.eINSTANCE.createFlecheNord()));
	}

}
