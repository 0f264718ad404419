package fr.lanvatia.adonis.modeleMetier.trace;

import fr.lanvatia.adonis.modeleMetier.site.TypeOperation;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Trace</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getDateAction <em>Date Action</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getTypeOperation <em>Type Operation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getMessage <em>Message</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getElement <em>Element</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getUtilisateur <em>Utilisateur</em>}</li>
 * </ul>
 * </p>
 * @generated
 */
public class Trace extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getDateAction() <em>Date Action</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDateAction()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_ACTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateAction() <em>Date Action</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getDateAction()
	 * @generated
	 * @ordered
	 */
	protected Date dateAction = DATE_ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeOperation() <em>Type Operation</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTypeOperation()
	 * @generated
	 * @ordered
	 */
	protected static final TypeOperation TYPE_OPERATION_EDEFAULT = fr.lanvatia.adonis.modeleMetier.site.TypeOperation.CREATION;

	/**
	 * The cached value of the '{@link #getTypeOperation() <em>Type Operation</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTypeOperation()
	 * @generated
	 * @ordered
	 */
	protected TypeOperation typeOperation = TYPE_OPERATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMessage()
	 * @generated
	 * @ordered
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getMessage()
	 * @generated
	 * @ordered
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getElement() <em>Element</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getElement()
	 * @generated
	 * @ordered
	 */
	protected static final String ELEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElement() <em>Element</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getElement()
	 * @generated
	 * @ordered
	 */
	protected String element = ELEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUtilisateur() <em>Utilisateur</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUtilisateur()
	 * @generated
	 * @ordered
	 */
	protected static final String UTILISATEUR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUtilisateur() <em>Utilisateur</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUtilisateur()
	 * @generated
	 * @ordered
	 */
	protected String utilisateur = UTILISATEUR_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected Trace() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TracePackage.Literals.TRACE;
	}

	/**
	 * Returns the value of the '<em><b>Date Action</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Date Action</em>' attribute.
	 * @see #setDateAction(Date)
	 * @generated
	 */
	public Date getDateAction() {
		return dateAction;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getDateAction <em>Date Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDateAction the new value of the '<em>Date Action</em>' attribute.
	 * @see #getDateAction()
	 * @generated
	 */
	public void setDateAction(Date newDateAction) {
		Date oldDateAction = dateAction;
		dateAction = newDateAction;
		if (eNotificationRequired()) {
			// feature 0: dateAction
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDateAction, dateAction));
		}
	}

	/**
	 * Returns the value of the '<em><b>Type Operation</b></em>' attribute.
	 * The default value is <code>"CREATION"</code>.
	 * The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.site.TypeOperation}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Operation</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.site.TypeOperation
	 * @see #setTypeOperation(TypeOperation)
	 * @generated
	 */
	public TypeOperation getTypeOperation() {
		return typeOperation;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getTypeOperation <em>Type Operation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTypeOperation the new value of the '<em>Type Operation</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.site.TypeOperation
	 * @see #getTypeOperation()
	 * @generated
	 */
	public void setTypeOperation(TypeOperation newTypeOperation) {
		TypeOperation oldTypeOperation = typeOperation;
		typeOperation = newTypeOperation == null ? TYPE_OPERATION_EDEFAULT : newTypeOperation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTypeOperation, typeOperation));
		}
	}

	/**
	 * Returns the value of the '<em><b>Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Message</em>' attribute.
	 * @see #setMessage(String)
	 * @generated
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getMessage <em>Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newMessage the new value of the '<em>Message</em>' attribute.
	 * @see #getMessage()
	 * @generated
	 */
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMessage, message));
		}
	}

	/**
	 * Returns the value of the '<em><b>Element</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Element</em>' attribute.
	 * @see #setElement(String)
	 * @generated
	 */
	public String getElement() {
		return element;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getElement <em>Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newElement the new value of the '<em>Element</em>' attribute.
	 * @see #getElement()
	 * @generated
	 */
	public void setElement(String newElement) {
		String oldElement = element;
		element = newElement;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldElement, element));
		}
	}

	/**
	 * Returns the value of the '<em><b>Utilisateur</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Utilisateur</em>' attribute.
	 * @see #setUtilisateur(String)
	 * @generated
	 */
	public String getUtilisateur() {
		return utilisateur;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getUtilisateur <em>Utilisateur</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newUtilisateur the new value of the '<em>Utilisateur</em>' attribute.
	 * @see #getUtilisateur()
	 * @generated
	 */
	public void setUtilisateur(String newUtilisateur) {
		String oldUtilisateur = utilisateur;
		utilisateur = newUtilisateur;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUtilisateur, utilisateur));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs: 0 dateAction, 1 typeOperation, 2 message, 3 element, 4 utilisateur
		switch (featureID) {
			case 0:
				return getDateAction();
			case 1:
				return getTypeOperation();
			case 2:
				return getMessage();
			case 3:
				return getElement();
			case 4:
				return getUtilisateur();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDateAction((Date)newValue);
				return;
			case 1:
				setTypeOperation((TypeOperation)newValue);
				return;
			case 2:
				setMessage((String)newValue);
				return;
			case 3:
				setElement((String)newValue);
				return;
			case 4:
				setUtilisateur((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDateAction(DATE_ACTION_EDEFAULT);
				return;
			case 1:
				setTypeOperation(TYPE_OPERATION_EDEFAULT);
				return;
			case 2:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case 3:
				setElement(ELEMENT_EDEFAULT);
				return;
			case 4:
				setUtilisateur(UTILISATEUR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return DATE_ACTION_EDEFAULT == null ? dateAction != null : !DATE_ACTION_EDEFAULT.equals(dateAction);
			case 1:
				return typeOperation != TYPE_OPERATION_EDEFAULT;
			case 2:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case 3:
				return ELEMENT_EDEFAULT == null ? element != null : !ELEMENT_EDEFAULT.equals(element);
			case 4:
				return UTILISATEUR_EDEFAULT == null ? utilisateur != null : !UTILISATEUR_EDEFAULT.equals(utilisateur);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dateAction: ");
		result.append(dateAction);
		result.append(", typeOperation: ");
		result.append(typeOperation);
		result.append(", message: ");
		result.append(message);
		result.append(", element: ");
		result.append(element);
		result.append(", utilisateur: ");
		result.append(utilisateur);
		result.append(')');
		return result.toString();
	}

} // Trace
