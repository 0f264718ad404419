/*
 * An observable model for a comparison test: one variable plus Double ecartMin and ecartMax. The
 * change methods store a value and notify observers, while the set methods store without
 * notifying, so observers react only to change calls.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.Observable;

public class CompositeSwitchTestComparaisonServices extends Observable{

	private Variable variable;
	/**
	 * Null until a value is given through changeValueEcartMin or setEcartMin.
	 */
	private Double ecartMin = null;
	private Double ecartMax = null;
	
	public void changeValueVariable(Variable var){
		this.variable = var;		
		setChanged();
		notifyObservers();
	}
	
	public void changeValueEcartMin(Double val){
		this.ecartMin = val;		
		setChanged();
		notifyObservers();
	}
	
	public void changeValueEcartMax(Double val){
		this.ecartMax = val;		
		setChanged();
		notifyObservers();
	}

	public Variable getVariable() {
		return variable;
	}

	public void setVariable(Variable variable) {
		this.variable = variable;
	}
	
	public Double getEcartMin() {
		return ecartMin;
	}

	public void setEcartMin(Double ecartMin) {
		this.ecartMin = ecartMin;
	}

	public Double getEcartMax() {
		return ecartMax;
	}

	public void setEcartMax(Double ecartMax) {
		this.ecartMax = ecartMax;
	}


}
