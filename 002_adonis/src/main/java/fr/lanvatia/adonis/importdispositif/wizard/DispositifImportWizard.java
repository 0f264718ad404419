/*
 * Import wizard for dispositifs built on the generic CSV ImportWizard. A type page is registered
 * through setPagesBefore in the constructor, and a dispositif selection page is added after the
 * pages of super.addPages. On finish, the chosen dispositif names and the individual flag are
 * passed to the creation builder, then the file is parsed and the builder's checks run in the UI
 * thread under a progress monitor.
 */
package fr.lanvatia.adonis.importdispositif.wizard;

import fr.lanvatia.adonis.importdispositif.ImportDispositifActivator;
import fr.lanvatia.adonis.importdispositif.builder.CreationDispositifImportImpl;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard d'import de dispositifs.
 */
public class DispositifImportWizard extends ImportWizard {

	/**
	 * Page de sélection des dispositifs à importer.
	 */
	private SelectDispositifPage selectDispositifPage;

	/**
	 * Page de sélection du type de dispositif.
	 */
	private DispoTypePage typeDispoPage;

	/**
	 * Titre des wizard pour l'import de dispositif.
	 */
	private static final String DISPOSITIF_TITLE = "Import de dispositifs"; //$NON-NLS-1$

	/**
	 * Nom des dispositifs à importer.
	 */
	private Set<String> setDipositifNameToImport = new HashSet<String>();

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		super.addPages();
		// Added after the pages created by super.addPages.
		selectDispositifPage = new SelectDispositifPage("page3");
		addPage(selectDispositifPage);
	}

	/**
	 * Constructeur de base pour le wizard.
	 *
	 * @param listColonneReferences
	 *            : Liste de col refs
	 * @param creationObjetImport
	 *            : création des objets.
	 */
	public DispositifImportWizard(final SetColonnesRef listColonneReferences,
			final ICreationObjetImport creationObjetImport) {
		super(listColonneReferences, creationObjetImport);
		setNeedsProgressMonitor(true);
		this.setWindowTitle(DISPOSITIF_TITLE);

		// page de type
		typeDispoPage = new DispoTypePage();
		ArrayList<WizardPage> listPageBefore = new ArrayList<WizardPage>();
		listPageBefore.add(typeDispoPage);
		this.setPagesBefore(listPageBefore);
	}

	@Override
	public boolean performFinish() {
		boolean performOk = true;
		Object[] setDispositifToImport = selectDispositifPage.getDispositifsToImport();
		for (Object element : setDispositifToImport) {
			// Each selected element is stored by its toString value and added to whatever the set
			// already holds.
			setDipositifNameToImport.add(element.toString());
		}

		final ImportCsv importCsv = getImportCsv();
		// The ICreationObjetImport given to the constructor must be a
		// CreationDispositifImportImpl, or this cast throws ClassCastException.
		final CreationDispositifImportImpl builder = (CreationDispositifImportImpl) importCsv
				.getCreationObjetImport();
		builder.setSetDipositifToImport(setDipositifNameToImport);
		builder.setPUIndividuel(typeDispoPage.isIndividuel());
		IRunnableWithProgress importProgress = new IRunnableWithProgress() {

			@Override
			public void run(final IProgressMonitor pMonitor) throws InvocationTargetException, InterruptedException {
				try {

					// Order matters: the builder's checks run only once parseFichier returns, and
					// an exception from it skips all of them.
					importCsv.parseFichier(false, pMonitor);
					builder.checkAllTraitement();
					builder.isAllIndividuInPUContigue();
					builder.isUPUnderUP();
				} catch (IOException exception) {
					ImportDispositifActivator.getLogger().logError(exception);
					String titleErr = "Erreur lors de l'import"; //$NON-NLS-1$
					String messageErr = "Une erreur est survenue lors du traitement du fichier"; //$NON-NLS-1$
					MessageDialog msgDial = new MessageDialog(getShell(), titleErr, null, messageErr,
							MessageDialog.ERROR, new String[] { "OK" }, 0); //$NON-NLS-1$
					msgDial.open();
				}
			}
		};

		try {
			// fork false runs the import in the UI thread, which lets the runnable open a
			// MessageDialog directly; cancelable false offers no cancel.
			getContainer().run(false, false, importProgress);
		} catch (InvocationTargetException e) {
			ImportDispositifActivator.getLogger().logError(e);
			performOk = false;
		} catch (InterruptedException e) {
			ImportDispositifActivator.getLogger().logError(e);
			performOk = false;
		}
		return performOk;
	}

	public void setSetDipositifNameToImport(final Set<String> setDipositifNameToImport) {
		this.setDipositifNameToImport = setDipositifNameToImport;
	}

	/**
	 * @return the setDipositifNameToImport
	 */
	public Set<String> getSetDipositifNameToImport() {
		return setDipositifNameToImport;
	}
}
