package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.ControleService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ControleComposite;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Terminer le controle en cours
 * 
 */
public class TerminerControleCommand extends AbstractExitCommand {
	/**
	 * terminer
	 * 
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// le nombre d'objets restant à contrôler est indiqué dans la question
		int nb = ControleComposite.getObjetsAcontroler().size();
		// With nb = 3, the question starts "3 parcelles et/ou individus n'ont pas été contrôlés.";
		// with 0 that line is left out.
		boolean interrompre = MessageDialog
				.openQuestion(
						HandlerUtil.getActiveShell(event),
						"Fin de Contrôle", (nb == 0 ? "" : nb + " parcelles et/ou individus n'ont pas été contrôlés.\n") + "Souhaitez-vous terminer votre contrôle?"); //$NON-NLS-1$ //$NON-NLS-2$
		if (interrompre) {
			// tous les objets non contrôlés reçoivent une anomalie de non contrôle
			addInNonControleAno();

			// passe les dispositifs à valider
			for (Dispositif dispositif : SaisieManager.getInstance()
					.getCurrentProjetDeSaisie().getDispositifs()) {
				// Every dispositif leaves here in CONTROLE_AVALIDER, whatever state it was in.
				if (dispositif.getEtat() != EtatDispositif.CONTROLE_AVALIDER) {
					dispositif.setEtat(EtatDispositif.CONTROLE_AVALIDER);
				}
			}
			// The flag is set after the anomalies and states are updated, so both are included in
			// the saved entry.
			super.execute(event);
			SaisieManager saisieManager = SaisieManager.getInstance();
			saisieManager.cloturerCurrentSaisie();
			PlatformUI.getWorkbench().restart();
		}

		return null;
	}

	/**
	 * ajoute tous les objets non contrôlé en NonControle.
	 */
	private void addInNonControleAno() {
		ControleService controleService = new ControleService();
		// Goes over the same static list that gave the count shown in the question.
		for (ObjetMetier obj : ControleComposite.getObjetsAcontroler()) {
			controleService.addAnomalieNonControleAno(obj);
		}

	}
}
