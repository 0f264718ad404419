/*
 * Property sheet entry whose child entries are created as the same type, so nested entries also
 * expose their descriptor through getThisDamnPropertyDescriptor.
 */
package fr.lanvatia.adonis.core.rcp;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertySheetEntry;

public class AdonisPropertySheetEntry extends PropertySheetEntry {
	public AdonisPropertySheetEntry() {
		super();
	}

	public IPropertyDescriptor getThisDamnPropertyDescriptor() {
		return super.getDescriptor();
	}

	@Override
	protected PropertySheetEntry createChildEntry() {
		return new AdonisPropertySheetEntry();
	}

	@Override
	public void applyEditorValue() {
		super.applyEditorValue();
	}
}
