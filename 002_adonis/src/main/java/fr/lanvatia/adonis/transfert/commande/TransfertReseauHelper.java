/*
 * Runs a network transfer of an existing zip: a background NetworkThread works while a wait dialog
 * asks the user to start the field application, then the thread is told to close, given up to one
 * second to end, and the zip is deleted. The wait dialog's result is returned, and the caller
 * treats 1 as a cancel.
 */
package fr.lanvatia.adonis.transfert.commande;

import fr.lanvatia.adonis.communication.transfert.MessageBoxWait;
import fr.lanvatia.adonis.communication.transfert.NetworkThread;

import java.io.File;

import org.eclipse.swt.widgets.Shell;

public final class TransfertReseauHelper {
    
    public static int openNetworkTransfert(Shell shell, String fichierDeTransfert) {
        int status;
        MessageBoxWait waitdialog = new MessageBoxWait(shell);
        waitdialog.setTitle("Transfert");
        waitdialog.setText("Veuillez lancer l'application Adonis Terrain en mode transfert réseau");
        final NetworkThread thread = new NetworkThread(fichierDeTransfert, waitdialog, shell, true);
        thread.start();
        // The thread is started first, so the exchange is already running while this wait dialog
        // is open.
        status = waitdialog.open();
        thread.closeCommunication();
        try {
            // Waits at most 1000 ms; if the thread is still running after that, it is left to
            // finish on its own.
            thread.join(1000);
        } catch (InterruptedException e) {
            if (thread.isAlive()) {
                thread.interrupt();
            }
        }
        // Effacement du fichier du transfer
        // zip
        File f = new File(fichierDeTransfert);
        // The zip is deleted whatever the status, and the result of delete is not checked.
        f.delete();
        return status;
    }

}
