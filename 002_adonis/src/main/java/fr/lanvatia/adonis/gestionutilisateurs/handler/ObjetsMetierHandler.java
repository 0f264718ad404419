/*
 * Opens the editor for managing business-object creators in the active workbench page when its
 * menu command runs. preExecution builds an editor input from 2012 and opens the editor registered
 * under the objetsMetier id. It logs a PartInitException instead of throwing it and always returns
 * false. canExecute always allows the command, and executeCommande and getObjectsToValidate do
 * nothing.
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

public class ObjetsMetierHandler extends AbstractAdonisHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		// Each of the three editor handlers passes its own value (2010, 2011, 2012) to the same
		// input type.
		GestionUtilisateursEditorInput editorInput = new GestionUtilisateursEditorInput(2012);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.openEditor(editorInput, "fr.lanvatia.adonis.gestionutilisateurs.editor.objetsMetier");
		}
		catch (PartInitException e) {
			// The failure is only logged; the user sees no error dialog from this handler.
			GestionUtilisateursActivator.getLogger().logError(new ExecutionException("La vue pour la gestion des créateurs d'objets metier n'est pas affichable"));
		}
		// False is returned even when the editor opened successfully.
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
