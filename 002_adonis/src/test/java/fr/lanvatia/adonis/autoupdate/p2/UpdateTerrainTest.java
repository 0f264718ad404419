package fr.lanvatia.adonis.autoupdate.p2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * Adonis > Mise à jour..., après p2 : UpdateTerrain lit updateTerrain.ini et algo.ini sur le site HTTPS de
 * adonisUpdateSite (le serveur web de stubs/serveur-web, sur 127.0.0.1) et télécharge les fichiers qu'ils nomment :
 * le terrain dans install/wap et install/umpc, le plug-in d'algorithme dans algorithmes/plugins, à la place de
 * l'ancienne version du même plug-in.
 */
class UpdateTerrainTest {

	@Test
	void fichiersDuTerrainEtPluginAlgorithmeTelecharges(@TempDir final Path dossier) throws Exception {
		BureauSansEquinox.demarrer();
		SiteUtil.getGeneralRessourcePath(); // les dossiers de ressources, faits à l'ouverture du site
		final File plugins = AlgorithmePluginManager.getInstance().getPluginDirectory();
		// An older version of the same plug-in is placed first, so the final listing proves it was
		// replaced and not left beside the new one.
		Files.writeString(new File(plugins, "algo.exemple-7.2.0.jar").toPath(), "ancien");

		final Path site = Files.createDirectories(dossier.resolve("site"));
		// Both keys name the same archive, which must reach both install/wap and install/umpc.
		Files.writeString(site.resolve("updateTerrain.ini"), "wap = terrain/terrain.zip\ncfu1 = terrain/terrain.zip\n");
		Files.writeString(site.resolve("algo.ini"), "algorithmes/algo.exemple_7.3.0.jar\n");
		Files.writeString(Files.createDirectories(site.resolve("terrain")).resolve("terrain.zip"), "terrain");
		Files.writeString(Files.createDirectories(site.resolve("algorithmes")).resolve("algo.exemple_7.3.0.jar"), "nouveau");
		final int port;
		// Port 0 lets the system choose a free port; the socket is closed at once so the stub
		// server can bind that port.
		try (ServerSocket libre = new ServerSocket(0)) {
			port = libre.getLocalPort();
		}
		final Path confiance = dossier.resolve("confiance.p12");
		final Process serveur = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				Paths.get("").toAbsolutePath().getParent().resolve("stubs/serveur-web/ServeurWebAdonis.java").toString(),
				site.toString(), Integer.toString(port), confiance.toString()).redirectErrorStream(true).start();
		try {
			final BufferedReader sortie = new BufferedReader(new InputStreamReader(serveur.getInputStream()));
			// Blocks until the server prints its ready line. If the server ends first, readLine
			// returns null and the test fails on startsWith instead of waiting.
			for (String ligne = sortie.readLine(); !ligne.startsWith("Serveur web Adonis"); ligne = sortie.readLine()) {
				// keytool, puis le serveur prêt
			}
			// Set only after the ready line, once the server has written confiance.p12.
			System.setProperty("javax.net.ssl.trustStore", confiance.toString());
			System.setProperty("javax.net.ssl.trustStorePassword", "adonis");
			AdonisProperties.getAdonisProperties().setProperty("Perspective", "adonisUpdateSite", "https://127.0.0.1:" + port);

			final UpdateTerrain updateTerrain = new UpdateTerrain(new Shell(Display.getDefault()));
			// « Téléchargement terrain terminé » : OK ; de même, si un téléchargement manque, ses deux boîtes d'erreur
			// et celle de updateAlgo (que le test échoue plutôt qu'attendre)
			for (int i = 0; i < 3; i++) {
				BureauSansEquinox.repondreParLeBouton(IDialogConstants.OK_LABEL);
			}
			updateTerrain.updateTerrain();
			updateTerrain.updateAlgo();
		} finally {
			// In finally, so the server process is stopped even when a download, a dialog or an
			// assertion fails.
			serveur.destroy();
		}
		assertEquals("terrain", Files.readString(Paths.get(SiteUtil.getInstallationWapPath(), "terrain.zip")));
		assertEquals("terrain", Files.readString(Paths.get(SiteUtil.getInstallationCfu1Path(), "terrain.zip")));
		// Only the new jar is left, so the 7.2.0 jar was removed.
		assertEquals(List.of("algo.exemple_7.3.0.jar"), List.of(plugins.list()));
		assertEquals("nouveau", Files.readString(new File(plugins, "algo.exemple_7.3.0.jar").toPath()));
	}
}
