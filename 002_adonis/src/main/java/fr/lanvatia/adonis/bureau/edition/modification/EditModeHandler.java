/*
 * Toggles the general edit mode held by the PropertyDescriptorManager singleton, then refreshes
 * every registered AdonisPropertySheetPage so that the open property sheets show the new mode.
 */
package fr.lanvatia.adonis.bureau.edition.modification;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;

public class EditModeHandler  extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) {
		PropertyDescriptorManager.getInstance().setGeneralEditMode(!PropertyDescriptorManager.getInstance().isGeneralEditMode());
		
		for (AdonisPropertySheetPage page: AdonisPropertySheetPage.getPages()) {
			page.refresh();
		}
		

		return null;
	}

}
