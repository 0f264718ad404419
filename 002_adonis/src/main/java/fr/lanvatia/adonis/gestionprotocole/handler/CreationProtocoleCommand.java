/*
 * Creates a new protocol through GestionProtocoleWizard once verrouilleProtocoles (called with
 * false) and verrouilleUtilisateurs both succeed. The wizard kept by preExecution is used
 * afterwards to attach the protocol to the model and select it in the plateforme explorer view.
 * The same protocol is returned for validation.
 */
package fr.lanvatia.adonis.gestionprotocole.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionprotocole.creation.GestionProtocoleWizard;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class CreationProtocoleCommand extends AbstractAdonisHandler {

	private GestionProtocoleWizard wizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		// The && short-circuits, so verrouilleUtilisateurs is not called when the protocol lock
		// fails.
		if(getVerrouManager().verrouilleProtocoles(shell,false) && 
				getVerrouManager().verrouilleUtilisateurs(shell))
			return true;
		return false;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		wizard = new GestionProtocoleWizard();
		// on lance le wizard
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// on ouvre la fenetre
		if (dialog.open() == Window.OK) {	
		    return true;
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		wizard.attachToModel(shell);
		// ID of the navigator view in which the newly created protocol gets selected.
		String idCNF = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
		selectObjectsInNavigator(idCNF, createListFromObject(wizard.getProtocole()));
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(wizard.getProtocole());
	}

}
