package fr.lanvatia.adonis.core.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client HTTP(S) du serveur web Adonis (contrôle d'enregistrement du poste, fichiers de mise à
 * jour). Les certificats sont vérifiés avec les autorités de confiance du JRE (ou le magasin
 * désigné par javax.net.ssl.trustStore).
 */
public class HttpsServerConnectionUtils {

	/**
	 * Set on every HTTPS connection of this instance, so the instance does not depend on the JVM
	 * default.
	 */
	private final SSLContext sslContext;

	public HttpsServerConnectionUtils() throws GeneralSecurityException {
		sslContext = createSSLContext();
	}

	/**
	 * Installe le contexte SSL d'Adonis comme contexte par défaut de la JVM et des connexions
	 * HTTPS, avant les accès au site de mise à jour.
	 */
	public static void changeDefaultSSLContext() throws GeneralSecurityException {
		final SSLContext context = createSSLContext();
		// Affects every later SSL connection in the JVM, not only those made through this class.
		SSLContext.setDefault(context);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	private static SSLContext createSSLContext() throws GeneralSecurityException {
		final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the default trust store: the JRE's, or the one
		// named by javax.net.ssl.trustStore.
		tmf.init((KeyStore) null);
		final SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);
		return context;
	}

	/**
	 * Lit le contenu d'une adresse.
	 * 
	 * @param trim vrai pour retirer les espaces et fins de ligne autour de la réponse
	 * @return le corps de la réponse (UTF-8), ou null si le serveur ne répond pas 200 (fichier
	 *         absent par exemple)
	 */
	public String getContent(final String url, final boolean trim) throws IOException {
		final HttpURLConnection connection = open(url);
		try {
			// Any status other than 200, including 204 or an unfollowed 3xx, gives null rather
			// than an exception.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			final ByteArrayOutputStream contenu = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				copier(in, contenu, null);
			}
			final String texte = new String(contenu.toByteArray(), StandardCharsets.UTF_8);
			return trim ? texte.trim() : texte;
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Télécharge l'adresse dans le fichier destination ; un téléchargement incomplet est effacé.
	 * 
	 * @param monitor peut être null
	 */
	public void downloadFile(final String url, final String destination, final IProgressMonitor monitor)
			throws IOException {
		final HttpURLConnection connection = open(url);
		final File fichier = new File(destination);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("Réponse " + connection.getResponseCode() + " du serveur pour " + url);
			}
			// -1 when the server sends no length. The monitor then shows unknown progress.
			final long taille = connection.getContentLengthLong();
			if (monitor != null) {
				// progression en kilo-octets
				monitor.beginTask(fichier.getName(), taille > 0 ? (int) Math.min(taille / 1024, Integer.MAX_VALUE)
						: IProgressMonitor.UNKNOWN);
			}
			boolean termine = false;
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(fichier)) {
				copier(in, out, monitor);
				// Set only once the whole body has been copied. Any exception before this point
				// leaves the flag false, and the partial file is deleted.
				termine = true;
			} finally {
				if (!termine) {
					fichier.delete();
				}
			}
		} finally {
			connection.disconnect();
		}
	}

	private HttpURLConnection open(final String url) throws IOException {
		final URLConnection connection = new URL(url).openConnection();
		// file: or jar: URLs are rejected here, since the response-code checks need HTTP.
		if (!(connection instanceof HttpURLConnection)) {
			throw new IOException("Adresse non HTTP : " + url);
		}
		if (connection instanceof HttpsURLConnection) {
			((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
		}
		return (HttpURLConnection) connection;
	}

	private static void copier(final InputStream in, final OutputStream out, final IProgressMonitor monitor)
			throws IOException {
		final byte[] buffer = new byte[8192];
		long lus = 0;
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
			lus += n;
			// Work is reported in whole kilobytes and the remainder is carried over. Example: a
			// 1500-byte read reports 1 and keeps 476. A final remainder under 1024 is never
			// reported.
			if (monitor != null && lus >= 1024) {
				monitor.worked((int) (lus / 1024));
				lus %= 1024;
			}
		}
	}
}
