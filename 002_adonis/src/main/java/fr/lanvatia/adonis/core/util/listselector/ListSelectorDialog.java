/*
 * Dialog wrapping a ListSelector. Items from input that are not in selected fill the left list,
 * and selected fills the right list. Every selector event copies the right list's current array
 * into selection, which getSelection turns into a new EList that can still be read after the
 * dialog closes. Cancel does not reset that copy, so callers must check the return code of open.
 * setTitle and setMessage take effect only before the shell and dialog area are built.
 */
package fr.lanvatia.adonis.core.util.listselector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ListSelectorDialog extends Dialog {

	private ListSelector listSelector;
	private ILabelProvider labelProvider;
	private Collection<?> input;
	private List<?> selected;
	private Object[] selection;
	private String titre = "Sélection";
	private String message = "";

	public ListSelectorDialog(Shell parentShell, ILabelProvider labelProvider, Collection<?> input, List<?> selected) {
		super(parentShell);
		this.labelProvider = labelProvider;
		this.input = input;
		this.selected = selected;
		// Replaces the default style of Dialog with a titled, resizable shell.
		this.setShellStyle(SWT.BORDER | SWT.TITLE | SWT.RESIZE);
	}

	/**
	 * Configures the shell.
	 * 
	 * @param shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(titre);
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 400 by 275 pixels instead of a size computed from the content.
		return new Point(400, 275);
	}

	/**
	 * Runs after every selector event. The current content of the right list is kept, even when
	 * it is empty.
	 */
	private void save() {
		this.selection = listSelector.getViewerRightInput();
	}
	
	/**
	 * Matches against the label text rather than the object, ignoring case, so non-String items
	 * can be searched too. For example, "pon" keeps an item labelled "Dupont".
	 */
	private class Filtre extends ListSelectorFiltre {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			String p = this.getPattern().toLowerCase();
			if (!this.getPattern().trim().equals("")) {
				// labelProvider must return a non-null label, or toLowerCase throws.
				String e = labelProvider.getText(element);
				if (e.toLowerCase().contains(p)) {
					return true;
				}
			}
			return false;
		}

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);

		Label messageLbl = new Label(container, SWT.NONE);
		messageLbl.setText(message);

		listSelector = new ListSelector(container, 0, labelProvider, new Filtre());
		List<Object> toSelect = new ArrayList<Object>();
		// Membership is tested with equals. Entries in selected that are absent from input still
		// go to the right list.
		for (Object obj : input) {
			if (!selected.contains(obj)) {
				toSelect.add(obj);
			}
		}
		listSelector.setViewerLeftInput(toSelect.toArray());
		listSelector.setViewerRightInput(selected.toArray());
		// Seeds selection so that getSelection returns the initial right list even if the user
		// triggers no event.
		save();
		// Registered after the inputs are set, so filling the lists fires no extra save.
		listSelector.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(EventObject e) {
				save();
			}
		});

		listSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		return container;
	}

	/**
	 * Returns a new list on each call. Without any selector event it holds the initial selected
	 * items.
	 */
	public EList<?> getSelection() {
		BasicEList result = new BasicEList();
		if (selection != null) {
			for (int i = 0; i < selection.length; i++) {
				result.add(selection[i]);
			}
		}
		return result;
	}

	public void setTitle(String ttl) {
		titre = ttl;
	}

	public void setMessage(String msg) {
		message = msg;
	}

}
