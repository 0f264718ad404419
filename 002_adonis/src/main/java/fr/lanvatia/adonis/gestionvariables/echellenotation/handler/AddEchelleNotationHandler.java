/*
 * Adds a notation scale to the variable that is first in the current selection. preExecution locks
 * the variable's resource, opens EchelleNotationWizard and returns true only when the user closes
 * it with OK. executeCommande then calls attachToModel on that same wizard, and
 * getObjectsToValidate returns the scale the wizard built, so both rely on variableWizard having
 * been set by preExecution.
 */
package fr.lanvatia.adonis.gestionvariables.echellenotation.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.echellenotation.wizard.EchelleNotationWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddEchelleNotationHandler extends AbstractAdonisHandler {

    private EchelleNotationWizard variableWizard;

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
	Variable var = null;
	// The selection is read from the event rather than from selectedElements, and only its first
	// element is looked at, so a multi-selection whose first item is not a Variable leaves var
	// null.
	IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);

	if (e != null && e.getFirstElement() instanceof Variable) {
	    var = (Variable) e.getFirstElement();
	}

	// On verouille
	if (!AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouilleRessourceAssociee(shell, var, false)) {
	    // Reached when the lock is refused; the lock is requested before var is checked, so in
	    // that case the warning below is not shown.
	    return false;
	}

	if (var != null) {
	    variableWizard = new EchelleNotationWizard(var);
	    WizardDialog wizard = new WizardDialog(shell, variableWizard);
	    // Cancelling or closing the dialog returns false, so nothing is attached to the model.
	    if (wizard.open() == WizardDialog.OK) {
		return true;
	    }
	    else {
		return false;
	    }
	}
	else {
	    MessageDialog.openWarning(shell, "Echelle de notation", "Impossible d'ajouter une echelle de notation en dehors d'une variable");
	    return false;
	}
    }

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
	return true;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
	variableWizard.attachToModel(shell);
    }

    @Override
    protected List<? extends EObject> getObjectsToValidate() {
	return createListFromObject(variableWizard.getEchelle());
    }
}
