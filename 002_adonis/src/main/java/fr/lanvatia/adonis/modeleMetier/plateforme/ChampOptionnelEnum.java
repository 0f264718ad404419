package fr.lanvatia.adonis.modeleMetier.plateforme;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>ChampOptionnelEnum</b></em>'.
 * Feature 0 champ.
 * @generated
 */
public class ChampOptionnelEnum extends AbstractChampOptionnel {
	protected static final TypeChampOptionnel CHAMP_EDEFAULT = TypeChampOptionnel.X;

	protected TypeChampOptionnel champ = CHAMP_EDEFAULT;

	protected ChampOptionnelEnum() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.CHAMP_OPTIONNEL_ENUM;
	}

	public TypeChampOptionnel getChamp() {
		return champ;
	}

	public void setChamp(TypeChampOptionnel newChamp) {
		TypeChampOptionnel oldChamp = champ;
		champ = newChamp == null ? CHAMP_EDEFAULT : newChamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldChamp, champ));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getChamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setChamp((TypeChampOptionnel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setChamp(CHAMP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return champ != CHAMP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (champ: ");
		result.append(champ);
		result.append(')');
		return result.toString();
	}

} //ChampOptionnelEnum
