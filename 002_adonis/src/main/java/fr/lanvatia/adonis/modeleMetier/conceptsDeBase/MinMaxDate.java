package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>MinMaxDate</b></em>'.
 * Features 0 minDate and 1 maxDate.
 * @generated
 */
public class MinMaxDate extends MinMax<Date> {
	protected static final Date MIN_DATE_EDEFAULT = null;

	protected Date minDate = MIN_DATE_EDEFAULT;

	protected static final Date MAX_DATE_EDEFAULT = null;

	protected Date maxDate = MAX_DATE_EDEFAULT;

	protected MinMaxDate() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.MIN_MAX_DATE;
	}

	public Date getMinDate() {
		return minDate;
	}

	public void setMinDate(Date newMinDate) {
		Date oldMinDate = minDate;
		minDate = newMinDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMinDate, minDate));
	}

	public Date getMaxDate() {
		return maxDate;
	}

	public void setMaxDate(Date newMaxDate) {
		Date oldMaxDate = maxDate;
		maxDate = newMaxDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMaxDate, maxDate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMinDate();
			case 1:
				return getMaxDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setMinDate((Date)newValue);
				return;
			case 1:
				setMaxDate((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setMinDate(MIN_DATE_EDEFAULT);
				return;
			case 1:
				setMaxDate(MAX_DATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return MIN_DATE_EDEFAULT == null ? minDate != null : !MIN_DATE_EDEFAULT.equals(minDate);
			case 1:
				return MAX_DATE_EDEFAULT == null ? maxDate != null : !MAX_DATE_EDEFAULT.equals(maxDate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (minDate: ");
		result.append(minDate);
		result.append(", maxDate: ");
		result.append(maxDate);
		result.append(')');
		return result.toString();
	}

} //MinMaxDate
