/*
 * A handler for editing an existing test. preExecution takes the first Test in the selection and
 * locks the resource tied to its variable. It then builds an AddTestsWizard given that variable
 * and test. executeCommande shows the wizard and attaches the changes on OK, otherwise it cancels
 * the command. getObjectsToValidate returns the test held by the wizard's first page.
 */
package fr.lanvatia.adonis.gestionvariables.tests.modification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.tests.ui.AddTestsWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardDialog;

public class EditTestHandler extends AbstractAdonisHandler {

	private AddTestsWizard editTestsWizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		Test editTest = null;
		
		// An empty or null selection gives no wizard, so the command stops here.
		if (selectedElements == null || selectedElements.isEmpty()) {
			return false;
		}

		// Only the first Test in the selection is used because of the break below. Selected
		// objects that are not tests are ignored.
		for (EObject eObject : selectedElements) {
			if (eObject instanceof Test) {
				editTest  = (Test) eObject;
				boolean ok;
				ok = this.getVerrouManager().verrouilleRessourceAssociee(shell, editTest.getVariable() , false);
				
				//L'appel au verrou réussit -> on est propriétaire
				if (ok) {
					editTestsWizard = new AddTestsWizard(false, false, null,	editTest.getVariable() , editTest );
				}
				else {
					//L'appel au verrou a échoué.
					return false;
				}
				
				break;
			}
		}
		
		//le wizard n'a pas été créé
		if (editTestsWizard == null){
			return false;
		}
		
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		
		WizardDialog dialog = new WizardDialog(shell, editTestsWizard);
		if (dialog.open() == WizardDialog.OK) {
			editTestsWizard.attachtoModel();
		} else {
			cancelCommand("fr.lanvatia.adonis.gestionvariables", "Annulation test");
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// Validates the test held by the wizard's first page rather than the originally selected
		// object.
		return createListFromObject(editTestsWizard.getPage1().getNewTest());
	}
}
