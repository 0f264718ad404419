package fr.lanvatia.adonis.gestionplateforme.dispositif.controle;

import fr.lanvatia.adonis.editeurgraphique.AdonisEditorInput;
import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.vues.explorateur.model.DispositifControle;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler de la visualisation graphique des controles
 * 
 */
public class ControleGraphiqueHandler extends AbstractHandler {

    /**
     * Ouvre l'editeur graphique pour afficher les controles applicables sur le dispositif
     * 
     * @param event
     *            ExecutionEvent
     * @throws ExecutionException
     *             Exception lancee
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // The cast assumes the command is only enabled on a structured selection; any other
        // selection type throws ClassCastException here.
        StructuredSelection selectionEvent = (StructuredSelection) HandlerUtil.getCurrentSelection(event);
        // si la selection n'est vide
        if (!selectionEvent.isEmpty()) {
            // la premiere selection
            Object selected = selectionEvent.getFirstElement();
            // si c'est un dispositif de controle
            if (selected instanceof DispositifControle) {
                // on recupere la fenetre
                Shell shell = HandlerUtil.getActiveShell(event);

                try {
                    // on cree l'input de l'editeur
                    AdonisEditorInput editorInput = new AdonisEditorInput();
                    // The editor is rooted on the wrapped business object, not on the explorer
                    // node, so findEditor compares inputs built on that object.
                    editorInput.setRootObjetMetier(((DispositifControle) selected).getDispositifControle());
                    // on passe en mode visualisation des controles
                    editorInput.setEditorMode(EditorModeEnum.VISUALISATION_CONTROLE);
                    // on ouvre l'editeur
                    openEditor(editorInput);
                } catch (Exception e) {
                    // Failures are logged and shown to the user instead of propagating, so the
                    // command itself never reports an ExecutionException.
                    EditeurGraphiqueActivator.getLogger().logError(e);
                    MessageDialog.openError(shell, "Erreur editeur graphique", "Impossible de construire la représentation graphique ! ");
                }
            }

        }
        // Null is returned in every case, including an empty selection or a non-control element,
        // where nothing happens.
        return null;

    }

    /**
     * Ouvre l'editeur
     * 
     * @param editorInput
     *            AdonisEditorInput initialise sur le dispositif de controle
     */
    private void openEditor(AdonisEditorInput editorInput) {
        // Any failure while closing or opening is only logged; the user sees no dialog from this
        // method.
        try {
            // on recupere au workbenchPage
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            // on cherche si l'éditeur a deja ete ouvert sur cet input
            IEditorPart editorPart = page.findEditor(editorInput);
            // si il a ete ouvert
            if (editorPart != null) {
                // on le ferme
                page.closeEditor(editorPart, true);
            }
            // on ouvre l'editeur puis la vue outline
            page.openEditor(editorInput, "fr.lanvatia.adonis.editeurgraphique.graphicaleditor", false);
            // The outline view is opened after the editor so it can bind to the newly active
            // editor.
            page.showView("org.eclipse.ui.views.ContentOutline");
        } catch (Exception e) {
            EditeurGraphiqueActivator.getLogger().logError(e);
        }

    }
}
