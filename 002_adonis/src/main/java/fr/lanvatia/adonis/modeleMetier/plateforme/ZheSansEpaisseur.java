package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.TypeOrientation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>ZheSansEpaisseur</b></em>'.
 * Features 14 typeOrientation and 15 coordonnee.
 * @generated
 */
public class ZheSansEpaisseur extends ZoneHorsExperimentation {
	protected static final TypeOrientation TYPE_ORIENTATION_EDEFAULT = TypeOrientation.VERTICAL;

	protected TypeOrientation typeOrientation = TYPE_ORIENTATION_EDEFAULT;

	protected static final int COORDONNEE_EDEFAULT = 0;

	protected int coordonnee = COORDONNEE_EDEFAULT;

	protected ZheSansEpaisseur() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.ZHE_SANS_EPAISSEUR;
	}

	public TypeOrientation getTypeOrientation() {
		return typeOrientation;
	}

	public void setTypeOrientation(TypeOrientation newTypeOrientation) {
		TypeOrientation oldTypeOrientation = typeOrientation;
		typeOrientation = newTypeOrientation == null ? TYPE_ORIENTATION_EDEFAULT : newTypeOrientation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTypeOrientation, typeOrientation));
	}

	public int getCoordonnee() {
		return coordonnee;
	}

	public void setCoordonnee(int newCoordonnee) {
		int oldCoordonnee = coordonnee;
		coordonnee = newCoordonnee;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCoordonnee, coordonnee));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return getTypeOrientation();
			case 15:
				return getCoordonnee();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setTypeOrientation((TypeOrientation)newValue);
				return;
			case 15:
				setCoordonnee((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setTypeOrientation(TYPE_ORIENTATION_EDEFAULT);
				return;
			case 15:
				setCoordonnee(COORDONNEE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return typeOrientation != TYPE_ORIENTATION_EDEFAULT;
			case 15:
				return coordonnee != COORDONNEE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeOrientation: ");
		result.append(typeOrientation);
		result.append(", coordonnee: ");
		result.append(coordonnee);
		result.append(')');
		return result.toString();
	}

} //ZheSansEpaisseur
