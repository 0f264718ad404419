package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>AbstractBloc</b></em>'.
 * Feature 14 holds the plots (their feature 26 points back), 15 the treatments.
 * @generated
 */
public abstract class AbstractBloc extends UniteDeParcours {
	protected EList<ParcelleUnitaire> parcellesUnitaire;

	protected EList<Traitement> traitements;

	protected AbstractBloc() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.ABSTRACT_BLOC;
	}

	public EList<ParcelleUnitaire> getParcellesUnitaire() {
		if (parcellesUnitaire == null) {
			parcellesUnitaire = new EObjectContainmentWithInverseEList<ParcelleUnitaire>(ParcelleUnitaire.class, this, 14, 26);
		}
		return parcellesUnitaire;
	}

	public EList<Traitement> getTraitements() {
		if (traitements == null) {
			traitements = new EObjectResolvingEList<Traitement>(Traitement.class, this, 15);
		}
		return traitements;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getParcellesUnitaire()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return ((InternalEList<?>)getParcellesUnitaire()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return getParcellesUnitaire();
			case 15:
				return getTraitements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				getParcellesUnitaire().clear();
				getParcellesUnitaire().addAll((Collection<? extends ParcelleUnitaire>)newValue);
				return;
			case 15:
				getTraitements().clear();
				getTraitements().addAll((Collection<? extends Traitement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				getParcellesUnitaire().clear();
				return;
			case 15:
				getTraitements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return parcellesUnitaire != null && !parcellesUnitaire.isEmpty();
			case 15:
				return traitements != null && !traitements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AbstractBloc
