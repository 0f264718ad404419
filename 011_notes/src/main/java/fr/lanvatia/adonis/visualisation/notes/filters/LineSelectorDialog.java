/*
 * Modal dialog for building one row filter: the user picks a table column, a comparison operator
 * and a value. The choice is stored in two maps keyed by the column's index in the array given to
 * the constructor. One map holds the value text and the other holds the operator. A caller may
 * preload both maps through the setters before opening, and the dialog area then shows that
 * criterion. After OK the getters return the maps, which are empty when no complete criterion was
 * entered.
 */
package fr.lanvatia.adonis.visualisation.notes.filters;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class LineSelectorDialog extends Dialog {
	private final TableColumn[] colonnes;

	/**
	 * Operators offered in the second combo. "CONTIENT" is a substring test. LineViewerFilter
	 * reads the others by their first and last characters.
	 */
	private final String[] operateurs = new String[] { "<", "<=", "CONTIENT",
			"!=", "=", ">=", ">" };

	private Composite container;
	private ComboViewer comboColonne;
	private ComboViewer comboComparateur;
	private Text text;
	/**
	 * Keyed by column index. okPressed puts at most one entry, so at most one criterion survives a
	 * confirm.
	 */
	private Map<Integer, String> filtres;
	private Map<Integer, String> comparateurs;
	private Button btnAnnulerLeFiltre;

	protected LineSelectorDialog(Shell parentShell, TableColumn[] colonnes) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		this.colonnes = colonnes;
		filtres = new HashMap<Integer, String>();
		comparateurs = new HashMap<Integer, String>();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Filtre sur les lignes");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		// Three cells per row: the column combo, the operator combo and the value text fill the
		// first row.
		container.setLayout(new GridLayout(3, false));

		comboColonne = new ComboViewer(container, SWT.NONE);
		comboColonne.setContentProvider(new ArrayContentProvider());
		comboColonne.setInput(colonnes);
		comboColonne.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((TableColumn) element).getText();
			}
		});

		comboComparateur = new ComboViewer(container, SWT.NONE);
		comboComparateur.setContentProvider(new ArrayContentProvider());
		comboComparateur.setInput(operateurs);

		text = new Text(container, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The two empty labels fill the second row's first two cells, so the cancel button lands
		// under the value field.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		btnAnnulerLeFiltre = new Button(container, SWT.NONE);
		btnAnnulerLeFiltre.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clearing both selections makes okPressed's completeness test fail. It then
				// leaves both maps empty and closes with OK, which the caller handles as an empty
				// filter that keeps every row.
				comboColonne.setSelection(null);
				comboComparateur.setSelection(null);
				okPressed();
			}
		});
		btnAnnulerLeFiltre.setText("Annuler le filtre");
		//display
		if(!filtres.isEmpty()){
			for (Integer key : filtres.keySet()) {
				// The key must be a valid index into colonnes, as okPressed produces.
				TableColumn selectedFiltre = colonnes[key];
				comboColonne.setSelection(new StructuredSelection(selectedFiltre));
				comboComparateur.setSelection(new StructuredSelection(comparateurs.get(key)));
				text.setText(filtres.get(key));
			}
		}
		
		return container;
	}

	@Override
	protected Point getInitialSize() {
		return new Point(500, 250);
	}

	@Override
	protected void okPressed() {
		// The maps are cleared before being refilled. When they came from
		// setFiltres/setComparateurs, only the reference was stored, so this empties the caller's
		// map objects too.
		filtres.clear();
		comparateurs.clear();
		// All three inputs are required. For example, a column and "<" with empty text stores
		// nothing and still closes with OK.
		if (!((StructuredSelection) comboColonne.getSelection()).isEmpty()
				&& !((StructuredSelection) comboComparateur.getSelection())
						.isEmpty() && !text.getText().isEmpty()) {
			TableColumn selectedCol = (TableColumn) ((StructuredSelection) comboColonne
					.getSelection()).getFirstElement();
			String selectedComparateur = (String) ((StructuredSelection) comboComparateur
					.getSelection()).getFirstElement();
			// The index is found by scanning colonnes for the first element equal to the selected
			// column, and it becomes the key in both maps.
			for (int i = 0; i < colonnes.length; i++) {
				if (colonnes[i].equals(selectedCol)) {
					filtres.put(i, text.getText());
					comparateurs.put(i, selectedComparateur);
					break;
				}
			}
		}
		super.okPressed();
	}

	public Map<Integer, String> getFiltres() {
		return filtres;
	}

	/**
	 * Keeps the given map object itself. okPressed later clears and refills it in place.
	 */
	public void setFiltres(Map<Integer, String> filtres) {
		this.filtres = filtres;
	}

	public Map<Integer, String> getComparateurs() {
		return comparateurs;
	}

	public void setComparateurs(Map<Integer, String> comparateurs) {
		this.comparateurs = comparateurs;
	}

}
