/*
 * Command handler that opens the export editor on the sessions found in the current selection. All
 * the work happens in preExecution; executeCommande is empty, and canExecute always allows the
 * command.
 */
package fr.lanvatia.adonis.saisies.export;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class ExportSaisieHandler extends AbstractAdonisHandler {

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
	return true;
    }

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
	try {
	    // A new input is built on each run and contains the same input object the editor will
	    // receive.
	    ExportSaisieInput editorInput = new ExportSaisieInput();
	    if (selectedElements != null) {
		for (EObject eObject : selectedElements) {
		    // A selected Session is added directly and a Saisie adds all of its sessions; other
		    // objects are ignored. If a session and its saisie are both selected, that session
		    // appears twice.
		    if (eObject instanceof Session) {
			editorInput.getListSession().add((Session) eObject);
		    } else {
			if (eObject instanceof Saisie) {
			    editorInput.getListSession().addAll(((Saisie) eObject).getSessions());
			}
		    }
		}
	    }

	    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	    // The last argument, false, opens the editor without activating it.
	    page.openEditor(editorInput, ExportSaisieEditor.ID, false);

	} catch (Exception e) {
	    // Failures are only logged; the user sees no dialog.
	    SaisiesActivator.getLogger().logError(e);
	}
	return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
	return null;
    }
}
