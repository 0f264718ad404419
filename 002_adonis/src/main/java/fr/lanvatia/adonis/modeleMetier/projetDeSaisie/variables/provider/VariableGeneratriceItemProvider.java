/*
 * Supplies the editor-facing view of a VariableGeneratrice model object, extending the
 * VariableItemProvider entries with four editable properties and one containment list of generated
 * variables. Descriptors and child features are each built once and cached in the inherited
 * fields. The child list is what the tree shows under the node, and collectNewChildDescriptors
 * offers three element kinds for it, one of which is another VariableGeneratrice, so these objects
 * can nest. notifyChanged sends a content refresh for one feature ID, label updates for four
 * others, and passes everything else to the parent provider.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;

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

public class VariableGeneratriceItemProvider extends VariableItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public VariableGeneratriceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * All four entries appended here have isSettable true, so each can be edited in the property
	 * sheet. They are added after the inherited ones because the super call creates the list.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addParcoursPropertyDescriptor(object);
			addNomGenerePropertyDescriptor(object);
			addExtensionPropertyDescriptor(object);
			addDenombrementParIncrementPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This is editable, single-line and unsorted, with the generic value icon.
	 */
	protected void addParcoursPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
			createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_VariableGeneratrice_parcours_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VariableGeneratrice_parcours_feature", "_UI_VariableGeneratrice_type"),
				VariablesPackage.Literals.VARIABLE_GENERATRICE__PARCOURS,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This has the same flags as parcours.
	 */
	protected void addNomGenerePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
			createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_VariableGeneratrice_nomGenere_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VariableGeneratrice_nomGenere_feature", "_UI_VariableGeneratrice_type"),
				VariablesPackage.Literals.VARIABLE_GENERATRICE__NOM_GENERE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This has the same flags as parcours.
	 */
	protected void addExtensionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
			createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_VariableGeneratrice_extension_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VariableGeneratrice_extension_feature", "_UI_VariableGeneratrice_type"),
				VariablesPackage.Literals.VARIABLE_GENERATRICE__EXTENSION,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This is the only entry here using the boolean icon, which is the usual image for a
	 * true/false feature.
	 */
	protected void addDenombrementParIncrementPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
			createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_VariableGeneratrice_denombrementParIncrement_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VariableGeneratrice_denombrementParIncrement_feature", "_UI_VariableGeneratrice_type"),
				VariablesPackage.Literals.VARIABLE_GENERATRICE__DENOMBREMENT_PAR_INCREMENT,
				true,
				false,
				false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * The inherited children features are collected first, then the generated-variables list is
	 * appended. That list is what the tree viewer shows as this node's children and what add or
	 * remove commands act on. The list is built once per provider, like the descriptors.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(VariablesPackage.Literals.VARIABLE_GENERATRICE__VARIABLES_GENEREES);
		}
		return childrenFeatures;
	}

	/**
	 * This adds nothing and returns whatever feature the parent resolves for the child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/VariableGeneratrice"));
	}

	/**
	 * The label is the type name when getNom() is null or empty. Otherwise the name is appended,
	 * so a name "x" gives "<type name> x".
	 */
	@Override
	public String getText(Object object) {
		String label = ((VariableGeneratrice)object).getNom();
		return label == null || label.length() == 0 ?
			getString("_UI_VariableGeneratrice_type") :
			getString("_UI_VariableGeneratrice_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren must run first so the tree's child cache reflects additions or removals
		// before the viewer is told to refresh.
		updateChildren(notification);

		switch (notification.getFeatureID(VariableGeneratrice.class)) {
			// For feature ID 26 the content is refreshed with no label update, which is how a
			// change to the node's child set reaches the tree.
			case 26:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// Feature IDs 27 to 30 request only a label update. Both branches return without
			// calling super.
			case 27:
			case 28:
			case 29:
			case 30:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * Each descriptor pairs the generated-variables feature with a fresh instance, giving three
	 * creatable child kinds after the inherited ones.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(VariablesPackage.Literals.VARIABLE_GENERATRICE__VARIABLES_GENEREES,
				 VariablesFactory.eINSTANCE.createVariable()));

		newChildDescriptors.add
			(createChildParameter
				(VariablesPackage.Literals.VARIABLE_GENERATRICE__VARIABLES_GENEREES,
				 VariablesFactory.eINSTANCE.createVariableSemiAuto()));

		// Offering a VariableGeneratrice here lets generators be nested inside generators to any
		// depth.
		newChildDescriptors.add
			(createChildParameter
				(VariablesPackage.Literals.VARIABLE_GENERATRICE__VARIABLES_GENEREES,
				 VariablesFactory.eINSTANCE.createVariableGeneratrice()));
	}
}
