package fr.lanvatia.adonis.visualisationtabulaire.filters;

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

/**
 * Dialog that edits a single line filter: a column, a comparator and a value, stored by column
 * index.
 */
public class LineSelectorDialog extends Dialog {
	
	/**
	 * Colonnes de la table
	 */
	private final TableColumn[] colonnes;
	
	/**
	 * Comparateurs existants
	 */
	private final String[] operateurs = { "<", "<=", "CONTIENT", "!=", "=", ">=", ">" };
	
	/**
	 * Conteneur des combos et de la zone de texte
	 */
	private Composite container;
	
	/**
	 * Combo pour le choix de la colonne
	 */
	private ComboViewer comboColonne;
	
	/**
	 * Combo pour le choix du comparateur
	 */
	private ComboViewer comboComparateur;
	
	/**
	 * Zone de texte de valeur à filtrer
	 */
	private Text text;
	
	/**
	 * Map des filtres : index de la colonne <-> valeur 
	 */
	private Map<Integer, String> filtres;
	
	/**
	 * Map des comparateurs : index de la colonne <-> comparateur 
	 */
	private Map<Integer, String> comparateurs;
	private Button btnAnnulerLeFiltre;

	/**
	 * Constructeur
	 * @param parentShell shell
	 * @param columns colonnes de la table
	 */
	protected LineSelectorDialog(Shell parentShell, TableColumn[] columns) {
		super(parentShell);
		// Without SWT.RESIZE the dialog could not be enlarged beyond the initial size.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		this.colonnes = columns;
		// Both maps are replaced by setFiltres/setComparateurs before open when a filter already
		// exists, so they may be shared with the LineViewerFilter.
		filtres = new HashMap<Integer, String>();
		comparateurs = new HashMap<Integer, String>();
	}

	/**
	 * Titre de la fenêtre
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Filtre sur les lignes");
	}
	
	/**
	 * Affichage des combos et de la zone de texte
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite composite = (Composite) super.createDialogArea(parent);
		container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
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
		
		// Two empty labels fill the first two cells of the second row in the three-column grid,
		// pushing the cancel button under the text field.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		btnAnnulerLeFiltre = new Button(container, SWT.NONE);
		btnAnnulerLeFiltre.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clearing both combos makes okPressed store no filter, so closing this way
				// removes any active filter.
				comboColonne.setSelection(null);
				comboComparateur.setSelection(null);
				okPressed();
			}
		});
		btnAnnulerLeFiltre.setText("Annuler le filtre");
		
		// Restores the previous filter into the widgets; okPressed keeps at most one entry, so the
		// loop runs at most once in practice.
		if (!filtres.isEmpty()) {
			for (Integer key : filtres.keySet()) {
				// Keys are column indexes; if the table lost columns since the filter was set this
				// index can be out of range.
				TableColumn selectedFiltre = colonnes[key.intValue()];
				comboColonne.setSelection(new StructuredSelection(selectedFiltre));
				// Assumes comparateurs holds the same keys as filtres; both are filled together in
				// okPressed.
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

	/**
	 * Définition des filtres, au moment de la fermeture
	 */
	@Override
	protected void okPressed() {
		// The maps are cleared before the check, so an incomplete entry (no column, no comparator
		// or empty text) ends with no filter at all.
		filtres.clear();
		comparateurs.clear();
		if (!((StructuredSelection) comboColonne.getSelection()).isEmpty() && !((StructuredSelection) comboComparateur.getSelection()).isEmpty() && !text.getText().isEmpty()) {
			TableColumn selectedCol = (TableColumn) ((StructuredSelection) comboColonne.getSelection()).getFirstElement();
			String selectedComparateur = (String) ((StructuredSelection) comboComparateur.getSelection()).getFirstElement();
			// The column index is found by identity against the array, because the viewer filter
			// reads cell text by index.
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

	/**
	 * @return la map des filtres : index de la colonne <-> valeur
	 */
	public Map<Integer, String> getFiltres() {
		return filtres;
	}

	/**
	 * @param filtres la map des filtres : index de la colonne <-> valeur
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
