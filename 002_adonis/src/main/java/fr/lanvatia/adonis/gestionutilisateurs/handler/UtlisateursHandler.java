/*
 * Opens the user-management editor in the active workbench page when its menu command runs.
 * preExecution builds an editor input from 2011 and opens the editor registered under the
 * utilisateurs id. It logs a PartInitException instead of throwing it and returns false either
 * way. canExecute always allows the command, and executeCommande and getObjectsToValidate are
 * empty.
 */
package fr.lanvatia.adonis.gestionutilisateurs.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionutilisateurs.GestionUtilisateursActivator;
import fr.lanvatia.adonis.gestionutilisateurs.editor.input.GestionUtilisateursEditorInput;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler du menu "Gestion des utilisateurs".
 * 
 */
public class UtlisateursHandler extends AbstractAdonisHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		// Opening the editor needs neither a selection nor a lock.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		GestionUtilisateursEditorInput editorInput = new GestionUtilisateursEditorInput(2011);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// The second argument is the editor id the workbench uses to choose which editor to
			// create.
			page.openEditor(editorInput, "fr.lanvatia.adonis.gestionutilisateurs.editor.utilisateurs");
		}
		catch (PartInitException e) {
			// The exception is logged, not rethrown, so preExecution still returns normally.
			GestionUtilisateursActivator.getLogger().logError(new ExecutionException("La vue pour la gestion des utilisateurs n'est pas affichable"));
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		// pas utilise
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List< ? extends EObject> getObjectsToValidate() {
	    // Pas utilise pour le moment.
		return null;
	}

}
