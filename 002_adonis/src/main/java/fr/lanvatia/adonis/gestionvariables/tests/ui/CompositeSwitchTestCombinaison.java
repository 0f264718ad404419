/*
 * Builds an SWT panel for editing a test that combines two variables with an arithmetic operator
 * and checks the result against minimum and maximum limits. The constructor lays out two groups: a
 * condition group with two variable combos and four operator check boxes, and a limits group with
 * min and max text fields. It fills both combos with variables whose type fits typeVariable. When
 * it is given an existing TestCombinaisonEntreVariables, it preloads that test's operands,
 * operator and limits. After that, each user change goes through a listener to the
 * CompositeSwitchTestCombinaisonServices held in service.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.gestionvariables.tests.services.CompositeSwitchTestCombinaisonServices;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CompositeSwitchTestCombinaison extends CompositeSwitchTypeTest {
	private final static String ERROR_UNCASTABLE_DOUBLE = "Veuillez entrer une valeur numérique (format 00.00)";
	private final static String ERROR_UNCASTABLE_HOUR = "Entrez une date au format hh:MM:ss";
	private final static String ERROR_UNCASTABLE_DATE = "Entrez un nombre de jours";
	private final static String CONDITION = "Condition";
	private final static String VALEUR_MAXIMALE = "Valeur maximale";
	private final static String VALEUR_MINIMALE = "Valeur minimale";
	private final static String LIMITES = "Limites";
	private final static String VARIABLE_2 = "Variable 2";
	private final static String DIVIDE = "/";
	private final static String MULTIPLY = "*";
	private final static String SUBSTRACT = "-";
	private final static String PLUS = "+";
	private final static String VARIABLE_1 = "Variable 1";
	private final Text textValeurMin;
	private final Text textValeurMax;
	private final Combo comboVariable1;
	private final Button buttonPlus;
	private final Button buttonSubstract;
	private final Button buttonMultiply;
	private final Button buttonDivide;
	private final Combo comboVariable2;
	private CompositeSwitchTestCombinaisonServices service;
	/**
	 * Maps each variable name to its Variable so that combo selections, which only give names,
	 * resolve back to objects; a later variable with the same name replaces the earlier one.
	 */
	private final HashMap<String, Variable> hashVariable;
	/**
	 * A single error label serves both limit fields, so validate also writes parse errors from the
	 * max field here.
	 */
	private final Label errorValMin;
	private final Group grpLimites;
	/**
	 * Stays null unless the constructor received a TestCombinaisonEntreVariables; only then are
	 * the widgets preloaded.
	 */
	private TestCombinaisonEntreVariables test;
	
	
	public CompositeSwitchTestCombinaison(Composite parent, int style, TypeVariable typeVariable, Test testCombinaison, List<Variable> variables ) {
		super(parent, SWT.NONE);
		// instanceof is already false for null, so a null test or any other Test kind leaves test
		// null and the panel starts empty.
		if(testCombinaison != null && testCombinaison instanceof TestCombinaisonEntreVariables) {
			test = ((TestCombinaisonEntreVariables) testCombinaison);
		}
		
		hashVariable = new HashMap<String,Variable>();
		// Combo items are added later by iterating hashVariable.values(), so their order follows
		// HashMap iteration, not the order of the variables list.
		for(Variable v : variables) {
			hashVariable.put(v.getNom(),v);
		}
		
		setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Group grpCondition = new Group(this, SWT.NONE);
		// Three columns: each row holds a label, a right-aligned spacer, then the field.
		GridLayout glGrpCondition = new GridLayout(3, false);
		glGrpCondition.marginHeight = 10;
		glGrpCondition.verticalSpacing = 10;
		grpCondition.setLayout(glGrpCondition);
		grpCondition.setText(CONDITION);
		
		Label lblVariable = new Label(grpCondition, SWT.NONE);
		lblVariable.setText(VARIABLE_1);
		
		Label spacerVariable1 = new Label(grpCondition, SWT.NONE);
		spacerVariable1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		comboVariable1 = new Combo(grpCondition, SWT.NONE);
		comboVariable1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		for(Variable v : hashVariable.values()) {
			// Numeric variables (REEL or ENTIERE) are listed when typeVariable is numeric; DATE
			// and HEURE variables are listed only for the same type. For example, with
			// typeVariable ENTIERE a REEL variable is added but a DATE one is not; with a
			// typeVariable outside these four, nothing is added.
			if ((((v.getTypeVariable() == TypeVariable.REEL) && ((typeVariable == TypeVariable.REEL) || (typeVariable == TypeVariable.ENTIERE))) || 
					((v.getTypeVariable() == TypeVariable.ENTIERE) && ((typeVariable == TypeVariable.REEL) || (typeVariable == TypeVariable.ENTIERE))) || 
					((v.getTypeVariable() == TypeVariable.DATE) && ((typeVariable == TypeVariable.DATE))) ||
					((v.getTypeVariable() == TypeVariable.HEURE) && ((typeVariable == TypeVariable.HEURE))))) {
				comboVariable1.add(v.getNom());
			}
		}
		comboVariable1.addSelectionListener(new ComboVariable1SelectionListener());
		
		// These two empty labels fill the first two cells of the second row, so the operator box
		// lands in the third column under the first combo.
		new Label(grpCondition, SWT.NONE);
		
		new Label(grpCondition, SWT.NONE);
		
		Composite composite = new Composite(grpCondition, SWT.NONE);
		RowLayout rlComposite = new RowLayout(SWT.HORIZONTAL);
		rlComposite.marginTop = 1;
		rlComposite.marginBottom = 1;
		composite.setLayout(rlComposite);
		
		buttonPlus = new Button(composite, SWT.CHECK);
		buttonPlus.setText("+");
		buttonPlus.addSelectionListener(new ButtonPlusSelectionListener());
		
		buttonSubstract = new Button(composite, SWT.CHECK);
		buttonSubstract.setText("-");
		buttonSubstract.addSelectionListener(new ButtonSubstractSelectionListener());
		
		buttonMultiply = new Button(composite, SWT.CHECK);
		buttonMultiply.setText("*");
		buttonMultiply.addSelectionListener(new ButtonMultiplySelectionListener());
		
		buttonDivide = new Button(composite, SWT.CHECK);
		buttonDivide.setText("/");
		buttonDivide.addSelectionListener(new ButtonDivideSelectionListener());
		
		Label lblVariable2 = new Label(grpCondition, SWT.NONE);
		lblVariable2.setText(VARIABLE_2);
		
		Label spacerVariable2 = new Label(grpCondition, SWT.NONE);
		spacerVariable2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		comboVariable2 = new Combo(grpCondition, SWT.NONE);
		comboVariable2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Same filter as for the first combo, so both lists offer the same names.
		for(Variable v : hashVariable.values()) {
			if ((((v.getTypeVariable() == TypeVariable.REEL) && ((typeVariable == TypeVariable.REEL) || (typeVariable == TypeVariable.ENTIERE))) || 
					((v.getTypeVariable() == TypeVariable.ENTIERE) && ((typeVariable == TypeVariable.REEL) || (typeVariable == TypeVariable.ENTIERE))) || 
					((v.getTypeVariable() == TypeVariable.DATE) && ((typeVariable == TypeVariable.DATE))) ||
					((v.getTypeVariable() == TypeVariable.HEURE) && ((typeVariable == TypeVariable.HEURE))))) {
				comboVariable2.add(v.getNom());
			}
		}
		comboVariable2.addSelectionListener(new ComboVariable2SelectionListener());
		
		grpLimites = new Group(this, SWT.NONE);
		GridLayout glGrpLimites = new GridLayout(3, false);
		glGrpLimites.marginHeight = 0;
		glGrpLimites.verticalSpacing = 0;
		grpLimites.setLayout(glGrpLimites);
		grpLimites.setText(LIMITES);
		
		Label lblValeurMinimale = new Label(grpLimites, SWT.NONE);
		lblValeurMinimale.setText(VALEUR_MINIMALE);
		
		Label spacerValeurMin = new Label(grpLimites, SWT.NONE);
		spacerValeurMin.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		textValeurMin = new Text(grpLimites, SWT.BORDER);
		textValeurMin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textValeurMin.addKeyListener(new TextValeurMinKeyListener());
		
		// The empty labels skip to the third column so that the error label sits under the min
		// field.
		new Label(grpLimites, SWT.NONE);
		
		new Label(grpLimites, SWT.NONE);
		
		errorValMin = new Label(grpLimites, SWT.NONE);
		errorValMin.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblValeurMaximale = new Label(grpLimites, SWT.NONE);
		lblValeurMaximale.setText(VALEUR_MAXIMALE);
		
		Label spacerValeurMax = new Label(grpLimites, SWT.NONE);
		spacerValeurMax.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		
		textValeurMax = new Text(grpLimites, SWT.BORDER);
		textValeurMax.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textValeurMax.addKeyListener(new TextValeurMaxKeyListener());
		
		if(test != null) {
			// Matching ignores case and does not stop at the first hit, so when several items
			// match, the last one stays selected; if nothing matches, the combo stays unselected.
			for(int i = 0; i < comboVariable1.getItems().length; i++) {
				if(comboVariable1.getItem(i).equalsIgnoreCase(test.getOperande1().getNom())) {
					comboVariable1.select(i);
				}
			}
			
			for(int i = 0; i < comboVariable2.getItems().length; i++) {
				if(comboVariable2.getItem(i).equalsIgnoreCase(test.getOperande2().getNom())) {
					comboVariable2.select(i);
				}
			}
			
			// Only the matching check box is set; any other operator value leaves all four
			// unchecked.
			OperateurDeTest operateur = test.getOperateur();
			if (operateur.equals(OperateurDeTest.ADDITION)) {
				buttonPlus.setSelection(true);
			} else if (operateur.equals(OperateurDeTest.SOUSTRACTION)) {
				buttonSubstract.setSelection(true);
			} else if (operateur.equals(OperateurDeTest.MULTIPLICATION)) {
				buttonMultiply.setSelection(true);
			} else if (operateur.equals(OperateurDeTest.DIVISION)) {
				buttonDivide.setSelection(true);
			}
			
			if (test.getLimite() instanceof MinMaxDouble) {
				// Concatenation gives Java's double text, for example 5 becomes "5.0", which
				// Double.parseDouble reads back in validate.
				textValeurMin.setText(""+((MinMaxDouble)test.getLimite()).getMinDouble()+"");
				textValeurMax.setText(""+((MinMaxDouble)test.getLimite()).getMaxDouble()+"");
			} else if(test.getLimite() instanceof MinMaxDate) {
				// The display pattern is chosen from the first operand's type; for other types
				// both fields stay empty.
				if(test.getOperande1().getTypeVariable() == TypeVariable.DATE) {
					textValeurMin.setText(new SimpleDateFormat("dd/MM/yyyy").format(((MinMaxDate)test.getLimite()).getMinDate()));
					textValeurMax.setText(new SimpleDateFormat("dd/MM/yyyy").format(((MinMaxDate)test.getLimite()).getMaxDate()));
				} else if(test.getOperande1().getTypeVariable() == TypeVariable.HEURE) {
					textValeurMin.setText(new SimpleDateFormat("HH:mm:ss").format(((MinMaxDate)test.getLimite()).getMinDate()));
					textValeurMax.setText(new SimpleDateFormat("HH:mm:ss").format(((MinMaxDate)test.getLimite()).getMaxDate()));
				}
			}
		}
		
	}

	public CompositeSwitchTestCombinaisonServices  getService() {
		return service;
	}
	
	/**
	 * Must be called before the user touches any widget, because every listener calls service
	 * without a null check.
	 */
	public void setService(CompositeSwitchTestCombinaisonServices service) {
		this.service = service;
	}
	
	private class ComboVariable1SelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// This runs only on a real selection, so the index is valid; the name is looked up in
			// hashVariable so the service receives the Variable itself.
			service.changeValueVariable1(hashVariable.get(comboVariable1.getItem(comboVariable1.getSelectionIndex())));
		}
		
	}
	
	private class ComboVariable2SelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			service.changeValueVariable2(hashVariable.get(comboVariable2.getItem(comboVariable2.getSelectionIndex())));
		}
		
	}
	
	private class ButtonPlusSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// The four check boxes act as radio buttons: checking one clears the other three and
			// reports its operator. setSelection raises no selection event, so the cleared boxes'
			// listeners do not run. Unchecking the active box sends nothing, so the service keeps
			// the last operator.
			if(buttonPlus.getSelection()) {
				buttonSubstract.setSelection(false);
				buttonMultiply.setSelection(false);
				buttonDivide.setSelection(false);
				service.changeOperateurDeTest(OperateurDeTest.ADDITION);
			}
		}
		
	}
	
	private class ButtonSubstractSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			if(buttonSubstract.getSelection()) {
				buttonPlus.setSelection(false);
				buttonMultiply.setSelection(false);
				buttonDivide.setSelection(false);
				service.changeOperateurDeTest(OperateurDeTest.SOUSTRACTION);
			}
		}
		
	}
	
	private class ButtonMultiplySelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			if(buttonMultiply.getSelection()) {
				buttonSubstract.setSelection(false);
				buttonPlus.setSelection(false);
				buttonDivide.setSelection(false);
				service.changeOperateurDeTest(OperateurDeTest.MULTIPLICATION);
			}
		}
		
	}
	
	private class ButtonDivideSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			if(buttonDivide.getSelection()) {
				buttonSubstract.setSelection(false);
				buttonMultiply.setSelection(false);
				buttonPlus.setSelection(false);
				service.changeOperateurDeTest(OperateurDeTest.DIVISION);
			}
		}
		
	}
	

	private class TextValeurMinKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {
			// Validation runs on every key release, so the service receives each intermediate
			// value that parses, for example "1", then "12", then "12.5".
			validate(true);
		}
	}
	
	private class TextValeurMaxKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent e) {
			validate(false);
		}
	}
	
	/**
	 * minToChange picks the field: true means textValeurMin, false means textValeurMax. Emptying a
	 * field only clears the error; the service is not told, so it keeps the last value it was
	 * sent.
	 */
	public void validate(boolean minToChange) {
		if(minToChange) {
			if (textValeurMin.getText().isEmpty()) {
				errorValMin.setText("");
				grpLimites.layout();
			} else {
				// retour is null when parsing failed; the error text is already shown and the
				// service is left unchanged.
				Object retour = fillObjectSwitchVariableType(textValeurMin, errorValMin, grpLimites);
				if(retour!=null)
					service.changeValeurMin(retour);
			}
		} else {
			if (textValeurMax.getText().isEmpty()) {
				// Both branches use errorValMin, so emptying the max field also erases an error
				// raised by the min field.
				errorValMin.setText("");
				grpLimites.layout();
			} else {
				Object retour = fillObjectSwitchVariableType(textValeurMax, errorValMin, grpLimites);
				if(retour!=null)
					service.changeValeurMax(retour);
			}
		}
		
	}
	
	/**
	 * Parses the text according to the type of variable and returns a Double or a Date, or returns
	 * null after showing the matching error in labelError. group.layout() follows each label
	 * change so the label resizes to its new text.
	 */
	private Object fillObjectSwitchVariableType(Text text, Label labelError, Group group) {
		Object object = null;
		// For DATE, the limit is typed as a number of days, not a date, so "30" gives 30.0 while
		// text like "1/2" fails with the days message.
		if (variable.getTypeVariable() == TypeVariable.DATE) {
			try {
				object = Double.parseDouble(text.getText());
				labelError.setText("");
				group.layout();
				
			} catch (NumberFormatException e) {
				labelError.setText(ERROR_UNCASTABLE_DATE);
				group.layout();
			}
		} else if (variable.getTypeVariable() == TypeVariable.HEURE) {
			try {
		        // parse(String) reads a leading match and can ignore trailing characters. The
		        // format is lenient by default, so "25:00:00" rolls over to 01:00:00 of the next
		        // day instead of failing. The result is a Date on 1 January 1970 with only the
		        // time of day set.
		        object = new SimpleDateFormat("HH:mm:ss").parse(text.getText());
				labelError.setText("");
				group.layout();
			} catch (ParseException e) {
				labelError.setText(ERROR_UNCASTABLE_HOUR);
				group.layout();
			}
		} else {
			try {
				// Double.parseDouble accepts "12.5" or "1e3" but rejects a decimal comma such as
				// "12,5", which lands in the catch.
				object = Double.parseDouble(text.getText());
				labelError.setText("");
				group.layout();
				
			} catch (NumberFormatException e) {
				labelError.setText(ERROR_UNCASTABLE_DOUBLE);
				group.layout();
			}
		}
		return object;
	}
}
