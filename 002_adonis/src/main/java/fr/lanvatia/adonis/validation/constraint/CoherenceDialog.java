/*
 * Warning dialog with OK and Cancel buttons and a check box. The caller opens it and then reads
 * isIgnore() to learn whether the box was ticked when the dialog closed. The title and warning
 * message are set in createContents, after the base class has built the title area. A selection
 * listener copies the check box state into a field, so it can still be read once the widgets are
 * gone.
 */
package fr.lanvatia.adonis.validation.constraint;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class CoherenceDialog extends TitleAreaDialog {
	
	/**
	 * Stays false unless the user ticks the box, and is updated on each toggle, so unticking sets
	 * it back to false.
	 */
	private boolean ignore = false;
	
	public boolean isIgnore() {
		return ignore;
	}

	public CoherenceDialog(Shell parentShell) {
		super(parentShell);
	}	
	
    /**
     * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
     */
	@Override
	protected Point getInitialSize() {
		return new Point(500, 300);
	}
	
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Contrôle de cohérence");
		String message = "Le dispositif ne possèdera plus la structure initiale preconisée par le protocole.\n" +
				"Souhaitez vous effectuer la modification?";
		setMessage(message, IMessageProvider.WARNING);
		return contents;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
        // OK is created as the default button, so pressing Enter confirms the change.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);

        final Button button = new Button(composite, SWT.CHECK);
        GridData gdButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 01);
        gdButton.verticalIndent = 10;
        gdButton.horizontalIndent = 20;
        button.setLayoutData(gdButton);
        button.setText("Ne plus afficher cet avertissement pour ce dispositif");
        button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ignore = button.getSelection();
			}
        });
        return composite;
    }	
}
