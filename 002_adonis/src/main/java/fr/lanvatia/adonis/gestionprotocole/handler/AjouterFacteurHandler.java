/*
 * Lets the user build a new Facteur through GestionFacteurWizard, limited to the library, and
 * appends it to the site library's factor list when the wizard asks for a copy. preExecution opens
 * the dialog and keeps the wizard in a field. executeCommande then creates the factor from that
 * wizard, and getObjectsToValidate returns the factor, so these calls must come in that order.
 */
package fr.lanvatia.adonis.gestionprotocole.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionprotocole.facteurs.GestionFacteurWizard;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class AjouterFacteurHandler extends AbstractAdonisHandler {

	private GestionFacteurWizard wizardFacteur;
	private Facteur newFacteur;
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		wizardFacteur = new GestionFacteurWizard();
		wizardFacteur.setBiblioOnly(true);
		WizardDialog dialog = new WizardDialog(shell, wizardFacteur);
		// on ouvre la fenetre
		boolean ok = dialog.open() == Window.OK;
		// The library is locked only when the user confirmed and also chose to copy; a cancelled
		// dialog returns false without taking the lock.
		if ( ok && wizardFacteur.isCopyToBiblio() )
			return getVerrouManager().verrouilleBibliotheque(shell);
		return ok;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		newFacteur = wizardFacteur.createFacteur();
		if ( wizardFacteur.isCopyToBiblio() ) {
			SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
			site.getBibliotheque().getFacteurs().add(newFacteur);
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(newFacteur);
	}

}
