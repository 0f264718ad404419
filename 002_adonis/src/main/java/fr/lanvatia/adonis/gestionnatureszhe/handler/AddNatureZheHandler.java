/*
 * Handles adding a new ZHE nature to the library. canExecute always returns true. preExecution
 * shows the creation wizard and then locks the library. executeCommande appends the wizard's
 * result to the library's list, and getObjectsToValidate returns that same object.
 */
package fr.lanvatia.adonis.gestionnatureszhe.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionnatureszhe.wizard.addnaturezhe.NatureZheWizard;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Handler de l'action "Ajouter nature de ZHE"
 *
 */
public class AddNatureZheHandler extends AbstractAdonisHandler {

	/** le wizard de création d'une nature de ZHE */
	private NatureZheWizard natureZheWizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		// A fresh wizard on every run; the field keeps it for executeCommande and
		// getObjectsToValidate.
		natureZheWizard = new NatureZheWizard();
		final WizardDialog dialog = new WizardDialog(shell, natureZheWizard);
		boolean ok = dialog.open() == Window.OK;
		if (ok) {
			// The lock is requested only after the user confirms the wizard; a cancel or a refused
			// lock makes preExecution return false.
			ok = getVerrouManager().verrouilleBibliotheque(shell);
		}
		return ok;
	}
	
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// The wizard's nature is a new object built by the page from its fields, so a new entry is
		// appended.
		AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getNatureZhe().add(natureZheWizard.getNatureZhe());
	}
	
	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// The same instance that executeCommande appended, read again from the wizard.
		return createListFromObject(natureZheWizard.getNatureZhe());
	}
}
