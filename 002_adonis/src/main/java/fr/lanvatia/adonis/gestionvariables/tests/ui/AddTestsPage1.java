/*
 * A wizard page for adding a test to a Variable, or editing one. The user chooses the test kind
 * (interval, "accroissement" comparison, combination or conditional) and the page swaps in a
 * matching editing composite under the type combo. The constructor works out the candidate
 * variables and their connected variables, builds the list of test kinds, and registers the page
 * as observer of four long-lived composite-switch service objects. Each initializeCompositeTest*
 * method rebuilds the composite, binds newTest to a fresh Update*Services object, and update()
 * forwards service notifications to it. To edit an existing test, setNewTest must be called before
 * createControl.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui;

import fr.lanvatia.adonis.core.labelprovider.VariableLabelProvider;
import fr.lanvatia.adonis.gestionvariables.ActivatorVariable;
import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestCombinaisonServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestComparaisonServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestConditionnelServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestIntervalleServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.UpdateTestCombinaisonServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.UpdateTestComparaisonServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.UpdateTestConditionnelServices;
import fr.lanvatia.adonis.gestionvariables.tests.services.UpdateTestIntervalleServices;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Observes the four CompositeSwitch*Services objects, so edits made in a composite reach the
 * matching Update*Services object through update().
 */
public class AddTestsPage1 extends WizardPage implements Observer {

	/**
	 * User-visible French labels and error messages; the test-kind labels are also compared
	 * against the combo choice to pick the composite.
	 */
	private static final String VARIABLE = "Variable"; //$NON-NLS-1$
	private static final String NOM_DU_TEST = "Nom du test"; //$NON-NLS-1$
	private static final String ERROR_TYPE_TEST_CONDITIONNEL = "Les précalculs conditionnels ne sont pas applicables à ce type de variable"; //$NON-NLS-1$
	private static final String ERROR_TYPE_TEST_COMBINAISON = "Les tests de combinaison ne sont pas applicables à ce type de variable"; //$NON-NLS-1$
	private static final String ERROR_TYPE_TEST_COMPARAISON = "Les tests d'accroissement ne sont pas applicables à ce type de variable"; //$NON-NLS-1$
	private static final String ERROR_TYPE_TEST_INTERVALLE = "Les tests sur intervalle ne sont pas applicables à ce type de variable"; //$NON-NLS-1$
	private static final String TYPE_TEST = "Type de test"; //$NON-NLS-1$
	private static final String TEST_CONDITIONNEL = "Précalcul conditionnel"; //$NON-NLS-1$
	private static final String TEST_SUR_COMBINAISON = "Test sur combinaison entre variables"; //$NON-NLS-1$
	private static final String TEST_DE_COMPARAISON = "Test d'accroissement"; //$NON-NLS-1$
	private static final String TEST_SUR_INTERVALLE = "Test sur intervalle"; //$NON-NLS-1$
	private static final String GESTION_DES_TESTS = "Gestion des tests"; //$NON-NLS-1$
	
	private Composite container;

	private CompositeSwitchTypeTest composite;
	
	private Combo comboTypeTest;
	
	/**
	 * Combo items in display order; the combo's selection index is used directly as an index into
	 * this array, so it must always match the items set on comboTypeTest.
	 */
	private String [] itemsTypeTests;
	/**
	 * On entry, the test being edited as set by setNewTest; after an initializeCompositeTest*
	 * call, the model object bound to the current Update*Services; read back through getNewTest.
	 */
	private Test newTest;

	/**
	 * Created once per page and kept across composite swaps, so values pushed into them by the
	 * fill methods survive the dispose/recreate cycle.
	 */
	private final CompositeSwitchTestCombinaisonServices compositeSwitchTestCombinaisonServices;
	private final CompositeSwitchTestComparaisonServices compositeSwitchTestComparaisonServices;
	private final CompositeSwitchTestConditionnelServices compositeSwitchTestConditionnelServices;
	private final CompositeSwitchTestIntervalleServices compositeSwitchTestIntervalleServices;

	/**
	 * One per test kind, created only when that kind's composite is initialized; null until then,
	 * which update() checks before forwarding.
	 */
	private UpdateTestIntervalleServices testIntervalleService;
	private UpdateTestComparaisonServices testComparaisonService;
	private UpdateTestCombinaisonServices  testCombinaisonServices;
	private UpdateTestConditionnelServices testConditionnelServices;
	private Variable variable;
	private Text textNomTest;

	private Composite compositeVariable;

	/**
	 * Decides where the candidate variables come from (the passed list or the project) and, in
	 * createControl, whether a variable chooser is shown.
	 */
	private boolean isFromUMPC;

	private final ArrayList<Variable> listVariablesFromUMPC;
	private ComboViewer variableComboViewer;

	private final boolean isModifyingFromUMPC;

	private ComboViewer testComboViewer;

	/**
	 * Candidate variables given to the combination, comparison and conditional composites; stays
	 * null when neither source applies.
	 */
	private List<Variable> variables;

	/**
	 * All connected variables of every candidate, gathered with addAll, so duplicates are kept;
	 * given only to the comparison composite.
	 */
	private final List<Variable> variablesPrechargees;

	
	/**
	 * Create the wizard page.
	 */
	protected AddTestsPage1(String pageName, boolean isFromUMPC,boolean isModifyingFromUMPC, ArrayList<Variable> listVariablesFromUMPC, Variable variable, ProjetDeSaisie currentProjet) {
		// Only computes state and service objects; no widgets exist until createControl runs.
		super(pageName);
		setTitle("Gestion des tests");
		this.isFromUMPC = isFromUMPC;
		this.listVariablesFromUMPC = listVariablesFromUMPC;
		this.isModifyingFromUMPC = isModifyingFromUMPC;
		this.variable = variable;
		this.variables = null;
		boolean existTestSurIntervalle = false;
		this.variablesPrechargees = new ArrayList<Variable>();
		
		// With the passed list, the variable and project arguments are not used to find
		// candidates.
		if (isFromUMPC) {	
				this.variables = listVariablesFromUMPC;
		}
		else {
		// Both the variable and the project are needed; otherwise variables stays null and no
		// connected variables are collected.
		if (this.variable != null && currentProjet != null){
			this.variables = currentProjet.getVariables() ;
			// When the variable comes from a generator, the project list is replaced by a new list
			// holding only that generator's generated variables, so the project's own list is not
			// added to.
			if (variable.getVariableGeneratrice() != null) {
				variables = new ArrayList<Variable>();
				for (Variable v : this.variable.getVariableGeneratrice().getVariablesGenerees()){
					this.variables.add(v);
				}
			}
		}
		}
		// Flattens the connected variables of each candidate; candidates without any are skipped.
		if (this.variables != null) {
			for (Variable v : this.variables) {
				if (v.getVariableConnectee() != null) {
					this.variablesPrechargees.addAll(v.getVariableConnectee()) ;
				}
			}
		}
		
		// Only one interval test per variable is offered: if any existing test is a
		// TestSurIntervalles, that kind is left out of the combo.
		if (variable != null) {
			for (Test t : variable.getTests()) {
				if (t instanceof TestSurIntervalles) {
					existTestSurIntervalle = true;
				}
			}
		}
		// Example: a variable with one interval test gives three items, so combo index 0 means
		// TEST_DE_COMPARAISON instead of TEST_SUR_INTERVALLE.
		if (existTestSurIntervalle) {
			itemsTypeTests = new String[]{TEST_DE_COMPARAISON,TEST_SUR_COMBINAISON,TEST_CONDITIONNEL };
		} else {
			itemsTypeTests = new String[]{TEST_SUR_INTERVALLE,TEST_DE_COMPARAISON,TEST_SUR_COMBINAISON,TEST_CONDITIONNEL };
		}
		// Registering here, before any composite exists, ensures every notification from a service
		// reaches update().
		this.compositeSwitchTestCombinaisonServices = new CompositeSwitchTestCombinaisonServices();
		this.compositeSwitchTestCombinaisonServices.addObserver(this);
		this.compositeSwitchTestComparaisonServices = new CompositeSwitchTestComparaisonServices();
		this.compositeSwitchTestComparaisonServices.addObserver(this);
		this.compositeSwitchTestConditionnelServices = new CompositeSwitchTestConditionnelServices();
		this.compositeSwitchTestConditionnelServices.addObserver(this);
		this.compositeSwitchTestIntervalleServices = new CompositeSwitchTestIntervalleServices(); 
		this.compositeSwitchTestIntervalleServices.addObserver(this);
	}

	/**
	 * Create contents of the wizard.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		// Builds a one-column layout: optional variable chooser, then name/type row, then the
		// swappable test composite.
		this.container = new Composite(parent, SWT.NONE);
		setControl(container);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 5;
		gridLayout.marginRight = 0;
		gridLayout.marginBottom = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginLeft = 0;
		container.setLayout(gridLayout);
		
		// The variable chooser appears only when creating a test from the passed list; when
		// modifying, the variable is fixed.
		if (isFromUMPC && listVariablesFromUMPC != null) {
			if (!isModifyingFromUMPC) {
				this.compositeVariable = new Composite(container, SWT.NONE);
				compositeVariable.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
				compositeVariable.setLayout(new GridLayout(2, true));
				
				Label lblVariable = new Label(compositeVariable, SWT.NONE);
				lblVariable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
				lblVariable.setText(VARIABLE);
				
				this.variableComboViewer = new ComboViewer(compositeVariable, SWT.READ_ONLY);
				variableComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				
				variableComboViewer.setContentProvider(new ArrayContentProvider());
				variableComboViewer.setLabelProvider(new VariableLabelProvider(true));
				
				// The list is given as an array, so the chooser shows the list's contents at this
				// moment.
				variableComboViewer.setInput(listVariablesFromUMPC.toArray());
				
				variableComboViewer.addSelectionChangedListener(new ChooseVariableSeletionListener());
			}
		}
		
		// Two-column row holding the test name field and the type combo.
		Composite compositeType = new Composite(container, SWT.FILL);
		compositeType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glCompositeType = new GridLayout(2,false);
		glCompositeType.marginHeight = 0;
		glCompositeType.marginWidth = 0;
		compositeType.setLayout(glCompositeType);
		
		Label lblNomDuTest = new Label(compositeType, SWT.NONE);
		lblNomDuTest.setText(NOM_DU_TEST);
		lblNomDuTest.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		// The name label and field are hidden but still used: the type listener writes the chosen
		// label into the field, and getTextNomTest exposes it.
		lblNomDuTest.setVisible(false);			
	
		
		textNomTest = new Text(compositeType, SWT.BORDER);
		textNomTest.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textNomTest.setVisible(false);      
		
		Label lblTypeDeTest = new Label(compositeType, SWT.NONE);
		lblTypeDeTest.setText(TYPE_TEST);

		
		ComboViewer comboViewer = new ComboViewer(compositeType, SWT.READ_ONLY);
		this.comboTypeTest = comboViewer.getCombo();
		comboTypeTest.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Uses whatever itemsTypeTests the constructor chose; ChooseVariableSeletionListener may
		// replace the items later.
		comboTypeTest.setItems(itemsTypeTests);

		comboTypeTest.addSelectionListener(new ComboTypeTestSelectionListener());
		
		// Empty placeholder so the first initializeCompositeTest* call has a composite to dispose.
		this.composite = new CompositeSwitchTypeTest(container, SWT.CENTER);
		this.composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		
		// The editing path depends on setNewTest having been called before this method; otherwise
		// the page starts with an empty composite.
		if (this.newTest != null) { // cas ou l'on modifie un test
			initializeFieldsForTestModification();
		}
		
		// Creating from the list keeps the type combo disabled until a variable is picked, since
		// the selection listener is what re-enables it; when modifying, it stays disabled.
		if (isFromUMPC) {
			if (!isModifyingFromUMPC) { // cas ou l'on cree un test depuis l'UMPC
				textNomTest.setEnabled(true);
			} else {
				textNomTest.setEnabled(false);
			}
			comboTypeTest.setEnabled(false);
		}
	}
	
	// recuperation des elements du test a modifier et initialisation de la page 
	private void initializeFieldsForTestModification() {
		
		// The stored name is copied except when creating a new test from the passed list.
		if (!isFromUMPC || isModifyingFromUMPC) {
			this.textNomTest.setText(newTest.getNom());
		}
		
		// Picks the combo entry by fixed position in the four-item order (interval 0, comparison
		// 1, combination 2, conditional 3), then builds the matching composite from the existing
		// test.
		if (newTest instanceof TestCombinaisonEntreVariables) {
			this.comboTypeTest.select(2);
			initializeCompositeTestCombinaison();
		} else if (newTest instanceof TestsDeComparaison) {
			this.comboTypeTest.select(1);
			initializeCompositeTestComparaison();
		} else if (newTest instanceof TestSurIntervalles) {
			this.comboTypeTest.select(0);
			initializeCompositeTestIntervalle();
		} else if (newTest instanceof TestConditionnelEntreVariables) {
			this.comboTypeTest.select(3);
			initializeCompositeTestConditionnel();
		}
		// The kind of an existing test cannot be changed.
		this.comboTypeTest.setEnabled(false);
	}
	
	/**
	 * Called by the services when composite fields change; dispatches on the observable's class to
	 * the matching update service.
	 */
	public void update(Observable observable, Object toModify) {
		// Notifications that arrive before any test is bound are ignored.
		if (newTest != null) {
			if (observable instanceof CompositeSwitchTestIntervalleServices && testIntervalleService != null) {
				testIntervalleService.testIntervalleUpdate();
			} else if (observable instanceof CompositeSwitchTestComparaisonServices && testComparaisonService != null) {
				testComparaisonService.testComparaisonAvecVariableUpdate();
			} else if (observable instanceof CompositeSwitchTestCombinaisonServices && testCombinaisonServices != null) {
				testCombinaisonServices.testCombinaisonEntreVariablesUpdate();
			} else if (observable instanceof CompositeSwitchTestConditionnelServices && testConditionnelServices != null) {
				testConditionnelServices.testConditionnelEntreVariablesUpdate();
			}
		}
	}

	/**
	 * Fires when a variable is picked in the chooser; rebuilds the test-kind list for that
	 * variable and unlocks the name and type widgets.
	 */
	private final class ChooseVariableSeletionListener implements
			ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection)variableComboViewer.getSelection();
			// The chooser is read-only with single selection, so the first element is the chosen
			// variable.
			variable = (Variable)selection.getFirstElement();
			// Same rule as the constructor: hide the interval kind if the variable already has
			// one.
			boolean existTestSurIntervalle = false;
			for (Test t : variable.getTests()) {
				if (t instanceof TestSurIntervalles) {
					existTestSurIntervalle = true;
				}
			}
			if (existTestSurIntervalle) {
				itemsTypeTests = new String[]{TEST_DE_COMPARAISON,TEST_SUR_COMBINAISON,TEST_CONDITIONNEL };
			} else {
				itemsTypeTests = new String[]{TEST_SUR_INTERVALLE,TEST_DE_COMPARAISON,TEST_SUR_COMBINAISON,TEST_CONDITIONNEL };
			}
			// Replacing the items clears the combo selection, so the user must pick a kind again
			// after changing variable.
			comboTypeTest.setItems(itemsTypeTests);
			textNomTest.setEnabled(true);
			comboTypeTest.setEnabled(true);
		}
	}

	/**
	 * Handles a pick in the type combo: checks that the variable's type allows that kind, then
	 * builds its composite or shows an error.
	 */
	private final class ComboTypeTestSelectionListener extends
			SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			try {
				// Outside modification, any earlier test is dropped so the new composite starts
				// blank and the fill step is skipped.
				if (! isModifyingFromUMPC) {
					newTest = null;
				}
				// With no selection the index is -1, which throws here; the catch below logs it
				// and the page is left as it was.
				String choice = itemsTypeTests[comboTypeTest.getSelectionIndex()];
				// The chosen kind label becomes the default test name.
				textNomTest.setText(choice);
				
				//cas test sur intervalle
				if (choice.equalsIgnoreCase(TEST_SUR_INTERVALLE)) {
						// Interval, comparison and combination tests accept only integer, real,
						// date or time variables.
						if (variable.getTypeVariable() == TypeVariable.ENTIERE
								|| variable.getTypeVariable() == TypeVariable.REEL
								|| variable.getTypeVariable() == TypeVariable.DATE
								|| variable.getTypeVariable() == TypeVariable.HEURE) {
							initializeCompositeTestIntervalle();
						} else {
							// On a disallowed type only the error is shown; the previous composite
							// stays in place.
							setErrorMessage(ERROR_TYPE_TEST_INTERVALLE);
					}
				}
				
				//cas test de comparaison
				if (choice.equalsIgnoreCase(TEST_DE_COMPARAISON)) {
					if (variable.getTypeVariable() == TypeVariable.ENTIERE
							|| variable.getTypeVariable() == TypeVariable.REEL
							|| variable.getTypeVariable() == TypeVariable.DATE
							|| variable.getTypeVariable() == TypeVariable.HEURE) {
						initializeCompositeTestComparaison();
					} else {
						setErrorMessage(ERROR_TYPE_TEST_COMPARAISON);
					}
				}
		
				// cas test combinaison avec deux operandes
				if (choice.equalsIgnoreCase(TEST_SUR_COMBINAISON)) {
					if (variable.getTypeVariable() == TypeVariable.ENTIERE
						|| variable.getTypeVariable() == TypeVariable.REEL
						|| variable.getTypeVariable() == TypeVariable.DATE
						|| variable.getTypeVariable() == TypeVariable.HEURE) {
						initializeCompositeTestCombinaison();
					} else {
						setErrorMessage(ERROR_TYPE_TEST_COMBINAISON);
					}
				}
				
				// cas test conditionnelle 
				if (choice.equalsIgnoreCase(TEST_CONDITIONNEL)) {
					// Conditional tests also accept alphanumeric and boolean variables.
					if (variable.getTypeVariable() == TypeVariable.ENTIERE
							|| variable.getTypeVariable() == TypeVariable.REEL
							|| variable.getTypeVariable() == TypeVariable.DATE
							|| variable.getTypeVariable() == TypeVariable.HEURE
							|| variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE
							|| variable.getTypeVariable() == TypeVariable.BOOLEEN) {
						initializeCompositeTestConditionnel();
					} else {
						setErrorMessage(ERROR_TYPE_TEST_CONDITIONNEL);
					}
				}
			} catch (Exception e1) {
				// Any failure, including a null variable when none was chosen yet, is logged
				// instead of being passed to SWT.
				ActivatorVariable.getLogger().logError(e1);
			}
		}
	}

	// intialisation du composite du test combinaison
	private void initializeCompositeTestCombinaison() {
		// Clears an error left by an earlier disallowed choice.
		setErrorMessage(null);
		this.composite.dispose();
		// Pushes the edited test's values into the service before the composite is built, so the
		// composite can show them.
		if (newTest != null) {
			fillFieldsServiceTestCombinaison();
		}
		
		// Receives the previous newTest (the edited one, or null) before newTest is replaced
		// below.
		this.composite = new CompositeSwitchTestCombinaison(container, SWT.CENTER, variable.getTypeVariable(), newTest, variables);
		this.composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		
		this.composite.setVariable(variable);
		
		// A fresh model object replaces newTest, so edits are written to this new object, not to
		// the one passed to setNewTest.
		this.newTest = VariablesFactory.eINSTANCE.createTestCombinaisonEntreVariables();
		((TestCombinaisonEntreVariables)this.newTest).setLimite(null);
		((CompositeSwitchTestCombinaison)this.composite).setService(compositeSwitchTestCombinaisonServices);
		
		// Re-layouts the container so the new composite takes the freed space.
		this.container.layout();
		// Binds the variable, the fresh test and the shared service; update() uses this object
		// from now on.
		this.testCombinaisonServices = new UpdateTestCombinaisonServices(variable,newTest, compositeSwitchTestCombinaisonServices);
	}
	
	
	
	// valeur a initialiser dans les champs dans le cas ou l'on modifie un test
	private void fillFieldsServiceTestCombinaison() {
		
		// Skips the fill when the edited test is of another kind.
		if (newTest instanceof TestCombinaisonEntreVariables) {
			this.compositeSwitchTestCombinaisonServices.setVariable1(((TestCombinaisonEntreVariables)newTest).getOperande1());
			this.compositeSwitchTestCombinaisonServices.setVariable2(((TestCombinaisonEntreVariables)newTest).getOperande2());
			this.compositeSwitchTestCombinaisonServices.setOperateur(((TestCombinaisonEntreVariables)newTest).getOperateur());
			// The limit type read depends on the variable: integer, real and date read
			// MinMaxDouble values, time reads MinMaxDate values.
			if (variable.getTypeVariable() == TypeVariable.REEL || variable.getTypeVariable() == TypeVariable.ENTIERE) {
				this.compositeSwitchTestCombinaisonServices.setMin(((MinMaxDouble)((TestCombinaisonEntreVariables)newTest).getLimite()).getMinDouble());
				this.compositeSwitchTestCombinaisonServices.setMax(((MinMaxDouble)((TestCombinaisonEntreVariables)newTest).getLimite()).getMaxDouble());
			} else  if (variable.getTypeVariable() == TypeVariable.DATE) {
			this.compositeSwitchTestCombinaisonServices.setMin(((MinMaxDouble)((TestCombinaisonEntreVariables)newTest).getLimite()).getMinDouble());
			this.compositeSwitchTestCombinaisonServices.setMax(((MinMaxDouble)((TestCombinaisonEntreVariables)newTest).getLimite()).getMaxDouble()); 
			} else if (variable.getTypeVariable() == TypeVariable.HEURE) {
				this.compositeSwitchTestCombinaisonServices.setMin(((MinMaxDate)((TestCombinaisonEntreVariables)newTest).getLimite()).getMinDate());
				this.compositeSwitchTestCombinaisonServices.setMax(((MinMaxDate)((TestCombinaisonEntreVariables)newTest).getLimite()).getMaxDate());
			}
		}
	}

	// intialisation du composite du test comparaison
	private void initializeCompositeTestComparaison() {
		setErrorMessage(null);
		this.composite.dispose();
		if (newTest != null) {
			fillFieldsServiceTestComparaison();
		}
		// The comparison composite is the only one given the connected variables.
		this.composite = new CompositeSwitchTestComparaison(container, SWT.CENTER, variable.getTypeVariable(), newTest , variable, variables, variablesPrechargees);
		this.composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		this.composite.setVariable(variable); // passage de la variable au composite
		
		// As with combination, the edited test is replaced by a new, empty comparison test.
		this.newTest = VariablesFactory.eINSTANCE.createTestsDeComparaison(); // creation d'un nouveau test
		((TestsDeComparaison)this.newTest).setEcart(null);
		((CompositeSwitchTestComparaison)this.composite).setService(compositeSwitchTestComparaisonServices);
		
		this.container.layout();
		this.testComparaisonService = new UpdateTestComparaisonServices(variable,newTest, compositeSwitchTestComparaisonServices);
	}

	/**
	 * Expects newTest to be a TestsDeComparaison with a non-null MinMaxDouble gap; unlike the
	 * combination fill there is no instanceof guard.
	 */
	private void fillFieldsServiceTestComparaison() {
		this.compositeSwitchTestComparaisonServices.setVariable(((TestsDeComparaison)this.newTest).getVariableDeComparaison());
		this.compositeSwitchTestComparaisonServices.setEcartMax(((MinMaxDouble)((TestsDeComparaison)this.newTest).getEcart()).getMaxDouble());
		this.compositeSwitchTestComparaisonServices.setEcartMin(((MinMaxDouble)((TestsDeComparaison)this.newTest).getEcart()).getMinDouble());
	}
	
	// intialisation du composite du test intervalle
	private void initializeCompositeTestIntervalle() {
		setErrorMessage(null);
		this.composite.dispose();
		if (newTest != null) {
			fillFieldsServiceTestIntervalle();
		}
		// Receives the previous newTest and the variable before newTest is replaced.
		this.composite = new CompositeSwitchTestIntervalle(container, SWT.CENTER,newTest, variable);
		this.composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// New interval test with both limits unset; values come later through the update service.
		this.newTest = VariablesFactory.eINSTANCE.createTestSurIntervalles(); // creation du nouveau test
		((TestSurIntervalles)this.newTest).setLimiteObligatoire(null);
		((TestSurIntervalles)this.newTest).setLimiteOptionnel(null);
		((CompositeSwitchTestIntervalle)this.composite).setService(compositeSwitchTestIntervalleServices);
		
		this.container.layout();
		this.testIntervalleService = new UpdateTestIntervalleServices(variable,newTest, compositeSwitchTestIntervalleServices);
	}

	/**
	 * Optional limits go to BorneMin/BorneMax and mandatory limits to Min/Max, each only when
	 * present. Numeric types read MinMaxDouble, date and time read MinMaxDate; other types set
	 * nothing.
	 */
	private void fillFieldsServiceTestIntervalle() {
		if (variable.getTypeVariable() == TypeVariable.REEL || variable.getTypeVariable() == TypeVariable.ENTIERE) {
			if (((TestSurIntervalles)this.newTest).getLimiteOptionnel() != null) {
				this.compositeSwitchTestIntervalleServices.setBorneMax(((MinMaxDouble)((TestSurIntervalles)this.newTest).getLimiteOptionnel()).getMaxDouble());
				this.compositeSwitchTestIntervalleServices.setBorneMin(((MinMaxDouble)((TestSurIntervalles)this.newTest).getLimiteOptionnel()).getMinDouble());
			}
			if (((TestSurIntervalles)this.newTest).getLimiteObligatoire() != null) {
				this.compositeSwitchTestIntervalleServices.setMax(((MinMaxDouble)((TestSurIntervalles)this.newTest).getLimiteObligatoire()).getMaxDouble());
				this.compositeSwitchTestIntervalleServices.setMin(((MinMaxDouble)((TestSurIntervalles)this.newTest).getLimiteObligatoire()).getMinDouble());
			}
		} else if (variable.getTypeVariable() == TypeVariable.DATE || variable.getTypeVariable() == TypeVariable.HEURE) {
			if (variable.getTypeVariable() == TypeVariable.DATE || variable.getTypeVariable() == TypeVariable.HEURE) {
				if (((TestSurIntervalles)this.newTest).getLimiteOptionnel() != null) {
					this.compositeSwitchTestIntervalleServices.setBorneMax(((MinMaxDate)((TestSurIntervalles)this.newTest).getLimiteOptionnel()).getMaxDate());
					this.compositeSwitchTestIntervalleServices.setBorneMin(((MinMaxDate)((TestSurIntervalles)this.newTest).getLimiteOptionnel()).getMinDate());
				}
				if (((TestSurIntervalles)this.newTest).getLimiteObligatoire() != null) {
					this.compositeSwitchTestIntervalleServices.setMax(((MinMaxDate)((TestSurIntervalles)this.newTest).getLimiteObligatoire()).getMaxDate());
					this.compositeSwitchTestIntervalleServices.setMin(((MinMaxDate)((TestSurIntervalles)this.newTest).getLimiteObligatoire()).getMinDate());
				}
			} 
		}
	
	}
	
	// intialisation du composite du test conditionnel
	private void initializeCompositeTestConditionnel() {
		// Exceptions during the rebuild are logged rather than passed on.
		try {
			setErrorMessage(null);
			this.composite.dispose();
			// Unlike the other kinds, an existing test is kept and edited in place; a new object
			// is created only when there is none.
			if (this.newTest == null) {
				this.newTest = VariablesFactory.eINSTANCE.createTestConditionnelEntreVariables();
			} 
			// Runs every time, so a newly created test also pushes its own field values into the
			// service.
			fillFieldsServiceTestConditionnel();
			this.composite = new CompositeSwitchTestConditionnel(container, SWT.CENTER, variable, variable.getTypeVariable(), newTest, variables);
			this.composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			this.composite.setVariable(variable);
			((CompositeSwitchTestConditionnel)this.composite).setService(compositeSwitchTestConditionnelServices);

			((CompositeSwitchTestConditionnel)this.composite).getService().setVariableAAffecter(variable);
			this.container.layout();

			this.testConditionnelServices = new UpdateTestConditionnelServices(variable,newTest, compositeSwitchTestConditionnelServices);
		} catch (Exception e) {
			ActivatorVariable.getLogger().logError(e);
		}
	}

	private void fillFieldsServiceTestConditionnel() {
		// Requires newTest to be a TestConditionnelEntreVariables; another kind makes the cast
		// fail, which the surrounding catch logs.
		TestConditionnelEntreVariables newTestConditionnel = (TestConditionnelEntreVariables)this.newTest;
		this.compositeSwitchTestConditionnelServices.setCondition(newTestConditionnel.getCondition());
		this.compositeSwitchTestConditionnelServices.setVariableAAffecter(newTestConditionnel.getVariableAAffecter());
		this.compositeSwitchTestConditionnelServices.setVariableComparaison(newTestConditionnel.getVariableDeComparaison());
		this.compositeSwitchTestConditionnelServices.setValeurAComparer(newTestConditionnel.getValeurAComparer());
		this.compositeSwitchTestConditionnelServices.setVariableAComparer(newTestConditionnel.getVariableAComparer());
		this.compositeSwitchTestConditionnelServices.setValeurAAffecter(newTestConditionnel.getValeurAAffecter());
	}
	
	/**
	 * L'utilisation du setter ne doit se faire que s'il s'agit de la modification d'un test
	 * @param test
	 */
	public void setNewTest(Test test) {
		// Must be called before createControl for the page to load the test's values.
		this.newTest = test;
	}

	public void setVariable(Variable variable) {
		this.variable = variable;
	}

	/**
	 * 
	 * @return le test a editer
	 */
	public Test getNewTest() {
		return this.newTest;
	}

	/**
	 * @return the textNomTest
	 */
	public Text getTextNomTest() {
		return textNomTest;
	}
	
	/**
	 * Only affects later reads; the constructor has already chosen the candidate variables from
	 * its own argument.
	 */
	public void setFromUMPC(boolean isFromUmpc) {
		this.isFromUMPC = isFromUmpc;
	}

	/**
	 * @return the variable
	 */
	public Variable getVariable() {
		return variable;
	}

	/**
	 * @return the testComboViewer
	 */
	public ComboViewer getTestComboViewer() {
		return testComboViewer;
	}

	/**
	 * @return the composite
	 */
	public CompositeSwitchTypeTest getComposite() {
		// Changes on every test-kind switch, since each initialize call disposes and replaces it.
		return composite;
	}

}
