/*
 * Edits the selected state code in a wizard after locking the resource tied to it. preExecution
 * takes the code from the first selected element and locks it; executeCommande opens the wizard on
 * that same object, and getObjectsToValidate returns it for validation.
 */
package fr.lanvatia.adonis.gestioncodeetats.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestioncodeetats.wizard.addcodeetat.CodeEtatWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class EditCodeEtatHandler extends AbstractAdonisHandler {

	private CodeEtat codeEtat;
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		IStructuredSelection selection = (IStructuredSelection)HandlerUtil.getCurrentSelection(event);
		if (selection!=null && CodeEtat.class.isInstance(selection.getFirstElement())) {
			codeEtat = (CodeEtat)selection.getFirstElement();
		}
		// With no code the method returns false so the command stops; otherwise the lock result
		// decides whether it goes on.
		if (codeEtat!=null) {
			return getVerrouManager().verrouilleRessourceAssociee(shell, codeEtat, false);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// The wizard receives the existing object rather than a copy, and the dialog's return
		// value is not read.
		CodeEtatWizard codeEtatWizard = new CodeEtatWizard(codeEtat);
		WizardDialog dialog = new WizardDialog(shell, codeEtatWizard);
		dialog.open();
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(this.codeEtat);
	}

	
}
