/*
 * Records a failed check by pairing a MesureVariable with the Test it failed, held as two plain
 * references exposed through EMF's reflective feature API. Feature 0 is the measure and 1 is the
 * test; eGet, eSet, eUnset and eIsSet map these IDs onto the typed accessors and pass any other ID
 * to EObjectImpl. Getters resolve proxies lazily and write the result back into the field, and
 * both setting and resolving notify attached adapters.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class TestEchoue extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getMesureVariable() <em>Mesure
	 * Variable</em>}' reference.
	 * 
	 * @see #getMesureVariable()
	 */
	protected MesureVariable mesureVariable;

	/**
	 * The cached value of the '{@link #getTest() <em>Test</em>}' reference.
	 * 
	 * @see #getTest()
	 */
	protected Test test;

	protected TestEchoue() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties the instance to its metaclass, whose feature numbering the reflective switches
		// below rely on.
		return VariablesPackage.Literals.TEST_ECHOUE;
	}

	public MesureVariable getMesureVariable() {
		// A proxy is resolved once and the field is overwritten, so later calls return the real
		// object; a RESOLVE event is sent only when resolution yielded a different instance.
		if (mesureVariable != null && mesureVariable.eIsProxy()) {
			InternalEObject oldMesureVariable = (InternalEObject)mesureVariable;
			mesureVariable = (MesureVariable)eResolveProxy(oldMesureVariable);
			if (mesureVariable != oldMesureVariable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldMesureVariable, mesureVariable));
			}
		}
		return mesureVariable;
	}

	/**
	 * Returns the field as stored, possibly still an unresolved proxy; eGet uses it when resolve
	 * is false.
	 */
	public MesureVariable basicGetMesureVariable() {
		return mesureVariable;
	}

	public void setMesureVariable(MesureVariable newMesureVariable) {
		MesureVariable oldMesureVariable = mesureVariable;
		mesureVariable = newMesureVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMesureVariable, mesureVariable));
	}

	public Test getTest() {
		if (test != null && test.eIsProxy()) {
			InternalEObject oldTest = (InternalEObject)test;
			test = (Test)eResolveProxy(oldTest);
			if (test != oldTest) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldTest, test));
			}
		}
		return test;
	}

	public Test basicGetTest() {
		return test;
	}

	public void setTest(Test newTest) {
		Test oldTest = test;
		test = newTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTest, test));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			if (resolve) return getMesureVariable();
			return basicGetMesureVariable();
		case 1:
			if (resolve) return getTest();
			return basicGetTest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setMesureVariable((MesureVariable)newValue);
			return;
		case 1:
			setTest((Test)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Unsetting stores null, which fires a SET notification and makes eIsSet report false,
			// since that check only tests for null.
			setMesureVariable((MesureVariable)null);
			return;
		case 1:
			setTest((Test)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return mesureVariable != null;
		case 1:
			return test != null;
		}
		return super.eIsSet(featureID);
	}

} //TestEchoue
