/*
 * Edits the Protocole that is first in the current selection through GestionProtocoleWizard, once
 * verrouilleProtocoles succeeds. preExecution creates the wizard only for such a selection and
 * returns true only when the dialog ends with OK. executeCommande then attaches the wizard's
 * result to the model, and getObjectsToValidate returns the wizard's protocol.
 */
package fr.lanvatia.adonis.gestionprotocole.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionprotocole.creation.GestionProtocoleWizard;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class ModificationProtocoleHandler extends AbstractAdonisHandler {

	private GestionProtocoleWizard wizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return getVerrouManager().verrouilleProtocoles(shell);
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event)  {
		// A null selection, or one whose first element is not a Protocole, falls through to false
		// without creating a wizard. Only the first element is used, even when several are
		// selected.
		IStructuredSelection s = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		if ( s != null && s.getFirstElement() instanceof Protocole ) {
			Protocole proto = (Protocole) s.getFirstElement();
			wizard = new GestionProtocoleWizard(proto);
			// on lance le wizard
			WizardDialog dialog = new WizardDialog(shell, wizard);
			// on ouvre la fenetre
			if (dialog.open() == Window.OK)
			    return true;
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		wizard.attachToModel(shell);
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(wizard.getProtocole());
	}

}
