package fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * Item property descriptor created by the Adonis item providers (through their
 * createItemPropertyDescriptor override) and by {@link PropertyDescriptorManager} for its
 * read-only copies.
 */
public class CustomItemPropertyDescriptor extends ItemPropertyDescriptor {

	/**
	 * Passes every argument unchanged to ItemPropertyDescriptor, so this descriptor behaves
	 * exactly like the base class; only its runtime type differs from a plain
	 * ItemPropertyDescriptor.
	 */
	public CustomItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}
}
