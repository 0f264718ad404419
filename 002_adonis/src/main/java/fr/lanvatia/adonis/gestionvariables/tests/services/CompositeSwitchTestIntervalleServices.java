/*
 * An observable model for an interval test holding four untyped values: borneMin, borneMax, min
 * and max. The change methods store a value and notify observers, while the set methods store it
 * without notifying. No check orders min against max or against the bornes.
 */
package fr.lanvatia.adonis.gestionvariables.tests.services;

import java.util.Observable;

public class CompositeSwitchTestIntervalleServices extends Observable {

	/**
	 * Object lets any value type be held; callers decide how to cast.
	 */
	private Object borneMin;
	private Object borneMax;
	private Object min;
	private Object max;

	public CompositeSwitchTestIntervalleServices() {
		super();
	}

	public void changeMax(Object val) {
		this.max = val;
		setChanged();
		notifyObservers();
	}

	public void changeMin(Object val) {
		this.min = val;
		setChanged();
		notifyObservers();
	}

	public void changeBorneMax(Object val) {
		this.borneMax = val;
		setChanged();
		notifyObservers();
	}

	public void changeBorneMin(Object val) {
		this.borneMin = val;
		setChanged();
		notifyObservers();
	}

	public Object getBorneMin() {
		return borneMin;
	}

	public void setBorneMin(Object borneMin) {
		this.borneMin = borneMin;
	}

	public Object getBorneMax() {
		return borneMax;
	}

	public void setBorneMax(Object borneMax) {
		this.borneMax = borneMax;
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
