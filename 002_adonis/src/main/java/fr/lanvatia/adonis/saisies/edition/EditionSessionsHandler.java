/*
 * Command handler that turns the current workbench selection into a list of sessions and opens the
 * session editing editor on that list. A selected Session is added as it is, and a selected Saisie
 * adds all of its sessions. Any exception along the way is logged through the bundle logger, and
 * the method always returns null.
 */
package fr.lanvatia.adonis.saisies.edition;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

import java.util.ArrayList;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class EditionSessionsHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {

			ISelection selectionEvent = HandlerUtil.getCurrentSelection(event);
			ArrayList<EObject> selectedElements = null;

			if (selectionEvent instanceof IStructuredSelection) {
				selectedElements = new ArrayList<EObject>();

				IStructuredSelection structSelection = (IStructuredSelection) selectionEvent;
				for (Object obj : structSelection.toArray()) {
					if (obj instanceof EObject) {
						selectedElements.add((EObject) obj);
					}
				}
			}

			// The input is built even when the selection is not structured or holds no sessions,
			// so the editor then opens on an empty list. A session selected both directly and
			// through its Saisie is added twice, because the list keeps duplicates.
			EditionSessionsInput editorInput = new EditionSessionsInput();
			if (selectedElements != null) {
				for (EObject eObject : selectedElements) {
					if (eObject instanceof Session) {
						editorInput.getListSession().add((Session) eObject);
					} else if (eObject instanceof Saisie) {
						editorInput.getListSession().addAll(((Saisie) eObject).getSessions());
					}
				}

			}
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			page.openEditor(editorInput, "fr.adonis.saisie.edition.editor", false);
		} catch (Exception e) {
			SaisiesActivator.getLogger().logError(e);
		}
		return null;
	}

}
