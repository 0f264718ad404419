package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>MinMaxDouble</b></em>'.
 * Features 0 minDouble and 1 maxDouble.
 * @generated
 */
public class MinMaxDouble extends MinMax<Double> {
	protected static final double MIN_DOUBLE_EDEFAULT = 0.0;

	protected double minDouble = MIN_DOUBLE_EDEFAULT;

	protected static final double MAX_DOUBLE_EDEFAULT = 0.0;

	protected double maxDouble = MAX_DOUBLE_EDEFAULT;

	protected MinMaxDouble() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.MIN_MAX_DOUBLE;
	}

	public double getMinDouble() {
		return minDouble;
	}

	public void setMinDouble(double newMinDouble) {
		double oldMinDouble = minDouble;
		minDouble = newMinDouble;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMinDouble, minDouble));
	}

	public double getMaxDouble() {
		return maxDouble;
	}

	public void setMaxDouble(double newMaxDouble) {
		double oldMaxDouble = maxDouble;
		maxDouble = newMaxDouble;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMaxDouble, maxDouble));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMinDouble();
			case 1:
				return getMaxDouble();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setMinDouble((Double)newValue);
				return;
			case 1:
				setMaxDouble((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setMinDouble(MIN_DOUBLE_EDEFAULT);
				return;
			case 1:
				setMaxDouble(MAX_DOUBLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return minDouble != MIN_DOUBLE_EDEFAULT;
			case 1:
				return maxDouble != MAX_DOUBLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (minDouble: ");
		result.append(minDouble);
		result.append(", maxDouble: ");
		result.append(maxDouble);
		result.append(')');
		return result.toString();
	}

} //MinMaxDouble
