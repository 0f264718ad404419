/*
 * Starts and stops the RCP application. start first takes an exclusive lock on AdonisTerrain.lock
 * in the working directory so only one process runs; it then registers the ini file, loads the
 * properties, and runs the welcome wizard until a usable mode is chosen. The mode and project the
 * wizard returns are kept in instance fields and handed to ApplicationWorkbenchAdvisor, so
 * initialize must succeed before the workbench is created. stop closes the workbench on the UI
 * thread.
 */
package fr.lanvatia.adonis.tabletpc.rcp;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.AccueilWizard;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution
 */
public class Application implements IApplication {

	/**
	 * Static so the lock and its channel stay referenced while the workbench runs; the channel is
	 * closed only on the two refusal paths in start.
	 */
	private static File adonisLockFile;
	private static FileChannel channelLockFile;
	private static FileLock lock;
	private static final String CONFIG_FILE = "adonisUmpc.ini";

	/**
	 * Set by initialize from the wizard's result and passed to the workbench advisor together with
	 * projetDeSaisie.
	 */
	private AdonisUmpcMode mode;

	private AdonisFileResource projetDeSaisie;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app
	 * .IApplicationContext )
	 */
	public Object start(IApplicationContext context) throws Exception {
		Display display = PlatformUI.createDisplay();

		try {
			adonisLockFile = new File("AdonisTerrain.lock");
			channelLockFile = new RandomAccessFile(adonisLockFile, "rw").getChannel();
			try {
				// A lock held by another process makes tryLock return null, while an overlapping
				// lock already held in this JVM throws; both cases close the channel, warn and
				// exit with EXIT_OK.
				lock = channelLockFile.tryLock();
			} catch (OverlappingFileLockException e) {
				// Une instance est déjà lancée
				channelLockFile.close();
				MessageDialog.openWarning(new Shell(display), "Attention",
						"Une seule instance d'Adonis peut être lancée en même temps.");
				return EXIT_OK;
			}
			if (lock == null) {
				channelLockFile.close();
				MessageDialog.openWarning(new Shell(display), "Attention",
						"Une seule instance d'Adonis peut être lancée en même temps.");
				return EXIT_OK;

			}

			// The ini file is handed to AdonisUmpcProperties before getAdonisUmpcProperties is
			// called; any IOException from opening or locking the lock file ends in the
			// RuntimeException below.
			initializeAdonisUmpcIni();
			AdonisUmpcProperties.getAdonisUmpcProperties();
		} catch (IOException e) {
			throw new RuntimeException("Adonis est déjà lancée.", e);
		}

		// False when the user quits the wizard or it fails, in which case no workbench is created.
		if (!initialize(display)) {
			return EXIT_OK;
		}

		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor(mode,
					projetDeSaisie));

			if (returnCode == PlatformUI.RETURN_RESTART) {
				return IApplication.EXIT_RESTART;
			}
			return IApplication.EXIT_OK;
		} finally {
			// The display is disposed whether the workbench returns normally or throws.
			display.dispose();
		}
	}

	public void stop() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench == null) {
			return;
		}
		final Display display = workbench.getDisplay();
		// Closing runs synchronously on the UI thread and is skipped once the display is disposed.
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				if (!display.isDisposed()) {
					workbench.close();
				}
			}
		});
	}

	/**
	 * Opens a fresh wizard on each pass: Cancel returns false, OK with one of the four accepted
	 * modes ends the loop, and OK with any other mode, or any other return code, reopens the
	 * wizard. Afterwards the chosen mode, project and selected path are stored. Any exception is
	 * shown in an error dialog, logged, and gives false.
	 */
	private boolean initialize(Display display) {
		try {
			Shell shell = display.getActiveShell();
			AccueilWizard accueilWizard = null;
			boolean accueil = true;
			while (accueil) {
				accueilWizard = new AccueilWizard();
				WizardDialog dialog = new MyWizardDialog(shell, accueilWizard);
				Window.setDefaultImage(SWTResourceManager.getImage(getClass(), "/icons/alt_window_32.gif"));
				int resAccueil = dialog.open();
				if (resAccueil == Window.CANCEL) {
					return false;
				} else if (resAccueil == Window.OK) {
					if (accueilWizard.getMode() == AdonisUmpcMode.NOUVELLE_SAISIE
							|| accueilWizard.getMode() == AdonisUmpcMode.REPRISE_SAISIE
							|| accueilWizard.getMode() == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE
							|| accueilWizard.getMode() == AdonisUmpcMode.CONTROLE) {
						// Dans le cas d'une sélection de projet valide, on
						// quitte
						// le while
						accueil = false;
					}
				}
			}

			if (accueilWizard == null) {
				return false;
			}

			mode = accueilWizard.getMode();
			projetDeSaisie = accueilWizard.getProjetSaisieSelected();
			// HACK --> set du chemin selectionné dans l'UtilisateurCourant.
			UtilisateurCourant.setCheminementSelectionne(accueilWizard.getChoixProjetSaisiePage()
					.getCheminementSelectionne());

			return true;
		} catch (Exception e) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), "Une erreur est survenue", e.getMessage());
			TabletRcpActivator.getLogger().logError(e);
			return false;
		}
	}

	/**
	 * The ini file lives in the plug-in's state location and is created empty when absent; a
	 * creation failure is only logged and the file is still registered.
	 */
	private static void initializeAdonisUmpcIni() {
		File file = TabletRcpActivator.getDefault().getStateLocation().append(CONFIG_FILE).toFile();
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				TabletRcpActivator.getLogger().logError(e);
			}
		}
		AdonisUmpcProperties.setFile(file);
	}

	/**
	 * SHELL_TRIM gives a resizable window with title bar buttons, and returning null as parent
	 * shell makes the dialog top-level; the Cancel button is relabelled "Quitter" because
	 * cancelling ends the application.
	 */
	private class MyWizardDialog extends WizardDialog {
		public MyWizardDialog(Shell parentShell, IWizard newWizard) {
			super(parentShell, newWizard);
			setShellStyle(SWT.SHELL_TRIM);
		}

		@Override
		protected Shell getParentShell() {
			return null;
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			super.createButtonsForButtonBar(parent);
			Button btnCancel = getButton(IDialogConstants.CANCEL_ID);
			btnCancel.setText("Quitter");
		}

		@Override
		protected Control createContents(Composite parent) {
			return super.createContents(parent);
		}
	}
}
