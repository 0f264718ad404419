/*
 * Handles a state code dropped onto a project's codes node. The drop first checks the user's edit
 * rights and then locks the project. It then copies the first selected CodeEtat into the project's
 * codes inside a recorded command. The copy is skipped if the project already holds a code with
 * the same number or the same label.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.dragndrop;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCodesEtats;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DndCodeEtatCodesEtats extends CommonDropAdapterAssistant {

	@Override
	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		// Only the first selected element is checked and copied. The event data is cast to a
		// TreeSelection without a type check.
		if(aTarget instanceof NoeudCodesEtats && ((TreeSelection) aDropTargetEvent.data).getFirstElement() instanceof CodeEtat){			
			final ProjetDeSaisie pds = ((ProjetDeSaisie) (((NoeudCodesEtats)aTarget).getParent()));
			if(DroitsAccesUtil.isDroitsAccesProjetSaisie(UtilisateurCourant.getInstance(), pds, TypeAction.EDITER)){
				final Shell shell = getShell();
				// If the lock fails, the drop is cancelled without the error dialog below.
				if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouille(shell, pds))
					return Status.CANCEL_STATUS;
				final CodeEtat codeetat = (CodeEtat) ((TreeSelection) aDropTargetEvent.data).getFirstElement();
				// Création d'une copie pour l'ajout au projet de saisie
				final CodeEtat nouveaucode = EcoreUtil.copy(codeetat);
				// Execution de la commande de copie pour ajout au projet de saisie
				TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
				// The change runs as a RecordingCommand on the shared editing domain's command
				// stack, so the project is modified inside that domain's write transaction.
				transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {
					@Override
					protected void doExecute() {
						// Si le code existe déjà dans le projet de saisie, on ne l'ajoute pas
						for(CodeEtat ce : pds.getCodesEtats()){
							// A match on either the code or the label blocks the add. Example: an
							// existing code 3 named "A" blocks a dropped code 3 named "B". The
							// drop still returns OK.
							if(ce.getCode()==nouveaucode.getCode() || ce.getIntitule().equals(nouveaucode.getIntitule())){
								return;
							}
						}
						pds.getCodesEtats().add(nouveaucode);
					}
				});
				return Status.OK_STATUS;	
			}	
		}
		// Reached when the target is not a codes node, when the first element is not a CodeEtat,
		// or when rights are missing, and the rights message is shown in every one of these cases.
		MessageDialog.openError(getShell(), "Opération impossible", "Vous ne disposez pas des droits pour éditer ce projet de saisie.");
		return Status.CANCEL_STATUS;	
	}

	@Override
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Accepts any drop onto a codes node, whatever its content. handleDrop does the real
		// filtering.
		if(target instanceof NoeudCodesEtats){
			return Status.OK_STATUS;
		}
		return Status.CANCEL_STATUS;
	}

}
