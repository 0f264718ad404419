/*
 * Asks for a free-text comment under a title chosen by the caller and offers only an OK button.
 * The text is copied into com when OK is pressed and read back with getCom; if the dialog closes
 * any other way, getCom returns the empty string.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CommentairesDialog extends Dialog {

	private String title;
	private Button okBtn;
	private Text comTxt;
	private String com = "";

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public CommentairesDialog(final Shell parentShell, final String title) {
		super(parentShell);
		this.title = title;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okBtn.setEnabled(true);
	}

	@Override
	protected Control createContents(final Composite parent) {
		return super.createContents(parent);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(391, 246);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);

		comTxt = new Text(composite, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.WRAP);
		comTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		addListeners();
		initialize();

		return composite;
	}

	private void addListeners() {
	}

	private void initialize() {
	}

	protected void validate() {
		if (okBtn == null) {
			return;
		}
	}

	@Override
	protected void okPressed() {
		// The text has to be read before super.okPressed, which closes the dialog and disposes
		// comTxt.
		com = comTxt.getText();
		super.okPressed();
	}

	public String getCom() {
		return com;
	}
}
