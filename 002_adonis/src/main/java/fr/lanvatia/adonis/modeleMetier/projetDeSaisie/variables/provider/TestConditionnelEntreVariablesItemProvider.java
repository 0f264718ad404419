/*
 * Supplies the editor-facing view of a TestConditionnelEntreVariables model object: six
 * property-sheet entries on top of those inherited from TestItemProvider, an icon, a text label
 * and viewer refresh on change. getPropertyDescriptors builds the list once and caches it, and
 * each add method appends one entry for one model feature. notifyChanged turns changes on three
 * feature IDs into label-only viewer updates and passes every other change to the parent provider.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariableTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class TestConditionnelEntreVariablesItemProvider extends TestItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public TestConditionnelEntreVariablesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The inherited entries are added first because the super call creates the shared list. The
	 * six local entries are then appended in the order of these calls, which is not the order in
	 * which the methods are declared below.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addVariableDeComparaisonPropertyDescriptor(object);
			addVariableAAffecterPropertyDescriptor(object);
			addConditionPropertyDescriptor(object);
			addValeurAComparerPropertyDescriptor(object);
			addValeurAAffecterPropertyDescriptor(object);
			addVariableAComparerPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * isSettable is false, so this value is displayed but not editable in the property sheet. It
	 * has no sorted choices and no static icon.
	 */
	protected void addValeurAComparerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestConditionnelEntreVariables_valeurAComparer_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestConditionnelEntreVariables_valeurAComparer_feature", "_UI_TestConditionnelEntreVariables_type"),
				 VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_ACOMPARER,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This entry is read-only, and the third boolean requests sorted choices for the value picker.
	 */
	protected void addVariableDeComparaisonPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestConditionnelEntreVariables_variableDeComparaison_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestConditionnelEntreVariables_variableDeComparaison_feature", "_UI_TestConditionnelEntreVariables_type"),
				 VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_DE_COMPARAISON,
				 false,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This uses the same flags as variableDeComparaison: read-only with sorted choices.
	 */
	protected void addVariableAAffecterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestConditionnelEntreVariables_variableAAffecter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestConditionnelEntreVariables_variableAAffecter_feature", "_UI_TestConditionnelEntreVariables_type"),
				 VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_AAFFECTER,
				 false,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This has the same flags as valeurAComparer: read-only, unsorted and with no icon.
	 */
	protected void addValeurAAffecterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestConditionnelEntreVariables_valeurAAffecter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestConditionnelEntreVariables_valeurAAffecter_feature", "_UI_TestConditionnelEntreVariables_type"),
				 VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_AAFFECTER,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This is the only entry of the six added here whose isSettable flag is true, so it is the one
	 * feature users can edit directly from this class's descriptors. Its choices are sorted.
	 */
	protected void addVariableAComparerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestConditionnelEntreVariables_variableAComparer_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestConditionnelEntreVariables_variableAComparer_feature", "_UI_TestConditionnelEntreVariables_type"),
				 VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_ACOMPARER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * The condition is read-only and is the only one of the six shown with the generic value icon.
	 */
	protected void addConditionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
			createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_TestConditionnelEntreVariables_condition_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_TestConditionnelEntreVariables_condition_feature", "_UI_TestConditionnelEntreVariables_type"),
				VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES__CONDITION,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/TestConditionnelEntreVariables"));
	}

	/**
	 * The label is the type name, followed by a space and the getType() text when that text is
	 * non-null and non-empty. With a null type the label is only the type name.
	 */
	@Override
	public String getText(Object object) {
		TypeVariableTest labelValue = ((TestConditionnelEntreVariables)object).getType();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_TestConditionnelEntreVariables_type") :
			getString("_UI_TestConditionnelEntreVariables_type") + " " + label;
	}


	/**
	 * Children are updated before dispatch, whether or not a case below matches.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(TestConditionnelEntreVariables.class)) {
			// Feature IDs 6, 7 and 9 share one branch, which requests a label update without a
			// content refresh. The method then returns without calling super.
			case 6:
			case 7:
			case 9:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This keeps the inherited child descriptors unchanged.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
}
