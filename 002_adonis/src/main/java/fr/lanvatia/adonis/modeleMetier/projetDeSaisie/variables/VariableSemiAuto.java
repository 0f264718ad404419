package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable Semi Auto</b></em>': a variable whose
 * value is read from a device (materiel) through its driver; debut and fin delimit the value in
 * the frame the device sends.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto#getMateriel <em>Materiel</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto#getDebut <em>Debut</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto#getFin <em>Fin</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage#getVariableSemiAuto()
 * @model
 * @generated
 */
public class VariableSemiAuto extends Variable {
	/**
	 * The cached value of the '{@link #getMateriel() <em>Materiel</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected Materiel materiel;

	/**
	 * The default value of the '{@link #getDebut() <em>Debut</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int DEBUT_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int debut = DEBUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFin() <em>Fin</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int FIN_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int fin = FIN_EDEFAULT;

	/**
	 * @generated
	 */
	protected VariableSemiAuto() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.VARIABLE_SEMI_AUTO;
	}

	/**
	 * @generated
	 */
	public Materiel getMateriel() {
		if (materiel != null && materiel.eIsProxy()) {
			InternalEObject oldMateriel = (InternalEObject)materiel;
			materiel = (Materiel)eResolveProxy(oldMateriel);
			if (materiel != oldMateriel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 26, oldMateriel, materiel));
			}
		}
		return materiel;
	}

	/**
	 * @generated
	 */
	public Materiel basicGetMateriel() {
		return materiel;
	}

	/**
	 * @generated
	 */
	public void setMateriel(Materiel newMateriel) {
		Materiel oldMateriel = materiel;
		materiel = newMateriel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldMateriel, materiel));
	}

	/**
	 * @generated
	 */
	public int getDebut() {
		return debut;
	}

	/**
	 * @generated
	 */
	public void setDebut(int newDebut) {
		int oldDebut = debut;
		debut = newDebut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldDebut, debut));
	}

	/**
	 * @generated
	 */
	public int getFin() {
		return fin;
	}

	/**
	 * @generated
	 */
	public void setFin(int newFin) {
		int oldFin = fin;
		fin = newFin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldFin, fin));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 26:
				if (resolve) return getMateriel();
				return basicGetMateriel();
			case 27:
				return getDebut();
			case 28:
				return getFin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 26:
				setMateriel((Materiel)newValue);
				return;
			case 27:
				setDebut((Integer)newValue);
				return;
			case 28:
				setFin((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 26:
				setMateriel((Materiel)null);
				return;
			case 27:
				setDebut(DEBUT_EDEFAULT);
				return;
			case 28:
				setFin(FIN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 26:
				return materiel != null;
			case 27:
				return debut != DEBUT_EDEFAULT;
			case 28:
				return fin != FIN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (debut: ");
		result.append(debut);
		result.append(", fin: ");
		result.append(fin);
		result.append(')');
		return result.toString();
	}

} //VariableSemiAuto
