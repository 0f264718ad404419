package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>ZoneHorsExperimentation</b></em>'.
 * Feature 13 is the nature of the zone, a plain reference resolved on access.
 * @generated
 */
public abstract class ZoneHorsExperimentation extends ObjetMetier {
	protected NatureZhe natureZhe;

	protected ZoneHorsExperimentation() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.ZONE_HORS_EXPERIMENTATION;
	}

	public NatureZhe getNatureZhe() {
		if (natureZhe != null && natureZhe.eIsProxy()) {
			InternalEObject oldNatureZhe = (InternalEObject)natureZhe;
			natureZhe = (NatureZhe)eResolveProxy(oldNatureZhe);
			if (natureZhe != oldNatureZhe) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldNatureZhe, natureZhe));
			}
		}
		return natureZhe;
	}

	public NatureZhe basicGetNatureZhe() {
		return natureZhe;
	}

	public void setNatureZhe(NatureZhe newNatureZhe) {
		NatureZhe oldNatureZhe = natureZhe;
		natureZhe = newNatureZhe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldNatureZhe, natureZhe));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				if (resolve) return getNatureZhe();
				return basicGetNatureZhe();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				setNatureZhe((NatureZhe)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				setNatureZhe((NatureZhe)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return natureZhe != null;
		}
		return super.eIsSet(featureID);
	}

} //ZoneHorsExperimentation
