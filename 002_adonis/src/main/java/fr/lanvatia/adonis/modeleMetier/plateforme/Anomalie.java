package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>Anomalie</b></em>'.
 * Feature 0 is the containing dispositif (its feature 16), read only; 1 to 5 follow the package order.
 * @generated
 */
public class Anomalie extends EObjectImpl {
	protected ObjetMetier objetMetier;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final TypeAnomalie TYPE_ANOMALIE_EDEFAULT = TypeAnomalie.INDIVIDU_MANQUANT;

	protected TypeAnomalie typeAnomalie = TYPE_ANOMALIE_EDEFAULT;

	protected Traitement traitementConstate;

	protected static final boolean VALIDEE_EDEFAULT = false;

	protected boolean validee = VALIDEE_EDEFAULT;

	protected Anomalie() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.ANOMALIE;
	}

	public Dispositif getDispositif() {
		if (eContainerFeatureID() != 0) return null;
		return (Dispositif)eInternalContainer();
	}

	public NotificationChain basicSetDispositif(Dispositif newDispositif, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDispositif, 0, msgs);
		return msgs;
	}

	public ObjetMetier getObjetMetier() {
		if (objetMetier != null && objetMetier.eIsProxy()) {
			InternalEObject oldObjetMetier = (InternalEObject)objetMetier;
			objetMetier = (ObjetMetier)eResolveProxy(oldObjetMetier);
			if (objetMetier != oldObjetMetier) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldObjetMetier, objetMetier));
			}
		}
		return objetMetier;
	}

	public ObjetMetier basicGetObjetMetier() {
		return objetMetier;
	}

	public void setObjetMetier(ObjetMetier newObjetMetier) {
		ObjetMetier oldObjetMetier = objetMetier;
		objetMetier = newObjetMetier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldObjetMetier, objetMetier));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public TypeAnomalie getTypeAnomalie() {
		return typeAnomalie;
	}

	public void setTypeAnomalie(TypeAnomalie newTypeAnomalie) {
		TypeAnomalie oldTypeAnomalie = typeAnomalie;
		typeAnomalie = newTypeAnomalie == null ? TYPE_ANOMALIE_EDEFAULT : newTypeAnomalie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTypeAnomalie, typeAnomalie));
	}

	public Traitement getTraitementConstate() {
		if (traitementConstate != null && traitementConstate.eIsProxy()) {
			InternalEObject oldTraitementConstate = (InternalEObject)traitementConstate;
			traitementConstate = (Traitement)eResolveProxy(oldTraitementConstate);
			if (traitementConstate != oldTraitementConstate) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldTraitementConstate, traitementConstate));
			}
		}
		return traitementConstate;
	}

	public Traitement basicGetTraitementConstate() {
		return traitementConstate;
	}

	public void setTraitementConstate(Traitement newTraitementConstate) {
		Traitement oldTraitementConstate = traitementConstate;
		traitementConstate = newTraitementConstate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTraitementConstate, traitementConstate));
	}

	public boolean isValidee() {
		return validee;
	}

	public void setValidee(boolean newValidee) {
		boolean oldValidee = validee;
		validee = newValidee;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValidee, validee));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDispositif((Dispositif)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDispositif(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 0:
				return eInternalContainer().eInverseRemove(this, 16, Dispositif.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDispositif();
			case 1:
				if (resolve) return getObjetMetier();
				return basicGetObjetMetier();
			case 2:
				return getDescription();
			case 3:
				return getTypeAnomalie();
			case 4:
				if (resolve) return getTraitementConstate();
				return basicGetTraitementConstate();
			case 5:
				return isValidee();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setObjetMetier((ObjetMetier)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setTypeAnomalie((TypeAnomalie)newValue);
				return;
			case 4:
				setTraitementConstate((Traitement)newValue);
				return;
			case 5:
				setValidee((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setObjetMetier((ObjetMetier)null);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setTypeAnomalie(TYPE_ANOMALIE_EDEFAULT);
				return;
			case 4:
				setTraitementConstate((Traitement)null);
				return;
			case 5:
				setValidee(VALIDEE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return getDispositif() != null;
			case 1:
				return objetMetier != null;
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return typeAnomalie != TYPE_ANOMALIE_EDEFAULT;
			case 4:
				return traitementConstate != null;
			case 5:
				return validee != VALIDEE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", typeAnomalie: ");
		result.append(typeAnomalie);
		result.append(", validee: ");
		result.append(validee);
		result.append(')');
		return result.toString();
	}

} //Anomalie
