/*
 * Deletes the selected tests from their variables through a command handler whose two steps share
 * the testsRemoved field. canExecute keeps only the tests that belong to a variable and asks the
 * lock manager to lock their resources. executeCommande then removes each of those tests from its
 * variable's test list. The same list is returned as the objects to validate.
 */
package fr.lanvatia.adonis.gestionvariables.tests.suppression.bureau;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;

public class SuppressTestHandler extends AbstractAdonisHandler {

	private List<Test> testsRemoved = null;
	
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent pEvent) {
		// Reset first so that a list left over from an earlier selection never survives into this
		// check.
		this.testsRemoved = null;
		
		if (selectedElements != null && !selectedElements.isEmpty()) {
			this.testsRemoved = new ArrayList<Test>();
			for (final EObject element : selectedElements) {
				// A test without a variable is left out, because the removal step goes through
				// getVariable().
				if (element instanceof Test && ((Test) element).getVariable() != null) {
					this.testsRemoved.add((Test) element);
				}
			}
		}
		
		// An empty or null selection, or one holding no attached test, disables the command
		// without asking for a lock.
		if (this.testsRemoved != null && this.testsRemoved.size() >0 ){
			return this.getVerrouManager().verrouilleRessourceAssociee(this.shell, this.testsRemoved, false);
		} else {
			return false;
		}
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent pEvent) {
		if ( this.testsRemoved != null ){
			for (final Test test : this.testsRemoved) {
				// This step depends on the list built in canExecute and does nothing if that list
				// is null.
				test.getVariable().getTests().remove(test);
			}
		}
	}
	
	/**
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#getObjectsToValidate()
	 */
	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// May be null, or hold the tests that have just been detached.
		return this.testsRemoved;
	}
	
	

}
