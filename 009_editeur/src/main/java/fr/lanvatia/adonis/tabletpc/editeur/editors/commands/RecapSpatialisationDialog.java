/*
 * Confirmation dialog for ending a spatialisation. It shows the given recap in a read-only
 * scrolling text area, followed by a question label, above the buttons inherited from JFace
 * Dialog. The caller compares the result of open() with OK to decide whether to go on.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RecapSpatialisationDialog extends Dialog {

	private final String recap;

	/**
	 * The constructor is protected, so only code in this package or in subclasses can create the
	 * dialog.
	 */
	protected RecapSpatialisationDialog(Shell parentShell, String recap) {
		super(parentShell);
		this.recap = recap;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Fin de Spatialisation");
	}

	/**
	 * The initial size is fixed at 600 by 400 pixels whatever the recap's length; the scroll bars
	 * handle longer text.
	 */
	protected Point getInitialSize() {
		return new Point(600, 400);
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		GridData gd_container = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		container.setLayoutData(gd_container);
		GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);

		Text text = new Text(container, SWT.READ_ONLY | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		text.setText(recap);

		Label label = new Label(container, SWT.NONE);
		label.setText("Souhaitez-vous terminer votre spatialisation?");
		// Returns the inner container rather than the composite built by super.
		return container;
	}
}
