/*
 * Command handler that opens the notes viewer for the devices in the current selection. execute
 * keeps the EObject elements of a structured selection and copies those that are a Dispositif into
 * a new VisualisationNotesInput. It then opens VisualisationNotesEditor on that input in the
 * active workbench page.
 */
package fr.lanvatia.adonis.notes.visualisation;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.notes.NotesActivator;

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
 * Permet d'ouvrir l'éditeur de visualisation des notes.
 */
public class VisualisationNotesHandler extends AbstractHandler {

    /**
     * {@inheritDoc}
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {

        try {

            // selection courante
            ISelection selectionEvent = HandlerUtil.getCurrentSelection(event);

            ArrayList<EObject> selectedElements = null;

            // A selection that is not structured leaves the list null, and the editor still opens
            // with no devices.
            if (selectionEvent instanceof IStructuredSelection) {
                selectedElements = new ArrayList<EObject>();
                IStructuredSelection structSelection = (IStructuredSelection) selectionEvent;
                for (Object obj : structSelection.toArray()) {
                    if (obj instanceof EObject) {
                        selectedElements.add((EObject) obj);
                    }
                }
            }

            // l'entry qui va contenir les dispositifs auxquels vont être
            // associées les notes
            VisualisationNotesInput editorInput = new VisualisationNotesInput();

            if (selectedElements != null) {
                for (EObject eObject : selectedElements) {
                    if (eObject instanceof Dispositif) {
                        editorInput.getDevices().add((Dispositif) eObject);
                    }
                }
            }

            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

            // on ouvre
            page.openEditor(editorInput, VisualisationNotesEditor.ID, false);
        } catch (Exception e) {
            // Any failure, including a missing active window or page, is logged rather than
            // rethrown, and the handler returns null either way.
            NotesActivator.getLogger().logError(e);
        }
        return null;
    }

}
