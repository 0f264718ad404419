/*
 * Lets the user reposition a plateforme's structure through a dialog, then rebuilds every open
 * graphical editor so that it shows the change. canExecute leaves the decision to the lock manager
 * when one exists. executeCommande may preselect a single selected UniteDeParcours and opens the
 * dialog. After a confirmed change it closes and reopens each graphical editor with an input
 * copied from the old one. A cancelled or unchanged dialog cancels the command instead, and any
 * exception is logged rather than rethrown.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.editeurgraphique.wizard.PlateformeStructureGraphiqueDialog;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The positionner Gestionnaire.
 */
public class PlateformeGraphiquePositionHandler extends AbstractAdonisHandler {

    /**
     * {@inheritDoc}.
     */
    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        // On verifie que le site n'est pas verrouille en consultation.
        if (getVerrouManager() != null) {
            // With a lock manager, the result of verrouilleParametrage on the handler's shell
            // decides; with none, the command is always enabled.
            return this.getVerrouManager().verrouilleParametrage(shell);
        }
        return true;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        try {
            UniteDeParcours selectUnit = null;
            // Only a selection of exactly one UniteDeParcours reaches the dialog; any other
            // selection, such as two units, leaves selectUnit null.
            if (selectedElements.size() == 1 && selectedElements.get(0) instanceof UniteDeParcours) {
                selectUnit = (UniteDeParcours) selectedElements.get(0);
            }
            // Without a site DAO no dialog is shown, and the command is neither run nor cancelled.
            if (AbstractDAOFactory.getInstance().getSiteDAO() != null) {

                // Affichage de la boite de dialogue des parametres graphiques
                PlateformeStructureGraphiqueDialog dlg = new PlateformeStructureGraphiqueDialog(
                        shell, selectUnit);
                // Editors are rebuilt only when the dialog closes with OK and reports a model
                // change; OK with no change also falls into the cancel branch.
                if (dlg.open() == Window.OK && dlg.isModelChanged()) {

                    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage();
                    // On recupere toutes les references des vues
                    List<IEditorReference> toReopen = new ArrayList<IEditorReference>();
                    // The references are copied first because closing editors changes what the
                    // page returns, so the loop below must not walk the live array.
                    for (int i = 0; i < page.getEditorReferences().length; i++) {
                        toReopen.add(page.getEditorReferences()[i]);
                    }
                    // Pour chaque vue de l'editeur graphiwue on ferme et on reouvre
                    for (IEditorReference edRef : toReopen) {
                        if ("fr.lanvatia.adonis.editeurgraphique.graphicaleditor".equals(edRef
                                .getId())) {
                            // On recupere id et editor input
                            AdonisGraphicalEditor editor = (AdonisGraphicalEditor) edRef
                                    .getEditor(true);
                            // The new input carries the same root object and the editor mode read
                            // from the old input's adapter, so the reopened editor shows the same
                            // content in the same mode.
                            AdonisEditorInput editorInput = new AdonisEditorInput();
                            editorInput
                                    .setRootObjetMetier(editor
                                            .getRootObjetMetier());
                            editorInput.setEditorMode(editor.getEditorInput()
                                    .getAdapter(EditorModeEnum.class));
                            // On ferme la vue si une ressource est deja ouverte
                            page.closeEditor(editor, false);
                            // On reouvre la vue graphique
                            page.openEditor(editorInput,
                                    "fr.lanvatia.adonis.editeurgraphique.graphicaleditor", false);
                        }
                    }
                } else {
                    // on annule la commande.
                    cancelCommand(
                            "fr.lanvatia.editeurgraphique",
                            "Cancel positionnement");
                }
            }
        } catch (Exception e) {
            EditeurGraphiqueActivator.getLogger().logError(e);
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        return null;
    }

}
