/*
 * Removes the notation scale from a selected variable. canExecute takes the first Variable in the
 * selection, stores it in var, and approves only after the user confirms and the variable's
 * resource is locked. executeCommande and getObjectsToValidate then work on that stored var.
 */
package fr.lanvatia.adonis.gestionvariables.echellenotation.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class DeleteEchelleNotationHandler extends AbstractAdonisHandler {

    Variable var = null;

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
	if (selectedElements != null) {
	    for (EObject obj : selectedElements) {
		if (obj instanceof Variable) {
		    var = (Variable) obj;
		    // The && short-circuits, so the lock is only requested once the user has confirmed; a
		    // refusal or a failed lock returns false at this first Variable without looking at
		    // later elements.
		    if (getConfirmation(shell) && getVerrouManager().verrouilleRessourceAssociee(shell, var, false))
			return true;
		    return false;
		}
	    }
	}
	return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
	if (var != null) {
	    EchelleNotation echelle = var.getEchelle();
	    if (echelle != null) {
		// The notation images are deleted while the scale is still reachable from the variable;
		// setEchelle(null) detaches it afterwards.
		VariableUtil.deleteNotationsImages(echelle);
		var.setEchelle(null);
	    }
	}
    }

    private boolean getConfirmation(Shell shell) {
	return MessageDialog.openConfirm(shell, "Suppression d'une échelle de notation", "Voulez-vous supprimer l'échelle de notation de cette variable ?");
    }

    @Override
    protected List<? extends EObject> getObjectsToValidate() {
	return createListFromObject(var);
    }

}
