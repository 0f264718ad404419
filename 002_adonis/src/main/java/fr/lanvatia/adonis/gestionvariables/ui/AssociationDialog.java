/*
 * Modal dialog in which the user ticks library variables to associate with a project. On
 * construction it reads the library through the DAO factory, keeps its equipment list and collects
 * the non semi-automatic variables sorted by name. Two radio buttons switch the checkbox table
 * between those manual variables and the semi-automatic variables of an equipment chosen in a
 * combo. Both sources pass through filtreVariables, which drops variables already present in the
 * project. Each check or uncheck updates one shared list, which getSelection returns, and that
 * list keeps its entries when the user switches views.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class AssociationDialog extends Dialog {
	
	/**
	 * The target project; its variables are the ones candidate names are compared against.
	 */
	private final ProjetDeSaisie projetDeSaisie;	
	
	/**
	 * Library variables that are not VariableSemiAuto, sorted case-insensitively by name in the
	 * constructor.
	 */
	private final List<Variable> variablesManuelles = new ArrayList<Variable>();
	/**
	 * Replaced in the constructor by the library's own list, which becomes the combo's input.
	 */
	private List<Materiel> materiels = new ArrayList<Materiel>();
	/**
	 * Variables the user has checked so far, kept across both views without duplicates.
	 */
	private final List<Variable> variables = new ArrayList<Variable>();
	
	private Button variablesManuellesBtn;
	private Button variablesSemiautomatiquesBtn;

	private Composite materielsComposite;
	private ComboViewer comboMateriels;
	private CheckboxTableViewer listVariables;
	private Label aucuneVariableDisponibleLbl;
	
	public AssociationDialog(Shell parentShell, ProjetDeSaisie pds) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.MAX | SWT.RESIZE | getDefaultOrientation());
		
		// The library is fetched once here, so any later change to it is not reflected while the
		// dialog is open.
		Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
		this.projetDeSaisie = pds;
		
		this.materiels = biblio.getMateriels();
		
		// Variables manuelles : ce sont toutes les variables qui ne sont pas des variables
		// semi-automatiques
		for(Variable var : biblio.getVariables()) {
			if (!(var instanceof VariableSemiAuto))
				variablesManuelles.add(var);
		}
		
		// Names are lowercased before comparing, so "Abc" and "abd" sort by letters and not by
		// case.
		Collections.sort(variablesManuelles, new Comparator<Variable>() {
			@Override
			public int compare(Variable var1, Variable var2) {
				return var1.getNom().toLowerCase().compareTo(var2.getNom().toLowerCase());
			}
		});
	}	

	/**
	 * Returns the live list that the check listener keeps editing, not a snapshot of it.
	 */
	public List<Variable> getSelection() {
		return variables;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Association de variables de la bibliothèque");
	}	
	
	@Override
    protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
}
	
	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels; the shell style still allows resizing and maximizing.
		return new Point(352, 386);
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 0;
		container.setLayout(gridLayout);

		variablesManuellesBtn = new Button(container, SWT.RADIO);
		variablesManuellesBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		variablesManuellesBtn.setText("Variables Manuelles");

		variablesSemiautomatiquesBtn = new Button(container, SWT.RADIO);
		variablesSemiautomatiquesBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		variablesSemiautomatiquesBtn.setText("Variables semi-automatiques");

		materielsComposite = new Composite(container, SWT.NONE);
		materielsComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		GridLayout materielsCompositeGd = new GridLayout(2, false);
		materielsCompositeGd.horizontalSpacing = 10;
		materielsComposite.setLayout(materielsCompositeGd);
	
		Label lblMatriels = new Label(materielsComposite, SWT.NONE);
		lblMatriels.setText("Matériels : ");

		comboMateriels = new ComboViewer(materielsComposite, SWT.NONE);
		Combo combo = comboMateriels.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		comboMateriels.setLabelProvider(AdonisLabelProvider.getInstance());
		comboMateriels.setContentProvider(new ArrayContentProvider());
		
		listVariables = CheckboxTableViewer.newCheckList(container, SWT.BORDER);
		Table table = listVariables.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		listVariables.setLabelProvider(new AdonisLabelProvider() {
			@Override
			public String getColumnText(Object object, int columnIndex) {
				return getText(object);
			}
		});
		listVariables.setContentProvider(new ArrayContentProvider());

		// Label pour indiquer qu'aucune variable n'est disponible !
		aucuneVariableDisponibleLbl = new Label(composite, SWT.NONE);
		// This label belongs to the outer dialog area, below the container, and stays hidden until
		// a view has nothing to show.
		aucuneVariableDisponibleLbl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		aucuneVariableDisponibleLbl.setAlignment(SWT.CENTER);
		aucuneVariableDisponibleLbl.setText("Aucune variable disponible");
		aucuneVariableDisponibleLbl.setVisible(false);
		
		addListeners();
		// Programmatic setSelection on a radio button sends no selection event, so initialize has
		// to repeat the manual view's setup itself.
		initialize();
		
		return container;
	}

	private void addListeners() {
		variablesManuellesBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons also notify when they are deselected, so this guard makes the
				// handler act only on the button being turned on.
				if (variablesManuellesBtn.getSelection()) {
					materielsComposite.setVisible(false);
					// Afficher les variables manuelles utilisables
					listVariables.setInput(filtreVariables(variablesManuelles).toArray());
					// On regarde si la liste ne contient pas d'élément
					// Si elle ne contient aucun éléments, afficher un message
					if (((Object[])listVariables.getInput()).length == 0) {
						aucuneVariableDisponibleLbl.setVisible(true);
					} else {
						aucuneVariableDisponibleLbl.setVisible(false);
					}
					// Cocher les variables manuelles associées
					for (Variable var : variables) {
						// This re-ticks the earlier choices; variables from the other view are not
						// in this input and are simply not found.
						listVariables.setChecked(var, true);
					}
					variablesSemiautomatiquesBtn.setSelection(false);
				}
			}
		});

		variablesSemiautomatiquesBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (variablesSemiautomatiquesBtn.getSelection()) {
					materielsComposite.setVisible(true);
					comboMateriels.setInput(materiels);
					// The table stays empty until an equipment is picked in the combo, and the
					// message depends only on whether the library has any equipment.
					listVariables.setInput(null);
					if (materiels.isEmpty()) {
						aucuneVariableDisponibleLbl.setVisible(true);
					} else {
						aucuneVariableDisponibleLbl.setVisible(false);
					}
					variablesManuellesBtn.setSelection(false);
				}
			}
		});

		comboMateriels.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) comboMateriels.getSelection();
				// Clearing or changing the combo's selection can produce an empty selection, in
				// which case the table is emptied.
				if (!selection.isEmpty() && selection.getFirstElement() instanceof Materiel) {
					Materiel materiel = (Materiel) selection.getFirstElement();
					// Afficher dans la liste les variables disponibles
					listVariables.setInput(filtreVariables(materiel.getVariables()).toArray());
					// Si la liste ne contient aucun element, afficher un message 
					if (((Object[])listVariables.getInput()).length == 0) {
						aucuneVariableDisponibleLbl.setVisible(true);
					} else {
						aucuneVariableDisponibleLbl.setVisible(false);
					}
					// Cocher les variables associées
					for (Variable var : variables) {
						listVariables.setChecked(var, true);
					}
				} else {
					listVariables.setInput(null);
				}
			}
		});

		listVariables.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				if (event.getElement() instanceof Variable) {
					Variable var = (Variable) event.getElement();
					// The contains checks keep the selection free of duplicates and make repeated
					// events harmless.
					if (event.getChecked() && !variables.contains(var)) {
						variables.add(var);
					} else if (!event.getChecked() && variables.contains(var)) {
						variables.remove(var);
					}
				}
			}
		});
	}	

	private void initialize() {
		// Selectionner le bouton d'affichage des variables manuelles
		variablesManuellesBtn.setSelection(true);
		materielsComposite.setVisible(false);
		// The input is an array, which is why the emptiness checks cast getInput() to Object[].
		listVariables.setInput(filtreVariables(variablesManuelles).toArray());
		// Deselectionner le bouton d'affichage des variables semi-automatiques
		variablesSemiautomatiquesBtn.setSelection(false);
		
		// On regarde si la liste ne contient pas d'élément
		// Si elle ne contient aucun éléments, afficher un message
		if (((Object[])listVariables.getInput()).length == 0) {
			aucuneVariableDisponibleLbl.setVisible(true);
		} else {
			aucuneVariableDisponibleLbl.setVisible(false);
		}
	}
	
	/**
	 * A candidate is dropped when, for some project variable, the names are equal (case-sensitive)
	 * or the candidate already belongs to a project. If the project has no variables, the inner
	 * loop never runs and every candidate is kept.
	 */
	private List<Variable> filtreVariables(List<Variable> vars) {
		List<Variable> result = new ArrayList<Variable>();
		for(Variable var : vars) {
			boolean ok = true;
			for(Variable varToCompare : projetDeSaisie.getVariables()) {
				if (var.getNom().equals(varToCompare.getNom()) || 
						var.getProjetDeSaisie() != null) {
					ok = false;
					break;
				}
			}
			if (ok)
				result.add(var);
		}
		return result;
	}
	
	/**
	 * Same filter for semi-automatic variables. Here a candidate that already belongs to a project
	 * is skipped before the name comparison, so it is dropped even when the project has no
	 * variables.
	 */
	private List<Variable> filtreVariables(EList<VariableSemiAuto> vars) {
		List<Variable> result = new ArrayList<Variable>();
		for(Variable var : vars) {
			boolean ok = true;
			if (var.getProjetDeSaisie() != null) // N'est pas la référence
				continue;
			for(Variable varToCompare : projetDeSaisie.getVariables()) {
				if (var.getNom().equals(varToCompare.getNom()) || 
						var.getProjetDeSaisie() != null) {
					ok = false;
					break;
				}
			}
			if (ok)
				result.add(var);
		}
		return result;
	}
}
