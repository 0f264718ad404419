/*
 * Handler for the "Quitter" menu item. It first saves the active perspective ID under the
 * logged-in user's login in AdonisProperties, then closes the workbench only when
 * MenusUtils.askForSave returns true.
 */
package fr.lanvatia.adonis.bureau.menus.application;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Serves for the menu "Quitter" in the menu Application
 **/
public class ApplicationQuitterHandler extends AbstractHandler {

	public ApplicationQuitterHandler() {
		super();
	}

	/** {@inheritDoc} */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbench workbench = PlatformUI.getWorkbench();	
		// With no workbench there is nothing to close, so the handler returns at once.
		if (workbench == null)
			return null;

		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		String currentPerspectiveId = window.getActivePage().getPerspective().getId();
		
		// Utilisateur connecté
		Utilisateur loggedUser = UtilisateurCourant.getInstance();
		
		// Mémorise la perspective courante de l'utilisateur
		if(AdonisProperties.getAdonisProperties() != null)
			AdonisProperties.getAdonisProperties().addPerspective(currentPerspectiveId, loggedUser.getLogin());
		
		// The perspective is recorded before this question, so it stays stored even when the user
		// declines to close.
		if (MenusUtils.askForSave()) {
			workbench.close();
		}
			
		return null;
	}
}
