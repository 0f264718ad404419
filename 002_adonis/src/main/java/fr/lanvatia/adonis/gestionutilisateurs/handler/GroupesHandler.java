/*
 * Opens the group-management editor in the active workbench page when its menu command runs. All
 * the work is in preExecution: it builds an editor input from the value 2010 and asks the page to
 * open the editor registered under the groups editor id. If the editor cannot be created, the
 * failure is logged rather than thrown. canExecute always allows the command, and the other two
 * methods do nothing.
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
 * Handler du menu "Gestion des groupes".
 * 
 */
public class GroupesHandler extends AbstractAdonisHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		// No selection or lock is needed just to open the editor.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		GestionUtilisateursEditorInput editorInput = new GestionUtilisateursEditorInput(2010);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.openEditor(editorInput, "fr.lanvatia.adonis.gestionutilisateurs.editor.groupes");
		}
		catch (PartInitException e) {
			// The PartInitException is logged and not rethrown, so the method still returns
			// normally.
			GestionUtilisateursActivator.getLogger().logError(new ExecutionException("La vue pour la gestion des groupes n'est pas affichable"));
		}
		// Returns false whether or not the editor opened; executeCommande is empty anyway.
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
