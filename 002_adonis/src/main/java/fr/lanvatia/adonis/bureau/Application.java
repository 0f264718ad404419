/*
 * Starts the desktop client. It takes an exclusive lock on Adonis.lock in the working directory,
 * points AdonisProperties at its ini file and checks the machine's registration. It then seeds
 * default sounds, shows the Login dialog and runs the workbench. The lock, its channel and its
 * file stay in static fields so the shutdown hook can release them through unlockFile. The
 * logged-in user is also held statically and read by ApplicationWorkbenchAdvisor for the window
 * title.
 */
package fr.lanvatia.adonis.bureau;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.HttpsServerConnectionUtils;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.gestionsites.GestionSiteActivator;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import org.eclipse.core.runtime.IPath;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class Application implements IApplication {
	private static File adonisLockFile;
	private static FileChannel channelLockFile;
	private static FileLock lock;
	private static Utilisateur loggedUser;
	private static final String CONFIG_FILE = "/adonis.ini";
	@Override
	public Object start(final IApplicationContext context) throws Exception {
		try {
			adonisLockFile = new File("Adonis.lock");
			channelLockFile = new RandomAccessFile(adonisLockFile, "rw").getChannel();

			try {
				// tryLock returns null when another process holds the lock, and throws
				// OverlappingFileLockException when this JVM already holds it; both cases show the
				// same warning and exit normally.
				lock = channelLockFile.tryLock();
			} catch (OverlappingFileLockException e) {
				channelLockFile.close();
				MessageDialog.openWarning(new Shell(PlatformUI.createDisplay()), "Attention",
						"Une seule instance d'Adonis peut être lancée en même temps.");
				return EXIT_OK;
			}

			if (lock == null) {
				channelLockFile.close();
				MessageDialog.openWarning(new Shell(PlatformUI.createDisplay()), "Attention",
						"Une seule instance d'Adonis peut être lancée en même temps.");
				return EXIT_OK;
			}

			// Must come before checkServerConnection and the registration prompt, since both read
			// AdonisProperties, whose file is set here.
			initializeAdonisIni();


			// An unregistered machine gets a prompt with server, host name and MAC address;
			// answering yes opens the server in the browser with the MAC address as machine
			// parameter, and either way start exits.
			if (!checkServerConnection()) {
				channelLockFile.close();
				final String macAddress = SystemUtils.getMacAddress();
				final String serveur = "https://" + AdonisProperties.getAdonisProperties().getAdonisWebServer();
				if (MessageDialog.openQuestion(new Shell(PlatformUI.createDisplay()), "Attention",

				"Pour pouvoir lancer Adonis, vous devez vous enregistrer sur le site référence d'adonis:\n" + serveur
						+ "\nNom de machine:" + SystemUtils.getHostname()
						+ "\nL'identifiant de votre machine est: " + macAddress + "\n\nVoulez-vous accéder au site?")) {

					try {
						Desktop.getDesktop().browse(new URI(serveur + "?machine=" + macAddress));
					} catch (final Exception e) {
						BureauActivator.getLogger().logError(e);
					}

				}
				return IApplication.EXIT_OK;

			}

			final ShutdownHook shutdownHook = new ShutdownHook();
			Runtime.getRuntime().addShutdownHook(shutdownHook);

		} catch (final IOException e) {
			// Any IOException from opening or locking the file is reported as an instance already
			// running.
			throw new RuntimeException("Adonis est déjà lancée.", e);
		}

		final Display display = PlatformUI.createDisplay();

		initDefaultSonsIfNeeded(context);

		try {
			final Shell shell = new Shell(display);
			final Login loginDialog = new Login(shell);
			loginDialog.open();
			if (!loginDialog.isAuthentified()) {
				return IApplication.EXIT_OK;
			}
			final int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			if (returnCode == PlatformUI.RETURN_RESTART) {
				return IApplication.EXIT_RESTART;
			}
			return IApplication.EXIT_OK;
		} finally {
			display.dispose();
		}
	}


	/**
	 * Copies the two bundled WAV files only when the sound directory is missing or empty, so files
	 * already there are kept; copy errors are logged and startup goes on.
	 */
	private void initDefaultSonsIfNeeded(final IApplicationContext context) {
		final File repertoireSon = new File(SiteUtil.getRepertoireSon());
		if (!repertoireSon.exists() || repertoireSon.listFiles().length == 0) {
			try {
				copyRessourceSon("/sons/DIR_Changement.wav", repertoireSon, "DIR_Changement.wav");
				copyRessourceSon("/sons/TEST_Echec1.wav", repertoireSon, "TEST_Echec1.wav");
			} catch (final IOException e) {
				BureauActivator.getLogger().logError(e);
			}
		}
	}

	/**
	 * Streams the resource through a 16 KiB direct buffer: flip to write, then compact so bytes a
	 * partial write left are kept; after end of stream a last flip drains what remains.
	 */
	private void copyRessourceSon(final String resourceName, final File outputDirectory, final String outputFilename)
			throws IOException {
		InputStream inStream = null;

		FileOutputStream outStream = null;

		if (!outputDirectory.exists()) {
			outputDirectory.mkdirs();

		}

		final File destFile = new File(outputDirectory, outputFilename);

		inStream = getClass().getResourceAsStream(resourceName);

		outStream = new FileOutputStream(destFile);

		final ReadableByteChannel source = Channels.newChannel(inStream);

		final WritableByteChannel destination = Channels.newChannel(outStream);

		try {
			final ByteBuffer buffer = ByteBuffer.allocateDirect(16 * 1024);

			while (source.read(buffer) != -1) {
				buffer.flip();
				destination.write(buffer);
				buffer.compact();
			}
			buffer.flip();
			while (buffer.hasRemaining()) {
				destination.write(buffer);
			}

		} finally {
			if (source != null) {
				source.close();
			}
			if (destination != null) {
				destination.close();
			}
		}

	}

	/**
	 * Returns true with no request when the licence is inactive. Otherwise it queries the
	 * authentication service with ?idmachine=<MAC address> and passes only on a body equal to
	 * "true", ignoring case. An exception is logged and leaves result at "true".
	 */
	public static boolean checkServerConnection() {

		if (!AdonisProperties.getAdonisProperties().isLicenceActive()) {
			return true;
		}

		String result = "true";
		try {
			final HttpsServerConnectionUtils serverHttpsUtils = new HttpsServerConnectionUtils();

			String urlStr = AdonisProperties.getAdonisProperties().getAdonisAuthentificationWebService();

			final String macAdress = SystemUtils.getMacAddress();

			urlStr += "?idmachine=" + macAdress;

			result = serverHttpsUtils.getContent(urlStr, true);

		} catch (final Exception e) {
			BureauActivator.getLogger().logError(e);
		}

		return "true".equalsIgnoreCase(result);
	}

	/**
	 * Uses adonis.ini in the site-management bundle's state location, creating it empty when
	 * absent; if that location cannot be obtained, /conf/adonis.ini is used instead.
	 */
	private static void initializeAdonisIni() {

		File file = null;
		try {

			final IPath workspaceLocation = GestionSiteActivator.getDefault().getStateLocation();


			file = workspaceLocation.append(CONFIG_FILE).toFile();

			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (final IOException e) {
					BureauActivator.getLogger().logError(e);
				}
			}

		} catch (final Exception e) {
			BureauActivator.getLogger().logError("Can not get the workspace location",
					e);
			file = new File("/conf" + CONFIG_FILE);
		}

		AdonisProperties.setFile(file);
	}

	static class ShutdownHook extends Thread {
		@Override
		public void run() {
			unlockFile();
		}
	}

	/**
	 * Acts only when a lock was acquired: releases it, closes the channel and deletes Adonis.lock,
	 * logging any I/O error.
	 */
	public static void unlockFile() {
		try {
			if (lock != null) {
				lock.release();
				channelLockFile.close();
				adonisLockFile.delete();
			}
		} catch (final IOException e) {
			BureauActivator.getLogger().logError(e);
		}
	}

	/**
	 * Closes the workbench on the UI thread through syncExec, doing nothing when there is no
	 * workbench or the display is disposed.
	 */
	@Override
	public void stop() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench == null) {
			return;
		}
		final Display display = workbench.getDisplay();
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				if (!display.isDisposed()) {
					workbench.close();
				}
			}
		});

	}

	public static void setLoggedUser(final Utilisateur user) {
		loggedUser = user;
	}

	public static Utilisateur getLoggedUser() {
		return loggedUser;
	}
}
