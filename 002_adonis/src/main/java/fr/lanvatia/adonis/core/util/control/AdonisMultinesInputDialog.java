/*
 * A text-input dialog whose field is multi-line with a vertical scroll bar and grows to fill the
 * dialog area, with a minimum height of 100 pixels. The null validator passed to the parent means
 * any input is accepted.
 */
package fr.lanvatia.adonis.core.util.control;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AdonisMultinesInputDialog extends InputDialog {

	public AdonisMultinesInputDialog(final Shell parentShell, final String dialogTitle, final String dialogMessage, final String initialValue) {
		super(parentShell, dialogTitle, dialogMessage, initialValue, null);
	}

	@Override
  protected Control createDialogArea(final Composite parent) {
		// The parent creates the text widget first, and its layout data is replaced afterwards.
		final Control ctl = super.createDialogArea(parent);
		final GridData gdText = new GridData(SWT.FILL, SWT.FILL, true, true);
		gdText.minimumHeight = 100;
		this.getText().setLayoutData(gdText);
		return ctl;
	}  
	
	/**
	 * Overrides the InputDialog hook that gives the style used when the text widget is created.
	 */
	protected int getInputTextStyle() {
		return SWT.MULTI | SWT.BORDER | SWT.V_SCROLL;
	}
	
}
