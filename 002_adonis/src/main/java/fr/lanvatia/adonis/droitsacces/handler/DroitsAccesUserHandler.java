/*
 * Opens the access-rights interface suited to the current user. A site administrator gets the
 * DroitsAccesEditor in the active workbench page, and any other user gets a modal
 * DroitsAccesWizard for their own account. All the work happens in preExecution, which always
 * returns false. executeCommande is therefore empty and getObjectsToValidate returns nothing.
 */
package fr.lanvatia.adonis.droitsacces.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.DroitsAccesActivator;
import fr.lanvatia.adonis.droitsacces.editor.input.DroitsEditorInput;
import fr.lanvatia.adonis.droitsacces.wizard.DroitsAccesWizard;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class DroitsAccesUserHandler extends AbstractAdonisHandler {
	@Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event)
    {
    	// Always enabled; the choice between editor and wizard is made in preExecution.
    	return true;
    }

	@Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		if (UtilisateurUtil.isAdministrateurSite(UtilisateurCourant.getInstance())){
	        IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	        try {
	            DroitsEditorInput input = new DroitsEditorInput(2010);
	            // The id string must match the id under which the editor is declared to the
	            // workbench, otherwise openEditor fails.
	            activePage.openEditor(input, "fr.lanvatia.adonis.droitsacces.editor.DroitsAccesEditor");
	        }
	        catch (PartInitException e) {
	        	// The failure is only logged; the user sees nothing and the method still returns
	        	// false.
	        	DroitsAccesActivator.getLogger().logError(e);
	        }
		}
		else{
			// Non-administrators only reach the rights of the current user.
			DroitsAccesWizard wizard = new DroitsAccesWizard(UtilisateurCourant.getInstance(), true);
			WizardDialog dialog = new WizardDialog(shell, wizard);
            // The dialog result is ignored, since nothing follows in this command.
            dialog.open();
		}
		// Returning false in both branches means the base command has nothing more to execute.
		return false;
	}
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {}

	@Override
	protected List<? extends EObject> getObjectsToValidate() {
		// Returns null rather than an empty list, since nothing is locked or modified here.
		return null;
	}
}
