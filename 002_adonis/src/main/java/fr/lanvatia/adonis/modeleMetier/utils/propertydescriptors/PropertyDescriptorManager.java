/*
 * Keeps one shared registry of controllers keyed by exact runtime class and answers edit questions
 * by asking every controller registered for an object's class. A question passes only when all of
 * them agree. getReadOnlyItemPropertyDescriptor uses isFeatureModifiable to rebuild an item
 * provider's descriptors with that editable flag, and caches the result per class.
 */
package fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors;

import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class PropertyDescriptorManager {

	/**
	 * Created lazily by getInstance and then shared by every caller.
	 */
	private static PropertyDescriptorManager instance = null;
	private boolean forcedEditMode = false;
	private boolean generalEditMode = false;
	private List<IItemPropertyDescriptor> descriptors = new ArrayList<IItemPropertyDescriptor>();
	/**
	 * Lookups use object.getClass(), so a controller registered for a supertype is not asked about
	 * its subclasses.
	 */
	private Map<Class<?>, List<IObjectController>> listeners = new HashMap<Class<?>, List<IObjectController>>();
	private Map<Class<?>, List<IItemPropertyDescriptor>> items = new HashMap<Class<?>, List<IItemPropertyDescriptor>>();

	public static PropertyDescriptorManager getInstance() {
		if (instance == null) {
			instance = new PropertyDescriptorManager();
		}
		return instance;
	}

	/**
	 * Returns false as soon as one controller refuses; a class with no entry gives true, unlike
	 * the two feature checks.
	 */
	public boolean isPropertiesModifiable(Object object) {
		if (listeners.containsKey(object.getClass())) {
			for (IObjectController handler : listeners.get(object.getClass())) {
				if (!handler.isModifiable(object)) {
					return false;
				}
			}
		}
		return true;
	}

	public boolean isFeatureModifiable(Object object,
			EStructuralFeature feature) {
		// A key whose list was emptied by removeListener still counts as registered, so the loop
		// is skipped and true is returned.
		if (listeners.containsKey(object.getClass())) {
			for (IObjectController handler : listeners.get(object.getClass())) {
				if (!handler.isFeatureModifiable(object, feature)) {
					return false;
				}
			}
			return true;
		}
		// without any registered controller, features are not modifiable
		return false;
	}

	/**
	 * Same all-must-agree rule, asking each controller's isFeatureNotModifiable; unregistered
	 * classes give false.
	 */
	public boolean isFeatureNotModifiable(Object object,
			EStructuralFeature feature) {
		if (listeners.containsKey(object.getClass())) {
			for (IObjectController handler : listeners.get(object.getClass())) {
				if (!handler.isFeatureNotModifiable(object, feature)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public List<IItemPropertyDescriptor> getReadOnlyItemPropertyDescriptor(
			ItemProviderAdapter provider, Object object,
			List<IItemPropertyDescriptor> itemsBase) {
		// Built only for the first object of a class; later calls return the cached list, ignoring
		// their own itemsBase, object and later controller changes.
		if (!items.containsKey(object.getClass())) {
			List<IItemPropertyDescriptor> descriptorsReadOnly = new ArrayList<IItemPropertyDescriptor>();

			for (IItemPropertyDescriptor itemDesc : itemsBase) {

				// Each copy keeps the original's name, description, flags, image and category but
				// takes its editable flag from the controllers; the cast below needs a
				// ComposeableAdapterFactory.
				boolean modifiable = isFeatureModifiable(object, (EStructuralFeature) itemDesc
								.getFeature(object));
				descriptorsReadOnly.add(new CustomItemPropertyDescriptor(
						((ComposeableAdapterFactory) provider
								.getAdapterFactory()).getRootAdapterFactory(),
						AdonisEditPlugin.INSTANCE, itemDesc
								.getDisplayName(object), itemDesc
								.getDescription(object),
						(EStructuralFeature) itemDesc.getFeature(object),
						modifiable, itemDesc.isMultiLine(object), itemDesc
								.isSortChoices(object), itemDesc
								.getLabelProvider(object).getImage(object),
						itemDesc.getCategory(object), itemDesc
								.getFilterFlags(object)));
			}

			items.put(object.getClass(), descriptorsReadOnly);
		}

		return items.get(object.getClass());
	}

	public boolean isForcedEditMode() {
		return forcedEditMode;
	}

	public void setForcedEditMode(boolean forcedEditMode) {
		this.forcedEditMode = forcedEditMode;
	}

	public boolean isGeneralEditMode() {
		return generalEditMode;
	}

	public void setGeneralEditMode(boolean generalEditMode) {
		this.generalEditMode = generalEditMode;
	}

	/**
	 * Adding the same controller twice means it is asked twice.
	 */
	public void addListener(Class<?> classe, IObjectController controller) {
		if (!listeners.containsKey(classe)) {
			listeners.put(classe, new ArrayList<IObjectController>());
		}
		listeners.get(classe).add(controller);
	}

	public void removeListener(Class<?> classe, IObjectController controller) {
		if (listeners.containsKey(classe)) {
			listeners.get(classe).remove(controller);
		}
	}

	/**
	 * Returns the internal list itself, so callers' changes alter it directly.
	 */
	public List<IItemPropertyDescriptor> getIItemPropertyDescriptors() {
		return descriptors;
	}
}
