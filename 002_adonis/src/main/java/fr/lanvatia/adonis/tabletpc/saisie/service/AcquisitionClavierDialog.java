/*
 * Modal JFace dialog for a sensor that uses a keyboard interface. A frame is typed or sent into
 * the top text field, and each change copies the slice between the configured positions into a
 * read-only value field. Pressing OK stores that slice in result before the dialog closes, and
 * getResult gives it to the caller after open returns.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Boite de dialog gérant l'acquisition d'une valeur par un capteur semi-auto utilisant une interface clavier
 * 
 */
public class AcquisitionClavierDialog extends Dialog {

	/**
	 * Start and end character positions of the value inside the frame, passed to
	 * Text.getText(start, end) on every modification of the frame field.
	 */
	private int debut = 0;
	private int fin = 0;
	private Text trameTxt;
	private Text valTxt;
	/**
	 * Set only in okPressed, so it stays null when the window is closed any other way.
	 */
	private String result;

	/**
	 * Protected, so it is built from within this package (as AcquisitionService does) or by
	 * subclasses.
	 */
	protected AcquisitionClavierDialog(Shell parentShell, int d, int f) {
		super(parentShell);
		debut = d;
		fin = f;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Acquisition");
	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, so the only way to leave without a value is to close the
		// window.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		validate();
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(300, 180);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));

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
		
		trameTxt = new Text(container, SWT.BORDER);
		trameTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label lblValeurDeLa = new Label(container, SWT.NONE);
		lblValeurDeLa.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblValeurDeLa.setText("Valeur de la variable : ");
		
		valTxt = new Text(container, SWT.BORDER);
		// Read-only because its content is always taken from the frame field.
		valTxt.setEditable(false);
		valTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		addListeners();
		initialize();

		return container;
	}
	
	private void addListeners() {
		trameTxt.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				// Recomputed on every edit of the frame, so the value follows the text as the
				// frame is typed or received.
				valTxt.setText(trameTxt.getText(debut, fin));
			}
		});
	}

	private void initialize() {
	}

	private void validate() {
	}

	@Override
	protected void okPressed() {
		// Read before super.okPressed, which closes the dialog and disposes its widgets, after
		// which valTxt can no longer be read.
		this.result = valTxt.getText();
		super.okPressed();
	}

	public String getResult() {
		return result;
	}
	
}
