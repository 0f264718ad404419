/*
 * Lets the signed-in user edit their own account through a wizard and writes the result back onto
 * the shared UtilisateurCourant instance. canExecute calls
 * getVerrouManager().verrouilleUtilisateurs(shell). preExecution opens the wizard and keeps it in
 * a field. executeCommande then reads the edited user from that field, so it depends on
 * preExecution having run first.
 */
package fr.lanvatia.adonis.gestionutilisateurs.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.MonCompteWizard;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Handler du menu "Mon compte".
 * 
 */
public class MonCompteHandler extends AbstractAdonisHandler {

	/**
	 * Set in preExecution and read in executeCommande; it is null until the first preExecution
	 * call.
	 */
	private MonCompteWizard monCompteWizard;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return getVerrouManager().verrouilleUtilisateurs(shell);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		monCompteWizard = new MonCompteWizard(UtilisateurCourant.getInstance());
		WizardDialog dialog = new WizardDialog(shell, monCompteWizard);
		// open() blocks until the dialog closes; only a finished wizard gives OK and returns true.
		if (dialog.open() == WizardDialog.OK) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// The fields are copied one by one onto the existing current-user object rather than
		// replacing it, so any holder of that reference sees the new values.
		Utilisateur user = monCompteWizard.getUtilisateur();
		Utilisateur currentUser = UtilisateurCourant.getInstance();
		currentUser.setNom(user.getNom());
		currentUser.setPrenom(user.getPrenom());
		currentUser.setEmail(user.getEmail());
		currentUser.setRole(user.getRole());
		currentUser.setLogin(user.getLogin());
		currentUser.setMotDePasse(user.getMotDePasse());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// The current user, already updated, is the only object handed back for validation.
		return createListFromObject(UtilisateurCourant.getInstance());
	}


}
