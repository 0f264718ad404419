/*
 * A command handler that adds a test under a selected variable. preExecution finds the Variable in
 * the selection, walks up to its enclosing ProjetDeSaisie and locks that project. Only when the
 * lock succeeds does it build the AddTestsWizard kept in the field. executeCommande then shows the
 * wizard and attaches the result on OK, and getObjectsToValidate reads the wizard's variable.
 * These later steps depend on preExecution having returned true.
 */
package fr.lanvatia.adonis.gestionvariables.tests;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionvariables.tests.ui.AddTestsWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Ajout d'un test en tant que fils de la variable
 */
public class AddTestHandler extends AbstractAdonisHandler {

	/**
	 * Set only by preExecution after a successful project lock, and read by the later steps.
	 */
	private AddTestsWizard addTestsWizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Always allows the command; the real selection checks happen in preExecution.
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		
		// Recherche de la variable sur Lquelle le test va etre ajoute
		Variable selectedVariable = null;
		boolean ok = false;
		EObject site = null;
		if (selectedElements == null || selectedElements.isEmpty()) {
			return ok;
		}
		// The loop does not stop at the first match. Every selected Variable is processed, the
		// wizard of the last one whose project was locked is kept, and ok stays true once any lock
		// succeeds.
		for (EObject eObject : selectedElements) {
			if (eObject instanceof Variable) {
				selectedVariable = (Variable) eObject;
				site = selectedVariable.eContainer();
				// Climbs the eContainer chain until a ProjetDeSaisie or the root. If no project is
				// found, site ends null and that variable is skipped.
				while (site != null && !(site instanceof ProjetDeSaisie)) {
					site = site.eContainer();
				}

				if (site != null) {
					
					// Verrouillage du projet sur lequel la variable parente est creee
					
					boolean ProjectLocked = AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouille(shell, (ProjetDeSaisie)site);
					// When the lock is refused, no wizard is built for this variable and ok keeps
					// its previous value.
					if (ProjectLocked){
						addTestsWizard = new AddTestsWizard(false, false, null,	selectedVariable, null, (ProjetDeSaisie)site);
					
						ok = true;
					}
				
				}// if site

			}// if
		}// for
		return ok;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {

		WizardDialog dialog = new WizardDialog(shell, addTestsWizard);
		dialog.setMinimumPageSize(580, 300);

		// Only OK copies the wizard's result into the model; any other close cancels the command
		// with a message.
		if (dialog.open() == WizardDialog.OK) {
			addTestsWizard.attachtoModel();			
		} else {
			cancelCommand("fr.lanvatia.adonis.gestionvariables", "Commande annulée");
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(addTestsWizard.getVariable());
	}
	
	/**
	 * A public static entry point that delegates to the base class helper of the same name.
	 */
	public static void selectObjectsInNavigator(String idCNF, List<EObject> objects) {
		AbstractAdonisHandler.selectObjectsInNavigator(idCNF, objects);
	}
}
