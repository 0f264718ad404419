/*
 * Refreshes the administration explorer view of the active workbench page, if that view exists. It
 * is a static-only helper with a private constructor, and it is called after site changes such as
 * a creation.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.vues.explorateur.administration.VueExplorateurAdministration;

import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Classe utilitaire pour manipuler l'explorateur de l'administration.
 */
public final class ExplorateurUtil {

    /**
     * Force le rafraîchissement de l'explorateur de l'administration.
     */
    public static void refreshAdminExplorer() {
        /* Refresh de la vue explorateur d'admin. */
        final String idCNF = "fr.lanvatia.adonis.vues.explorateur.vueAdministration";
        final IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        final IWorkbenchPage activePage = workbenchWindow.getActivePage();
        final IViewReference findView = activePage.findViewReference(idCNF);
        if (findView != null) {
            // getPart(false) does not restore the view, so a view that was never instantiated
            // yields null and is skipped rather than being created just to be refreshed.
            final VueExplorateurAdministration explorateur = (VueExplorateurAdministration)findView.getPart(false);
            if (explorateur != null) {
                explorateur.refresh();
            }
        }

    }

    private ExplorateurUtil() {

    }

}
