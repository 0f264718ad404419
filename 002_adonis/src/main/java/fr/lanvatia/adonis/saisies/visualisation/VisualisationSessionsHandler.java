/*
 * Command handler that collects the selected sessions, expanding each selected saisie into all of
 * its sessions, into a new VisualisationSessionsInput, then opens the editor with that id in the
 * active workbench page. Selected objects that are not a Session or a Saisie are ignored. A caught
 * exception is logged rather than rethrown, and execute returns null.
 */
package fr.lanvatia.adonis.saisies.visualisation;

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

/**
 * Opens the session visualisation editor for the selected sessions or saisies.
 */
public class VisualisationSessionsHandler extends AbstractHandler {

	public VisualisationSessionsHandler() {
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			ISelection selectionEvent = HandlerUtil.getCurrentSelection(event);

			// Stays null for a non-structured selection, in which case the editor still opens with
			// an empty session list.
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

			VisualisationSessionsInput editorInput = new VisualisationSessionsInput();
			if (selectedElements != null) {


				for (EObject eObject : selectedElements) {
					if (eObject instanceof Session) {
						editorInput.getListSession().add((Session) eObject);
					} else if (eObject instanceof Saisie) {
						// Sessions are added in selection order, a saisie contributing its
						// sessions in the order getSessions returns them.
						editorInput.getListSession().addAll(((Saisie) eObject).getSessions());
					}
				}
			}

			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			// The false argument opens the editor without activating it.
			page.openEditor(editorInput, "fr.adonis.saisie.visualisation.editor", false);

		} catch (Exception e) {
			SaisiesActivator.getLogger().logError(e);
		}

		return null;
	}
}
