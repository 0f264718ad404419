package fr.lanvatia.adonis.editeurgraphique.tools;

import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;

import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Classe donnant des méthodes pratiques pour la vue.
 */
public final class ViewUtil {

	/**
	 * constructeur privé.
	 */
	private ViewUtil() {
	}

	/**
	 * Ferme une vue ouverte.
	 *
	 * @param idView identifiant de la vue
	 */
	public static void closeView(String idView) {
		try {
			// An exception here, such as a missing active window, is logged and not rethrown; a
			// null page makes this do nothing.
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page != null) {
				IViewReference viewRef = page.findViewReference(idView);
				page.hideView(viewRef);
			}
		} catch (Exception e) {
			EditeurGraphiqueActivator.getLogger().logError(e);
		}
	}
}
