/*
 * An observable model for a conditional test. It holds the variable to assign, a comparison
 * variable, the variable and measured value to compare, a condition string and the measured value
 * to assign. Each change method stores its field, calls setChanged and then notifyObservers, which
 * Observable requires before it sends anything. The set methods store silently. No check relates
 * the fields to each other.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

import java.util.Observable;

public class CompositeSwitchTestConditionnelServices extends Observable {

	private Variable variableAAffecter;
	private Variable variableComparaison;
	private MesureVariable valeurAComparer;
	private Variable variableAComparer;
	/**
	 * Held as a free String; nothing here restricts its content.
	 */
	private String condition;
	private MesureVariable valeurAAffecter;

	public void changeVariableAAffecter(Variable var) {
		variableAAffecter = var;
		setChanged();
		notifyObservers();
	}

	public void changeVariableComparaison(Variable var) {
		variableComparaison = var;
		setChanged();
		notifyObservers();
	}

	public void changeValeurAComparer(MesureVariable val) {
		valeurAComparer = val;
		setChanged();
		notifyObservers();
	}

	public void changeVariableAComparer(Variable var) {
		variableAComparer = var;
		setChanged();
		notifyObservers();
	}

	public void changeCondition(String cond) {
		condition = cond;
		setChanged();
		notifyObservers();
	}

	public void changeValeurAAffecter(MesureVariable val) {
		valeurAAffecter = val;
		setChanged();
		notifyObservers();
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**
	 * Declared to return Object although the field is a MesureVariable, so callers must cast back
	 * to use it as a measurement.
	 */
	public Object getValeurAAffecter() {
		return valeurAAffecter;
	}

	public void setValeurAAffecter(MesureVariable valeur) {
		this.valeurAAffecter = valeur;
	}

	public Variable getVariableComparaison() {
		return variableComparaison;
	}

	public void setVariableComparaison(Variable variableComparaison) {
		this.variableComparaison = variableComparaison;
	}

	/**
	 * Also returns Object for a MesureVariable field, as getValeurAAffecter does.
	 */
	public Object getValeurAComparer() {
		return valeurAComparer;
	}

	public void setValeurAComparer(MesureVariable valeurAComparer) {
		this.valeurAComparer = valeurAComparer;
	}

	public Variable getVariableAComparer() {
		return variableAComparer;
	}

	public void setVariableAComparer(Variable variableAComparer) {
		this.variableAComparer = variableAComparer;
	}

	public Variable getVariableAAffecter() {
		return variableAAffecter;
	}

	public void setVariableAAffecter(Variable variableAAffecter) {
		this.variableAAffecter = variableAAffecter;
	}

}
