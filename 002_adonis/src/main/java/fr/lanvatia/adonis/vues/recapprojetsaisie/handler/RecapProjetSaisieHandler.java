/*
 * Opens the recap view for the project selected when the command runs. It takes the first element
 * of the current structured selection and acts only when that element is a ProjetDeSaisie. In that
 * case it opens the recap and property sheet views on the active page and hands the project to the
 * recap view.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.handler;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.vues.recapprojetsaisie.RecapProjetSaisieActivator;
import fr.lanvatia.adonis.vues.recapprojetsaisie.views.RecapView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class RecapProjetSaisieHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) {
		
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		
		ProjetDeSaisie projetSelected = null;
		if (selection != null && selection.getFirstElement() instanceof ProjetDeSaisie) {

			projetSelected = (ProjetDeSaisie) selection.getFirstElement();
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
			IWorkbenchPage activePage = workbenchWindow.getActivePage();
			try {
				// Showing the property sheet activates it, so the recap view is shown a second
				// time to bring it back in front before it receives the project.
				RecapView recapView = (RecapView) activePage.showView("fr.lanvatia.adonis.vues.recapprojetsaisie.views.RecapView");
				activePage.showView(IPageLayout.ID_PROP_SHEET);
				activePage.showView("fr.lanvatia.adonis.vues.recapprojetsaisie.views.RecapView");
				recapView.showRecap(projetSelected);
			} catch (PartInitException e1) {
				// A view that fails to open is logged, and the command still returns null.
				RecapProjetSaisieActivator.getLogger().logError(e1);
			}
		}
		return null;
	}

}
