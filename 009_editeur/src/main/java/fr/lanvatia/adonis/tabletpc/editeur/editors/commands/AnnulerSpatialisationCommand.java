/*
 * Cancels a spatialisation in progress after the user confirms. It clears the current entry's
 * failed tests and each session's measures and metadata. It then repopulates each device still in
 * coordinate-entry state from its initial structure and abandons the current entry without saving.
 * Last, it sets the exit flag and restarts the workbench. All state is reached through the
 * SaisieManager singleton, so the cleanup has to run before the abandon, and the restart has to
 * come last.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.core.util.DispositifCreator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class AnnulerSpatialisationCommand extends AbstractExitCommand {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		Shell shell = HandlerUtil.getActiveShell(event);

		boolean annuler = MessageDialog.openQuestion(shell, "Annuler la spatialisation",
				"Etes vous sûr d'annuler la spatialisation?" + //
						"\n" + //
						"Les dispositifs reprendront leur structure initiale et toutes vos modifications seront perdues.");
		// A no answer leaves everything untouched and returns null.
		if (annuler) {
			// supprimer toutes les anomalies et onglets de saisie de la PU
			SaisieManager.getInstance().getCurrentSaisie().getTestsEchoues().clear();
			for (Session session : SaisieManager.getInstance().getCurrentSaisie().getSessions()) {
				session.getMesureVariables().clear();
				session.getMetadonnees().clear();
			}
			
			// turn back to the initial structure all the dispositifs being spatialised
			DispositifCreator dispCreator = new DispositifCreator();
			for (Dispositif disp : SaisieManager.getInstance().getCurrentProjetDeSaisie()
					.getDispositifs()) {
				// Only devices in state SAISIE_COORDONNEE_EN_COURS are repopulated; all others
				// keep their current structure.
				if (disp.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
					dispCreator.peupleFromStructureInitiale(disp);
				}
			}
			
			// ne pas sauvegarder la saisie en cours
			SaisieManager.getInstance().abandonnerCurrentSaisie(false);
			
			// This message is shown before the exit flag is set and before the restart, so the
			// workbench is still running when the user reads it.
			MessageDialog
			.openInformation(shell, "Annuler la spatialisation", //
					"Les dispositifs ont repris leur structure initiale, l'application va redémarrer pour prendre en compte les modifications.");
			
			// restart the application
			super.execute(event);
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}

}
