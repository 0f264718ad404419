/*
 * Takes the user selected in the current view and passes it to the user DAO's addUtilisateur.
 * canExecute picks the user and calls the lock check, storing the user in a field. executeCommande
 * reads that field, so canExecute must run first for the same event. Afterwards the users editor,
 * if open, receives focus.
 */
package fr.lanvatia.adonis.gestionutilisateurs.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionutilisateurs.editor.UtilisateursEditorPart;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Activation d'un utilisateur désactivé
 * 
 */
public class ReactiverUtilisateurHandler extends AbstractAdonisHandler {

	Utilisateur user = null;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// Cleared on every call so a user from an earlier selection is never reused when the
		// current selection holds none.
		user = null;
		// Only the first element of the selection is considered; a null selection or a
		// non-Utilisateur element makes the command unavailable.
		if (e != null && e.getFirstElement() instanceof Utilisateur) {
			user = (Utilisateur) e.getFirstElement();
			return getVerrouManager().verrouilleUtilisateurs(shell);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		// The null check covers the case where canExecute found no user in the selection.
		if (user != null) {
			AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().addUtilisateur(user);
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// findEditor returns null when no editor with that input is open, which the next check
			// handles.
			UtilisateursEditorPart part = ((UtilisateursEditorPart) page.findEditor(UtilisateursEditorPart.getCurrentEditorInput()));
			if (part != null) {
				part.setFocus();
			}
		}
	}

	@Override
	protected List< ? extends EObject> getObjectsToValidate() {
		// Null here means no objects are handed back for validation.
		return null;
	}

}
