/*
 * Property source for model objects that creates Adonis property descriptors and, when a Variable
 * is edited, also records the time of the edit.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.Date;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class AdonisPropertySource extends PropertySource {
	public AdonisPropertySource(final Object object, final IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	protected IPropertyDescriptor createPropertyDescriptor(final IItemPropertyDescriptor itemPropertyDescriptor) {
		return new AdonisPropertyDescriptor(object, itemPropertyDescriptor);
	}

	@Override
	public void setPropertyValue(final Object propertyId, final Object value) {
		if (object instanceof Variable && !"dateDerniereModification".equals(propertyId)) {
			// Any edit to a Variable, other than an edit to dateDerniereModification itself, first
			// sets that property to the current time and then applies the requested value.
			super.setPropertyValue("dateDerniereModification", new Date());
		}
		super.setPropertyValue(propertyId, value);
	}
}
