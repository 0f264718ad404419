/*
 * Opens and closes the graphical editor that shows a computed Cheminement in visualisation mode.
 * visualiser first builds an AdonisEditorInput into the shared static field and then opens the
 * editor and the Outline view on the active workbench page. If building the input throws, the
 * error is logged and an error dialog is shown. fermerEditeur replaces the same field with a new
 * input that holds only the cheminement and passes it to AdonisEditorInput.closeEditor.
 */
package fr.lanvatia.adonis.gestioncheminements.util;

import fr.lanvatia.adonis.editeurgraphique.AdonisEditorInput;
import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Affiche le cheminement sous forme graphique (image).
 *
 */
public final class VisualiserChemUtil {
    
    /**
     * Holds the most recent input built by either public method. createEditorInput sets it to null
     * first, so when the containment check fails the field is left null.
     */
    private static AdonisEditorInput editorInput;
    /**
     * La classe ne peut etre instancie car class util.
     */
    private VisualiserChemUtil() {
    }
    
    /**
     * Visualiser le cheminement calcule.
     * @param chem le cheminement
     */
    public static void visualiser(final CheminementCalcule chem) {
        StructureGraphique sg = null;
        if (sg == null) {
            try {
                // openEditor catches and logs its own exceptions. As a result, the user sees the
                // error dialog below only for failures while the input is being built.
                if (createEditorInput(chem)) {
                    openEditor(editorInput);    
                }
            } catch (Exception e1) {
                EditeurGraphiqueActivator.getLogger().logError(e1);
                Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
                MessageDialog.openError(shell, "Erreur editeur graphique", 
                        "Impossible de construire la représentation graphique ! Chaque unité de parcours doit être rempli d'un ensemble d'objets métier sans creux ni trous.");
            }
        }
    }
    
    /**
     * Cree l'editor input en cours.
     * @param chem le cheminement
     * @return vrai si ok
     */
    private static boolean createEditorInput(final CheminementCalcule chem) {
        editorInput = null;
        
        // An input is built only when the computed cheminement is contained in a
        // SectionCheminement, which is itself contained in a ProjetDeSaisie. That project's
        // plateforme becomes the root object. In every other case the method returns false and no
        // editor opens.
        if (chem.eContainer() instanceof SectionCheminement && chem.eContainer().eContainer() instanceof ProjetDeSaisie) {
            editorInput = new AdonisEditorInput();
            editorInput.setEditorMode(EditorModeEnum.VISUALISATION);
            editorInput.setRootObjetMetier(((ProjetDeSaisie) chem.eContainer().eContainer()).getPlateforme());
            editorInput.setCheminement(chem);  
            return true;
        }
        return false;
    }
    
    /**
     * Ferme l'editeur ouvert sur le cheminement.
     * @param chem le cheminement
     */
    public static void fermerEditeur(final CheminementCalcule chem) {
        // This builds a fresh input that carries only the cheminement, with no mode and no root
        // object, and it also overwrites the shared field.
        editorInput = new AdonisEditorInput();
        editorInput.setCheminement(chem);
        AdonisEditorInput.closeEditor(editorInput);
    }
    
    /**
     * Ouvre l'editeur graphique.
     * @param input l'editor input
     */
    private static void openEditor(final AdonisEditorInput input) {
        try {
            IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            // The third argument is false, so the editor opens without being activated. The
            // Outline view is then shown on the same page.
            page.openEditor(input, "fr.lanvatia.adonis.editeurgraphique.cheminement.DisplayCheminementEditor", false);
            page.showView("org.eclipse.ui.views.ContentOutline");
        } catch (Exception e) {
            EditeurGraphiqueActivator.getLogger().logError(e);
        }
    }
}
