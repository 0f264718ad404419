package fr.lanvatia.adonis.core.propertyUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.IEvaluationService;

/**
 * Classe utilitaire permettant de réévaluer les PropertyTester.
 *
 */
public final class PropertyTesterUtils {
    
    /**
     * Filled only through addDroitsAccesPropertyTester; duplicates are kept, and a repeated ID is
     * then re-evaluated once per entry.
     */
    private static List<String> droitsAccesPropertiesTester = new ArrayList<String>();
    
    /**
     * Resolved when the class is first loaded, so that load needs a workbench with an active
     * window.
     */
    static final IEvaluationService evaluationService = PlatformUI.getWorkbench()
    		.getActiveWorkbenchWindow().getWorkbench()
    		.getService(org.eclipse.ui.services.IEvaluationService.class);

    /**
     * Private Ctor.
     */
    private PropertyTesterUtils() {
    }
    
    /**
     * Rafraichi et réévalue les PropertyTester lies au menu contextuel
     * d'Adonis.
     */
    public static void refreshAdonisProperties() {
		// These four IDs cover undo, save, redo and delete; a tester missing from this list keeps
		// its old result after a change.
		evaluationService.requestEvaluation("fr.lanvatia.adonis.bureau.edition.propertyTest.undoTest");
		evaluationService.requestEvaluation("fr.lanvatia.adonis.bureau.edition.enregistrerTester.needToSave");
		evaluationService.requestEvaluation("fr.lanvatia.adonis.bureau.edition.propertyTest.redoTest");
		evaluationService.requestEvaluation("fr.lanvatia.adonis.bureau.edition.suppressionTester.canRemove");
    }
    
    /**
     * Rafraichi et réévalue tous les propertyTester liés aux droits d'accès
     */
    public static void refreshDroitsAccesProperties() {
    	// An empty list makes this a no-op; the order of evaluation follows the order of
    	// registration.
    	for (String property : droitsAccesPropertiesTester) {
    		evaluationService.requestEvaluation(property);
		}
    }
    
    /**
     * Ajoute la clé d'un propertyTester à la liste des propertyTester liés au
     * droit d'accès
     * 
     * @param propertyTesterID
     */
    public static void addDroitsAccesPropertyTester(String propertyTesterID) {
    	droitsAccesPropertiesTester.add(propertyTesterID);
    }
}
