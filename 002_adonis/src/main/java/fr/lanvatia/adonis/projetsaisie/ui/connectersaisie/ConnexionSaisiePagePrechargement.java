/*
 * Second wizard page: for each variable checked on the connection page, it shows a table row
 * pairing that connected variable with an optional project variable chosen in a combo. Each time
 * the page is shown, setVisible pulls the current checked variables from
 * ConnexionSaisiePageConnexion, initialiseVariables merges them into the existing association list
 * while keeping earlier choices, and validePage checks the rows. Editing the second column goes
 * through ComboEditingSupport, which writes into the VariableAssociation and validates again.
 * getVariablesAssoc exposes the resulting list.
 */
package fr.lanvatia.adonis.projetsaisie.ui.connectersaisie;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Page de wizard permettant de preciser les variables pre-chargees a partir de
 * la connexion de la saisie/variable-projet.
 * 
 */
public class ConnexionSaisiePagePrechargement extends WizardPage {
	public static final String ID = "PagePrechargement";
	private static final String TITRE = "Pr\ufffdchargement des variables connect\ufffdes";
	private static final String DESCRIPTION = "Veuillez associer les variables connect\ufffdes aux variables du projet de saisie pour pouvoir les visualiser au terrain et \ufffdventuellement cr\ufffder un test.";
	/**
	 * Error set by validePage when the two variables of a row have different UniteParcoursType
	 * values.
	 */
	private static final String MSG_UNITE_PARCOURS_DIFF = "Il est impossible de connecter des variables de niveau diff\ufffdrent";
	private Table table;
	private TableViewerColumn colonneVariablesConnectees;
	private TableViewerColumn colonneVariablesProjet;
	private TableViewer tableViewer;
	/**
	 * Null until the page is first shown; after that the same list is edited in place, serves as
	 * the viewer input, and is what getVariablesAssoc returns.
	 */
	private List<VariableAssociation> variablesAssoc;
	/**
	 * The choices offered in the combo of the second column; also searched to preselect a project
	 * variable for newly added rows.
	 */
	private final Collection<Variable> variablesProjet;

	/**
	 * One table row: the connected variable is fixed for the row's life, while variableProjet may
	 * be null (no association) and is reassigned directly by ComboEditingSupport.
	 */
	static class VariableAssociation {
		private final Variable variableConnectee;
		private Variable variableProjet;

		public VariableAssociation(Variable variableConnectee,
				Variable variableProjet) {
			this.variableConnectee = variableConnectee;
			this.variableProjet = variableProjet;
		}

		public Variable getVariableConnectee() {
			return variableConnectee;
		}

		public Variable getVariableProjet() {
			return variableProjet;
		}
	}

	public ConnexionSaisiePagePrechargement(Collection<Variable> variablesProjet) {
		super(ID);
		setTitle(TITRE);
		setDescription(DESCRIPTION);
		this.variablesProjet = variablesProjet;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		tableViewer = new TableViewer(container, SWT.BORDER
				| SWT.FULL_SELECTION);
		tableViewer.setColumnProperties(new String[] {});
		table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tableViewer.setLabelProvider(new TableVariableLabelProvider(2));
		tableViewer.setContentProvider(new ArrayContentProvider());

		colonneVariablesConnectees = new TableViewerColumn(tableViewer,
				SWT.NONE);
		final TableColumn tblclmnVariableConnecte = colonneVariablesConnectees
				.getColumn();
		tblclmnVariableConnecte
				.setToolTipText("Variable \ufffd associer si besoin \ufffd une variable du projet de saisie.\r\n"
						+ "Cette variable sera ensuite pr\ufffdcharg\ufffde lors de la saisie sur le terrain.");
		tblclmnVariableConnecte.setWidth(300);
		tblclmnVariableConnecte.setText("Variable issue de saisie \ufffd connecter");
		colonneVariablesConnectees
				.setLabelProvider(new TableVariableLabelProvider(
						TableVariableLabelProvider.VARIABLE_CONNECTEE));

		colonneVariablesProjet = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn tblclmnVariableProjetDe = colonneVariablesProjet
				.getColumn();
		tblclmnVariableProjetDe
				.setToolTipText("Variable du projet de saisie qui sera associ\ufffd \ufffd la varaible connect\ufffde.\r\n"
						+ "Peut-\ufffdtre non renseign\ufffd");
		tblclmnVariableProjetDe.setWidth(300);
		tblclmnVariableProjetDe.setText("Variable du projet de saisie");
		colonneVariablesProjet
				.setLabelProvider(new TableVariableLabelProvider(
						TableVariableLabelProvider.VAR_PROJET));
		// Only the project-variable column gets editing support; the connected-variable column is
		// read-only.
		initialiseEdition();
	}

	/**
	 * Runs on every display, not just the first, so going back, changing the checked variables and
	 * returning updates the rows.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The cast needs the wizard to have registered a ConnexionSaisiePageConnexion under
			// that page's ID.
			initialiseVariables(((ConnexionSaisiePageConnexion) getWizard()
					.getPage(ConnexionSaisiePageConnexion.ID))
					.getVariableSelectionnees());
			validePage();
		}
	}

	/**
	 * Rows without a project variable are ignored. A row fails when its two variables have
	 * different UniteParcoursType values, or when a project variable would be used a fourth time.
	 * Example: project variable P chosen on three rows gives counts 1, 2, 3 and passes; a fourth
	 * row with P reaches 4, so the page becomes incomplete with the error. The first failure ends
	 * the scan; if there is none, the error is cleared and the page is complete.
	 */
	private void validePage() {
		// tant qu'on a pas initialise la collection on ne peut pas verifier
		if (variablesAssoc == null) {
			return;
		}

		Map<Variable, Integer> variables = new HashMap<Variable, Integer>();
		for (VariableAssociation assoc : variablesAssoc) {
			if (assoc.getVariableProjet() == null) {
				continue;
			}

			if (assoc.getVariableConnectee().getUniteParcoursType() != assoc
					.getVariableProjet().getUniteParcoursType()) {
				setErrorMessage(MSG_UNITE_PARCOURS_DIFF);
				setPageComplete(false);
				return;
			} else if (variables.get(assoc.getVariableProjet()) == null) {
				variables.put(assoc.getVariableProjet(), 1);
			} else {
				Integer nbOccurence = variables.get(assoc.getVariableProjet()) + 1;
				if (nbOccurence >= 4) {
					setErrorMessage("Vous ne pouvez associer une m\ufffdme variable qu'\ufffd trois variables connect\ufffdes au maximum.");
					setPageComplete(false);
					return;
				}
				variables.put(assoc.getVariableProjet(),nbOccurence);
			}
		}
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * Met a jour les associations selon les variables connectees selectionnees.
	 * 
	 * @param variableConnectees
	 *            variables connectees selectionnees.
	 */
	void initialiseVariables(List<Variable> variableConnectees) {
		// Drops the associations whose connected variable is no longer checked; rows for variables
		// still checked keep the user's earlier choice.
		if (variablesAssoc != null) {
			List<VariableAssociation> varASupprimer = new ArrayList<VariableAssociation>();
			for (VariableAssociation var : variablesAssoc) {
				if (!variableConnectees.contains(var.getVariableConnectee())) {
					varASupprimer.add(var);
				}
			}
			variablesAssoc.removeAll(varASupprimer);
		} else {
			variablesAssoc = new ArrayList<VariableAssociation>();
		}

		// Adds a row for each incoming variable not yet present (compared by reference). It
		// preselects the first project variable, in variablesProjet order, whose
		// getVariableConnectee collection already holds it, or null if none does. Example: if
		// project variable P already lists connected variable C, a new row for C starts as (C, P).
		boolean varAssocExiste = false;
		for (Variable var : variableConnectees) {
			varAssocExiste = false;
			for (VariableAssociation varAssoc : variablesAssoc) {
				if (varAssoc.getVariableConnectee() == var) {
					varAssocExiste = true;
					break;
				}
			}
			if (!varAssocExiste) {
				Variable varProjet = null;
				for (Variable v : variablesProjet) {
					if (v.getVariableConnectee().contains(var)) {
						varProjet = v;
						break;
					}
				}
				variablesAssoc.add(new VariableAssociation(var, varProjet));
			}

		}

		// Setting the same list as input again makes the viewer rebuild its rows from the list's
		// current contents.
		tableViewer.setInput(variablesAssoc);
	}

	private void initialiseEdition() {

		colonneVariablesProjet
				.setEditingSupport(new ComboEditingSupport(tableViewer));
	}

	/**
	 * @return liste des associations de variables connectees et variable de
	 *         projet de saisie.
	 */
	public List<VariableAssociation> getVariablesAssoc() {
		return variablesAssoc;
	}

	/**
	 * Renders a VariableAssociation cell: index VAR_PROJET shows the project variable, and any
	 * other index shows the connected variable. The name gets its Saisie's label in parentheses
	 * when VariableUtil finds one, for example 'N (S)'. An empty project slot, or an element that
	 * is not an association, shows 'Aucun'.
	 */
	private static class TableVariableLabelProvider extends
			ColumnLabelProvider implements ITableLabelProvider {
		public static final int VARIABLE_CONNECTEE = 0;
		public static final int VAR_PROJET = 1;

		private final AdonisLabelProvider labelProvider = new AdonisLabelProvider();

		/**
		 * Index passed to getColumnText from getText, the method a column's label provider is
		 * called through; each column's provider is built with its own index.
		 */
		private int defaultIndex = 0;

		public TableVariableLabelProvider(int defaultIndex) {
			this.defaultIndex = defaultIndex;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getText(Object element) {
			return getColumnText(element, defaultIndex);
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String nom = "Aucun";
			if (element instanceof VariableAssociation) {
				VariableAssociation vassoc = (VariableAssociation) element;
				Variable v = vassoc.variableConnectee;

				if (columnIndex == VAR_PROJET) {
					v = vassoc.variableProjet;
				}
				if (v != null) {
					nom = v.getNom();
					if (VariableUtil.getSaisie(v) != null) {
						nom += " ("+labelProvider.getText(VariableUtil.getSaisie(v))+")";
					}
				}

			}
			return nom;
		}
	}

	/**
	 * Makes the project-variable cell editable through a combo listing variablesProjet; one editor
	 * instance is shared by all rows.
	 */
	private class ComboEditingSupport extends EditingSupport {

		private final ComboBoxViewerCellEditor editor;

		/**
		 * @param viewer
		 *            the viewer that will support editing
		 */
		public ComboEditingSupport(ColumnViewer viewer) {
			super(viewer);
			editor = new ComboBoxViewerCellEditor((Composite) viewer
					.getControl());
			// A null value renders as 'Aucun'. Variables get their UniteParcoursType literal
			// appended, so the level that validePage compares can be seen while choosing.
			editor.setLabelProvider(new AdonisLabelProvider(){
				@Override
				public String getText(Object element) {
					if (element == null) {
						return "Aucun";
					}
					String label = super.getText(element);
					if (element instanceof Variable) {					
						label += " - " + ((Variable) element).getUniteParcoursType().getLiteral();
					}
					return label;
				}
			});
			editor.setContenProvider(new ArrayContentProvider());
			// The combo's choices are the collection given to the page constructor.
			editor.setInput(variablesProjet);
		}

		@Override
		protected void setValue(Object element, Object value) {
			((VariableAssociation) element).variableProjet = (Variable) value;
			// Refresh so the new label shows, then validate again so a level mismatch or a fourth
			// use of the same project variable is reported at once.
			getViewer().refresh();
			validePage();
		}

		@Override
		protected Object getValue(Object element) {
			// May return null when the row has no project variable yet.
			return ((VariableAssociation) element).variableProjet;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		@Override
		protected boolean canEdit(Object element) {
			// Every row is editable, including rows that start with no project variable.
			return true;
		}
	}

}
