/*
 * Receives a data-entry project from the desktop application over a TCP socket and applies the
 * sender's date and time to the local Windows system. The "Connexion" button runs doConnexion. It
 * connects to the typed host and port, discards one byte and reads a millisecond timestamp that
 * ends with a NUL byte. It then copies the rest of the stream into a temporary zip file and runs
 * the date and time commands. Success stores the zip path for getZipPath, completes the page and
 * blocks going back. Each failure is reported in the page header and in an error dialog.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.util.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TransfertBureauVersTabletPageReseau extends WizardPage {

    private Text ipAddr;
    private Text portNb;
    private Button btnRecevoir;
    /**
     * Set only after the whole zip has been written and closed, so getZipPath returns null until a
     * reception has succeeded.
     */
    private String path;

    /**
     * Constructeur de la page de saisie.
     */
    public TransfertBureauVersTabletPageReseau() {
        super("TransfertBureauVersTabletPage");
        setTitle("Import d'un projet de saisie");
        setDescription("Entrez les informations r\u00e9seau");
    }


    /**
     * Création de la page.
     */
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);
        GridLayout glContainer = new GridLayout(3, false);
        glContainer.marginTop = 5;
        glContainer.marginRight = 5;
        glContainer.marginLeft = 5;
        container.setLayout(glContainer);

        Label lblAdresseIp = new Label(container, SWT.NONE);
        lblAdresseIp.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
        lblAdresseIp.setText("Adresse IP :");
        // Empty label filling the middle column of the three-column grid, so the text field lands
        // in the third column.
        new Label(container, SWT.NONE);

        ipAddr = new Text(container, SWT.NONE | SWT.BORDER);
        ipAddr.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
        ipAddr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        Label lblPort = new Label(container, SWT.NONE);
        lblPort.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
        lblPort.setText("Port :");
        new Label(container, SWT.NONE);

        portNb = new Text(container, SWT.NONE | SWT.BORDER);
        portNb.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
        portNb.setText("9050");
        portNb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // These five fillers take all of row three and the first two cells of row four, so the
        // button sits in the third column under the fields.
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);
        new Label(container, SWT.NONE);

        btnRecevoir = new Button(container, SWT.NONE);
        GridData gd_btnRecevoir = new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1);
        gd_btnRecevoir.minimumHeight = 40;
        gd_btnRecevoir.minimumWidth = 200;
        btnRecevoir.setLayoutData(gd_btnRecevoir);
        btnRecevoir.setText("Connexion");
        btnRecevoir.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                doConnexion();
            }
        });

        // The page stays incomplete until doConnexion succeeds, so the wizard cannot finish before
        // the zip has been received.
        setPageComplete(false);
    }

    /**
     * Reçoit depuis le réseau la date à appliquer au système puis le fichier zip du projet de saisie.
     */
    private void doConnexion() {
        Socket socket = null;

        try {
            // The constructor connects at once. A non-numeric port throws NumberFormatException,
            // an unresolvable host throws UnknownHostException and a refused connection throws
            // ConnectException, and each is caught below.
            socket = new Socket(ipAddr.getText(), Integer.parseInt(portNb.getText()));
            // Each later read waits at most five seconds; past that it throws
            // SocketTimeoutException, which reaches the first catch.
            socket.setSoTimeout(5000);

            InputStream input = socket.getInputStream();
            // One leading byte is read and discarded before the date text; this is also the first
            // wait covered by the timeout.
            input.read();

            Date dateToSet = null;

            // createTempFile already creates the file; it is deleted and recreated to give an
            // empty file before writing.
            File zipFile = File.createTempFile("AdonisRetourReseau", ".zip");
            zipFile.delete();
            zipFile.createNewFile();
            FileOutputStream output = new FileOutputStream(zipFile);

            byte[] buffer = new byte[1024];
            byte[] oneByte = new byte[1];
            int len = 0;
            String dateString = "";

            // La date est envoyée sous forme de texte terminé par un octet nul
            while (input.read(oneByte) > 0 && oneByte[0] != 0) {
                dateString += (char) oneByte[0];
            }
            // If the stream ends before any digit, the empty string makes parseLong throw
            // NumberFormatException, which shows the port error message.
            Long timestamp = Long.parseLong(dateString);
            dateToSet = new Date(timestamp);

            // Copies the remaining bytes until read returns -1 at the end of the stream; a timeout
            // in the middle of the transfer goes to the catch blocks.
            do {
                len = input.read(buffer);
                if (len > 0) {
                    output.write(buffer, 0, len);
                }
            } while (len > 0);

            output.close();

            path = zipFile.getAbsolutePath();

            // Disables the button after a success so a second reception cannot overwrite the
            // stored path.
            btnRecevoir.setEnabled(false);

            if (dateToSet != null) {
                // Both formats use the JVM's default time zone, and their text is passed as
                // arguments to the Windows date and time commands run through cmd.exe.
                SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");

                String dayText = formatDate.format(dateToSet);
                String timeText = formatTime.format(dateToSet);

                SystemUtils.execute("cmd.exe /c date " + dayText, this.getShell());
                SystemUtils.execute("cmd.exe /c time " + timeText, this.getShell());
            }

            MessageDialog.openInformation(getShell(), "Tansfert effectu\u00e9",
                    "Le projet de saisie a \u00e9t\u00e9 r\u00e9cup\u00e9r\u00e9 depuis le r\u00e9seau");
            this.setErrorMessage(null);

            // updateButtons refreshes the wizard buttons for the new state; getPreviousPage now
            // returns null as well.
            setPageComplete(true);
            getContainer().updateButtons();

        } catch (SocketTimeoutException e) {
            this.setErrorMessage("Temps d'attente \u00e9coul\u00e9");
            MessageDialog.openError(getShell(), "Erreur de connexion",
                    "Aucune donn\u00e9e lue. Veuillez v\u00e9rifier que l'application bureau est bien connect\u00e9e.");
        } catch (NumberFormatException e) {
            this.setErrorMessage("Num\u00e9ro de port incorrect");
            MessageDialog.openError(getShell(), "Erreur de connexion", "Num\u00e9ro de port incorrect");
        } catch (UnknownHostException e) {
            this.setErrorMessage("H\u00f4te inconnu");
            MessageDialog.openError(getShell(), "Erreur de connexion", "H\u00f4te inconnu");
        } catch (ConnectException e) {
            this.setErrorMessage("Connexion refus\u00e9e");
            MessageDialog.openError(getShell(), "Erreur de connexion",
                    "Connexion refus\u00e9e. Veuillez v\u00e9rifier qu'Adonis bureau est bien connect\u00e9 en mode transfert");
        } catch (IOException e) {
            this.setErrorMessage("Erreur de transfert");
            MessageDialog.openError(getShell(), "Erreur de transfert",
                    "Une erreur est survenue lors du transfert");
        } finally {
            // Runs after a success and after every caught failure; socket is still null when the
            // port parse or the connection failed.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    MessageDialog.openError(getShell(), "Erreur de transfert",
                            "Une erreur est survenue lors de la fermeture de la socket");
                }
            }
        }
    }

    /**
     * Permet d'obtenir le path vers le fichier zip.
     * @return path du fichier zip.
     */
    public String getZipPath() {
        return path;
    }

    /** {@inheritDoc}. */
    @Override
    public IWizardPage getPreviousPage() {
        // Once the project has been received, back navigation is disabled; before that it returns
        // to the wizard's transfer page.
        if (this.isPageComplete()) {
            return null;
        } else {
            return ((AccueilWizard) getWizard()).getTransfertBureauVersTabletPage();
        }
    }

    /**
     * Retourne la prochaine page à afficher.
     * @return la prochaine page à afficher.
     */
    @Override
    public IWizardPage getNextPage() {
        // No page follows this one.
        return null;
    }
}
