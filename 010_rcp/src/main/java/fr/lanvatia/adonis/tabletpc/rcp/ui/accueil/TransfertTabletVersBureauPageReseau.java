package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

import org.eclipse.core.runtime.Platform;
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

/**
 * 
 *         Page en charge du transfert en reseau de der donnees de saisie vers le
 *         bureau
 * 
 */
public class TransfertTabletVersBureauPageReseau extends WizardPage {

	/** les composants graphiques de cette page */
	private Text ipAddr;
	private Text portNb;
	private Button btnRecevoir;
	// le chemin du fichier zip
	private String path;
	// les identifiants des saisie a transfere
	private Object[] selectedSaisie;

	public void setSelectedSaisie(Object[] selected) {
		this.selectedSaisie = selected;
	}

	/**
	 * Create the wizard.
	 */
	public TransfertTabletVersBureauPageReseau() {
		super("TransfertTabletVersBureauPage");
		setTitle("Transfert vers le bureau");
		setDescription("Entrez les informations réseau");

	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		GridLayout glContainer = new GridLayout(3, false);
		glContainer.marginTop = 5;
		glContainer.marginRight = 5;
		glContainer.marginLeft = 5;
		container.setLayout(glContainer);

		Label lblAdresseIp = new Label(container, SWT.NONE);
		lblAdresseIp.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		lblAdresseIp.setText("Adresse IP :");

		new Label(container, SWT.NONE);
		ipAddr = new Text(container, SWT.BORDER);
		ipAddr.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		ipAddr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lblPort = new Label(container, SWT.NONE);
		lblPort.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		lblPort.setText("Port :");
		new Label(container, SWT.NONE);
		portNb = new Text(container, SWT.BORDER);
		portNb.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		portNb.setText("9050");
		portNb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(container, SWT.NONE);

		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		// decaler le bouton vers le centre pour ameliorer le visuel
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		btnRecevoir = new Button(container, SWT.NONE);
		btnRecevoir.setFont(SWTResourceManager.getFont("Segoe UI", 12, SWT.NORMAL));
		GridData gd_btnRecevoir = new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1);
		gd_btnRecevoir.minimumHeight = 40;
		gd_btnRecevoir.minimumWidth = 200;
		btnRecevoir.setLayoutData(gd_btnRecevoir);
		btnRecevoir.setText("Connexion");
		btnRecevoir.addMouseListener(new MouseAdapter() {

			// The zip is built first because doConnexion reads it from disk; projects are removed
			// only when doConnexion returns true.
			public void mouseDown(MouseEvent e) {
				try {
					// transfert vers le bureau dans un fichier zip
					((AccueilWizard) getWizard()).transfertVersBureau(selectedSaisie, true);
					// puis ouverture du canal (socket) pour enovi du fichier
					if (doConnexion()) {
						((AccueilWizard) getWizard()).supprimerProjetsTransfere(selectedSaisie, true);
					}
				} catch (InvocationTargetException e1) {
					TabletRcpActivator.getLogger().logError(e1);

				} catch (InterruptedException e1) {
					TabletRcpActivator.getLogger().logInfo("Interruption");
				}
			}

		});
		// Stays incomplete until doConnexion has sent the file, so the wizard cannot finish before a
		// transfer.
		setPageComplete(false);

	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Enabled each time the page is shown, since a successful send leaves the button
			// disabled.
			btnRecevoir.setEnabled(true);
		}
	}

	/**
	 * 
	 * Connexion au bureau par le reseau en utilisant le canal de communication
	 * SOCKET
	 */
	private boolean doConnexion() {
		try {

			// Both fields are read as typed; a non-numeric port raises NumberFormatException,
			// caught below, before any socket is opened.
			Socket sock = new Socket(ipAddr.getText(), Integer.parseInt(portNb.getText()));
			// The zip is read from the workspace instance location, where transfertVersBureau is
			// expected to have written it just before this call.
			File f = new File(Platform.getInstanceLocation().getURL().getPath() + File.separator + "tempTransfert.zip");
			FileInputStream input = new FileInputStream(f);
			OutputStream outputStream = sock.getOutputStream();

			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies the zip in 1024-byte chunks; read returns -1 at end of file, which ends the
			// loop, and a zero-length read would also end it.
			do {
				len = input.read(buffer);
				if (len > 0) {
					outputStream.write(buffer, 0, len);
				}
			} while (len > 0);

			input.close();
			outputStream.flush();
			outputStream.close();
			sock.close();
			// The temporary zip is deleted only after a full send; on any exception it stays on
			// disk and the streams and socket stay open.
			f.delete();
			// Disabled after one send so the same zip is not sent twice; setVisible enables it
			// again when the page is shown anew.
			btnRecevoir.setEnabled(false);
			// Answering no returns false, so the caller keeps the projects even though the file
			// was sent; the page is complete either way.
			final boolean supprimer = MessageDialog.openQuestion(getShell(), "Transfert effectué",
					"Le projet de saisie a été récupéré depuis le réseau. \n"
							+ "Voulez vous supprimer le projet de saisie (Attendre la fin du processus tranfert sur le bureau pour voir si le transfert sur le bureau s'est bien déroulé)");
			setErrorMessage(null);
			// Marking the page complete also makes getPreviousPage return null, blocking a return
			// to the selection page once the file is sent.
			setPageComplete(true);
			getContainer().updateButtons();
			return supprimer;

		} catch (NumberFormatException e) {
			setErrorMessage("Numéro de port incorrect");
			MessageDialog.openError(getShell(), "Erreur de connexion", "Numéro de port incorrect");
			return false;
		} catch (UnknownHostException e) {
			setErrorMessage("Hôte inconnu");
			MessageDialog.openError(getShell(), "Erreur de connexion", "Hôte inconnu");
			return false;
		} catch (ConnectException e) {
			setErrorMessage("Connexion refusée");
			MessageDialog.openError(getShell(), "Erreur de connexion",
					"Connexion refusée. Vérifiez que transfert reseau sur Adonis bureau est bien lancé.");
			return false;
		} catch (IOException e) {
			setErrorMessage("Erreur de transfert");
			MessageDialog.openError(getShell(), "Erreur de transfert", "Une erreur est survenue lors du transfert");
			return false;
		}
	}

	/**
	 * renvoie le chemin du fichier zip
	 */
	public String getZipPath() {
		// Never assigned in this class, so this returns null unless set elsewhere.
		return path;
	}

	@Override
	public IWizardPage getPreviousPage() {
		if (this.isPageComplete()) {
			return null;
		}
		return ((AccueilWizard) getWizard()).getTransfertTabletVersBureauPage();
	}

	@Override
	public IWizardPage getNextPage() {
		return null;
	}

}
