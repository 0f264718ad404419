/*
 * Displays a read-only table summarising import traces, one row per trace with a status icon and
 * its description. A count is added when a trace was merged several times. The traces are read
 * once while the dialog area is built, so later changes to the collection are not reflected. Only
 * an OK button is offered.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.icons.IconsRegistry;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class TraceTransfertDialog extends TitleAreaDialog {

	private final Collection<TraceTransfertRetour> traces;
	private Table table;

	public TraceTransfertDialog(Shell parentShell, Collection<TraceTransfertRetour> traces) {
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.RESIZE);
		this.traces = traces;
	}

	/**
	 * Configure the shell.
	 *
	 * @param shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Transfert depuis le terrain");
	}

	/**
	 * Create contents of the dialog.
	 *
	 * @param parent
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Recapitulatif");
		// Message type 1 is IMessageProvider.INFORMATION.
		setMessage("Résultats de l'import.", 1);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		//the Ok button
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed at 600 by 600 pixels, whatever the number of traces.
		return new Point(600, 600);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		table = new Table(container, SWT.BORDER | SWT.FULL_SELECTION);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableColumn tblclmnReussite = new TableColumn(table, SWT.NONE);
		// A fixed 70-pixel status column that holds only an icon; the 450-pixel Action column
		// carries the text.
		tblclmnReussite.setResizable(false);
		tblclmnReussite.setWidth(70);
		tblclmnReussite.setText("Reussite");

		TableColumn tblclmnAction = new TableColumn(table, SWT.NONE);
		tblclmnAction.setWidth(450);
		tblclmnAction.setText("Action");

		for (TraceTransfertRetour trace : traces) {
			TableItem item = new TableItem(table, SWT.NONE);

			// warn maps to the warning icon and error to the cancel icon; any other state, which
			// is info, gets the confirm icon.
			switch (trace.getEtat()) {
			case warn:
				item.setImage(0, IconsRegistry.IMG_WARNING);
				break;

			case error:
				item.setImage(0, IconsRegistry.IMG_CANCEL);
				break;
			default:
				item.setImage(0, IconsRegistry.IMG_CONFIRM);
				break;
			}
			// Example: a trace merged three times shows "description (3 élements)", while a single
			// occurrence shows the bare description.
			if (trace.getNb() > 1) {
				item.setText(1, trace.getDescription() + " (" + trace.getNb() + " élements)");
			} else {
				item.setText(1, trace.getDescription());
			}
		}

		return container;
	}

}
