/*
 * Lets the user edit the two warning settings of a selected ProjetDeSaisie through
 * ParametrageAvertissementsDialog. canExecute gates the command. preExecution finds the project in
 * the current selection and opens the dialog. executeCommande then copies the dialog's two values
 * onto that project, so the project and dialog fields carry state from preExecution to
 * executeCommande.
 */
package fr.lanvatia.adonis.projetsaisie.parametrageavertissements.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class ParametrageAvertissementsHandler extends AbstractAdonisHandler {

	private ParametrageAvertissementsDialog dialog;
	private ProjetDeSaisie projetDeSaisie;
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Execution is allowed only when verrouilleParametrage, called on the object from
		// getVerrouManager() with this handler's shell, returns true.
		return getVerrouManager().verrouilleParametrage(shell);
	}
	
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		// Cleared first so that a project from an earlier run is not reused when the current
		// selection holds none.
		this.projetDeSaisie = null;
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		if(e != null && ProjetDeSaisie.class.isInstance(e.getFirstElement())){
			this.projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
			dialog = new ParametrageAvertissementsDialog(shell, projetDeSaisie);
			if (dialog.open()== Window.OK){				
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// Uses the project and dialog stored by preExecution, so it depends on that call having
		// returned true.
		projetDeSaisie.setAvertissementDirection(dialog.getAvertissementDirection());
		projetDeSaisie.setAvertissementTest(dialog.getAvertissementTest());
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
