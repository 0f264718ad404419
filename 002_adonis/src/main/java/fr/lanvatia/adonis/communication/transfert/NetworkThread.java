/*
 * Runs one socket file transfer on a background thread, either receiving into path or sending the
 * file at path, and then closes the waiting dialog on the UI thread. On an I/O failure it shows an
 * error box and logs the error, unless stopCommunication was already set by closeCommunication.
 * Another thread can call closeCommunication to close the socket while the transfer is still
 * blocked.
 */
package fr.lanvatia.adonis.communication.transfert;

import fr.lanvatia.adonis.communication.CommunicationActivator;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class NetworkThread extends Thread {

	private final String path;
	private final Dialog dialog;
	private final boolean send;
	// lors de la fermeture de la socket, une exception SocketException catchable
	// est lancée. Pour évité de réouvrir une boite de dialogue inutilement, on
	// test cette valeur
	private volatile boolean stopCommunication;
	private SocketTransfert com;
	private final Shell shell;

	@Override
	public void run() {
		// Created inside run, so closeCommunication only reaches a socket once the thread has
		// started.
		com = new SocketTransfert();
		try {
			if(!send)
				com.readFile(path);
			else
				com.sendFile(path, true);
		} catch (final IOException e) {
			if(!stopCommunication) {
				shell.getDisplay().syncExec(new Runnable() {
					@Override
					public void run() {
						MessageDialog.openError(shell, "Erreur réseau", "Le transfert réseau a échoué. Veuillez réessayer.\nDétail:\n" + e.getLocalizedMessage());
					}
				});
				CommunicationActivator.getLogger().logError("Network Thread : ", e);
			}
			if (!send) {
				// A failed receive deletes the partial file, so a caller can treat a missing file
				// as failure.
				new File(path).delete();
			}
		}
		finally {
			// Runs on success and on failure, so the socket is closed either way.
			com.closeSocket();
		}
		stopCommunication = false;
		// la boite de dialogue a besoin d'être fermée
		if(shell != null && !shell.isDisposed())
			shell.getDisplay().syncExec(fermeture);
	}

	private final Runnable fermeture = new Runnable() {
		@Override
		public void run() {
			stopCommunication = true;
			dialog.close();
		}
	};

	public NetworkThread(String path, Dialog d, Shell s) {
		this(path, d, s, false);
	}

	public NetworkThread(String path, Dialog d, Shell s, boolean send) {
		this.path = path;
		this.dialog = d;
		this.shell = s;
		this.send = send;
	}

	public void closeCommunication() {
		try {
			stopCommunication = true;
			com.closeSocket();
		}
		catch (Exception e) {
		}
	}

}
