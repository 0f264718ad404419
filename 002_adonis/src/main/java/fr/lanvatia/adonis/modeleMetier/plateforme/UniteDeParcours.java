package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>UniteDeParcours</b></em>'.
 * Feature 13 holds the ZHE with thickness attached to this unit; the ZHE side is feature 14.
 * @generated
 */
public abstract class UniteDeParcours extends ObjetMetier {
	protected EList<ZheAvecEpaisseur> zheAvecEpaisseurs;

	protected UniteDeParcours() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.UNITE_DE_PARCOURS;
	}

	public EList<ZheAvecEpaisseur> getZheAvecEpaisseurs() {
		if (zheAvecEpaisseurs == null) {
			zheAvecEpaisseurs = new EObjectContainmentWithInverseEList<ZheAvecEpaisseur>(ZheAvecEpaisseur.class, this, 13, 14);
		}
		return zheAvecEpaisseurs;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getZheAvecEpaisseurs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				return ((InternalEList<?>)getZheAvecEpaisseurs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getZheAvecEpaisseurs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				getZheAvecEpaisseurs().clear();
				getZheAvecEpaisseurs().addAll((Collection<? extends ZheAvecEpaisseur>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				getZheAvecEpaisseurs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				return zheAvecEpaisseurs != null && !zheAvecEpaisseurs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //UniteDeParcours
