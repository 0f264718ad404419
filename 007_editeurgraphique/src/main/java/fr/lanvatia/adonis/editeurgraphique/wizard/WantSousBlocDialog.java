/*
 * A Yes/No dialog asks whether a sub-block should also be created, with a "remember my choice"
 * check box. The Oui button returns the OK code and Non returns Cancel; the caller reads that code
 * from open and the box's state from isIgnore.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class WantSousBlocDialog extends TitleAreaDialog {

	/**
	 * Mirrors the check box on every toggle, so the choice can still be read after the dialog
	 * closes and its widgets are gone.
	 */
	private boolean ignore = false;

	/**
	 * @return the ignore
	 */
	public boolean isIgnore() {
		return ignore;
	}

	public WantSousBlocDialog(Shell parent) {
		super(parent);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(386, 209);
	}

	@Override
	protected Control createContents(Composite parent) {
		// Title and message are set after the parent builds the contents, because the title area
		// exists only from then on.
		Control contents = super.createContents(parent);
		setTitle("Niveau Sous Bloc");
		String message = "Ce bloc supplémentaire contiendra une nouvelle parcelle et un nouvel individu.";
		setMessage(message, IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Oui is the default button, so pressing Enter answers yes.
		createButton(parent, IDialogConstants.OK_ID, "Oui", true);
		createButton(parent, IDialogConstants.CANCEL_ID, "Non", false);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		GridData gdLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLabel.verticalIndent = 10;
		gdLabel.horizontalIndent = 20;
		Label lbl = new Label(composite, SWT.NONE);
		lbl.setText("Souhaitez vous créer également un sous bloc?");
		lbl.setLayoutData(gdLabel);

		GridData gdButton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdButton.verticalIndent = 10;
		gdButton.horizontalIndent = 20;
		final Button button = new Button(composite, SWT.CHECK);
		button.setText("  Retenir mon choix");
		button.setLayoutData(gdButton);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ignore = button.getSelection();
			}
		});

		return composite;
	}

}
