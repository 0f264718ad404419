/*
 * Extends Test with two MinMax bounds, limiteOptionnel (feature 4) and limiteObligatoire (feature
 * 5), held as containment references, so each bound is owned by this test. The public setters
 * detach the old bound and attach the new one through the inverse-reference protocol, collect the
 * resulting events in one chain and dispatch it once. The basicSet methods only swap the field and
 * append a SET event; eInverseRemove calls them with null. The reflective switches map IDs 4 and 5
 * onto these accessors and delegate other IDs to Test.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TestSurIntervalles extends Test {
	/**
	 * The cached value of the '{@link #getLimiteOptionnel() <em>Limite Optionnel</em>}' containment reference.
	 * @see #getLimiteOptionnel()
	 */
	protected MinMax limiteOptionnel;

	/**
	 * The cached value of the '{@link #getLimiteObligatoire() <em>Limite Obligatoire</em>}' containment reference.
	 * @see #getLimiteObligatoire()
	 */
	protected MinMax limiteObligatoire;

	protected TestSurIntervalles() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.TEST_SUR_INTERVALLES;
	}

	public MinMax getLimiteOptionnel() {
		return limiteOptionnel;
	}

	/**
	 * Leaves the bound's container link alone, so outside the inverse protocol use
	 * setLimiteOptionnel instead; the SET event either starts the chain or is added to the given
	 * one, and the caller must dispatch it.
	 */
	public NotificationChain basicSetLimiteOptionnel(MinMax newLimiteOptionnel, NotificationChain msgs) {
		MinMax oldLimiteOptionnel = limiteOptionnel;
		limiteOptionnel = newLimiteOptionnel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldLimiteOptionnel, newLimiteOptionnel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLimiteOptionnel(MinMax newLimiteOptionnel) {
		// When the same instance is set again no container change is made, but if adapters listen
		// a SET event whose old and new values are equal is still sent.
		if (newLimiteOptionnel != limiteOptionnel) {
			NotificationChain msgs = null;
			if (limiteOptionnel != null)
				msgs = ((InternalEObject)limiteOptionnel).eInverseRemove(this, -5, null, msgs);
			if (newLimiteOptionnel != null)
				msgs = ((InternalEObject)newLimiteOptionnel).eInverseAdd(this, -5, null, msgs);
			msgs = basicSetLimiteOptionnel(newLimiteOptionnel, msgs);
			// A single dispatch after every update means observers only see the state once
			// container links and the field agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newLimiteOptionnel, newLimiteOptionnel));
	}

	public MinMax getLimiteObligatoire() {
		return limiteObligatoire;
	}

	public NotificationChain basicSetLimiteObligatoire(MinMax newLimiteObligatoire, NotificationChain msgs) {
		MinMax oldLimiteObligatoire = limiteObligatoire;
		limiteObligatoire = newLimiteObligatoire;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldLimiteObligatoire, newLimiteObligatoire);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLimiteObligatoire(MinMax newLimiteObligatoire) {
		if (newLimiteObligatoire != limiteObligatoire) {
			NotificationChain msgs = null;
			if (limiteObligatoire != null)
				msgs = ((InternalEObject)limiteObligatoire).eInverseRemove(this, -6, null, msgs);
			if (newLimiteObligatoire != null)
				msgs = ((InternalEObject)newLimiteObligatoire).eInverseAdd(this, -6, null, msgs);
			msgs = basicSetLimiteObligatoire(newLimiteObligatoire, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newLimiteObligatoire, newLimiteObligatoire));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				// Clears only the field for the bound being removed and adds the SET event to the
				// caller's chain.
				return basicSetLimiteOptionnel(null, msgs);
			case 5:
				return basicSetLimiteObligatoire(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				// No proxy resolution is done for these owned values, so the resolve flag is
				// ignored.
				return getLimiteOptionnel();
			case 5:
				return getLimiteObligatoire();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setLimiteOptionnel((MinMax)newValue);
				return;
			case 5:
				setLimiteObligatoire((MinMax)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setLimiteOptionnel((MinMax)null);
				return;
			case 5:
				setLimiteObligatoire((MinMax)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return limiteOptionnel != null;
			case 5:
				return limiteObligatoire != null;
		}
		return super.eIsSet(featureID);
	}

} //TestSurIntervalles
