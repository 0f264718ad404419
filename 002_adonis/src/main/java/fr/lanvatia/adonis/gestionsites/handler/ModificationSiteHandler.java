/*
 * Edits the selected site through a wizard. On OK, when the name changed and the site is not
 * collaborative, the site's directory under the workspace root is renamed to the new name. The
 * properties are then updated with the old name and the new description, and the admin explorer is
 * refreshed. Returns null in every case.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionsites.creationmodification.ModificationSiteWizard;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ModificationSiteHandler extends AbstractHandler {

	private ModificationSiteWizard modificationSiteWizard;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(event);
		IStructuredSelection s = (IStructuredSelection) HandlerUtil.getCurrentSelection(event); 

		if (s != null && s.getFirstElement() instanceof SiteDescription) {
			SiteDescription siteDescription = (SiteDescription) s.getFirstElement();
			// Captured before the wizard runs because the wizard may change the name. It is needed
			// both to find the existing directory and as the first argument of updateSite.
			String ancienNomSite = siteDescription.getNomSite();
			modificationSiteWizard = new ModificationSiteWizard(siteDescription);
			WizardDialog dialog = new WizardDialog(shell, modificationSiteWizard);
			int retour = dialog.open();

			if (retour == WizardDialog.OK) {
				siteDescription = modificationSiteWizard.getSiteDescription();
				String nouveauNom = siteDescription.getNomSite();
				// Example: non-collaborative site "A" renamed to "B" moves <workspace>/A to
				// <workspace>/B. Collaborative sites skip the rename, and an absent directory is
				// not created; in both cases the properties are still updated.
				if (!ancienNomSite.equals(nouveauNom) && !siteDescription.isCollaboratif()) {
					// on renomme le repertoire workspace
					IResource resourceCourant = ResourcesPlugin.getWorkspace().getRoot();
					IPath workspaceLocation = resourceCourant.getLocation();
					File repertoire = new File(workspaceLocation.toPortableString() + "/" + ancienNomSite);
					if (repertoire.exists()) {
						boolean ok = repertoire.renameTo(new File(workspaceLocation.toPortableString() + "/" + nouveauNom));
						// On a failed rename the method returns before updateSite. The properties
						// then keep the old name, which still matches the directory on disk.
						if (!ok) {
							MessageDialog.openError(shell, "Modification impossible", "Impossible de renommer le site '" + ancienNomSite + "' en '" + nouveauNom + "'\n" +
									"Vérifiez que vous avez accès au répertoire en écriture au répertoire '" + workspaceLocation.toPortableString() + "'");
							return null;
						}
					}
				}
				AdonisProperties.getAdonisProperties().updateSite(ancienNomSite, siteDescription);

				ExplorateurUtil.refreshAdminExplorer();
			}
		}
		return null;
	}

}
