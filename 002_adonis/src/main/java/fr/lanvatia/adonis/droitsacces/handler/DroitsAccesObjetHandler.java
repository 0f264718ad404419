/*
 * Lets the user edit access rights on one selected Plateforme, Dispositif, ProjetDeSaisie or
 * Protocole. preExecution opens a DroitsAccesWizard on that object and returns true only when the
 * dialog is confirmed and the verrou manager then locks the associated resource. executeCommande
 * writes the rights collected by the wizard back through DroitsObjetUtil. The wizard and root
 * object are kept in fields between calls, so executeCommande and getObjectsToValidate rely on
 * preExecution having set them for the same command.
 */
package fr.lanvatia.adonis.droitsacces.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.droitsacces.util.DroitsObjetUtil;
import fr.lanvatia.adonis.droitsacces.wizard.DroitsAccesWizard;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler pour Afficher les droits d'accès pour une objet
 */
public class DroitsAccesObjetHandler extends AbstractAdonisHandler
{
    /**
     * Created in preExecution for a matching selection; executeCommande reads the edited rights
     * from it.
     */
    private DroitsAccesWizard droitsWizard;
    /**
     * The object whose rights are edited, reused as the only object to validate.
     */
    private EObject rootObjet;

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event)
    {
        // Always enabled; filtering on the selection type happens in preExecution.
        return true;
    }

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event)
    {
        // Cleared first so that an object from an earlier run is not validated when the current
        // selection does not match.
        rootObjet = null;
        IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
        if (selection != null) {
            // Only the first element of a multiple selection is considered.
            Object selectedObj = selection.getFirstElement();//get the selected object
            // Any other type, or an empty selection where the first element is null, falls through
            // to false and opens no dialog.
            if (selectedObj instanceof Plateforme
                    || selectedObj instanceof Dispositif
                    || selectedObj instanceof ProjetDeSaisie
                    || selectedObj instanceof Protocole) {
                rootObjet = (EObject) selectedObj;
                    droitsWizard = new DroitsAccesWizard(rootObjet);
                    WizardDialog dialog = new WizardDialog(shell, droitsWizard);
                    // Cancelling the dialog returns false; on OK the result is that of the lock
                    // attempt, so a failed lock also yields false.
                    if (dialog.open() == WizardDialog.OK) {
                        return getVerrouManager().verrouilleRessourceAssociee(shell, rootObjet, false);
                    }
            }
        }
        return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event)
    {
        // droitsWizard is only assigned in preExecution, on a matching selection.
        DroitsObjetUtil.updateDroitsAcces(droitsWizard.getDroitsAcces());
    }

    @Override
    protected List<? extends EObject> getObjectsToValidate() {
        // Holds null when preExecution found no matching selection.
        return  createListFromObject(rootObjet);
    }
}
