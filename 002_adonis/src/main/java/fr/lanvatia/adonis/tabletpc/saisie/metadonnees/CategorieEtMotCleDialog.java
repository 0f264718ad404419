/*
 * Modal checklist dialog for picking either categories or keywords. A fixed default set, chosen by
 * the constructor flag, is shown first, followed by the caller's extra entries. Each check,
 * uncheck or added entry is written straight into the list handed over by setListCategorie. The
 * caller sets that list before open and reads it back through getListCategorieOrMotCle. The dialog
 * keeps that same list object, so the caller's list is changed in place.
 */
package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class CategorieEtMotCleDialog extends Dialog {

		/**
		 * Default entries shared by every instance; the code here only reads them, copying them
		 * into a fresh list each time the viewer input is built.
		 */
		private static List<String> listCategorieParDefaut = new ArrayList<String>();
		
		private static List<String> listMotCleParDefaut = new ArrayList<String>();
		
		static {
			listCategorieParDefaut.add("Evènement");
			listCategorieParDefaut.add("Observation");
			listCategorieParDefaut.add("Mesure");
			listCategorieParDefaut.add("Difficulté");
			
			listMotCleParDefaut.add("ITK");
			listMotCleParDefaut.add("Climat");
			listMotCleParDefaut.add("Variable");
		}
		
		/**
		 * Selection being edited: checked entries in the order they were checked, plus entries
		 * typed in. It is set by setListCategorie, which must run before the add button or a
		 * checkbox is used, since the listeners read it directly.
		 */
		private List<String> listCategorieOrMotCle;
		
		/**
		 * True selects the category defaults and window title, false the keyword ones.
		 */
		private boolean isCategorieDialog;

		/**
		 * Create the dialog.
		 * @param parentShell
		 */
		public CategorieEtMotCleDialog(Shell parentShell, boolean isCategorieDialog) {
			super(parentShell);
			setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
			this.isCategorieDialog = isCategorieDialog;
		}
		
		private List<String> getListParDefaut() {
			if (isCategorieDialog) {
				return listCategorieParDefaut;
			} else {
				return listMotCleParDefaut;
			}
		}

		/**
		 * Create contents of the dialog.
		 * @param parent
		 */
		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new GridLayout(3, false));
			
			// The checklist spans all three grid columns, so the label, text field and button
			// below share the next row.
			final CheckboxTableViewer checkboxTreeViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER);
			Table tree = checkboxTreeViewer.getTable();
			tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
			
			Label lblNouvelleCatgorie = new Label(container, SWT.NONE);
			lblNouvelleCatgorie.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNouvelleCatgorie.setText("Nouvelle Catégorie :");
			
			final Text text = new Text(container, SWT.BORDER);
			GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gdText.widthHint = 175;
			text.setLayoutData(gdText);
			
			Button ajoutCatButton = new Button(container, SWT.NONE);
			ajoutCatButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Empty input is ignored. An entry equal to one already selected, ignoring
					// case, is dropped; for example "climat" is dropped when "Climat" is selected.
					if (!text.getText().isEmpty()) {
						for (String cat : listCategorieOrMotCle) {
							if (cat.equalsIgnoreCase(text.getText())) {
								return;
							}
						}
						
						// Adding to the selection makes getInputCategorie list the new entry after
						// the defaults, and re-applying the checks from the whole selection shows
						// it checked.
						listCategorieOrMotCle.add(text.getText());
						checkboxTreeViewer.setInput(getInputCategorie());
						
						checkboxTreeViewer.setCheckedElements(listCategorieOrMotCle.toArray());
					}
				}
			});
			ajoutCatButton.setText("Ajouter");
			checkboxTreeViewer.setContentProvider(new ArrayContentProvider());
			checkboxTreeViewer.setLabelProvider(new LabelProvider());
			checkboxTreeViewer.setInput(getInputCategorie());
			// Restores the check marks from the caller's selection; entries outside the defaults
			// are visible because getInputCategorie appended them.
			if (listCategorieOrMotCle != null) {
				checkboxTreeViewer.setCheckedElements(listCategorieOrMotCle.toArray());
			}
			checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {
				@Override
				public void checkStateChanged(CheckStateChangedEvent event) {
					// Keeps the list in step with the checkboxes: checking appends at the end, and
					// unchecking removes the first equal entry. An unchecked custom entry stays in
					// the table until the next setInput rebuilds the rows.
					if (event.getChecked()) {
						listCategorieOrMotCle.add((String) event.getElement());
					} else {
						listCategorieOrMotCle.remove((String) event.getElement());
					}
				}
			});
			return container;
		}

		/**
		 * Builds the rows as the defaults in fixed order, then selected entries not among them
		 * (case-sensitive test). Example: selection [Observation, Gel] in category mode gives
		 * Evènement, Observation, Mesure, Difficulté, Gel.
		 */
		private List<String> getInputCategorie() {
			List<String> listInput =  new ArrayList<String>();
			listInput.addAll(getListParDefaut());
			if (listCategorieOrMotCle != null) {
				for (String cat : listCategorieOrMotCle) {
					if (!getListParDefaut().contains(cat)) {
						listInput.add(cat);
					}
				}
				return listInput;
			}
			return listInput;
		}

		/**
		 * Create contents of the button bar.
		 * @param parent
		 */
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// Only an OK button is offered; closing through the title bar ends the dialog with
			// CANCEL instead.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
					true);
		}


		/**
		 * Stores the caller's list itself rather than a copy; null is replaced by a new empty list
		 * so the listeners always have a list to edit.
		 */
		public void setListCategorie(List<String> listCatgories) {
			if (listCatgories != null) {
				this.listCategorieOrMotCle = listCatgories;
			} else {
				listCategorieOrMotCle = new ArrayList<String>();
			}
		}
		
		public List<String> getListCategorieOrMotCle() {
			return listCategorieOrMotCle;
		}
		
		@Override
		/**
		 * Configure the shell.
		 * @param newShell
		 */
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			// The window title follows the same flag that picks the defaults.
			newShell.setText(isCategorieDialog ? "Liste des catégories" : "Liste des mots-clés");
		}

		

}
