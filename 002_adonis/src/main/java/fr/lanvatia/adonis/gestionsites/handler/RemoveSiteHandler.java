/*
 * Deletes the site selected in the explorer after a confirmation. It refuses when the site is the
 * database currently selected. For a non-collaborative site it removes the site's directory under
 * the workspace root. It then drops the site from the properties and refreshes the admin explorer.
 * All of this happens inside preExecution, which returns false in every branch, while
 * executeCommande is empty.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class RemoveSiteHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		Shell shell = HandlerUtil.getActiveShell(event);
		IStructuredSelection s = (IStructuredSelection) HandlerUtil.getCurrentSelection(event); 

		if (s != null && s.getFirstElement() instanceof SiteDescription) {
			SiteDescription siteSelected = (SiteDescription) s.getFirstElement();
			// Compares the selection with the database currently selected through DAOFactoryTeneo,
			// so the active site can never be removed.
			if (siteSelected.equals(DAOFactoryTeneo.getDBSelected())) {
				MessageDialog.openWarning(shell, "Suppression impossible", "Impossible du supprimer le site actif");
				return false;
			} else {
				String message = "Etes-vous sûr de vouloir supprimer le site '" + siteSelected.getNomSite() + "'\n";
				// The confirmation text tells the user whether the database will be deleted or
				// kept, following the same collaborative test that deleteSite uses.
				if (siteSelected.isCollaboratif()) {
					message += "Le site est collaboratif. La base ne sera pas supprimée.";
				} else {
					message += "Le site ainsi que la base de donnée seront supprimés. \nLe site ne sera plus utilisable.";
				}
				// Nothing is deleted and the explorer is not refreshed unless the user answers
				// yes.
				if (MessageDialog.openQuestion(shell, "Voulez-vous supprimer le site?", message)) {
					deleteSite(siteSelected);

					// on met à jour l'explorateur
					ExplorateurUtil.refreshAdminExplorer();
				}
			}
		}

		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

	private void deleteSite(SiteDescription siteSelected) {
		// For a collaborative site only the properties entry is removed. Otherwise
		// <workspace>/<name> is passed to FileUtil.deleteDir if it exists.
		if (!siteSelected.isCollaboratif()) {
			String siteName = siteSelected.getNomSite();

			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IPath workspaceLocation = root.getLocation();
			String chemin = workspaceLocation.toPortableString() + "/" + siteName;
			File siteADetruire = new File(chemin);
			if (siteADetruire.exists())
				FileUtil.deleteDir(siteADetruire);
		}
		// Runs for both kinds of site, after any directory removal.
		AdonisProperties.getAdonisProperties().deleteSite(siteSelected);
	}


}
