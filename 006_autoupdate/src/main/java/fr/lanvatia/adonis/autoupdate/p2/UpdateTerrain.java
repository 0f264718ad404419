/*
 * Downloads files named in index files on the update site over HTTPS into local directories.
 * Algorithm plugin archives go to the algorithm plugins folder, and the wap and cfu1 archives go
 * to their installation paths. The constructor normalizes the site URL and creates the HTTPS
 * helper. Both public methods return at once when that helper is null, which is also the case for
 * file: URLs. updateAlgo reads one filename per line and deletes older versions of each new
 * plugin, while updateTerrain reads a properties file, downloads inside a progress dialog and then
 * shows a summary.
 */
package fr.lanvatia.adonis.autoupdate.p2;

import fr.lanvatia.adonis.autoupdate.AdonisAutoUpdate;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.HttpsServerConnectionUtils;
import fr.lanvatia.adonis.core.util.SiteUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

public class UpdateTerrain {

	private final static String FichierUpdateTerrain = "updateTerrain.ini";
	private final static String FichierUpdateAlgo = "algo.ini";
	private static final String WAP = "wap";
	private static final String CFU1 = "cfu1";

	private String urlUpdateSite = AdonisProperties.getAdonisProperties().getAdonisUpdateSite();
	private HttpsServerConnectionUtils serverHttpsUtils;
	private final Shell shell;

	public UpdateTerrain(final Shell shell) {
		this.shell = shell;
		// Returning here leaves serverHttpsUtils null, so both update methods do nothing for a
		// local site.
		if (urlUpdateSite.startsWith("file:")) {
			return;
		}
		if (!urlUpdateSite.endsWith("/")) {
			urlUpdateSite += "/";
		}

		try {

			serverHttpsUtils = new HttpsServerConnectionUtils();
		} catch (Exception e) {
			// si impossible de créer le serveur, les opérations
			// suivantes sont ignorées
			serverHttpsUtils = null;
			AdonisAutoUpdate.getLogger().logError(e);
		}
	}

	public void updateAlgo() {
		if (serverHttpsUtils == null) {
			// une erreur est survenue lors de la création du serveur https
			// il y a un Logging de l'erreur donc ignorer
			return;
		}
		try {
			String filenameUpdate = urlUpdateSite + FichierUpdateAlgo;
			String contentIni = serverHttpsUtils.getContent(filenameUpdate, false);
			if (contentIni == null || contentIni.length() == 0) {
				return;
			}
			BufferedReader reader = new BufferedReader(new StringReader(contentIni));

			String line = null;
			// Each non-empty line is a site-relative path and blank lines are skipped. A failed
			// download is reported inside download and does not stop the loop.
			do {
				line = reader.readLine();
				if (line != null && !line.isEmpty()) {
					downloadAlgo(line, null);
				}
			} while (line != null);
			@SuppressWarnings("unused")
			String dateLastUpdate = reader.readLine();

		} catch (Exception e) {
			AdonisAutoUpdate.getLogger().logError(e);
		}
	}

	private boolean downloadAlgo(final String algoPlugin, final IProgressMonitor monitor) {
		String algoPath = SiteUtil.getRepertoireAlgorithme() + File.separator + "plugins";
		// Only the last path segment of the listed name is kept, so every plugin lands directly in
		// the plugins folder.
		final File destination = computeDestinationFilename(algoPath, algoPlugin);
		String urlStr = urlUpdateSite + algoPlugin;
		final boolean res = download(urlStr, destination, monitor);
		if (res) {
			// Old versions are deleted only after a successful download, and the file just written
			// is spared because its name is excluded by name.
			removeOldAlgo(destination.getName());
		}
		return res;
	}

	private File computeDestinationFilename(String destinationPath, String filename) {
		// For example "dir/foo_1.2.jar" with destinationPath D gives D/foo_1.2.jar.
		File file = new File(filename);
		return new File(destinationPath, file.getName());
	}

	private void removeOldAlgo(String algoPlugin) {
		File pluginAlgo = new File(SiteUtil.getRepertoireAlgorithme(), "plugins");
		if (pluginAlgo.isDirectory()) {
			String algoName = algoPlugin;
			// The prefix before the first underscore, lowercased, identifies the plugin.
			// "Algo_2.0.jar" gives "algo", and every file starting with "algo" except
			// "algo_2.0.jar" is deleted. Names with no underscore, or one in first position,
			// delete nothing.
			int pos = algoName.indexOf("_");
			if (pos > 0) {
				algoName = algoName.substring(0, pos).toLowerCase();
				for (File file : pluginAlgo.listFiles()) {
					String name = file.getName().toLowerCase();
					if (name.startsWith(algoName) && !name.equalsIgnoreCase(algoPlugin)) {
						try {
							file.delete();
						} catch (SecurityException e) {
							AdonisAutoUpdate.getLogger().logError(e);
						}
					}
				}
			}
		}
	}

	public void updateTerrain() {
		if (serverHttpsUtils == null) {
			// une erreur est survenue lors de la création du serveur https
			// il y a un Logging de l'erreur donc ignorer
			return;
		}

		try {
			String filenameUpdate = urlUpdateSite + FichierUpdateTerrain;

			String contentIni = serverHttpsUtils.getContent(filenameUpdate, false);
			// pour gérer le cas ou le fichier updateTerrain.ini n'existe pas
			if (contentIni == null || contentIni.length() == 0) {
				return;
			}
			final Properties prop = new Properties();
			// The keys "wap" and "cfu1" hold archive paths relative to the site, and either may be
			// absent.
			prop.load(new StringReader(contentIni));

			final String installationWapPath = SiteUtil.getInstallationWapPath();
			final String installationCfu1Path = SiteUtil.getInstallationCfu1Path();

			// A one-element array lets the anonymous runnable append text while the variable stays
			// effectively final. The text is read after the dialog returns.
			final String[] messageFin = { "" };

			// interface pour lancer le téléchargement avec une barre de
			// progression

			IRunnableWithProgress runnable = new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					String wapzipPath = prop.getProperty(WAP);
					monitor.subTask("Téléchargement du Wap");
					if (wapzipPath != null) {
						if (downloadIntallTerrain(wapzipPath, installationWapPath, monitor)) {
							messageFin[0] += "Une nouvelle version du wap a été téléchargée:\n-";
							messageFin[0] += installationWapPath + "\n";

						}
					}
					monitor.subTask("Téléchargement du CFU1");
					String cfu1zipPath = prop.getProperty(CFU1);
					if (cfu1zipPath != null) {
						if (downloadIntallTerrain(cfu1zipPath, installationCfu1Path, monitor)) {
							if (!messageFin[0].isEmpty()) {
								messageFin[0] += "\n";
							}
							messageFin[0] += "Une nouvelle version du cfu1 a été téléchargée: \n-";
							messageFin[0] += installationCfu1Path;

						}
					}
				}
			};

			try {
				// With fork set to true the runnable runs outside the UI thread, and the summary
				// appears only if at least one archive was newly downloaded.
				new ProgressMonitorDialog(shell).run(true, true, runnable);
				if (!messageFin[0].isEmpty()) {
					String entete = "Nouvelle version adonis terrain disponible.";
					entete += "\nPensez à mettre à jour l'application sur chaque appareil portable.";
					entete += "\nAdonis bureau ne donnera plus d'avertissement pour cette mise à jour.";
					entete += "\nL'installation de ces mises à jour se fait manuellement comme lors de la première installation. (se référer à la documentation)";

					MessageDialog.openInformation(shell, "Téléchargement terrain terminé", entete + "\nDétails:\n"
							+ messageFin[0]);
				}
			} catch (InvocationTargetException e) {
				MessageDialog.openError(shell, "Erreur update",
						"Erreur lors du téléchargement des applications terrains:\n" + e.getMessage());
				e.printStackTrace();
			} catch (InterruptedException e) {
				// si le thread a été annulé
				MessageDialog.openInformation(shell, "Info update", "Téléchargement annulé" + e.getMessage());
			}

		} catch (Exception e) {
			AdonisAutoUpdate.getLogger().logError(e);
		}
	}

	private boolean downloadIntallTerrain(String zipFilename, String directory, IProgressMonitor monitor) {
		File destination = computeDestinationFilename(directory, zipFilename);
		String urlStr = urlUpdateSite + zipFilename;
		return download(urlStr, destination, monitor);
	}

	private boolean download(final String urlFilename, final File destination, IProgressMonitor monitor) {
		// si le fichier existe déjà on ne le change pas
		if (destination.exists()) {
			return false;
		}
		try {
			serverHttpsUtils.downloadFile(urlFilename, destination.getAbsolutePath(), monitor);
		} catch (Exception e) {
			// During updateTerrain this runs on the dialog's worker thread, so the error dialog
			// must be posted to the UI thread. syncExec blocks until the dialog is closed.
			shell.getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					MessageDialog.openError(shell, "Erreur", "Erreur lors du téléchargement de :" + urlFilename + "\n"
							+ e.getMessage());
				}
			});
			AdonisAutoUpdate.getLogger().logError(e);
			// Returning false keeps a failed archive out of the summary and prevents old plugin
			// versions from being removed.
			return false;
		}
		return true;
	}
}
