/*
 * Runs creation of a platform from the explorer: it first takes the platforms lock, then opens the
 * creation wizard, and once the user confirms it stores the new platform through the wizard and
 * selects it in the platform explorer view. The wizard is created in preExecution and read by the
 * later steps, so those steps need preExecution to have run first.
 */
package fr.lanvatia.adonis.gestionplateforme.creation;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class CreationPlateformeCommand extends AbstractAdonisHandler {

    /**
     * Set only in preExecution and null until then; executeCommande and getObjectsToValidate both
     * dereference it.
     */
    private CreationPlateformeWizard creationPlateformeWiz;

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        return getVerrouManager().verrouillePlateformes(shell, false);
    }

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {

        creationPlateformeWiz = new CreationPlateformeWizard();

        WizardDialog dialog = new WizardDialog(shell, creationPlateformeWiz);

        // OK gives true; cancelling or closing the dialog gives false.
        if (dialog.open() == Window.OK) {
            return true;
        }

        return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        creationPlateformeWiz.attachToModel(shell);

        // selection de la nouvelle plateforme dans la vue explorateur
        String idCNF = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
        selectObjectsInNavigator(idCNF, createListFromObject(new EObject[] { creationPlateformeWiz.getNewPlateforme() }));
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        return createListFromObject(new EObject[] { creationPlateformeWiz.getNewPlateforme() });
    }

}
