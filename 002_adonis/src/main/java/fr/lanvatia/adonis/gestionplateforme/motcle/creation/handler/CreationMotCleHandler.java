/*
 * Creates a keyword (MotCle) through a wizard and adds it to the library held by the site DAO.
 * canExecute takes the library lock. preExecution opens the wizard and keeps it in a field.
 * executeCommande then reads the wizard's text and type from that field, so it expects
 * preExecution to have run first and returned true.
 */
package fr.lanvatia.adonis.gestionplateforme.motcle.creation.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionmotcle.creation.wizard.CreationMotCleWizard;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Handler pour la création de Mot Cle.
 * 
 * 
 */
public class CreationMotCleHandler extends AbstractAdonisHandler {

	/**
	 * Set by preExecution and read by executeCommande; it carries the chosen text and type from
	 * one call to the other.
	 */
	private CreationMotCleWizard wizard;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return getVerrouManager().verrouilleBibliotheque(shell);
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		wizard = new CreationMotCleWizard();
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// Returns true only when the dialog closes with OK; any other close, such as cancel,
		// yields false.
		if (dialog.open() == Window.OK) {
			return true;
		}
		return false;	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		MotCle motcle = SiteFactory.eINSTANCE.createMotCle();
		motcle.setText(wizard.getResult());
		motcle.setType(wizard.getType());
		AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getMotscles().add(motcle);
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}
}
