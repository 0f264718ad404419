/*
 * Supplies the editor-facing view of a TestCombinaisonEntreVariables model object: its
 * property-sheet entries, its tree icon and label, and how model changes refresh viewers. Property
 * descriptors are built lazily on first request, and the inherited TestItemProvider entries come
 * first, followed by the operator and the two operands. Change notifications for one feature of
 * this class are turned into label-only viewer updates. All other notifications are passed up to
 * the parent provider.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.provider;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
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

public class TestCombinaisonEntreVariablesItemProvider extends TestItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public TestCombinaisonEntreVariablesItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The null check makes the descriptor list a per-provider cache, so the object passed on later
	 * calls is ignored. The super call must run first because it creates the list and fills in the
	 * inherited entries.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addOperateurPropertyDescriptor(object);
			addOperande1PropertyDescriptor(object);
			addOperande2PropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * The first boolean (isSettable) is false, so the operator is shown read-only. It uses the
	 * generic value icon and has no category or filter flags.
	 */
	protected void addOperateurPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
			createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_TestCombinaisonEntreVariables_operateur_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_TestCombinaisonEntreVariables_operateur_feature", "_UI_TestCombinaisonEntreVariables_type"),
				VariablesPackage.Literals.TEST_COMBINAISON_ENTRE_VARIABLES__OPERATEUR,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * The operand is also read-only, and the third boolean asks for sorted choices if a value
	 * picker is ever shown.
	 */
	protected void addOperande1PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestCombinaisonEntreVariables_operande1_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestCombinaisonEntreVariables_operande1_feature", "_UI_TestCombinaisonEntreVariables_type"),
				 VariablesPackage.Literals.TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE1,
				 false,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This has the same flags as the first operand, so both operands behave alike in the property
	 * sheet.
	 */
	protected void addOperande2PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TestCombinaisonEntreVariables_operande2_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TestCombinaisonEntreVariables_operande2_feature", "_UI_TestCombinaisonEntreVariables_type"),
				 VariablesPackage.Literals.TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE2,
				 false,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/TestCombinaisonEntreVariables"));
	}

	/**
	 * If getType() returns null or a value whose text is empty, the label is just the type name.
	 * Otherwise the value is appended after a single space, giving "<type name> <value>".
	 */
	@Override
	public String getText(Object object) {
		TypeVariableTest labelValue = ((TestCombinaisonEntreVariables)object).getType();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_TestCombinaisonEntreVariables_type") :
			getString("_UI_TestCombinaisonEntreVariables_type") + " " + label;
	}


	/**
	 * updateChildren runs before the switch so cached children stay in sync whatever the feature.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(TestCombinaisonEntreVariables.class)) {
			// For feature ID 7 the viewer gets a label update with no content refresh. The method
			// then returns early, so the parent provider does not see this notification.
			case 7:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * No child kinds are added here beyond the inherited ones.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
}
