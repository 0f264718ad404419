/*
 * Edits the site's graphical configuration in a dialog and rebuilds every open graphical editor
 * once the dialog is confirmed. executeCommande loads the configuration from the site DAO into the
 * cg field, and getObjectsToValidate later returns that field. canExecute leaves the decision to
 * the lock manager when one exists. Reopening uses the same close-and-reopen loop as the
 * positioning handler, and any exception is logged rather than rethrown.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.editeurgraphique.wizard.StructureGraphiqueDialog;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Le gestionnaire des preferences graphiques.
 */
public class PreferencesGraphiquesHandler extends AbstractAdonisHandler {
    /**
     * Holds the configuration from the last execution so that getObjectsToValidate can return it;
     * it stays null until executeCommande has loaded it.
     */
    ConfigurationGraphique cg;

    /**
     * {@inheritDoc}.
     */
    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        // On verifie que le site n'est pas verrouille en consultation.
        if (getVerrouManager() != null) {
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
            if (AbstractDAOFactory.getInstance().getSiteDAO() != null) {
                // The configuration is read again on each run and handed straight to the dialog.
                cg =
                        AbstractDAOFactory.getInstance().getSiteDAO().getParametreSiteDAO()
                                .getConfigurationGraphique();
                // Affichage de la boite de dialogue des parametres graphiques
                StructureGraphiqueDialog dlg =
                        new StructureGraphiqueDialog(Display.getCurrent().getActiveShell(), cg);
                // Any OK closes and reopens the graphical editors, whether or not a value changed;
                // cancelling returns without cancelling the command.
                if (dlg.open() == Window.OK) {

                    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage();
                    // On recupere toutes les references des vues
                    List<IEditorReference> toReopen = new ArrayList<IEditorReference>();
                    // The references are copied before any editor is closed, since closing changes
                    // the page's editor list.
                    for (int i = 0; i < page.getEditorReferences().length; i++) {
                        toReopen.add(page.getEditorReferences()[i]);
                    }
                    // Pour chaque vue de l'editeur graphiwue on ferme et on reouvre
                    for (IEditorReference edRef : toReopen) {
                        // Editors are matched by id, and getEditor(true) restores an editor that
                        // is not yet instantiated so that its root object and mode can be read.
                        if ("fr.lanvatia.adonis.editeurgraphique.graphicaleditor".equals(edRef.getId())) {
                            // On recupere id et editor input
                            AdonisGraphicalEditor editor = (AdonisGraphicalEditor) edRef
                                    .getEditor(true);
                            AdonisEditorInput editorInput = new AdonisEditorInput();
                            editorInput.setRootObjetMetier(editor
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
        // Wraps cg in a collection through createListFromObject, so the content depends on the
        // last run of executeCommande.
        return createListFromObject(new EObject[] {cg});
    }

}
