/*
 * Handles the update command. It asks the p2 helper whether the product feature has a newer
 * version on the configured update site; if so, and MenusUtils.askForSave returns true, it checks
 * a major version jump against transferred entry projects. It then installs the update, refreshes
 * terrain files and algorithms, appends the reconcile flag to config.ini and restarts the
 * workbench. Exceptions along the way end in an error dialog instead of propagating.
 */
package fr.lanvatia.adonis.autoupdate.handler;

import fr.lanvatia.adonis.autoupdate.AdonisAutoUpdate;
import fr.lanvatia.adonis.autoupdate.p2.P2Util;
import fr.lanvatia.adonis.autoupdate.p2.UpdateTerrain;
import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.osgi.framework.Version;

public class AdonisUpdateHandler  extends AbstractHandler {
	/**
	 * Written to config.ini as org.eclipse.update.reconcile=false after a successful update.
	 */
	private static final String ReconcileKey = "org.eclipse.update.reconcile";
	private static final String ReconcileValue ="false";

	/**
	 * Always returns null; exceptions raised inside the body are caught and shown to the user.
	 */
	public Object execute(ExecutionEvent exEvent) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShell(exEvent);
		DAOFactoryTeneo daoFactory = (DAOFactoryTeneo)DAOFactoryTeneo.getInstance();
		try {
			P2Util p2util = new P2Util(AdonisProperties.getAdonisProperties().getAdonisUpdateSite());
			// A null version means no product update was found or the p2 services were missing. In
			// that case, or when askForSave returns false, the else branch reports that no update
			// is available.
			Version versionUpdate = p2util.checkForUpdates();

			if (versionUpdate != null && MenusUtils.askForSave()) {
				// Only major numbers are compared: current 2.5.0 against update 3.0.0 triggers the
				// transfer check, while 2.5.0 against 2.9.0 skips it.
				Version versionCourante = new Version(CoreUtilActivator.ADONIS_VERSION);
				boolean continueUpdate = true;
				// si la version majeure du produit change, c'est que le modèle a evolue
				// Verifier que les sites associees ne possedent pas de projet de saisie transfere
				if (versionCourante.getMajor() < versionUpdate.getMajor()) {
					continueUpdate = true;
					StringBuilder sb = new StringBuilder();
					sb.append("Attention la nouvelle version d'adonis comporte une mise à jour du modèle\n");
					sb.append("Des projets de saisies sont en cours de transferts sur les sites suivants:\n");

					List<SiteDescription> siteList = AdonisProperties.getAdonisProperties().getSitesList();
					for (SiteDescription site: siteList){
						// The query uses the loop's site, so each listed site reports its own projects.
						Collection<String> siteTransfered = daoFactory.getProjetSaisieTransfere(site);
						// Any site with at least one transferred project blocks the update and
						// adds its name and comma-separated projects to the warning text.
						if (siteTransfered.size() > 0) {
							continueUpdate= false;
							sb.append("-Site '"+site.getNomSite()+"' contient les projets transferés:\n");
							for (final String transferedProject: siteTransfered) {
								sb.append(transferedProject+ ", ");
							}
							sb.append("\n ");
						}
					}
					// The warning is shown after the loop, so it lists every blocking site at
					// once.
					if (!continueUpdate)
						MessageDialog.openWarning(shell, "Mise à jour impossible", sb.toString());
				}
				// mise a jour possible
				if(continueUpdate && p2util.checkAndPerformUpdates(shell)){
					// mise à jour des fichiers de terrain et des algorithmes
					UpdateTerrain updateTerrain = new UpdateTerrain(shell);
					// Runs only when checkAndPerformUpdates reports that the p2 engine ran the
					// plan without error.
					updateTerrain.updateTerrain();
					updateTerrain.updateAlgo();

					// mise a jour du config.ini
					updateConfigIni();
					MessageDialog.openInformation(shell, "Mise à jour terminée", "La mise à jour est terminée. Adonis va redémarer");
					// Comes last, so config.ini has already been updated when the platform starts
					// again.
					PlatformUI.getWorkbench().restart();
				}
			}
			else {
				MessageDialog.openInformation(shell, "Mise à jour", "Aucune mise à jour disponible");
			}
		} catch (Exception e) {
			MessageDialog.openError(shell, "Mise échouée", "Erreur lors de la mise à jour:"+e.getLocalizedMessage());
		}
		return null;
	}

	/***
	 * Ajout de  org.eclipse.update.reconcile dans le config.ini
	 */
	private void updateConfigIni() {
		// config.ini is looked for in a configuration folder beside the workspace directory: a
		// workspace at /app/workspace gives /app/configuration/config.ini.
		String workspacePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString();
		File workspaceLocation = new File(workspacePath);
		File configFile = new File(workspaceLocation.getParentFile().getAbsolutePath() + "/configuration/config.ini");

		AdonisAutoUpdate.getLogger().logInfo("Mise à jour config.ini :" + configFile.getAbsolutePath());
		// A missing file means nothing is written.
		if (configFile.exists()) {
			BufferedReader bufRead = null;
			AdonisAutoUpdate.getLogger().logInfo("Lecture de config.ini :" + configFile.getAbsolutePath());
			try {
				bufRead = new BufferedReader(new FileReader(configFile));
				String line = null;
				do{
					line = bufRead.readLine();
					// Substring match: any line containing the key, whatever its value, ends the
					// method without writing.
					if (line != null && line.contains(ReconcileKey)){
						return; // c'est ok
					}
				} while (line != null);
			} catch (Exception e) {
				// A read failure also ends the method, so the key is appended only after the whole
				// file was read without finding it.
				AdonisAutoUpdate.getLogger().logError(e);
				return;
			}
			finally {
				if (bufRead != null) {
					 try{
						 bufRead.close();
					} catch (IOException e) {
						AdonisAutoUpdate.getLogger().logError(e);
					}
				}
			 }
			// ajout de org.eclipse.update.reconcile=false
			AdonisAutoUpdate.getLogger().logInfo("Ajout de reconcile dans config.ini");
			PrintWriter pw = null;
			try {
				// Append mode keeps the existing content; the leading println puts the entry on
				// its own line even if the file lacks a final newline.
				pw = new PrintWriter(new FileWriter(configFile, true));
				pw.println();
				pw.print(ReconcileKey);
				pw.print("=");
				pw.print(ReconcileValue);
			}catch (Exception e) {
				AdonisAutoUpdate.getLogger().logError(e);
				return;
			} finally {
				if (pw != null) {
					pw.close();
				}
			}
		}
	}
}
