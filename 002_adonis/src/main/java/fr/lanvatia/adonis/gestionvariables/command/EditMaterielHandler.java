/*
 * Command handler that opens MaterielDialog on the Materiel selected in the explorer, once
 * canExecute has locked the library, and then returns that materiel for validation.
 */
package fr.lanvatia.adonis.gestionvariables.command;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.ui.MaterielDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class EditMaterielHandler extends AbstractAdonisHandler {
	private Materiel materiel;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return getVerrouManager().verrouilleBibliotheque(shell);
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// Only a non-empty selection whose first element is a Materiel sets the field, and the
		// command goes on only when materiel is non-null.
		if (e != null && !e.isEmpty() && Materiel.class.isInstance(e.getFirstElement()))
			materiel = (Materiel) e.getFirstElement();
		if (materiel != null)
			return true;
		else 
			return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		MaterielDialog dialog = new MaterielDialog(shell,this.materiel);
		// The return code of open is not checked, so the same materiel is handed to validation
		// whether the dialog was confirmed or cancelled.
		dialog.open();
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(materiel);
	}

}
