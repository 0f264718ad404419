/*
 * Extends Test with a comparison target: a plain reference to another Variable (feature 4) and an
 * owned MinMax gap, ecart (feature 5). The Variable is resolved lazily from a proxy on read and
 * assigned directly, while ecart follows the containment protocol: setEcart detaches the old
 * MinMax, attaches the new one and dispatches every event as one chain. The reflective methods
 * route IDs 4 and 5 to these accessors and all others to Test.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TestsDeComparaison extends Test {
	/**
	 * The cached value of the '{@link #getVariableDeComparaison() <em>Variable De Comparaison</em>}' reference.
	 * @see #getVariableDeComparaison()
	 */
	protected Variable variableDeComparaison;

	/**
	 * The cached value of the '{@link #getEcart() <em>Ecart</em>}' containment reference.
	 * @see #getEcart()
	 */
	protected MinMax ecart;

	protected TestsDeComparaison() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.TESTS_DE_COMPARAISON;
	}

	public Variable getVariableDeComparaison() {
		// Resolution writes the real Variable back into the field; a RESOLVE event is sent only
		// when the resolved object differs from the proxy.
		if (variableDeComparaison != null && variableDeComparaison.eIsProxy()) {
			InternalEObject oldVariableDeComparaison = (InternalEObject)variableDeComparaison;
			variableDeComparaison = (Variable)eResolveProxy(oldVariableDeComparaison);
			if (variableDeComparaison != oldVariableDeComparaison) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldVariableDeComparaison, variableDeComparaison));
			}
		}
		return variableDeComparaison;
	}

	public Variable basicGetVariableDeComparaison() {
		return variableDeComparaison;
	}

	/**
	 * No inverse call is made, unlike setEcart, because this reference does not own the Variable.
	 */
	public void setVariableDeComparaison(Variable newVariableDeComparaison) {
		Variable oldVariableDeComparaison = variableDeComparaison;
		variableDeComparaison = newVariableDeComparaison;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVariableDeComparaison, variableDeComparaison));
	}

	public MinMax getEcart() {
		return ecart;
	}

	public NotificationChain basicSetEcart(MinMax newEcart, NotificationChain msgs) {
		MinMax oldEcart = ecart;
		ecart = newEcart;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldEcart, newEcart);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEcart(MinMax newEcart) {
		if (newEcart != ecart) {
			NotificationChain msgs = null;
			if (ecart != null)
				msgs = ((InternalEObject)ecart).eInverseRemove(this, -6, null, msgs);
			if (newEcart != null)
				msgs = ((InternalEObject)newEcart).eInverseAdd(this, -6, null, msgs);
			msgs = basicSetEcart(newEcart, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newEcart, newEcart));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Only the contained ecart is cleared here; any other ID goes to Test.
				return basicSetEcart(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				// With resolve false the raw field is returned, which may still be an unresolved
				// proxy.
				if (resolve) return getVariableDeComparaison();
				return basicGetVariableDeComparaison();
			case 5:
				return getEcart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setVariableDeComparaison((Variable)newValue);
				return;
			case 5:
				setEcart((MinMax)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setVariableDeComparaison((Variable)null);
				return;
			case 5:
				setEcart((MinMax)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return variableDeComparaison != null;
			case 5:
				// Null counts as unset, so after eUnset, which stores null, both features report
				// false.
				return ecart != null;
		}
		return super.eIsSet(featureID);
	}

} //TestsDeComparaison
