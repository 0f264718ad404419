/*
 * An observable holder for the combination-test inputs: two variables, an operator, and min and
 * max values typed as Object. Each change method stores a value, marks the object changed and
 * notifies observers, while the plain setters store silently. UpdateTestCombinaisonServices later
 * reads these values to fill a TestCombinaisonEntreVariables.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.Observable;

public class CompositeSwitchTestCombinaisonServices extends Observable{

	private Variable variable1;
	private Variable variable2;
	
	private OperateurDeTest operateur;
	/**
	 * Kept as Object because UpdateTestCombinaisonServices casts them to Double for integer, real
	 * or date variables and to Date for hour variables.
	 */
	private Object min;
	private Object max;	
	
	public CompositeSwitchTestCombinaisonServices(){
		super();
	}
	
	public void changeValeurMax(Object valeurMax){
		this.max = valeurMax;		
		// java.util.Observable sends nothing unless setChanged is called before notifyObservers.
		setChanged();
		notifyObservers();
	}
	
	public void changeValeurMin(Object valeurMin){
		this.min = valeurMin;		
		setChanged();
		notifyObservers();
	}
	
	public void changeOperateurDeTest(OperateurDeTest operateurDeTest) {
		this.operateur = operateurDeTest;
		setChanged();
		notifyObservers();		
	}
	
	public void changeValueVariable1(Variable variable) {
		this.variable1 = variable;
		setChanged();
		notifyObservers();		
	}
	
	public void changeValueVariable2(Variable variable) {
		this.variable2 = variable;
		setChanged();
		notifyObservers();		
	}
	
	public Variable getVariable2() {
		return variable2;
	}

	/**
	 * Unlike changeValueVariable2, this setter does not notify observers.
	 */
	public void setVariable2(Variable variable2) {
		this.variable2 = variable2;
	}
	
	public Variable getVariable1() {
		return variable1;
	}

	public void setVariable1(Variable variable1) {
		this.variable1 = variable1;
	}

	public OperateurDeTest getOperateur() {
		return operateur;
	}

	public void setOperateur(OperateurDeTest operateur) {
		this.operateur = operateur;
	}

	public Object getMin() {
		return min;
	}

	public void setMin(Object min) {
		this.min = min;
	}

	public Object getMax() {
		return max;
	}

	public void setMax(Object max) {
		this.max = max;
	}	
}
