/*
 * Wizard that runs the generic CSV import for a value list. The constructor passes the reference
 * columns and the builder to ImportWizard. addPages makes that same builder the mapping validator
 * of the second page. performFinish parses the file inside the wizard container, which feeds each
 * row to the builder. A parse IOException is logged and shown to the user, while any other failure
 * from the container makes finish return false.
 */
package fr.lanvatia.adonis.importlistevaleur.wizard;

import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;
import fr.lanvatia.adonis.importlistevaleur.Activator;
import fr.lanvatia.adonis.importlistevaleur.builder.CreationListeValeurImportImpl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Classe qui implemente le wizard de l'import d'une liste de valeurs.
 * 
 */
public class ListeValeurImportWizard extends ImportWizard {

	private static final String WINDOW_TITLE = "Import d'une liste de valeurs";

	/**
	 * Kept with its concrete type, unlike in the superclass, so addPages can register it as an
	 * IValidationMappingPage.
	 */
	private final CreationListeValeurImportImpl creationListeValeurImportImpl;

	/**
	 * @param listColonneReferences
	 *            Liste des colonnes dans la bonne répartition à obtenir
	 * @param creationObjetImport
	 *            Créateur d'objet pour récuperer les lignes lu et les
	 *            transformer en objet
	 */
	public ListeValeurImportWizard(final SetColonnesRef listColonneReferences,
			final CreationListeValeurImportImpl creationObjetImport) {
		super(listColonneReferences, creationObjetImport);
		// Needed because performFinish runs the parse through getContainer().run with a progress
		// monitor.
		setNeedsProgressMonitor(true);
		setWindowTitle(WINDOW_TITLE);
		creationListeValeurImportImpl = creationObjetImport;
	}

	/**
	 * ajout des pages de l'assistant.
	 */
	@Override
	public void addPages() {
		super.addPages();
		// Guards the case where the superclass created no second page.
		if (getImportPage2() != null) {
			getImportPage2().setValidationMappingPage(creationListeValeurImportImpl);
		}
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		boolean performOk = true;
		final ImportCsv importCsv = getImportCsv();
		// The cast assumes the ImportCsv holds a CreationListeValeurImportImpl. Giving the builder
		// the ImportCsv lets construire add an ImportError to its error list for each failing row.
		final CreationListeValeurImportImpl builder = (CreationListeValeurImportImpl) importCsv.getCreationObjetImport();
		builder.setImportCsv(importCsv);

		try {
			// fork=false runs the parse on the UI thread, which lets the catch below open a
			// MessageDialog directly. cancelable=false blocks cancelling.
			getContainer().run(false, false, new IRunnableWithProgress() {
				@Override
				public void run(final IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					try {
						importCsv.parseFichier(false, monitor);
					} catch (final IOException e) {
						Activator.getLogger().logError(e);
						final String titleErr = "Erreur lors de l\'import";
						final String messageErr = "Une erreur est survenue lors du traitement du fichier";
						final MessageDialog msgDial = new MessageDialog(
								getShell(), titleErr, null, messageErr,
								MessageDialog.ERROR, new String[] { "OK" }, 0);
						msgDial.open();
					}
				}
			});
		} catch (final Exception e) {
			Activator.getLogger().logError(e);
			performOk = false;
		}
		return performOk;
	}
}
