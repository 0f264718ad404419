package fr.lanvatia.adonis.importgenerique.ui.importwizard;

import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Assistant générique d'import.
 * <br>
 * Il peut inclure des pages supplémentaires 
 * soit en tête d'assistant (avant {@link ImportPage1}), 
 * soit en fin d'assistant, après {@link ImportPage2} (les 2 pages 
 * standards de l'assistant générique).
 * <br>
 * La méthode {@link #getPagesBefore()} renvoie la liste 
 * des pages supplémentaires en tête d'assistant, 
 * et le champ {@link #pagesAfter} contient la liste 
 * des pages supplémentaires en pied d'assistant. 
 *
 */
public class ImportWizard extends Wizard {
    /**
     * Programme générique d'import.
     */
    private ImportCsv importCsv;

    /**
     * Première page standard de l'assistant.
     */
    private ImportPage1 importPage1;

    /**
     * Seconde page standard de l'assistant.
     */
    private ImportPage2 importPage2;

    /**
     * Le titre de cet assistant.
     */
    private static final String IMPORT_WIN_TITLE = "Import";
    
    /**
     * La liste d'éventuelles pages supplémentaires 
     * à inclure en tête de l'assistant.
     */
    private List<WizardPage> pagesBefore;

    /**
     * La liste d'éventuelles pages supplémentaires 
     * à inclure en fin de l'assistant.
     */
    protected List<WizardPage> pagesAfter;
    
    /**
     * Constructeur.
     * @param listColonneReferences La liste des colonnes de référence 
     * attendues dans le fichier d'import.
     * @param creationObjetImport Utilitaires spécifiques 
     * au développeur de l'objet d'import.
     */
    public ImportWizard(SetColonnesRef listColonneReferences, ICreationObjetImport creationObjetImport) {
        setHelpAvailable(false);
        // importCsv must exist before setSetColonnesRef, which delegates to it. Swapping these two
        // lines would throw a NullPointerException.
        importCsv = new ImportCsv(creationObjetImport);
        setSetColonnesRef(listColonneReferences);
        setWindowTitle(IMPORT_WIN_TITLE);
    }
    
    /**
     * Constructeur.
     * @param listColonneReferences La liste des colonnes de référence 
     * attendues dans le fichier d'import.
     * @param creationObjetImport Utilitaires spécifiques 
     * au développeur de l'objet d'import.
     * @param pagesBefore La liste d'éventuelles pages supplémentaires 
     * à inclure en tête de l'assistant.
     * @param pagesAfter La liste d'éventuelles pages supplémentaires 
     * à inclure en fin de l'assistant.
     */
    public ImportWizard(SetColonnesRef listColonneReferences, ICreationObjetImport creationObjetImport, 
            List<WizardPage> pagesBefore, List<WizardPage> pagesAfter) {
        // The two page lists may be null. addPages skips a null or empty list, so this constructor
        // with nulls behaves like the two-argument one.
        this(listColonneReferences, creationObjetImport);
        this.pagesBefore = pagesBefore;
        this.pagesAfter = pagesAfter;
    }

    /**
     * Les pages éventuelles à placer avant 
     * les 2 pages de l'assistant ({@link #importPage1} 
     * et {@link #importPage2}) qui sont, elles, 
     * gérées à l'intérieur de cette même classe 
     * (classe comme méthodes).
     *
     * @return <code>List<WizardPage></code>
     */
    public List<WizardPage> getPagesBefore() {
        return pagesBefore;
    }

    /**
     * Les pages éventuelles à placer avant 
     * les 2 pages de l'assistant ({@link #importPage1} 
     * et {@link #importPage2}) qui sont, elles, 
     * gérées à l'intérieur de cette même classe 
     * (classe comme méthodes).
     *
     * @param pagesBefore
     *            用于更改 pagesBefore。
     */
    public void setPagesBefore(List<WizardPage> pagesBefore) {
        this.pagesBefore = pagesBefore;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
        // The order of addPage calls sets the navigation order: pages before, then importPage1,
        // importPage2, then pages after. Lists changed after addPages has run have no effect.
        if (pagesBefore != null && pagesBefore.size() > 0) {
            for (WizardPage pageB: pagesBefore) {
                addPage(pageB);
            }
        }
        
        // The standard pages are created only here. getImportPage1 and getImportPage2 return null
        // until the container has called addPages, unless the setters were used.
        importPage1 = new ImportPage1();
        importPage2 = new ImportPage2();
        addPage(importPage1);
        addPage(importPage2);
        if (pagesAfter != null && pagesAfter.size() > 0) {
            for (WizardPage pageB: pagesAfter) {
                addPage(pageB);
            }
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {
        boolean isPerformOK = true;
        try {
            // Both flags are false, so the import runs in the UI thread and cannot be cancelled.
            // That is why the MessageDialog below can be opened directly with getShell() without
            // switching threads.
            getContainer().run(false, false, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) 
                throws InvocationTargetException, 
                InterruptedException {
                    try {
                        // false selects the real import. checkTypeOnDataFromFile passes true for
                        // the control-only pass over the same file.
                        importCsv.parseFichier(false, monitor);
                    } 
                    catch (IOException e) {
                        // The IOException is handled here and never reaches the outer catch
                        // blocks. After this dialog is dismissed, performFinish still returns true
                        // and the wizard closes.
                        ImportGeneriqueActivator.logger.logError(e);
                        String titleErr = "Erreur lors de l'import";
                        String messageErr = "Une erreur est survenue " + 
                                "lors de la lecture du fichier.";
                        MessageDialog msgDial = new MessageDialog(
                                getShell(), 
                                titleErr, 
                                null, 
                                messageErr, 
                                MessageDialog.ERROR, 
                                new String[] {"OK"}, 
                                MessageDialog.OK);
                        msgDial.open();
                    }
                }
            });
        } 
        catch (InvocationTargetException e) {
            // Returning false tells JFace to keep the wizard open, so only failures wrapped by the
            // container or interruptions prevent closing.
            ImportGeneriqueActivator.logger.logError(e);
            isPerformOK = false;
        } 
        catch (InterruptedException e) {
            ImportGeneriqueActivator.logger.logError(e);
            isPerformOK = false;
        }
        
        return isPerformOK;
    }
    
    /**
     * Vide la liste des erreurs puis analyse le fichier 
     * de données en mode contrôle.
     */
    public void checkTypeOnDataFromFile() {
        // The list is emptied first so that errorsPresentInInputFile and getListErrors reflect
        // only this pass. Without this, errors from an earlier check would remain after the file
        // was corrected.
        importCsv.getListError().clear();
        try {
            getContainer().run(false, false, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) 
                throws InvocationTargetException, InterruptedException {
                    try {
                        importCsv.parseFichier(true, monitor);
                    } 
                    catch (IOException e) {
                        ImportGeneriqueActivator.logger.logError(e);
                        String titleErr = "Erreur lors de l'import";
                        String messageErr = "Une erreur est survenue " + 
                                "lors de la lecture du fichier";
                        MessageDialog msgDial = new MessageDialog(
                                getShell(), 
                                titleErr, 
                                null, 
                                messageErr, 
                                MessageDialog.ERROR, 
                                new String[] {"OK"}, 
                                MessageDialog.OK);
                        msgDial.open();
                    }
                }
            });
        } 
        catch (InvocationTargetException e) {
            // Nothing is returned here. Callers learn the outcome only through
            // errorsPresentInInputFile, and a failure logged here leaves the error list empty.
            ImportGeneriqueActivator.logger.logError(e);
        } 
        catch (InterruptedException e) {
            ImportGeneriqueActivator.logger.logError(e);
        }
    }
    
    /**
     * programme d'import générique
     * @param importCsv
     *            用于更改 importCsv。
     */
    public void setImportCsv(ImportCsv importCsv) {
        // A replacement ImportCsv does not receive the column references given to the constructor.
        // The caller must set them again through setSetColonnesRef.
        this.importCsv = importCsv;
    }

    /**
     * programme d'import générique
     * @return importCsv。
     */
    public ImportCsv getImportCsv() {
        return importCsv;
    }

    /**
     * première page de l'assistant
     * @return importPage1。
     */
    public ImportPage1 getImportPage1() {
        return importPage1;
    }

    /**
     * première page de l'assistant
     * @param importPage1
     *            用于更改 importPage1。
     */
    public void setImportPage1(ImportPage1 importPage1) {
        this.importPage1 = importPage1;
    }

    /**
     * seconde page de l'assistant
     * @return importPage2。
     */
    public ImportPage2 getImportPage2() {
        return importPage2;
    }

    /**
     * seconde page de l'assistant
     * @param importPage2
     *            用于更改 importPage2。
     */
    public void setImportPage2(ImportPage2 importPage2) {
        this.importPage2 = importPage2;
    }

    /**
     * @return Liste d'objets de la classe ImportError
     */
    public List<ImportError> getListErrors() {
        // This returns the list held by importCsv itself, so a checkTypeOnDataFromFile call clears
        // it for every holder.
        return importCsv.getListError();
    }

    /**
     * @param listColonneReferences
     *            La liste des colonnes de références
     */
    public void setSetColonnesRef(SetColonnesRef listColonneReferences) {
        importCsv.setSetColonnesRef(listColonneReferences);
    }

    /**
     * @return True si des erreurs ont été relevées dans le 
     *         fichier d'entrée, false sinon.
     */
    public boolean errorsPresentInInputFile() {
        // True as soon as one ImportError has been recorded by the last control pass, or by an
        // import run since.
        if (importCsv.getListError().size() > 0) {
            return true;
        }
        return false;
    }

}
