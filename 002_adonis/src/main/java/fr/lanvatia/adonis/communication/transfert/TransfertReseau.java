package fr.lanvatia.adonis.communication.transfert;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

public final class TransfertReseau {
	
	
	public static File selectFileFromNetwork(Shell shell) throws IOException {
		File tmp = File.createTempFile("AdonisRetourReseau", ".zip");
		tmp.deleteOnExit();
		if(!tmp.delete())
			return null;
		if(!tmp.createNewFile())
			return null;
		String path = tmp.getAbsolutePath();
		MessageBoxWait waitdialog = new MessageBoxWait(shell);
		waitdialog.setTitle("Transfert");
		waitdialog.setText("Veuillez brancher le WAP ou le CFU1 et lancer Adonis en mode transfert réseau / Station d'accueil.");
		Thread thread = new NetworkThread(path, waitdialog, shell);
		thread.start();
		final boolean annule = waitdialog.open() == Window.CANCEL;
		if(thread.isAlive()){
			thread.interrupt();
			// interrupt() ne sort pas d'accept() : sans fermer la socket, le port 9050 resterait pris
			((NetworkThread) thread).closeCommunication();
		}
		// rien à lire si l'utilisateur a annulé, ou si le transfert en échec a effacé le fichier reçu en partie
		return annule || !tmp.exists() ? null : tmp;
	}

	private TransfertReseau(){
		
	}
}
