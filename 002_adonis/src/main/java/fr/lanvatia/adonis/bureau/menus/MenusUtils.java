/*
 * Static helpers for the menus: checking the active perspective, and saving the site with an
 * optional prompt. askForSave asks only when the site DAO reports changes and delegates to save.
 * save runs SaveRunableWithProgress in a ProgressMonitorDialog on a forked thread. That runnable
 * saves through the site DAO inside a transaction on the shared editing domain, commits and
 * flushes the command stack. On failure it shows an error on the SWT thread and rolls back. The
 * TraceManager is disposed during the save and subscribed again afterward, and the sauvegardeDone
 * flag carries the outcome back to internalSave.
 */
package fr.lanvatia.adonis.bureau.menus;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SauvegardeException;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Classe utilitaire d'une perspective.
 *
 */
public final class MenusUtils {
	
	private MenusUtils() {
		//
	}

	/**
	 * Indique s'il s'agit de la perspective actuelle.
	 * @param id identifiant de la perspective
	 * @return <code>true</code> s'il s'agit de la perspective courante.
	 */
	public static boolean isActivePerspective(String id) {
		IWorkbench workBench = PlatformUI.getWorkbench();
	    IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
	    // With no active window the answer is false.
	    if(window != null) {
		    IWorkbenchPage page = window.getActivePage();
		    // The comparison ignores case, so "A.Perspective" matches "a.perspective".
		    return id.equalsIgnoreCase(page.getPerspective().getId());
	    }
	    else {
	    	return false;
	    }
	}

    /**
     * Demande à l'utilisateur de sauvegarder dans le cas où le modèle a été modifé.
     * @return <code>true</code> si l'on peut continuer.
     */
    public static boolean askForSave() {

        try {

			// Off the UI thread Display.getCurrent returns null; the resulting exception falls
			// into the catch below, which lets the caller go on.
			Shell shell = Display.getCurrent().getActiveShell();

			if (!AbstractDAOFactory.getInstance().getSiteDAO().hasChanged()) {
				return true;
			}

			MessageDialog dg = new MessageDialog(shell, "Sauvegarde", null, "Voulez vous sauvegarder?", MessageDialog.QUESTION_WITH_CANCEL, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
			// open returns the index of the pressed button: 0 for Yes, 1 for No, 2 for Cancel.
			int valRetour = dg.open();
			// Cancel stops the caller, while No lets it continue without saving.
			if (valRetour == 2) {
				return false;
			} else if (valRetour == 0) {
				// The caller goes on only if the save succeeded.
				return save();
			} else {
				return true;
			}

        } catch (Exception e) {
        	// Any exception, including one from hasChanged, is logged and the caller is allowed to
        	// continue.
        	MenusActivator.getLogger().logError("Une erreur s'est produite pendant la sauvegarde!", e);
        	return true;
        }

    }

	/**
	 * Sauvegarde le site.
	 * @return true si la sauvegarde s'est bien passée.
	 */
    public static boolean save() {

		return internalSave();

	}

	/**
	 * Runs on the worker thread forked by ProgressMonitorDialog.run, so each dialog is sent to the
	 * display thread.
	 */
	static class SaveRunableWithProgress implements IRunnableWithProgress {

		final Shell shell;

		/**
		 * Written on the worker thread and read by internalSave after run returns. It becomes true
		 * only once the commit has passed.
		 */
		private boolean sauvegardeDone;

		public SaveRunableWithProgress(Shell shell){
			this.shell = shell;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			// An UNKNOWN amount of work gives an indeterminate progress bar.
			monitor.beginTask("Sauvegarde en cours ...",IProgressMonitor.UNKNOWN); //$NON-NLS-1$

			sauvegardeDone = false;
			// The cast to the internal domain type gives access to startTransaction and to the
			// transaction's commit and rollback.
			InternalTransactionalEditingDomain editDomain = (InternalTransactionalEditingDomain) EditorUtils.getTransactionalEditingDomain();

			//Desactivation du TraceManager pendant la sauvegarde:
			ActivatorLogApplicatf.getDefault().getTraceManager().dispose();

			InternalTransaction trans = null;

			try{
				// A read-write transaction, since readOnly is false, with no options.
				trans = editDomain.startTransaction(false, null);

				try {
					//Sauvegarde
                    AbstractDAOFactory.getInstance().getSiteDAO().sauver();

					trans.commit();

					sauvegardeDone = true;

					//on vide la pile des commandes:
					BasicCommandStack transacCommandStack = (BasicCommandStack) editDomain.getCommandStack();
					// The flush comes after the commit, so a failed save keeps the undo history. A
					// successful save clears undo and redo, and edits made before it can no longer
					// be undone.
					transacCommandStack.flush();

				}
				catch(SauvegardeException exception)
				{
					// Lancement du message d'erreur dans le thread SWT:
					Display.getDefault().asyncExec(new Runnable() {

						// Queued with asyncExec, so the worker logs and rolls back without waiting
						// for the dialog.
						public void run() {
							String message = exception.getMessage();
							// For a collaborative site the message is prefixed with a hint about
							// the database connection.
							if(AbstractDAOFactory.getInstance().getCurrentSite().isCollaboratif()){
								 message = "Vérifier que la connexion à la base de donnée.\n"+"Erreur:"+message; //$NON-NLS-1$ //$NON-NLS-2$
							}
							MessageDialog.openError(shell, "La sauvegarde a échoué", message);
						}
					});
					MenusActivator.getLogger().logError("Une erreur s'est produite pendant la sauvegarde!", exception);
					// A null exception message becomes an empty string in the status.
					trans.abort(new Status(IStatus.ERROR, MenusActivator.PLUGIN_ID, 10, exception.getMessage() == null ? "" : exception.getMessage(), exception)); //$NON-NLS-1$
					trans.rollback();
				}
			}
			catch(Exception e)
			{
				// Lancement du message d'erreur dans le thread SWT:
				Display.getDefault().syncExec(new Runnable() {

					// syncExec makes the worker wait until this runnable, including the modal
					// error dialog, has finished on the UI thread.
					public void run() {
						String message = e.getMessage();
						if(AbstractDAOFactory.getInstance().getCurrentSite().isCollaboratif()){
							 message = "Vérifier que la connexion à la base de donnée.\n"+"Erreur:"+message; //$NON-NLS-1$ //$NON-NLS-2$
						}
						MessageDialog.openError(shell, "La sauvegarde a échoué", message);
					}
				});
				// trans is still null when startTransaction itself failed, so there is nothing to
				// abort.
				if(trans != null){
					trans.abort(new Status(IStatus.ERROR, MenusActivator.PLUGIN_ID, 10, e.getMessage() == null ? "" : e.getMessage(), e)); //$NON-NLS-1$
					trans.rollback();
				}
			}
			finally
			{
				//Activation du TraceManager.
				ActivatorLogApplicatf.getDefault().getTraceManager().subscribe();
			}

		}

	}

	/**
	 * Must run on the UI thread because of Display.getCurrent. run(true, false, ...) forks the
	 * runnable and makes it non-cancellable, and the call returns once the runnable ends.
	 */
	private static boolean internalSave() {
		Shell shell = Display.getCurrent().getActiveShell();
		boolean ok = true;

		ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);

		SaveRunableWithProgress saveRunableWithProgress = new SaveRunableWithProgress(shell);

		try {
			dialog.run(true, false, saveRunableWithProgress);
			// Stays false when the DAO save or the commit threw.
			ok = saveRunableWithProgress.sauvegardeDone;
		} catch (Exception ex) {
			MenusActivator.getLogger().logError("Une erreur s'est produite pendant la sauvegarde!", ex);
			ok = false;
		}

		return ok;
	}

}
