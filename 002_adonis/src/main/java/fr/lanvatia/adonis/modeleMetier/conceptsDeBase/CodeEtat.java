package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>CodeEtat</b></em>'.
 * Features 0 code, 1 intitule, 2 signification, 3 propagation, 4 couleur.
 * @generated
 */
public class CodeEtat extends EObjectImpl {
	protected static final int CODE_EDEFAULT = 0;

	protected int code = CODE_EDEFAULT;

	protected static final String INTITULE_EDEFAULT = null;

	protected String intitule = INTITULE_EDEFAULT;

	protected static final String SIGNIFICATION_EDEFAULT = null;

	protected String signification = SIGNIFICATION_EDEFAULT;

	protected static final CodeEtatPropagation PROPAGATION_EDEFAULT = CodeEtatPropagation.AUCUN;

	protected CodeEtatPropagation propagation = PROPAGATION_EDEFAULT;

	protected static final String COULEUR_EDEFAULT = null;

	protected String couleur = COULEUR_EDEFAULT;

	protected CodeEtat() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.CODE_ETAT;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int newCode) {
		int oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCode, code));
	}

	public String getIntitule() {
		return intitule;
	}

	public void setIntitule(String newIntitule) {
		String oldIntitule = intitule;
		intitule = newIntitule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIntitule, intitule));
	}

	public String getSignification() {
		return signification;
	}

	public void setSignification(String newSignification) {
		String oldSignification = signification;
		signification = newSignification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSignification, signification));
	}

	public CodeEtatPropagation getPropagation() {
		return propagation;
	}

	public void setPropagation(CodeEtatPropagation newPropagation) {
		CodeEtatPropagation oldPropagation = propagation;
		propagation = newPropagation == null ? PROPAGATION_EDEFAULT : newPropagation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPropagation, propagation));
	}

	public String getCouleur() {
		return couleur;
	}

	public void setCouleur(String newCouleur) {
		String oldCouleur = couleur;
		couleur = newCouleur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCouleur, couleur));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCode();
			case 1:
				return getIntitule();
			case 2:
				return getSignification();
			case 3:
				return getPropagation();
			case 4:
				return getCouleur();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCode((Integer)newValue);
				return;
			case 1:
				setIntitule((String)newValue);
				return;
			case 2:
				setSignification((String)newValue);
				return;
			case 3:
				setPropagation((CodeEtatPropagation)newValue);
				return;
			case 4:
				setCouleur((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCode(CODE_EDEFAULT);
				return;
			case 1:
				setIntitule(INTITULE_EDEFAULT);
				return;
			case 2:
				setSignification(SIGNIFICATION_EDEFAULT);
				return;
			case 3:
				setPropagation(PROPAGATION_EDEFAULT);
				return;
			case 4:
				setCouleur(COULEUR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return code != CODE_EDEFAULT;
			case 1:
				return INTITULE_EDEFAULT == null ? intitule != null : !INTITULE_EDEFAULT.equals(intitule);
			case 2:
				return SIGNIFICATION_EDEFAULT == null ? signification != null : !SIGNIFICATION_EDEFAULT.equals(signification);
			case 3:
				return propagation != PROPAGATION_EDEFAULT;
			case 4:
				return COULEUR_EDEFAULT == null ? couleur != null : !COULEUR_EDEFAULT.equals(couleur);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (code: ");
		result.append(code);
		result.append(", intitule: ");
		result.append(intitule);
		result.append(", signification: ");
		result.append(signification);
		result.append(", propagation: ");
		result.append(propagation);
		result.append(", couleur: ");
		result.append(couleur);
		result.append(')');
		return result.toString();
	}

} //CodeEtat
