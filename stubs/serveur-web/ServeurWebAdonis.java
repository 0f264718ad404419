// Stands in for the Adonis web server (adonis.ini [Perspective] adonisWebServer, and adonisUpdateSite below it): the
// HTTPS server from which core.util.HttpsServerConnectionUtils downloads updateTerrain.ini, algo.ini and the files
// they name (UpdateTerrain), and from which p2 loads the update site's repository (GET and HEAD). It serves a folder
// on 127.0.0.1 only, with a self-signed key made at start by keytool, and writes the certificate into a trust store
// for the programs (javax.net.ssl.trustStore). It answers no licence check (the licence check stays switched off).
//
//   java stubs/serveur-web/ServeurWebAdonis.java <folder> <port> <trust store to write>
//   then adonis.ini: adonisWebServer = 127.0.0.1:<port>, adonisUpdateSite = https://127.0.0.1:<port>/ for the folder
//   build/product/target/update-site (the build makes it from stubs/update-site)
//   and JAVA_OPTS="-Djavax.net.ssl.trustStore=<trust store> -Djavax.net.ssl.trustStorePassword=adonis"
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServeurWebAdonis {

	private static final char[] MOT_DE_PASSE = "adonis".toCharArray();

	public static void main(final String[] args) throws Exception {
		final Path racine = new File(args[0]).getCanonicalFile().toPath();
		final int port = Integer.parseInt(args[1]);

		// clé auto-signée pour 127.0.0.1, faite à chaque démarrage
		final File cles = File.createTempFile("serveur-web-adonis", ".p12");
		cles.delete();
		cles.deleteOnExit();
		final Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "adonis", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7", "-dname", "CN=127.0.0.1",
				"-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", cles.getPath(), "-storepass",
				new String(MOT_DE_PASSE)).inheritIO().start();
		if (keytool.waitFor() != 0) {
			throw new IOException("keytool a échoué");
		}
		final KeyStore magasin = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(cles)) {
			magasin.load(in, MOT_DE_PASSE);
		}
		final KeyStore confiance = KeyStore.getInstance("PKCS12");
		confiance.load(null, null);
		confiance.setCertificateEntry("adonis", magasin.getCertificate("adonis"));
		try (FileOutputStream out = new FileOutputStream(args[2])) {
			confiance.store(out, MOT_DE_PASSE);
		}
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(magasin, MOT_DE_PASSE);
		final SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		final HttpsServer serveur = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serveur.setHttpsConfigurator(new HttpsConfigurator(ssl));
		serveur.createContext("/", echange -> servir(racine, echange));
		serveur.start();
		System.out.println("Serveur web Adonis : https://127.0.0.1:" + port + "/ sert " + racine);
	}

	/**
	 * GET d'un fichier du dossier, et HEAD (p2 demande ainsi quels fichiers du dépôt existent) ; 404 pour le reste, et
	 * pour tout chemin qui sortirait du dossier.
	 */
	private static void servir(final Path racine, final HttpExchange echange) throws IOException {
		final Path fichier = racine.resolve("." + URI.create(echange.getRequestURI().getRawPath()).getPath()).normalize();
		System.out.println(echange.getRequestMethod() + " " + echange.getRequestURI());
		final boolean tete = "HEAD".equals(echange.getRequestMethod());
		if (!(tete || "GET".equals(echange.getRequestMethod())) || !fichier.startsWith(racine) || !Files.isRegularFile(fichier)) {
			echange.sendResponseHeaders(404, -1);
			echange.close();
			return;
		}
		if (tete) {
			echange.sendResponseHeaders(200, -1);
			echange.close();
			return;
		}
		echange.sendResponseHeaders(200, Files.size(fichier));
		try (OutputStream out = echange.getResponseBody()) {
			Files.copy(fichier, out);
		}
	}
}
