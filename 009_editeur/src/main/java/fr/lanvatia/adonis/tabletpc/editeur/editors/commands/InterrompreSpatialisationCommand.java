/*
 * Interrupts a spatialisation after the user confirms, storing state for a return to it at the
 * next start. After the parent sets the exit flag, the last SpatialisationController instance
 * stores its last X/Y. The current entry is then interrupted as a spatialisation, preferences are
 * saved, and the workbench restarts.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Interrompre la spatialisation en cours
 * 
 */
public class InterrompreSpatialisationCommand extends AbstractExitCommand {
	/**
	 * interrompre
	 * 
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean interrompre = MessageDialog.openQuestion(
				HandlerUtil.getActiveShell(event),
				"Interrompre spatialisation", //$NON-NLS-1$
				"Souhaitez-vous interrompre la spatialisation en cours?"); //$NON-NLS-1$
		if (interrompre) {
			super.execute(event);
			// enregistrer l'état en cour, pour y retourner au prochain démarrage
			SaisieManager saisieManager = SaisieManager.getInstance();
			
			// Called before the entry is interrupted and before sauverPreferences runs.
			SpatialisationController.getLastInstance().storeLastXY();
			saisieManager.interrompreCurrentSaisieSpatialisation();
			// Preferences are saved after the interruption and just before the restart.
			saisieManager.sauverPreferences();
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}
}
