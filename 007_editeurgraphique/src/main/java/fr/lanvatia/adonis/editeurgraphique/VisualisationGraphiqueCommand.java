/*
 * Opens the graphical editor in visualisation mode on a UniteDeParcours taken from the current
 * selection. execute builds the editor input from the first selected element and passes it to
 * openEditor. openEditor closes any editor already open on an equal input, opens a new one without
 * activating it and brings up the Outline view. Errors while building the input are logged and
 * reported in an error dialog, while errors inside openEditor are only logged.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Commande.
 */
public class VisualisationGraphiqueCommand extends AbstractHandler {
    /** plateformes editors currently opened. */
    public static List<UniteDeParcours> editorOpened = new ArrayList<UniteDeParcours>();

    /**
     * {@inheritDoc}
     * @throws ExecutionException .
     */
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        // Recuperation de la selection
        Object selection = ((IStructuredSelection) HandlerUtil.getCurrentSelection(event))
                .getFirstElement();
        // Only the first element counts; when it is not a UniteDeParcours, as with an empty
        // selection, the handler does nothing.
        if (selection instanceof UniteDeParcours) {
            UniteDeParcours uniteParcours = (UniteDeParcours) selection;
            final Shell shell = HandlerUtil.getActiveShell(event);

            try {
                // Ouverture de l'editeur graphique
                AdonisEditorInput editorInput = new AdonisEditorInput();
                editorInput.setRootObjetMetier(uniteParcours);
                editorInput.setEditorMode(EditorModeEnum.VISUALISATION);
                openEditor(editorInput);
            } catch (Exception e) {
                EditeurGraphiqueActivator.getLogger().logError(e);
                MessageDialog.openError(shell, "Erreur editeur graphique",
                        "Impossible de construire la repr\u00e9sentation graphique ! ");
            }
        }
        return null;
    }

    /**
     * Permet d'ouvrir l'editeur. S'il est deja ouvert, il est ferme puis rouvert.
     * @param editorInput editor input to open
     */
    private void openEditor(AdonisEditorInput editorInput) {
        try {
            // Ouverture de l'editeur, s'il est deja ouvert, il est d'abord ferme.
            IWorkbenchPage page =
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

            // findEditor matches by input equality, and the matching editor is closed with a save
            // prompt so that the reopened one starts afresh.
            IEditorPart editorPart = page.findEditor(editorInput);
            if (editorPart != null) {
                page.closeEditor(editorPart, true);
            }
            page.openEditor(editorInput, "fr.lanvatia.adonis.editeurgraphique.graphicaleditor", false);

            // Brings up the workbench Outline view, whose id is OutlinePage.ID.
            page.showView(OutlinePage.ID);

        } catch (Exception e) {
            EditeurGraphiqueActivator.getLogger().logError(e);
        }
    }

}
