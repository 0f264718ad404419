/*
 * Handles variables dropped onto a project's variables node. After checking edit rights and
 * locking the target project, it copies each selected Variable into that project through
 * VariableUtil. Each copy runs in its own recorded command on the shared editing domain.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie.dragndrop;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariables;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DndVariableVariables  extends CommonDropAdapterAssistant {

	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		if (aTarget instanceof NoeudVariables) {			
			// The variables node's parent is cast to ProjetDeSaisie without a type check.
			final ProjetDeSaisie projetCible = (ProjetDeSaisie) ((NoeudVariables) aTarget).getParent();
			if (DroitsAccesUtil.isDroitsAccesProjetSaisie(UtilisateurCourant.getInstance(), projetCible, TypeAction.EDITER)) {
				// If the lock fails, the drop is cancelled without the error dialog below.
				if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouille(getShell(), projetCible))
					return Status.CANCEL_STATUS;
				final Iterator<?> it = ((TreeSelection) aDropTargetEvent.data).iterator();
				while (it.hasNext()) {
					Object obj = it.next();
					// Selected elements that are not Variables are skipped without notice.
					if (obj instanceof Variable) {
						final Variable variable = (Variable) obj;
						// Execution de la commande de copie de variable
						TransactionalEditingDomain transactionEditingModel = EditorUtils.getTransactionalEditingDomain();
						// One command is built per variable, so each copy is a separate entry on
						// the command stack.
						transactionEditingModel.getCommandStack().execute(new RecordingCommand(transactionEditingModel) {
							@Override
							protected void doExecute() {
								// Création d'une copie de la variable pour l'ajout
								VariableUtil.copyVariable(variable, projetCible);
							}
						});
					}
				}
				// Returns OK even when the selection held no Variable.
				return Status.OK_STATUS;	
			}
		}
		// Shown both for a target that is not a variables node and for missing rights.
		MessageDialog.openError(getShell(), "Opération impossible", "Vous ne disposez pas des droits pour éditer ce projet de saisie.");
		return Status.CANCEL_STATUS;		
	}
		
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Accepts any drop onto a variables node, whatever is being dragged.
		if(target instanceof NoeudVariables){
			return Status.OK_STATUS;
		} else{
			return Status.CANCEL_STATUS;
		}
	}
		
}
