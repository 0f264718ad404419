/*
 * Lets the user pick a query type in a read-only combo, browse the saved queries of that type in a
 * sorted table, and select one to load or delete. The combo handler sets the type on the shared
 * filter, clears the selection and refreshes the table. The table's selection handler stores the
 * chosen row in selectedRequete, and validatePage completes the page only while that field is
 * non-null. The delete button removes the selected query from the list passed to the constructor,
 * which is the caller's own list, and records it in requetesDeleted. Callers read getRequete and
 * getRequetesDeleted after the wizard closes.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.wizard;

import fr.lanvatia.adonis.bureau.recherche.preferences.Requete;
import fr.lanvatia.adonis.bureau.recherche.preferences.RequetePreferences;
import fr.lanvatia.adonis.icons.IconsRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

public class LoadRequetePage extends WizardPage {

	private static final String PAGE_TITLE = "Chargement d'une requête";
	private static final String PAGE_DESC = "Veuillez saisir la requête que vous désirez charger.";
	private static final String PAGE_ERROR_MSG = "Merci de selectionner une requête.";

	private Requete selectedRequete;

	/**
	 * Type last chosen in the combo; it stays null until the user picks one, and it is only passed
	 * on to the filter.
	 */
	private String typeRequete;

	private final List<Requete> requetes;
	
	/**
	 * Queries removed with the delete button, in removal order; it stays null until the first
	 * successful removal, so callers must handle null.
	 */
	private List<Requete> requetesDeleted;

	private TableViewer tableViewer;

	private final RequeteTypeFilter filtre;

	/**
	 * Hides rows whose type differs from the chosen one; with a null or empty type every row
	 * passes, which is the state before any combo choice. Each element must be a Requete with a
	 * non-null type.
	 */
	private class RequeteTypeFilter extends ViewerFilter {

		private String filtreRequeteType;

		public RequeteTypeFilter() {
		}

		public void setRequeteType(final String filtre) {
			filtreRequeteType = filtre;
		}

		@Override
		public boolean select(final Viewer viewer, final Object parentElement,
				final Object element) {
			if (filtreRequeteType == null || filtreRequeteType.length() == 0) {
				return true;
			}

			final Requete requete = (Requete) element;
			return requete.getTypeRequete().equals(filtreRequeteType);
		}
	}

	public LoadRequetePage(final List<Requete> requetes) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		this.requetes = requetes;
		this.filtre = new RequeteTypeFilter();
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		final Label lblTypeDeRequte = new Label(container, SWT.NONE);
		lblTypeDeRequte.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblTypeDeRequte.setText("Type de requête : * ");

		final ComboViewer comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		comboViewer.setContentProvider(new ArrayContentProvider());
		comboViewer.setLabelProvider(new LabelProvider());
		comboViewer.setInput(RequetePreferences.TYPEREQ_VALUES);

		final Combo combo = comboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		// Changing the type drops the current selection, since that row may now be hidden, then
		// refreshes the filtered table and re-validates, so the page shows the error until a new
		// row is picked.
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				typeRequete = (String) ((IStructuredSelection) comboViewer
						.getSelection()).getFirstElement();
				filtre.setRequeteType(typeRequete);
				selectedRequete = null;
				tableViewer.refresh();
				validatePage();
			}
		});

		final Label lblRequete = new Label(container, SWT.NONE);
		final GridData gd_lblRequete = new GridData(SWT.RIGHT, SWT.TOP, false,
				false, 1, 1);
		gd_lblRequete.verticalIndent = 15;
		lblRequete.setLayoutData(gd_lblRequete);
		lblRequete.setText("Requête : * ");

		tableViewer = new TableViewer(container, SWT.BORDER
				| SWT.FULL_SELECTION);
		final Table table = tableViewer.getTable();
		// The table spans two grid rows, so the delete button created next lands in the left
		// column under the "Requête" label.
		final GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 2);
		gd_table.verticalIndent = 15;
		table.setLayoutData(gd_table);
		createRequeteColumns(tableViewer);
		tableViewer.setContentProvider(new RequeteTableContentProvider());
		tableViewer.setLabelProvider(new RequeteTableLabelProvider());
		tableViewer.setComparator(new RequeteViewerComparator());
		tableViewer.addFilter(filtre);
		
		Button btnRemove = new Button(container, SWT.NONE);
		btnRemove.setImage(IconsRegistry.IMG_DELETE);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		// Only a selection still present in the list is recorded as deleted, so repeated clicks
		// cannot add duplicates; the removal changes the constructor's list directly.
		btnRemove.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(selectedRequete != null){
					if(requetes.remove(selectedRequete)){
						if(requetesDeleted == null){
							requetesDeleted = new ArrayList<Requete>();
						}
						requetesDeleted.add(selectedRequete);
						selectedRequete=null;
						tableViewer.refresh();
					}
				}
			}
		});
		btnRemove.setText("Supprimer");

		// The content provider casts this input to a List and copies it to an array on each
		// refresh, which is how removals become visible.
		tableViewer.setInput(requetes);
		// Every selection change, including a cleared one, is copied into selectedRequete and
		// re-validated; getFirstElement yields null when nothing is selected.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				selectedRequete = (Requete) ((IStructuredSelection) tableViewer
						.getSelection()).getFirstElement();
				validatePage();
			}
		});
		// The page starts incomplete, so Finish stays disabled until a row is selected.
		setPageComplete(false);
	}

	private void validatePage() {
		if (selectedRequete != null) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(PAGE_ERROR_MSG);
		}
	}

	public Requete getRequete() {
		return selectedRequete;
	}

	private void createRequeteColumns(final TableViewer viewer) {
		final String[] titles = { "Type", "Nom", "Valeur" };
		final int[] bounds = { 110, 110, 230 };
		createColumns(viewer, titles, bounds);
	}

	/**
	 * Each title is paired with the width at the same index, so bounds must be at least as long as
	 * titles.
	 */
	private void createColumns(final TableViewer viewer, final String[] titles,
			final int[] bounds) {
		for (int i = 0; i < titles.length; i++) {
			final TableViewerColumn column = new TableViewerColumn(viewer,
					SWT.NONE);
			column.getColumn().setText(titles[i]);
			column.getColumn().setWidth(bounds[i]);
			column.getColumn().setResizable(true);
			column.getColumn().setMoveable(true);
		}
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	private class RequeteTableContentProvider implements
			IStructuredContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			final List<Requete> reqs = (List<Requete>) inputElement;
			return reqs.toArray();
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
		}

	}

	private class RequeteTableLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public RequeteTableLabelProvider() {
			super();
		}

		@Override
		public Image getColumnImage(final Object element,
				final int columnIndex) {
			return null;
		}

		/**
		 * Indexes 0 to 2 match the Type, Nom and Valeur columns; the string concatenation shows a
		 * null value as "null" instead of failing, and any other index throws.
		 */
		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			final Requete requete = (Requete) element;
			switch (columnIndex) {
			case 0:
				return "" + requete.getTypeRequete();
			case 1:
				return "" + requete.getName();
			case 2:
				return "" + requete.getContent();
			default:
				throw new RuntimeException(
						"Impossible d'afficher le label de la requête!");
			}
		}

	}

	public List<Requete> getRequetesDeleted() {
		return requetesDeleted;
	}
}
