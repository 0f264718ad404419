/*
 * Toggles the forced edit mode of the PropertyDescriptorManager singleton. Turning it on requires
 * the user to confirm a warning, while turning it off happens at once without a dialog. Unlike
 * EditModeHandler, no property sheet page is refreshed here.
 */
package fr.lanvatia.adonis.bureau.edition.modification;

import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ForcedEditModeHandler  extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) {
		if(!PropertyDescriptorManager.getInstance().isForcedEditMode()) {
			boolean confirm = MessageDialog.openConfirm(HandlerUtil.getActiveShell(event), "Attention", 
					"Le mode d'édition forcé vous permet de modifier librement la boite de propriétés de chaque objet." + "\n" +
					"Cela peut entrainer des incohérences et un mauvais fonctionnement du programme." + "\n" +
					"Continuer tout de même?");
			// Cancelling leaves the forced mode off and changes nothing.
			if(!confirm) {
				return null;
			}
			PropertyDescriptorManager.getInstance().setForcedEditMode(true);
		}
		else {
			PropertyDescriptorManager.getInstance().setForcedEditMode(false);
		}
		
		return null;
	}

}
