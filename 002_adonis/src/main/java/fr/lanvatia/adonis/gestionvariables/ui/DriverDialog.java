/*
 * Shows a JFace dialog that edits the frame settings of a communication driver for one channel
 * type, plus its serial-port settings when the channel is RS232. createDialogArea builds the
 * widgets, adding the serial rows only for RS232, then wires listeners and fills the fields from
 * the kept driver or from defaults. validate keeps OK disabled while the push box is ticked and
 * the request is empty. okPressed creates a driver if none was kept and copies every field into it
 * before closing, and getDriver hands that driver back to the caller.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import com.swtdesigner.ResourceManager;
import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Parity;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * The widget values reach the driver only in okPressed, so cancelling leaves a kept driver
 * untouched.
 */
public class DriverDialog extends Dialog {

	/**
	 * Fixed at construction; it decides which widgets exist and which driver class okPressed
	 * creates.
	 */
	private final TypeCanalCommunication protocole;
	/**
	 * Null when no driver was passed or its type differs from the channel; okPressed then fills it
	 * with a new instance.
	 */
	private Driver driver;
	/**
	 * Null until createButtonsForButtonBar runs, which is why validate returns early before then.
	 */
	private Button okBtn;
	private Text communicationTxt;
	private Text requestTxt;

	/**
	 * These serial widgets, together with requestTxt, are created only for RS232 and stay null
	 * otherwise, so every use of them sits behind a protocole check or a null check.
	 */
	private Spinner baudrateSpn;
	private Combo databitsCombo;
	private ComboViewer flowcontrolCombo;
	private ComboViewer parityCombo;
	private Combo stopbitCombo;
	private Button pushBtn;
	private Spinner tailleTrameSpn;
	private Text chaineDebutTrame;
	private Text chaineFinTrame;
	private Text txtCsvSeparator;
	private Button btnTrameCsv;
	private Composite compositeInfo;
	private Label label;
	private Label label1;

	/**
	 * Shown in the blue info panel and appended to the request tooltip through TRAME_TOOLTIP.
	 */
	private static final String TRAME_ENCODING = "Les caractères spéciaux de communication doivent être encodés: \n"
			+ "\\r pour <CR> \n"
			+ "\\n pour <LF> \n"
			+ "&&#CODE;\n"
			+ "\n"
			+ "Ex: &&#27; pour <ESC>";
	private static final String TRAME_TOOLTIP = "Saisir la trame. "
			+ TRAME_ENCODING;

	/**
	 * Only stores its arguments; JFace builds the widgets later, when the dialog opens, calling
	 * createDialogArea before createButtonsForButtonBar.
	 */
	protected DriverDialog(Shell parentShell, Driver initialDriver,
			TypeCanalCommunication canalType) {
		super(parentShell);
		// Le driver existant n'est repris que s'il correspond au canal demandé
		if (initialDriver != null && initialDriver.getType() == canalType) {
			this.driver = initialDriver;
		}

		protocole = canalType;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Protocole de communication");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okBtn = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// Run once OK exists, after initialize has already loaded the push and request state, so a
		// kept driver with push on and no request opens with OK disabled.
		validate();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout_1 = (GridLayout) composite.getLayout();
		// Two columns: the fixed-width info panel on the left, the form container on the right.
		gridLayout_1.numColumns = 2;

		compositeInfo = new Composite(composite, SWT.NONE);
		compositeInfo.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_LIST_SELECTION));
		GridData gd_compositeInfo = new GridData(SWT.LEFT, SWT.FILL, false,
				false, 1, 1);
		// The fixed width makes the wrapped encoding text in label1 break at 180 pixels instead of
		// widening the dialog.
		gd_compositeInfo.widthHint = 180;
		compositeInfo.setLayoutData(gd_compositeInfo);
		compositeInfo.setLayout(new GridLayout(1, false));

		label = new Label(compositeInfo, SWT.CENTER);
		label.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false,
				1, 1));
		label.setImage(ResourceManager.getPluginImage(
				"fr.lanvatia.adonis.gestionvariables",
				"icons/ConnectionMaterielConfig.png"));

		label1 = new Label(compositeInfo, SWT.WRAP);
		label1.setBackground(SWTResourceManager
				.getColor(SWT.COLOR_DARK_CYAN));
		label1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		label1.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
		label1.setText(TRAME_ENCODING);

		// Each form row is a label followed by its field in this two-column grid.
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);

		Label lblCommunication = new Label(container, SWT.NONE);
		lblCommunication.setText("Communication : ");

		communicationTxt = new Text(container, SWT.BORDER);
		communicationTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		communicationTxt.setEditable(false);

		Label lblTailleTrame = new Label(container, SWT.NONE);
		lblTailleTrame.setText("Taille de la trame : ");
		lblTailleTrame.setToolTipText("Taille de la trame de retour");

		tailleTrameSpn = new Spinner(container, SWT.BORDER);
		// A stored size outside 1 to 1000 is adjusted into range by Spinner.setSelection, so 0 is
		// shown, and later saved, as 1.
		tailleTrameSpn.setMaximum(1000);
		tailleTrameSpn.setMinimum(1);
		tailleTrameSpn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));

		Label lblDebutTrame = new Label(container, SWT.NONE);
		lblDebutTrame.setText("Début de la trame : ");
		lblDebutTrame
				.setToolTipText("Indiquez une chaine à trouver au début de la trame");

		chaineDebutTrame = new Text(container, SWT.BORDER);
		chaineDebutTrame.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));

		Label lblFinTrame = new Label(container, SWT.NONE);
		lblFinTrame.setText("Fin de la trame : ");
		lblFinTrame
				.setToolTipText("Indiquez une chaine à trouver à la fin de la trame");

		chaineFinTrame = new Text(container, SWT.BORDER);
		chaineFinTrame.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));

		// The checkbox takes the label column and the separator text sits beside it; the text is
		// meant to be editable only while the box is ticked.
		btnTrameCsv = new Button(container, SWT.CHECK);
		btnTrameCsv.setText("Trame CSV");

		txtCsvSeparator = new Text(container, SWT.BORDER);
		txtCsvSeparator.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// Serial rows exist only for RS232, so a dialog for any other channel shows just the frame
		// settings.
		if (protocole == TypeCanalCommunication.RS232) {
			Label lblBaudrate = new Label(container, SWT.NONE);
			lblBaudrate.setToolTipText("Baudrate");
			lblBaudrate.setText("Vitesse de transmission : ");

			baudrateSpn = new Spinner(container, SWT.BORDER);
			// The minimum stays at the Spinner default of 0, with a maximum of 200000; initialize
			// proposes 9600 for a new driver.
			baudrateSpn.setPageIncrement(100);
			baudrateSpn.setMaximum(200000);
			baudrateSpn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
					false, 1, 1));
			Label lblDatabitsFormat = new Label(container, SWT.NONE);
			lblDatabitsFormat.setToolTipText("DataBits format");
			lblDatabitsFormat.setText("Format des bits de donnée : ");

			databitsCombo = new Combo(container, SWT.READ_ONLY);
			databitsCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
					false, false, 1, 1));
			// Items are the strings "5" to "8"; okPressed turns the chosen one back into an int
			// with Integer.parseInt.
			databitsCombo.add(String.valueOf(5));
			databitsCombo.add(String.valueOf(6));
			databitsCombo.add(String.valueOf(7));
			databitsCombo.add(String.valueOf(8));
			databitsCombo.setText(String.valueOf(8));

			Label lblFlowControl = new Label(container, SWT.NONE);
			lblFlowControl.setToolTipText("Flow Control");
			lblFlowControl.setText("Controle de flux : ");

			// The enum constants themselves are the viewer elements, with the label provider
			// supplying their text, so the selection is read back as a FlowControl object.
			flowcontrolCombo = new ComboViewer(container, SWT.NONE);
			flowcontrolCombo.getCombo().setLayoutData(
					new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			flowcontrolCombo
					.setLabelProvider(AdonisLabelProvider.getInstance());
			flowcontrolCombo.setContentProvider(new ArrayContentProvider());
			flowcontrolCombo.add(FlowControl.NONE);
			flowcontrolCombo.add(FlowControl.XONXOFF);
			flowcontrolCombo.add(FlowControl.RTSCTS);

			Label lblParity = new Label(container, SWT.NONE);
			lblParity.setToolTipText("Parity");
			lblParity.setText("Parité : ");

			parityCombo = new ComboViewer(container, SWT.NONE);
			parityCombo.getCombo().setLayoutData(
					new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			parityCombo.setLabelProvider(AdonisLabelProvider.getInstance());
			parityCombo.setContentProvider(new ArrayContentProvider());
			parityCombo.add(Parity.NONE);
			parityCombo.add(Parity.EVEN);
			parityCombo.add(Parity.ODD);
			parityCombo.add(Parity.MARK);
			parityCombo.add(Parity.SPACE);

			Label lblStopBit = new Label(container, SWT.NONE);
			lblStopBit.setToolTipText("Stop Bit");
			lblStopBit.setText("Bit d'arret : ");

			stopbitCombo = new Combo(container, SWT.READ_ONLY);
			stopbitCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					false, 1, 1));
			// String.valueOf on floats yields "1.0", "1.5" and "2.0", and setText on a read-only
			// combo must match one of these exactly to pick it.
			stopbitCombo.add(String.valueOf(1f));
			stopbitCombo.add(String.valueOf(1.5f));
			stopbitCombo.add(String.valueOf(2f));
			stopbitCombo.setText(String.valueOf(1f));

			Label lblPush = new Label(container, SWT.NONE);
			lblPush.setToolTipText("Push");
			lblPush.setText("Télécommandable : ");

			pushBtn = new Button(container, SWT.CHECK);

			Label lblRequest = new Label(container, SWT.NONE);
			lblRequest.setToolTipText(TRAME_TOOLTIP);
			lblRequest.setText("Requête : ");

			requestTxt = new Text(container, SWT.BORDER);
			requestTxt.setToolTipText(TRAME_TOOLTIP);
			requestTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
					false, 1, 1));
		}

		// Listeners go on before initialize, so setting requestTxt there fires the modify
		// listener; validate then returns early because okBtn is still null.
		addListeners();

		initialize();

		// Packing resizes the dialog to fit whichever set of rows was built.
		parent.pack();

		return container;
	}

	private void addListeners() {
		if (protocole == TypeCanalCommunication.RS232) {
			pushBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The request is editable only while push is ticked, and validate reruns
					// because ticking push with an empty request must disable OK.
					requestTxt.setEnabled(pushBtn.getSelection());
					validate();
				}
			});
			requestTxt.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
		}

		// A default selection is forwarded to the same handler, so both events toggle the
		// separator field alike.
		btnTrameCsv.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (btnTrameCsv.getSelection()) {
					txtCsvSeparator.setEnabled(true);
				} else {
					txtCsvSeparator.setEnabled(false);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

	}

	/**
	 * Fills the widgets from the kept driver, or for a new RS232 driver from serial defaults; a
	 * new driver on another channel keeps the widget defaults.
	 */
	private void initialize() {

		communicationTxt.setText(AdonisLabelProvider.getInstance().getText(
				protocole));

		if (driver != null) {
			// Values outside 1 to 1000 are adjusted into range by the spinner.
			tailleTrameSpn.setSelection(driver.getTailleTrame());
			if (driver.getDebutTrame() != null) {
				chaineDebutTrame.setText(driver.getDebutTrame());
			}
			if (driver.getFinTrame() != null) {
				chaineFinTrame.setText(driver.getFinTrame());
			}

			// A null separator leaves the field empty, and the next two lines then derive both the
			// checkbox and the enablement from the text, so null and "" both give an unticked box
			// and a disabled field, while ";" ticks the box and enables the field.
			if (driver.getSeparateurCsv() == null) {
				txtCsvSeparator.setEnabled(false);
			} else {
				txtCsvSeparator.setText(driver.getSeparateurCsv());
			}
			btnTrameCsv.setSelection(!txtCsvSeparator.getText().isEmpty());
			txtCsvSeparator.setEnabled(!txtCsvSeparator.getText().isEmpty());

			// Only a DriverCom carries the serial settings.
			if (driver instanceof DriverCom) {
				DriverCom drivercom = (DriverCom) driver;
				if (protocole == TypeCanalCommunication.RS232) {
					baudrateSpn.setSelection(drivercom.getBaudrate());
					databitsCombo.setText(String.valueOf(drivercom
							.getDatabitsFormat()));
					flowcontrolCombo.setSelection(new StructuredSelection(
							drivercom.getFlowcontrol()));
					parityCombo.setSelection(new StructuredSelection(
							drivercom.getParity()));
					stopbitCombo.setText(String.valueOf(drivercom.getStopbit()));
					pushBtn.setSelection(drivercom.isPush());
					if (drivercom.getRequest() != null) {
						requestTxt.setText(drivercom.getRequest());
					} else {
						requestTxt.setText("");
					}
					requestTxt.setEnabled(drivercom.isPush());
				}
			}
		} else if (protocole == TypeCanalCommunication.RS232) {
			// New RS232 defaults: 9600 baud, 8 data bits, no flow control, no parity, 1 stop bit,
			// push off with an empty, disabled request.
			baudrateSpn.setSelection(9600);
			databitsCombo.setText(String.valueOf(8));
			flowcontrolCombo.setSelection(new StructuredSelection(
					FlowControl.NONE));
			parityCombo.setSelection(new StructuredSelection(Parity.NONE));
			stopbitCombo.setText(String.valueOf(1f));
			pushBtn.setSelection(false);
			requestTxt.setText("");
			requestTxt.setEnabled(false);
		}
	}

	/**
	 * OK is disabled only when push is ticked and the request is empty; the null checks let a
	 * non-RS232 dialog, which has neither widget, keep OK enabled.
	 */
	private void validate() {
		if (okBtn == null) {
			return;
		}
		if (pushBtn != null && pushBtn.getSelection()
				&& requestTxt != null && requestTxt.getText().isEmpty()) {
			okBtn.setEnabled(false);
		} else {
			okBtn.setEnabled(true);
		}
	}

	@Override
	protected void okPressed() {
		// A new instance is made only when no driver was kept, a DriverCom for RS232 so that the
		// serial settings below can be stored.
		if (driver == null) {
			if (protocole == TypeCanalCommunication.RS232) {
				driver = VariablesFactory.eINSTANCE.createDriverCom();
			} else {
				driver = VariablesFactory.eINSTANCE.createDriver();
			}
		}

		// The type is written on every OK, so the driver always ends up matching the channel the
		// dialog was opened for.
		driver.setType(protocole);
		driver.setTailleTrame(tailleTrameSpn.getSelection());
		driver.setDebutTrame(chaineDebutTrame.getText());
		driver.setFinTrame(chaineFinTrame.getText());
		// The timeout is reset to 1000 on every OK, whatever the driver held before.
		driver.setTimeout(1000);

		// Unticked stores an empty string rather than null; initialize reads an empty separator
		// back as an unticked box.
		if (btnTrameCsv.getSelection()) {
			driver.setSeparateurCsv(txtCsvSeparator.getText());
		} else {
			driver.setSeparateurCsv("");
		}
		// A plain Driver, or a DriverCom on a non-RS232 channel, keeps its serial fields
		// unchanged.
		if (driver instanceof DriverCom) {
			DriverCom drivercom = (DriverCom) driver;
			if (protocole == TypeCanalCommunication.RS232) {
				drivercom.setBaudrate(baudrateSpn.getSelection());
				// The combo is created with SWT.READ_ONLY, so it holds one of its numeric items.
				drivercom.setDatabitsFormat(Integer.parseInt(databitsCombo
						.getText()));
				StructuredSelection selection = (StructuredSelection) flowcontrolCombo
						.getSelection();
				// An empty selection leaves the driver's previous flow control in place; parity
				// below follows the same rule.
				if (!selection.isEmpty()
						&& selection.getFirstElement() instanceof FlowControl) {
					drivercom
							.setFlowcontrol((FlowControl) selection
									.getFirstElement());
				}
				selection = (StructuredSelection) parityCombo.getSelection();
				if (!selection.isEmpty()
						&& selection.getFirstElement() instanceof Parity) {
					drivercom.setParity((Parity) selection.getFirstElement());
				}

				drivercom.setPush(pushBtn.getSelection());
				// The request text is saved even when push is off, since disabling the field does
				// not clear it.
				drivercom.setRequest(requestTxt.getText());

				// Parsed as a float so that the 1.5 stop-bit entry round-trips. The items are
				// written as floats, so a stored value is shown again by its own item.
				drivercom.setStopbit(Float.parseFloat(stopbitCombo.getText()));
			}
		}

		// Called last so the driver is fully written before the dialog closes with the OK return
		// code.
		super.okPressed();
	}

	/**
	 * Returns null after cancel when no driver was kept; otherwise the kept or newly created
	 * driver.
	 */
	public Driver getDriver() {
		return driver;
	}
}
