package fr.lanvatia.adonis.modeleMetier.graphique;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>FlecheNord</b></em>'.
 * Features 0 afficher, 1 angleNord, 2 x and 3 y (x and y default to 1).
 * @generated
 */
public class FlecheNord extends EObjectImpl {
	protected static final boolean AFFICHER_EDEFAULT = false;

	protected boolean afficher = AFFICHER_EDEFAULT;

	protected static final int ANGLE_NORD_EDEFAULT = 0;

	protected int angleNord = ANGLE_NORD_EDEFAULT;

	protected static final int X_EDEFAULT = 1;

	protected int x = X_EDEFAULT;

	protected static final int Y_EDEFAULT = 1;

	protected int y = Y_EDEFAULT;

	protected FlecheNord() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GraphiquePackage.Literals.FLECHE_NORD;
	}

	public boolean isAfficher() {
		return afficher;
	}

	public void setAfficher(boolean newAfficher) {
		boolean oldAfficher = afficher;
		afficher = newAfficher;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldAfficher, afficher));
	}

	public int getAngleNord() {
		return angleNord;
	}

	public void setAngleNord(int newAngleNord) {
		int oldAngleNord = angleNord;
		angleNord = newAngleNord;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAngleNord, angleNord));
	}

	public int getX() {
		return x;
	}

	public void setX(int newX) {
		int oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldX, x));
	}

	public int getY() {
		return y;
	}

	public void setY(int newY) {
		int oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldY, y));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isAfficher();
			case 1:
				return getAngleNord();
			case 2:
				return getX();
			case 3:
				return getY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAfficher((Boolean)newValue);
				return;
			case 1:
				setAngleNord((Integer)newValue);
				return;
			case 2:
				setX((Integer)newValue);
				return;
			case 3:
				setY((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAfficher(AFFICHER_EDEFAULT);
				return;
			case 1:
				setAngleNord(ANGLE_NORD_EDEFAULT);
				return;
			case 2:
				setX(X_EDEFAULT);
				return;
			case 3:
				setY(Y_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return afficher != AFFICHER_EDEFAULT;
			case 1:
				return angleNord != ANGLE_NORD_EDEFAULT;
			case 2:
				return x != X_EDEFAULT;
			case 3:
				return y != Y_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (afficher: ");
		result.append(afficher);
		result.append(", angleNord: ");
		result.append(angleNord);
		result.append(", x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(')');
		return result.toString();
	}

} //FlecheNord
