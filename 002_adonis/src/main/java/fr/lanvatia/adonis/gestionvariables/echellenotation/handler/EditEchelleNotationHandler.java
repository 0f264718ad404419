/*
 * Edits the notation scale of a variable through EchelleNotationWizard. preExecution resolves the
 * variable and its scale from the first selected element and locks the variable. executeCommande
 * opens the wizard on them and attaches the result only on OK. getObjectsToValidate returns the
 * wizard's scale, so it needs executeCommande to have created the wizard first.
 */
package fr.lanvatia.adonis.gestionvariables.echellenotation.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestionvariables.echellenotation.wizard.EchelleNotationWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * 
 * Permet de modifier une echelle de notation
 * 
 */
public class EditEchelleNotationHandler extends AbstractAdonisHandler {

    private EchelleNotationWizard variableWizard;
    private Variable var;
    private EchelleNotation echelleNotation;

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
	return true;
    }

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {

	if (selectedElements != null && selectedElements.size() != 0) {
	    // recuperation de la variable et de l'echelle de notation
	    if (selectedElements.get(0) instanceof Variable) {
		// A selected Variable supplies its own scale, which may be null, so the wizard can then
		// start from an empty scale.
		var = (Variable) selectedElements.get(0);
		echelleNotation = var.getEchelle();
	    }
	    else if (selectedElements.get(0) instanceof EchelleNotation) {
		// A selected scale is traced back to its owning variable through VariableUtil.getVariable.
		echelleNotation = (EchelleNotation) selectedElements.get(0);
		var = VariableUtil.getVariable(echelleNotation);
	    }

	    // When no variable was found, for example because the first element is neither type, the
	    // method falls through to return false.
	    if (var != null) {
		// On verouille
		return getVerrouManager().verrouilleRessourceAssociee(shell, var, false);
	    }
	}
	return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
	variableWizard = new EchelleNotationWizard(var, echelleNotation);
	WizardDialog wizard = new WizardDialog(shell, variableWizard);
	if (wizard.open() == WizardDialog.OK) {
	    variableWizard.attachToModel(shell);
	}
    }

    @Override
    protected List<? extends EObject> getObjectsToValidate() {
	return createListFromObject(variableWizard.getEchelle());
    }
}
