/*
 * Shows a message above an indeterminate progress bar, with Cancel as the only button. setTitle
 * and setText must be called before open(), because configureShell and createDialogArea read the
 * fields only while the shell is built. A later call does not change what is shown.
 */
package fr.lanvatia.adonis.communication.transfert;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Boite d'attente d'un transfert reseau : un message, une barre d'activite et le seul bouton
 * Annuler. open() rend Window.CANCEL si l'utilisateur annule, Window.OK si la boite est fermee
 * par le transfert (close()).
 */
public class MessageBoxWait extends Dialog {

	private String title;
	private String text;

	public MessageBoxWait(final Shell parentShell) {
		super(parentShell);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setText(final String text) {
		this.text = text;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		final Label message = new Label(container, SWT.WRAP);
		// A null text gives an empty label rather than an error from setText.
		message.setText(text == null ? "" : text);
		final GridData gdMessage = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// The width hint gives the wrapping label a fixed width, so a long message wraps onto more
		// lines instead of widening the dialog.
		gdMessage.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
		message.setLayoutData(gdMessage);
		final ProgressBar attente = new ProgressBar(container, SWT.INDETERMINATE);
		attente.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Cancel is also the default button, so Enter cancels too, and open() then returns the
		// cancel code.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}
}
