/*
 * Command handler for the saisie import. It runs only once the saisies are locked, then opens a
 * wizard whose first page picks the projet de saisie. It either attaches the import to the model
 * or cancels the command. The builder it creates is read again later to give the saisie to
 * validate.
 */
package fr.lanvatia.adonis.importsaisie.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.importgenerique.ui.ImportGeneriqueWizardWithErrorDialog;
import fr.lanvatia.adonis.importsaisie.builder.CreationSaisieImportImpl;
import fr.lanvatia.adonis.importsaisie.builder.SaisieColonnesRef;
import fr.lanvatia.adonis.importsaisie.wizard.SaisieImportWizard;
import fr.lanvatia.adonis.importsaisie.wizard.pages.SelectProjetDeSaisiePage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.WizardPage;

public class ImportSaisieHandler extends AbstractAdonisHandler {

  private CreationSaisieImportImpl builder;
  private SaisieImportWizard wizard;
  private ImportGeneriqueWizardWithErrorDialog imprt;

  @Override
  protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {

    // Execution is allowed only if the lock manager grants the saisie lock for this shell.
    return this.getVerrouManager().verrouilleSaisies(shell);

  }

  @Override
  protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {

    return true;
  }

  @Override
  protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
    List<WizardPage> pagesBefore = new ArrayList<WizardPage>();
    List<WizardPage> pagesAfter = new ArrayList<WizardPage>();

    pagesBefore.add(new SelectProjetDeSaisiePage());
    builder =
        new CreationSaisieImportImpl();
    wizard =
        new SaisieImportWizard(SaisieColonnesRef.getSetSaisieColRef(), builder, pagesBefore, pagesAfter);
    imprt = new ImportGeneriqueWizardWithErrorDialog(shell, wizard);
    // execute reports whether the wizard ended with an import; only then is the result attached,
    // otherwise the command is cancelled.
    if (imprt.execute()) {
      imprt.attachToModel(shell);
    } else {
      this.cancelCommand("fr.lanvatia.adonis.importsaisie", "Cancel import saisie");
    }
  }

  @Override
  protected List<? extends EObject> getObjectsToValidate() {
    // Relies on executeCommande having set builder first.
    return createListFromObject(new EObject[] {builder.getCurrentSaisie()});
  }
}
