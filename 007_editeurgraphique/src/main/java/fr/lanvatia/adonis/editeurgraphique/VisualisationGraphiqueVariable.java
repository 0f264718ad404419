package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.editeurgraphique.tools.palette.LayerFilterToolEntry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

import java.util.HashMap;
import java.util.List;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Objet pourvu par l'analyse des donnees et ayant pour but de preciser a l'editeur graphique
 * quelles mesures sont a afficher dans la plateforme.
 */
public final class VisualisationGraphiqueVariable {

    /** Plateforme a afficher. */
    private static Plateforme plateformeToDisplay;

    /** Variable. */
    private static Variable variable;

    /**
     * Table de hashage conservant pour chaque objet metier ayant des mesures, les mesures par
     * variable possedees par l'objet.
     */
    private static HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>>
            tableVariablesMesures;

    /**
     * Initialisation des elements de configuration de la vue graphique.
     * @param plateforme plateforme a scruter
     * @param obj variable visee
     * @param mapObjetMetierVarMesurVar hash map
     */
    public static void initialize(Plateforme plateforme, Variable obj,
            HashMap<ObjetMetier,
            HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar) {
        // Shared static state: each call replaces the previous platform, variable and measure
        // table for every reader.
        plateformeToDisplay = plateforme;
        variable = obj;
        tableVariablesMesures = mapObjetMetierVarMesurVar;
    }

    /**
     * (Affichage) de l'editeur graphique.
     */
    public static void showEditor() {
        // initialize must have been called first; otherwise the root is null and the variable
        // lookup below throws.
        AdonisEditorInput editorInput = new AdonisEditorInput();
        editorInput.setRootObjetMetier(plateformeToDisplay);
        editorInput.setEditorMode(EditorModeEnum.VISUALISATION_VARIABLE);
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        IEditorPart editorPart = page.findEditor(editorInput);
        if (editorPart != null) {
            // A matching editor is closed, asking to save, so the reopened one picks up the
            // current variable and measures.
            page.closeEditor(editorPart, true);
        }
        try {
            IEditorPart editor = page.openEditor(editorInput,
                    "fr.lanvatia.adonis.editeurgraphique.graphicaleditor", false);

            // The layer filter keeps only the layers of the variable's course-unit type in the new
            // editor.
            LayerFilterToolEntry layer =
                    new LayerFilterToolEntry(variable.getUniteParcoursType());
            layer.execute((AdonisGraphicalEditor) editor);
            page.showView(OutlinePage.ID);

        } catch (PartInitException e) {
            EditeurGraphiqueActivator.getLogger().logError(e);
        }
    }

    /**
     * Obtenir la variable.
     * @return variable
     */
    public static Variable getVariable() {
        return variable;
    }

    /**
     * Recherche dans la table de hachage de tableVariablesMesures les mesures pour l objet en
     * parametre.
     * @param obj l objet cible
     * @return les mesures sur l objet
     */
    public static List<MesureVariable> getMesuresForObject(ObjetMetier obj) {
        // Throws if initialize was never called, since the table is then null.
        HashMap<Variable, List<MesureVariable>> mapMesures = tableVariablesMesures.get(obj);
        if (mapMesures == null) {
            // Null means the object has no measures at all; a non-null map can still give null
            // when there are none for the current variable.
            return null;
        } else {
            return mapMesures.get(variable);
        }
    }

    /**
     * Constructeur prive.
     */
    private VisualisationGraphiqueVariable() { }

}
