/*
 * Command handler that opens the saisie connection wizard for the ProjetDeSaisie owning the node
 * selected in the explorer. preExecution finds that project from the selection's first element and
 * locks it. executeCommande uses the projet field assigned there, shows a ConnexionSaisieWizard,
 * and reports the command as cancelled when the wizard does not end with OK.
 */
package fr.lanvatia.adonis.projetsaisie.ui.connectersaisie;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ConnecterSaisieHandler extends AbstractAdonisHandler {

	/**
	 * Assigned by preExecution and read by executeCommande; it keeps its value on this handler
	 * instance between executions.
	 */
	private ProjetDeSaisie projet; 
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		// Returns false when there is no selection, when the first element is not an explorer
		// node, or when the node's parent is not a ProjetDeSaisie; otherwise the result is whether
		// the lock on the project was obtained.
		if (HandlerUtil.getCurrentSelection(event) != null) {
			Object objFromSelection = ((IStructuredSelection) HandlerUtil
					.getCurrentSelection(event)).getFirstElement();
			if (objFromSelection != null) {
				if (objFromSelection instanceof INoeudExplorateur) {
					Object parent = ((INoeudExplorateur) objFromSelection)
							.getParent();

					if (parent instanceof ProjetDeSaisie) {
						projet = (ProjetDeSaisie) parent;
						
						return getVerrouManager().verrouille(shell, projet);
					}
				}
			}

		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {

		WizardDialog dialog;
		ConnexionSaisieWizard connexionWizard = new ConnexionSaisieWizard(projet);
		dialog = new WizardDialog(shell, connexionWizard);
		// Any return code other than OK, such as Cancel, goes through cancelCommand.
		if (dialog.open() != Window.OK) {
			AbstractAdonisHandler.cancelCommand("fr.adonis.projetsaisie", "Annulation connection saisie");

		}
		
		
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
