/*
 * A wizard page where the user builds a list of variables by double-clicking rows in an upper
 * table, whose rows come from the library, from a chosen data-entry project or from a chosen
 * entry. The radio buttons call checkSelectionVariable, which enables or disables the combo and
 * resets the inputs of the combo and the upper table. Picking a combo item loads that item's
 * variables into the upper table. addVariable moves a row into the lower table, skipping
 * duplicates, and deselectVariable removes one on a double-click or a click in its icon column.
 * Subclasses supply getNextPage and read the result through getSelectedVariables.
 */
package fr.lanvatia.adonis.projetsaisie.ui.abstarct;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages.VariableViewerComparator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;

public abstract class AbstractImportVariablesPage extends WizardPage {

	private static final String PAGE_TITLE = "Import des variables";
	private static final String PAGE_DESC = "Veuillez sélectionner les variables ci-dessous en utilisant le double-clic.";

	private TableViewer varTableViewer;
	private TableViewer varSelectedTableViewer;
	private Button btnImportBiblio;
	private Button btnProjet;
	private ComboViewer comboViewer;
	/**
	 * Backing list of the lower table, kept in insertion order; the viewer's comparator sorts it
	 * only for display.
	 */
	private final List<Variable> selectedVariables = new ArrayList<Variable>();
	/**
	 * Lazily filled caches of the projects and entries that have at least one variable; null means
	 * not computed yet.
	 */
	private List<ProjetDeSaisie> projets = null;
	private List<Saisie> saisies = null;
	/**
	 * The DAO is looked up once, when the page is constructed, and every list on the page is read
	 * through it.
	 */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

	/**
	 * Create the wizard.
	 */
	public AbstractImportVariablesPage() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}

	/**
	 * Create contents of the wizard.
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		container.setLayout(new GridLayout(2, false));

		// Import from
		Label lblImporterDepuis = new Label(container, SWT.NONE);
		lblImporterDepuis.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblImporterDepuis.setAlignment(SWT.RIGHT);
		lblImporterDepuis.setText("Importer depuis:");

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new RowLayout(SWT.HORIZONTAL));

		btnImportBiblio = new Button(composite, SWT.RADIO);
		btnImportBiblio.setSelection(true);
		btnImportBiblio.setText("la bibliothèque");

		btnProjet = new Button(composite, SWT.RADIO);
		btnProjet.setText("un projet de saisie");

		Button btnSaisie = new Button(composite, SWT.RADIO);
		btnSaisie.setText("une saisie");

		// The grid has two columns, so these two empty labels fill one whole row and leave a blank
		// line under the radio buttons.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		Label lblProjetSaisie = new Label(container, SWT.NONE);
		lblProjetSaisie.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblProjetSaisie.setText("Projet de saisie \r\nou \r\nSaisie");

		// The project button has no listener of its own; SWT also fires a selection event on the
		// radio button that loses its selection, so leaving the library or entry choice still
		// reaches checkSelectionVariable.
		btnImportBiblio.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				checkSelectionVariable(lblProjetSaisie);
			}
		});
		btnSaisie.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				checkSelectionVariable(lblProjetSaisie);
			}
		});

		comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		comboViewer.setContentProvider(new ArrayContentProvider());
		// The combo lists every project until a radio change replaces this input with the filtered
		// lists below.
		comboViewer.setInput(site.getProjetSaisieDAO().getProjetsDeSaisie());
		Combo combo = comboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The combo holds projects or entries depending on the radio choice, so the
				// element's type decides which variables to show; an empty selection matches
				// neither branch and leaves the table unchanged.
				Object comboElt = ((IStructuredSelection) comboViewer.getSelection()).getFirstElement();

				if (comboElt instanceof ProjetDeSaisie) {
					final ProjetDeSaisie pds = (ProjetDeSaisie) comboElt;
					varTableViewer.setInput(pds.getVariables());
				} else if (comboElt instanceof Saisie) {
					final Saisie saisie = (Saisie) comboElt;
					varTableViewer.setInput(saisie.getVariables());
				}
			}
		});

		// Variables
		Label lblVariable = new Label(container, SWT.NONE);
		GridData gdLblVariable = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gdLblVariable.verticalIndent = 15;
		lblVariable.setLayoutData(gdLblVariable);
		lblVariable.setText("Variables : ");

		varTableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		Table table = varTableViewer.getTable();
		final GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdTable.heightHint = 113;
		gdTable.verticalIndent = 15;
		table.setLayoutData(gdTable);

		final String[] titles = { "Nom court", "Nom", "Type", "Unité de parcours" };
		final int[] bounds = { 80, 120, 120, 180 };

		createColumns(varTableViewer, titles, bounds);

		// set content provider
		varTableViewer.setContentProvider(new VariableTableContentProvider());

		// set label provider
		varTableViewer.setLabelProvider(new VariableTableLabelProvider());
		varTableViewer.setComparator(new VariableViewerComparator());

		varTableViewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Adding only copies the row into the lower table; the upper table keeps showing
				// it.
				final Variable var = (Variable) ((IStructuredSelection) event.getSelection()).getFirstElement();
				addVariable(var);
			}
		});

		// Selected variables
		Label lblVariablesSlectionnes = new Label(container, SWT.WRAP);
		GridData gdLblVariablesSlectionnes = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gdLblVariablesSlectionnes.widthHint = 138;
		gdLblVariablesSlectionnes.verticalIndent = 10;
		lblVariablesSlectionnes.setLayoutData(gdLblVariablesSlectionnes);
		lblVariablesSlectionnes.setText("Variables sélectionnées : ");

		varSelectedTableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);

		Table table1 = varSelectedTableViewer.getTable();
		final GridData gdTable1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdTable1.verticalIndent = 10;
		table1.setLayoutData(gdTable1);

		final String[] titlesSelected = { "Nom court", "Nom", "Type", "Unité de parcours", "" };
		final int[] boundsSelected = { 80, 120, 120, 180, 15 };

		createColumns(varSelectedTableViewer, titlesSelected, boundsSelected);

		// set content provider
		varSelectedTableViewer.setContentProvider(new VariableTableContentProvider());

		// set label provider
		varSelectedTableViewer.setLabelProvider(new VariableTableLabelProvider());
		varSelectedTableViewer.setComparator(new VariableViewerComparator());

		varSelectedTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				final Variable var = (Variable) ((IStructuredSelection) event.getSelection()).getFirstElement();
				deselectVariable(var);
			}
		});

		// A click in the delete column removes the clicked variable
		varSelectedTableViewer.getTable().addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				final Point pt = new Point(event.x, event.y);
				final ViewerCell cell = varSelectedTableViewer.getCell(pt);
				// Index 4 is the extra narrow fifth column, which shows only the delete icon.
				if (cell != null && cell.getColumnIndex() == 4) {
					// This reads the element of the clicked row, not the viewer selection.
					final Variable var = (Variable) cell.getElement();
					deselectVariable(var);
				}
			}
		});

		// This call has to come after both viewers and the combo exist; with the library button
		// selected at start, it disables the combo and shows the library variables.
		checkSelectionVariable(lblProjetSaisie);
	}

	/**
	 * Only two cases are tested: the library button, and otherwise the project button, so any
	 * other state is treated as the entry choice.
	 */
	protected void checkSelectionVariable(Label lblProjetSaisie) {
		if (btnImportBiblio.getSelection()) {
			comboViewer.getCombo().setEnabled(false);
			varTableViewer.setInput(site.getBibliotheque().getVariables());
		} else {
			comboViewer.getCombo().setEnabled(true);
			// Clearing the upper table means variables from the previous source are not left on
			// screen before a combo item is chosen.
			varTableViewer.setInput(null);

			if (btnProjet.getSelection()) {
				// Clearing the input before swapping the label provider means the new provider is
				// never asked to label items of the other type, because setting a provider
				// refreshes the current elements.
				comboViewer.setInput(null);
				comboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
				comboViewer.setInput(getProjetDeSaisieAvecVariable());
			} else {
				comboViewer.setInput(null);
				comboViewer.setLabelProvider(new AdonisLabelProvider());
				comboViewer.setInput(getSaisiesAvecVariable());
				
			}
		}
	}

	private List<ProjetDeSaisie> getProjetDeSaisieAvecVariable() {
		// The list is built on the first call and reused afterwards, so projects added later while
		// the page is open are not picked up.
		if (projets == null) {
			projets = new ArrayList<ProjetDeSaisie>();

			for (final ProjetDeSaisie projet : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
				// Projects without variables are dropped; for example, of three projects with 0, 2
				// and 5 variables, the combo offers only the last two.
				if (projet.getVariables().size() > 0) {
					projets.add(projet);
				}
			}
		}

		return projets;
	}
	
	private List<Saisie> getSaisiesAvecVariable() {
		// Built once like the project cache, keeping only entries that have at least one variable.
		if (saisies == null) {
			saisies = new ArrayList<Saisie>();

			for (final Saisie saisie : site.getSaisieDAO().getSaisies()) {
				if (saisie.getVariables().size() > 0) {
					saisies.add(saisie);
				}
			}
		}

		return saisies;
	}

	@Override
	public abstract IWizardPage getNextPage();

	private void addVariable(final Variable variable) {
		// The whole list is set again as input, so the lower table refreshes and re-sorts after
		// each addition.
		if (!isVariableExist(variable)) {
			selectedVariables.add(variable);
			varSelectedTableViewer.setInput(selectedVariables);
		}
	}

	private boolean isVariableExist(final Variable variable) {
		// The first test uses equals; the loop then also treats distinct objects as the same
		// variable when name, short name, course unit type and variable type all match.
		if (selectedVariables.contains(variable)) {
			return true;
		}

		for (final Variable var : selectedVariables) {
			// Example: a library variable and a project variable, both with name and short name
			// "T", and the same type and unit, are counted as one, so the second one is not added.
			if (variable.getNom().equals(var.getNom()) && variable.getNomCourt().equals(var.getNomCourt())
					&& variable.getUniteParcoursType() == var.getUniteParcoursType()
					&& variable.getTypeVariable() == var.getTypeVariable()) {
				return true;
			}
		}

		return false;
	}

	private void deselectVariable(final Variable var) {
		// The contains test makes repeated calls harmless; for example, a press on the icon
		// followed by a double-click on the same row removes it only once.
		if (selectedVariables.contains(var)) {
			selectedVariables.remove(var);
			varSelectedTableViewer.setInput(selectedVariables);
		}
	}

	/**
	 * Returns the live list, not a copy, so a caller that changes it also changes the page's
	 * selection, although the table only shows the change on its next setInput.
	 */
	public List<Variable> getSelectedVariables() {
		return selectedVariables;
	}

	/**
	 * Create the columns for the Table viewer.
	 * 
	 * @param viewer
	 *            the Table viewer
	 * @param titles
	 *            the titles of the Tables's columns
	 * @param bounds
	 *            the bounds of the Tables's columns
	 */
	private void createColumns(final TableViewer viewer, final String[] titles, final int[] bounds) {
		// The loop runs over titles, so bounds must be at least as long; any extra widths are
		// ignored.
		for (int i = 0; i < titles.length; i++) {
			final TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(titles[i]);
			column.getColumn().setWidth(bounds[i]);
			column.getColumn().setResizable(true);
			column.getColumn().setMoveable(true);
		}

		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	/**
	 * Shared by both tables; it keeps no state and expects the viewer input to be a List of
	 * Variable.
	 */
	private class VariableTableContentProvider implements IStructuredContentProvider {

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		}

		@Override
		public Object[] getElements(final Object inputElement) {
			final List<Variable> reqs = (List<Variable>) inputElement;
			// Returns a snapshot array, which is why the page calls setInput again after every
			// change to selectedVariables.
			return reqs.toArray();
		}
	}

	private class VariableTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			// The upper table has only four columns, so the delete icon appears only in the lower
			// table's fifth column.
			if (columnIndex == 4) {
				return IconsRegistry.IMG_DELETE_SMALL;
			}
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			final Variable var = (Variable) element;
			switch (columnIndex) {
			case 0:
				// The empty-string prefix turns a null value into the text "null" and an enum-like
				// value into its toString form.
				return "" + var.getNomCourt();
			case 1:
				return "" + var.getNom();
			case 2:
				return "" + var.getTypeVariable();
			case 3:
				return "" + var.getUniteParcoursType();
			case 4:
				return "";
			default:
				return "";
			}
		}

	}
}
