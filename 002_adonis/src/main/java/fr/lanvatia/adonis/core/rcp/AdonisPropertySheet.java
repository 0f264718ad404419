package fr.lanvatia.adonis.core.rcp;

import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheet;

public class AdonisPropertySheet extends PropertySheet {
	/**
	 * <p>
	 * isImportant.
	 * </p>
	 * 
	 * @param part
	 *            a {@link org.eclipse.ui.IWorkbenchPart} object.
	 * @return a boolean.
	 */
	protected boolean isImportant(IWorkbenchPart part) {
		if (part.getSite().getId().startsWith("fr.lanvatia.adonis.vues.explorateur")
				|| part.getSite().getId().startsWith("fr.lanvatia.adonis.editeurgraphique")) {
			return true;
		}
		return false;
	}
}
