package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Driver</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getType <em>Type</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getTailleTrame <em>Taille Trame</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getDebutTrame <em>Debut Trame</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getFinTrame <em>Fin Trame</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getSeparateurCsv <em>Separateur Csv</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Driver extends EObjectImpl implements EObject {

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final TypeCanalCommunication TYPE_EDEFAULT = TypeCanalCommunication.RS232;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected TypeCanalCommunication type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected static final int TIMEOUT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected int timeout = TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTailleTrame() <em>Taille Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTailleTrame()
	 * @generated
	 * @ordered
	 */
	protected static final int TAILLE_TRAME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTailleTrame() <em>Taille Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTailleTrame()
	 * @generated
	 * @ordered
	 */
	protected int tailleTrame = TAILLE_TRAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDebutTrame() <em>Debut Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDebutTrame()
	 * @generated
	 * @ordered
	 */
	protected static final String DEBUT_TRAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDebutTrame() <em>Debut Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDebutTrame()
	 * @generated
	 * @ordered
	 */
	protected String debutTrame = DEBUT_TRAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFinTrame() <em>Fin Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFinTrame()
	 * @generated
	 * @ordered
	 */
	protected static final String FIN_TRAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFinTrame() <em>Fin Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFinTrame()
	 * @generated
	 * @ordered
	 */
	protected String finTrame = FIN_TRAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSeparateurCsv() <em>Separateur Csv</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSeparateurCsv()
	 * @generated
	 * @ordered
	 */
	protected static final String SEPARATEUR_CSV_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSeparateurCsv() <em>Separateur Csv</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSeparateurCsv()
	 * @generated
	 * @ordered
	 */
	protected String separateurCsv = SEPARATEUR_CSV_EDEFAULT;

	protected Driver() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.DRIVER;
	}

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The default value is <code>"RS232"</code>.
	 * The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication
	 * @see #setType(TypeCanalCommunication)
	 * @generated
	 */
	public TypeCanalCommunication getType() {
		return type;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newType the new value of the '<em>Type</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication
	 * @see #getType()
	 * @generated
	 */
	public void setType(TypeCanalCommunication newType) {
		TypeCanalCommunication oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldType, type));
	}

	/**
	 * Returns the value of the '<em><b>Timeout</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Timeout</em>' attribute.
	 * @see #setTimeout(int)
	 * @generated
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getTimeout <em>Timeout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTimeout the new value of the '<em>Timeout</em>' attribute.
	 * @see #getTimeout()
	 * @generated
	 */
	public void setTimeout(int newTimeout) {
		int oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTimeout, timeout));
	}

	/**
	 * Returns the value of the '<em><b>Taille Trame</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Taille Trame</em>' attribute.
	 * @see #setTailleTrame(int)
	 * @generated
	 */
	public int getTailleTrame() {
		return tailleTrame;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getTailleTrame <em>Taille Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTailleTrame the new value of the '<em>Taille Trame</em>' attribute.
	 * @see #getTailleTrame()
	 * @generated
	 */
	public void setTailleTrame(int newTailleTrame) {
		int oldTailleTrame = tailleTrame;
		tailleTrame = newTailleTrame;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTailleTrame, tailleTrame));
	}

	/**
	 * Returns the value of the '<em><b>Debut Trame</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Debut Trame</em>' attribute.
	 * @see #setDebutTrame(String)
	 * @generated
	 */
	public String getDebutTrame() {
		return debutTrame;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getDebutTrame <em>Debut Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDebutTrame the new value of the '<em>Debut Trame</em>' attribute.
	 * @see #getDebutTrame()
	 * @generated
	 */
	public void setDebutTrame(String newDebutTrame) {
		String oldDebutTrame = debutTrame;
		debutTrame = newDebutTrame;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDebutTrame, debutTrame));
	}

	/**
	 * Returns the value of the '<em><b>Fin Trame</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fin Trame</em>' attribute.
	 * @see #setFinTrame(String)
	 * @generated
	 */
	public String getFinTrame() {
		return finTrame;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getFinTrame <em>Fin Trame</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newFinTrame the new value of the '<em>Fin Trame</em>' attribute.
	 * @see #getFinTrame()
	 * @generated
	 */
	public void setFinTrame(String newFinTrame) {
		String oldFinTrame = finTrame;
		finTrame = newFinTrame;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFinTrame, finTrame));
	}

	/**
	 * Returns the value of the '<em><b>Separateur Csv</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Separateur Csv</em>' attribute.
	 * @see #setSeparateurCsv(String)
	 * @generated
	 */
	public String getSeparateurCsv() {
		return separateurCsv;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver#getSeparateurCsv <em>Separateur Csv</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newSeparateurCsv the new value of the '<em>Separateur Csv</em>' attribute.
	 * @see #getSeparateurCsv()
	 * @generated
	 */
	public void setSeparateurCsv(String newSeparateurCsv) {
		String oldSeparateurCsv = separateurCsv;
		separateurCsv = newSeparateurCsv;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSeparateurCsv, separateurCsv));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getType();
			case 1:
				return getTimeout();
			case 2:
				return getTailleTrame();
			case 3:
				return getDebutTrame();
			case 4:
				return getFinTrame();
			case 5:
				return getSeparateurCsv();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setType((TypeCanalCommunication)newValue);
				return;
			case 1:
				setTimeout((Integer)newValue);
				return;
			case 2:
				setTailleTrame((Integer)newValue);
				return;
			case 3:
				setDebutTrame((String)newValue);
				return;
			case 4:
				setFinTrame((String)newValue);
				return;
			case 5:
				setSeparateurCsv((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setType(TYPE_EDEFAULT);
				return;
			case 1:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
			case 2:
				setTailleTrame(TAILLE_TRAME_EDEFAULT);
				return;
			case 3:
				setDebutTrame(DEBUT_TRAME_EDEFAULT);
				return;
			case 4:
				setFinTrame(FIN_TRAME_EDEFAULT);
				return;
			case 5:
				setSeparateurCsv(SEPARATEUR_CSV_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return type != TYPE_EDEFAULT;
			case 1:
				return timeout != TIMEOUT_EDEFAULT;
			case 2:
				return tailleTrame != TAILLE_TRAME_EDEFAULT;
			case 3:
				return DEBUT_TRAME_EDEFAULT == null ? debutTrame != null : !DEBUT_TRAME_EDEFAULT.equals(debutTrame);
			case 4:
				return FIN_TRAME_EDEFAULT == null ? finTrame != null : !FIN_TRAME_EDEFAULT.equals(finTrame);
			case 5:
				return SEPARATEUR_CSV_EDEFAULT == null ? separateurCsv != null : !SEPARATEUR_CSV_EDEFAULT.equals(separateurCsv);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(", tailleTrame: ");
		result.append(tailleTrame);
		result.append(", debutTrame: ");
		result.append(debutTrame);
		result.append(", finTrame: ");
		result.append(finTrame);
		result.append(", separateurCsv: ");
		result.append(separateurCsv);
		result.append(')');
		return result.toString();
	}

} //Driver
