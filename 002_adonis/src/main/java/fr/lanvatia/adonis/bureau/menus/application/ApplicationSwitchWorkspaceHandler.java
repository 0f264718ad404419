/*
 * Lets the user choose another workspace with the IDE's ChooseWorkspaceDialog, seeded with the
 * current instance location. The handler creates the chosen folder if it does not exist, builds a
 * file URL from it and stores that URL as the only recent workspace. It then restarts the
 * workbench if MenusUtils.askForSave agrees. Cancelling the dialog shows an error message and
 * changes nothing.
 */
package fr.lanvatia.adonis.bureau.menus.application;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.ChooseWorkspaceData;
import org.eclipse.ui.internal.ide.ChooseWorkspaceDialog;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

public class ApplicationSwitchWorkspaceHandler extends AbstractHandler {

	public ApplicationSwitchWorkspaceHandler() {
		super();
	}

	/** {@inheritDoc} */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		// Acces au workspace
		final Location instanceLoc = Platform.getInstanceLocation();

		final Display dispWork = workbench.getDisplay();
		// Seeded with the current workspace URL so the dialog opens on it.
		final ChooseWorkspaceData data = new ChooseWorkspaceData(instanceLoc.getURL());
		final ChooseWorkspaceDialog dialog = new ChooseWorkspaceDialog(dispWork.getActiveShell(), data, true, true);

		String selection = null;
		URL url = null;
		// Dialogue avec l'utilisateur pour lui demander le nom du workspace
		if (dialog.open() == Window.OK) {
			// The dialog writes the user's choice into data, so it is read back from there after
			// OK.
			selection = data.getSelection();
			// if there's no selection, skip this.
			if (selection == null) {
				return null;
			}

			if (selection.length() <= 0) {
				MessageDialog.openError(dispWork.getActiveShell(),
						IDEWorkbenchMessages.IDEApplication_workspaceInvalidTitle,
						IDEWorkbenchMessages.IDEApplication_workspaceInvalidMessage);
			}

			final File workspace = new File(selection);
			if (!workspace.exists()) {
				// mkdir creates only the last folder level; missing parent folders are not
				// created.
				workspace.mkdir();
			}

			try {
				// Separators become forward slashes so the path fits a file URL; C:\ws\a gives
				// "file:C:/ws/a" because the host is null.
				final String path = workspace.getAbsolutePath().replace(java.io.File.separatorChar, '/');
				url = new URL("file", null, path); //$NON-NLS-1$
				data.writePersistedData();
			} catch (MalformedURLException e) {
				MessageDialog.openError(
						dispWork.getActiveShell(),
						IDEWorkbenchMessages.IDEApplication_workspaceInvalidTitle,
						IDEWorkbenchMessages.IDEApplication_workspaceInvalidMessage);
			}

			final String[] newRecentWorkspace = new String[1];
			newRecentWorkspace[0] = url.toString();
			// Replaces the recent list with one entry, the new workspace URL.
			data.setRecentWorkspaces(newRecentWorkspace);
			

			if (MenusUtils.askForSave()) {					
				// Without the user's agreement there is no restart, but any folder created above
				// remains.
				workbench.restart();
			}

		} else {
			// Reached when the dialog is closed other than with OK.
			MessageDialog.openError(dispWork.getActiveShell(),
					"Choix du workspace", "Changement de worspace annulé");
		}
		return null;
	}

}
