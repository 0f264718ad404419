/*
 * A modal dialog picks a serial port, opens a SerieTransfert on it with the DriverCom's line
 * settings, and logs each received frame into a styled text area, decoded by the IDecodeurTrame
 * when one is given. The dialog is its own read listener: newTrame and errorSerial do their widget
 * work on the display thread through syncExec. When a port is already known, either from the
 * static per-driver map or from the driver itself, the dialog runs in auto-validation mode. In
 * that mode no Valider button is built, and a scheduled task calls okPressed once a frame decodes
 * with no value in error. close disconnects the port and stops that task.
 */
package fr.lanvatia.adonis.communication.serie;

import com.swtdesigner.ResourceManager;
import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.communication.serie.IDecodeurTrame.ValeurTrame;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class AcquisitionDialog extends Dialog implements ITrameReadListener {
	
	private StyledText mTrameResultat;
	private final DriverCom driverCom;
	private ComboViewer portsComboViewer;
	private SerieTransfert serialTransfert;
	private final IDecodeurTrame decodeurTrame;
	/**
	 * Set in createDialogArea, which JFace runs before createButtonsForButtonBar, so the button
	 * bar can rely on it to decide whether a Valider button exists.
	 */
	private boolean modeAutoValidation;
	/**
	 * Shared between the display thread, which sets it in newTrame, and the scheduler thread,
	 * which clears it and triggers okPressed.
	 */
	protected boolean fireOkPressed;
	
	/**
	 * erreur draws red and bold, and info draws blue; texte sets no colour, so it takes the widget
	 * foreground, which createDialogArea also sets to blue.
	 */
	private enum MessageLevel{
		erreur, valide, info, texte
	}
	
	// conserver à mémoire les ports utilisés
	private static Map<DriverCom, String> portsMap = new HashMap<DriverCom, String>();
	private Button btnValider;
	private Button btnTelecommande;	
	/**
	 * Created only in auto-validation mode, so it stays null otherwise and close has to check it.
	 */
	private ScheduledExecutorService newScheduledThreadPool;
	/**
	 * driverCom must not be null, since createDialogArea calls getPort and the button bar calls
	 * isPush on it; decodeurTrame may be null, and then frames are shown raw.
	 */
	public AcquisitionDialog(Shell parentShell, DriverCom driverCom, IDecodeurTrame decodeurTrame) {
		super(parentShell);
		// permet de fermer la boite de dialog
		setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.TITLE);		
		this.driverCom = driverCom;
		this.decodeurTrame = decodeurTrame;
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Connection RS232");
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		
		Label lblVeuillerBrancherLe = new Label(composite, SWT.NONE);
		lblVeuillerBrancherLe.setImage(ResourceManager.getPluginImage(CommunicationActivator.PLUGIN_ID, "icons/ConnectionMateriel.png"));
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_1.setLayout(new FormLayout());
		
		Label lblConnectez = new Label(composite_1, SWT.NONE);
		lblConnectez.setFont(SWTResourceManager.getFont("Tahoma", 16, SWT.BOLD));
		final FormData fd_lblConnectez = new FormData();
		fd_lblConnectez.top = new FormAttachment(0, 5);
		fd_lblConnectez.right = new FormAttachment(100, -84);
		lblConnectez.setLayoutData(fd_lblConnectez);
		
		Label lblPort = new Label(composite_1, SWT.NONE);
		final FormData fd_lblPort = new FormData();
		fd_lblPort.top = new FormAttachment(0, 51);
		fd_lblPort.left = new FormAttachment(0, 25);
		lblPort.setLayoutData(fd_lblPort);
		lblPort.setText("Port ");
		
		Group grpTrame = new Group(composite_1, SWT.NONE);
		grpTrame.setText("Trame");
		grpTrame.setLayout(new GridLayout(1, false));
		final FormData fd_grpTrame = new FormData();
		fd_grpTrame.bottom = new FormAttachment(100, -10);
		fd_grpTrame.left = new FormAttachment(0, 10);
		fd_grpTrame.right = new FormAttachment(100, -10);
		grpTrame.setLayoutData(fd_grpTrame);
		
		mTrameResultat = new StyledText(grpTrame, SWT.V_SCROLL | SWT.READ_ONLY | SWT.WRAP | SWT.BORDER);
		final GridData gd_mTrameResultat = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_mTrameResultat.minimumHeight = 150;
		mTrameResultat.setLayoutData(gd_mTrameResultat);
		mTrameResultat.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		portsComboViewer = new ComboViewer(composite_1, SWT.NONE);
		Combo cbPorts = portsComboViewer.getCombo();
		fd_grpTrame.top = new FormAttachment(0, 78);
		
		FormData fd_cbPorts = new FormData();
		fd_cbPorts.top = new FormAttachment(lblConnectez, 10);
		fd_cbPorts.bottom = new FormAttachment(grpTrame, -9);
		fd_cbPorts.right = new FormAttachment(lblPort, 182, SWT.RIGHT);
		fd_cbPorts.left = new FormAttachment(lblPort, 6);
		cbPorts.setLayoutData(fd_cbPorts);
		
		// The port list is read once, when the dialog area is built, so ports plugged in later
		// appear only when the dialog is opened again.
		List<String> ports = SerieTransfert.listerPorts();
		portsComboViewer.setContentProvider(new ArrayContentProvider());
		portsComboViewer.setInput(ports.toArray());
		// Every selection change calls connectPort, including the programmatic one below; the
		// listener is added first so that a preselected port connects at once.
		portsComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {			
			public void selectionChanged(SelectionChangedEvent event) {
				connectPort();
			}
		});
		// A port remembered from an earlier opening for this driver takes priority over the
		// driver's configured port.
		String port = portsMap.get(driverCom);
		if(port == null){port = driverCom.getPort();}
		if (port != null && !port.isEmpty()) {
			// This fires the listener, so connectPort runs here before any button exists;
			// btnTelecommande is still null, so the read flag is not set and the log shows the
			// waiting message.
			portsComboViewer.setSelection(new StructuredSelection(port));
			modeAutoValidation = true;
			// valide automatiquement la boite de dialog dès qu'une trame correcte a été reçue
			newScheduledThreadPool = Executors.newScheduledThreadPool(1);
			// The first check comes 3 seconds after opening and then every 2 seconds, so a good
			// frame is validated up to about 2 seconds after it is decoded; okPressed goes through
			// syncExec because it acts on widgets.
			newScheduledThreadPool.scheduleAtFixedRate(new Runnable() {
				public void run() {
					if(fireOkPressed){
						fireOkPressed = false;
						getShell().getDisplay().syncExec(new Runnable() {
							@Override
							public void run() {
								okPressed();							
							}
						});
					}
				}
			}, 3L, 2L, TimeUnit.SECONDS);
		}
		if(modeAutoValidation){
			lblConnectez.setText("Mode auto validation.");
		}else{
			lblConnectez.setText("Connectez le matériel");
		}
		parent.pack();
		return container;
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The Envoyer button exists only for push drivers with a non-empty request, and it starts
		// enabled only if the preselected port has already connected.
		if(driverCom.isPush() && driverCom.getRequest() != null && !driverCom.getRequest().isEmpty()){
			btnTelecommande = createButton(parent, IDialogConstants.CLIENT_ID, "Envoyer", false);
			btnTelecommande.setText("Envoyer");
			btnTelecommande.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					String requestValue = driverCom.getRequest();
					try {
						afficheMessage("Envoie de la trame: ", MessageLevel.info, true);
						afficheMessage(driverCom.getRequest(), MessageLevel.texte, false);
						// serialTransfert is non-null here because the button is enabled only
						// after connect succeeds or after serialTransfert reports itself
						// connected.
						serialTransfert.write(requestValue);
						afficheMessage("Attente de la réponse", MessageLevel.info, false);
						// Reading is opened only after the request is written, so for push drivers
						// the reply is read only once the request has gone out.
						serialTransfert.setCanRead(true);
					} catch (IOException e1) {
						afficheMessage("Erreur lors de l'envoi de la trame:" + requestValue + "\r\n"
								+ e1.getLocalizedMessage(), MessageLevel.erreur, false);
					}
				}});
			if(serialTransfert != null){
				btnTelecommande.setEnabled(serialTransfert.isConnected());
			}else{
				btnTelecommande.setEnabled(false);
			}
		}
		
		if(!modeAutoValidation){
			btnValider = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			btnValider.setText("Valider");
			// Any value of the debugMode system property lets the user type a frame and validate
			// it without a device; close then decodes that typed text if the decoder holds
			// nothing.
			if(System.getProperty("debugMode") != null){
				mTrameResultat.setEditable(true);
				btnValider.setEnabled(true);
			}else{
				mTrameResultat.setEditable(false);
				btnValider.setEnabled(false);
			}
		}
		
		Button btnAnnuler = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		btnAnnuler.setText("Annuler");
		parent.pack();
	}

	@Override
	public boolean close() {
		// The port is released first, then the debug-mode decode runs on the text still held in
		// the widget, and the poller is stopped before the shell goes away.
		if(serialTransfert != null){
			serialTransfert.disconnect();
		}
		if(decodeurTrame != null){
			if((decodeurTrame.isEmpty()) && (System.getProperty("debugMode") != null)){
				decodeurTrame.decodeTrame(mTrameResultat.getText());
			}
		}
		if(newScheduledThreadPool !=null){
			newScheduledThreadPool.shutdownNow();
		}
		return super.close();
	}
	
	/**
	 * One SerieTransfert is created on first use and reused for every later port selection; an
	 * empty or missing selection does nothing.
	 */
	private void connectPort() {
		StructuredSelection selection = (StructuredSelection) portsComboViewer.getSelection();
		if(selection != null){
			String port = (String) selection.getFirstElement();
			if(port != null && !port.isEmpty()){
				if(serialTransfert == null){
					serialTransfert = new SerieTransfert();
				}
				// portsMap is updated only when connect and startReading both return without an
				// IOException, so a failed port is never remembered.
				try {
					afficheMessage("Connection au port:" + port, MessageLevel.texte, true);
					serialTransfert.connect(port, driverCom.getBaudrate(), driverCom.getDatabitsFormat(), driverCom.getStopbit(), driverCom.getParity(),driverCom.getFlowcontrol(), this);
					serialTransfert.startReading();
					if(btnTelecommande != null){
						// Push drivers start with reading blocked until Envoyer is pressed, while
						// other drivers read at once.
						serialTransfert.setCanRead(!driverCom.isPush());
						btnTelecommande.setEnabled(true);
						afficheMessage("Vous pouvez envoyer la requète", MessageLevel.info, false);
					}else{
						afficheMessage("En attente de lecture", MessageLevel.info, false);
					}
					// permet de conserver le port à mémoire
					portsMap.put(driverCom, port);
				} catch (IOException e) {
					afficheMessage("Connection au port:" + port + "impossible.\r\n" + e.getLocalizedMessage(), MessageLevel.info, false);
				}
			}
		}
	}

	/**
	 * Null or empty messages and a disposed widget are ignored. The style start is taken after the
	 * separator is appended, so only the message is coloured: with "abc" already shown, "\r\n"
	 * brings the length to 5, and "OK" is then styled from 5 to 7.
	 */
	protected void afficheMessage(String message, MessageLevel level, boolean clearBefore) {
		if(message != null && !message.isEmpty()){
			if(!mTrameResultat.isDisposed()){
				String msgAAfficher = message;
				StyleRange styleRange = new StyleRange();
				if(clearBefore){
					mTrameResultat.setText("");
					styleRange.start = 0;
				}else{
					mTrameResultat.append("\r\n");
					styleRange.start = mTrameResultat.getText().length();
				}
				if(level == MessageLevel.erreur){
					styleRange.foreground = SWTResourceManager.getColor(SWT.COLOR_RED);
					styleRange.fontStyle = SWT.BOLD;				
				}else if(level == MessageLevel.info){
					styleRange.foreground = SWTResourceManager.getColor(SWT.COLOR_BLUE);
				}
				mTrameResultat.append(msgAAfficher);
				styleRange.length = msgAAfficher.length();
				mTrameResultat.setStyleRange(styleRange);
			}
		}	
	}
	
	@Override
	public void errorSerial(final String erreur) {
		// syncExec blocks the calling thread until the message has been drawn on the display
		// thread.
		getShell().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				afficheMessage(erreur, MessageLevel.erreur, true);			
			}
		});
	}

	@Override
	public void newTrame(final String trame) {		
		Display dis = getShell().getDisplay();
		dis.syncExec(new Runnable() {			
			@Override
			public void run() {
				// OK is disabled on every frame and enabled again below only when decoding yields
				// at least one value.
				if(btnValider != null){
				btnValider.setEnabled(false);}
				if(decodeurTrame != null){
					List<ValeurTrame> valeurs = decodeurTrame.decodeTrame(trame);
					afficheMessage("Trame complète:" + trame, MessageLevel.texte, true);
					// Success needs an error that is non-null and empty; a null error takes the
					// else branch, where afficheMessage skips the null message.
					if(decodeurTrame.getErreur() != null && decodeurTrame.getErreur().isEmpty()){
						if(valeurs != null && valeurs.size() != 0){
							if(!modeAutoValidation && btnValider != null){
								btnValider.setEnabled(true);
							}
							afficheMessage("Valeurs:", MessageLevel.texte, false);
							boolean valeurEnErreur = false;
							for(ValeurTrame valTrame : valeurs) {
								MessageLevel level = MessageLevel.info;
								if(valTrame.isErreur()){
									level = MessageLevel.erreur;
									valeurEnErreur = true;
									// One invalid value keeps OK disabled and also blocks
									// auto validation below.
									if(btnValider != null){btnValider.setEnabled(false);}
								}
								afficheMessage("-" + valTrame.getVariable().getNom() + " = " + valTrame.getValeur(), level, false);
							}
							// The flag is set only here and cleared by the scheduled task, so good
							// frames that arrive between two checks lead to a single okPressed.
							if(modeAutoValidation && !valeurEnErreur){
								fireOkPressed = true;
							}
						}else{
							afficheMessage("Aucune donnée", MessageLevel.erreur, false);
						}
					}else{
						afficheMessage(decodeurTrame.getErreur(), MessageLevel.erreur, false);
					}
				}else{
					// Without a decoder the raw frame replaces the previous log content.
					afficheMessage(trame, MessageLevel.info, true);	
				}
			}
		});
	}
}
