/*
 * Adds a new state code through a wizard, either to an input project or to the library.
 * preExecution finds the project from the selection (the project itself or an explorer node under
 * it), opens the wizard, then locks the project or, when the wizard returns none, the library.
 * executeCommande reads the code and project from the wizard kept in the field, so it depends on
 * preExecution having set it. getObjectsToValidate hands the same new code on for validation.
 */
package fr.lanvatia.adonis.gestioncodeetats.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.gestioncodeetats.wizard.addcodeetat.CodeEtatWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddCodeEtatHandler extends AbstractAdonisHandler {

	private CodeEtatWizard codeEtatWizard;

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event){
		ProjetDeSaisie projetDeSaisie = null;
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		if (selection!=null && ProjetDeSaisie.class.isInstance(selection.getFirstElement())) {
			projetDeSaisie = (ProjetDeSaisie)selection.getFirstElement();
		}
		else if (selection!=null && selection.getFirstElement() instanceof INoeudExplorateur) {
			Object parent = ((INoeudExplorateur)selection.getFirstElement()).getParent();
			if (ProjetDeSaisie.class.isInstance(parent)) {
				projetDeSaisie = (ProjetDeSaisie)parent;
			}
		}
		// The project may still be null here; after the dialog closes it is read back from the
		// wizard, and that value decides what gets locked.
		codeEtatWizard = new CodeEtatWizard(projetDeSaisie);
		WizardDialog dialog = new WizardDialog(shell, codeEtatWizard);
		boolean ok = (dialog.open() == Window.OK);
		if (ok) {
			projetDeSaisie = codeEtatWizard.getProjetDeSaisie();
			if (projetDeSaisie != null) {
				// A failed project lock makes ok false, and the library lock below is tried only
				// when the wizard returned no project.
				ok = this.getVerrouManager().verrouille(shell, projetDeSaisie);
			}	
			if (ok && projetDeSaisie == null) {
				ok = this.getVerrouManager().verrouilleBibliotheque(shell);
			}
		}
		return ok;
	}
	
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event){
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event){
		CodeEtat codeEtat = codeEtatWizard.getCodeEtat();
		ProjetDeSaisie projetSaisie = codeEtatWizard.getProjetDeSaisie();
		Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
		if (projetSaisie  != null) {
			// When the wizard asks for the library as well, the library is locked here, separately
			// from the project lock taken in preExecution.
			if (codeEtatWizard.isLibraryRequired()) {
				if(getVerrouManager().verrouilleBibliotheque(shell)){
					// The library gets a copy, so the library and the project each hold their own
					// object.
					biblio.getCodeEtats().add(EcoreUtil.copy(codeEtat));
				}
				else if (! MessageDialog.openQuestion(shell, "Vérrouillage bibliotheque ", 
				"Le vérrouillage de la bibliothèque est impossible.\nVoulez-vous quand même ajouter le code état au projet de saisie?")) {
					// Reached only when the library lock fails and the user answers no; answering
					// yes skips the library and keeps only the project addition.
					AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.gestioncodeetats", "Bibliothèque vérrouillée");
				}
			}
			projetSaisie.getCodesEtats().add(codeEtat);
		}
		else {
			// Without a project the code goes straight into the library, whose lock was taken in
			// preExecution.
			biblio.getCodeEtats().add(codeEtat);
		}
	}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		return createListFromObject(codeEtatWizard.getCodeEtat());
	}
	
}
