package fr.lanvatia.adonis.modeleMetier.plateforme;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A representation of the model object '<em><b>ZheAvecEpaisseur</b></em>'.
 * Feature 14 is the containing unit, opposite of its feature 13.
 * @generated
 */
public class ZheAvecEpaisseur extends ZoneHorsExperimentation {
	protected ZheAvecEpaisseur() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.ZHE_AVEC_EPAISSEUR;
	}

	public UniteDeParcours getUniteDeParcours() {
		if (eContainerFeatureID() != 14) return null;
		return (UniteDeParcours)eInternalContainer();
	}

	public NotificationChain basicSetUniteDeParcours(UniteDeParcours newUniteDeParcours, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUniteDeParcours, 14, msgs);
		return msgs;
	}

	public void setUniteDeParcours(UniteDeParcours newUniteDeParcours) {
		if (newUniteDeParcours != eInternalContainer() || (eContainerFeatureID() != 14 && newUniteDeParcours != null)) {
			if (EcoreUtil.isAncestor(this, newUniteDeParcours))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUniteDeParcours != null)
				msgs = ((InternalEObject)newUniteDeParcours).eInverseAdd(this, 13, UniteDeParcours.class, msgs);
			msgs = basicSetUniteDeParcours(newUniteDeParcours, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newUniteDeParcours, newUniteDeParcours));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUniteDeParcours((UniteDeParcours)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return basicSetUniteDeParcours(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 14:
				return eInternalContainer().eInverseRemove(this, 13, UniteDeParcours.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return getUniteDeParcours();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setUniteDeParcours((UniteDeParcours)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setUniteDeParcours((UniteDeParcours)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return getUniteDeParcours() != null;
		}
		return super.eIsSet(featureID);
	}

} //ZheAvecEpaisseur
