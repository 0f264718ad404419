/*
 * Imports devices from a CSV file through a wizard, shows an information dialog for each device
 * created, then attaches the result to the model and renames each device. canExecute only asks the
 * lock manager for the device lock. preExecution builds the device builder, the wizard and the
 * error-dialog wrapper, then runs the wizard and returns false if it was not completed.
 * executeCommande and getObjectsToValidate both read the builder and wrapper that preExecution
 * stored, so they need it to have run first.
 */
package fr.lanvatia.adonis.gestionplateforme.importer;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.importdispositif.DispositifColonnesRefs;
import fr.lanvatia.adonis.importdispositif.builder.CreationDispositifImportImpl;
import fr.lanvatia.adonis.importdispositif.wizard.DispoInfoDialog;
import fr.lanvatia.adonis.importdispositif.wizard.DispositifImportWizard;
import fr.lanvatia.adonis.importgenerique.ui.ImportGeneriqueWizardWithErrorDialog;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;

public class ImportDispositifCSVHandler extends AbstractAdonisHandler {

    /**
     * Collects the devices the wizard creates; the same list feeds the info dialogs, the renaming
     * loop and validation.
     */
    private CreationDispositifImportImpl creationDispoImpl;

    private DispositifImportWizard wizard;

    private ImportGeneriqueWizardWithErrorDialog imprt;


    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        return getVerrouManager().verrouilleDispositifs(shell, false);
    }

    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {

        creationDispoImpl = new CreationDispositifImportImpl();

        wizard = new DispositifImportWizard(DispositifColonnesRefs.getSetDispositifColRef(), creationDispoImpl);

        imprt = new ImportGeneriqueWizardWithErrorDialog(shell, wizard);

        if (imprt.execute()) {
            for (final Dispositif dispo : creationDispoImpl.getListDispositifs()) {
                final DispoInfoDialog dialog = new DispoInfoDialog(shell, dispo);
                dialog.open();
            }
            return true;
        }

        return false;
    }

    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
        // The wizard's result is attached before the loop renames the devices one by one; a name
        // error on any device cancels with a generic CSV message.
        imprt.attachToModel(shell);
        // renomme les dispositifs
        for (final Dispositif dispositif : creationDispoImpl.getListDispositifs()) {
            try {
                ImportUtils.renameDispositif(shell, dispositif);
            } catch (ImportUtils.PfNameException e) {
                cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Import CSV incorrect");
            }
        }

        MessageDialog.openInformation(shell, "Import", "L'import s'est correctement déroulé.");
    }


    @Override
    protected List<? extends EObject> getObjectsToValidate() {
        return creationDispoImpl.getListDispositifs();
    }

}
