/*
 * Wizard that imports a saisie from a CSV file. It hands the reference columns, the saisie builder
 * and the extra pages to the generic import wizard, and links the builder to the second import
 * page for mapping validation. On finish it parses the file on the UI thread with a progress
 * monitor. Read errors are logged and shown in a dialog; other failures from the run are logged
 * and keep the wizard open.
 */
package fr.lanvatia.adonis.importsaisie.wizard;

import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;
import fr.lanvatia.adonis.importsaisie.ImportSaisieActivator;
import fr.lanvatia.adonis.importsaisie.builder.CreationSaisieImportImpl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Display;

/**
 * Wizard managing the saisie import
 * 
 */
public class SaisieImportWizard extends ImportWizard {

  /** the wizard title */
  private static final String DISPOSITIF_TITLE = "Import d'une Saisie";

  private final CreationSaisieImportImpl creationSaisieImportImpl;

  /**
   * the constructor
   * @param listColonneReferences the reference columns
   * 
   * @param creationObjetImport the saisie builder
   * @param pageImportParam1 the pages shown before the import pages
   * @param pageImportParam2 the pages shown after the import pages
   */
  public SaisieImportWizard(SetColonnesRef listColonneReferences, CreationSaisieImportImpl creationObjetImport,
      List<WizardPage> pageImportParam1, List<WizardPage> pageImportParam2) {

    super(listColonneReferences, creationObjetImport, pageImportParam1, pageImportParam2);

    // Required because performFinish runs the parsing through the container with a progress
    // monitor.
    setNeedsProgressMonitor(true);

    setWindowTitle(DISPOSITIF_TITLE);
    creationSaisieImportImpl = creationObjetImport;
  }

  @Override
  
  public void addPages() {
    super.addPages();
    // The second import page may be absent, and then no mapping validation is attached.
    if (getImportPage2() != null) {
      // on ajoute à la 2eme page une implementation de la 1ere
      getImportPage2().setValidationMappingPage(creationSaisieImportImpl);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean performFinish() {
    boolean performOk = true;
    final ImportCsv importCsv = getImportCsv();
    try {
      // With fork false the parsing runs in the UI thread, so Display.getCurrent is available
      // below; cancelable false means no cancel button.
      getContainer().run(false, false, new IRunnableWithProgress() {
      
        public void run(final IProgressMonitor monitor) throws InvocationTargetException,
              InterruptedException {
          try {      	  					          
            // Handles all pending UI events first, so the display is up to date before the parse
            // blocks the thread.
            while (Display.getCurrent().readAndDispatch()) {
              // On atttend
            }

            importCsv.parseFichier(false, monitor);            
          } catch (IOException e) {
            // The IOException is handled here, so performFinish still returns true and the wizard
            // closes after the dialog.
            ImportSaisieActivator.getLogger().logError(e);
            // popup d'erreur
            String titleErr = "Erreur lors de l'import";
            String messageErr = "Une erreur est survenue lors du traitement du fichier";
            MessageDialog msgDial = new MessageDialog(getShell(), titleErr, null, messageErr,
                MessageDialog.ERROR, new String[] {"OK"}, 0);
            msgDial.open();
          }
        }
    
      });
    } catch (InvocationTargetException e) {
      ImportSaisieActivator.getLogger().logError(e);
      performOk = false;
    } catch (InterruptedException e) {
      ImportSaisieActivator.getLogger().logError(e);
      performOk = false;
    }     
    return performOk;
  }

}
