package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Driver Com</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getBaudrate <em>Baudrate</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getStopbit <em>Stopbit</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getParity <em>Parity</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getFlowcontrol <em>Flowcontrol</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#isPush <em>Push</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getRequest <em>Request</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getDatabitsFormat <em>Databits Format</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getPort <em>Port</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DriverCom extends Driver {
	/**
	 * The default value of the '{@link #getBaudrate() <em>Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBaudrate()
	 * @generated
	 * @ordered
	 */
	protected static final int BAUDRATE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBaudrate() <em>Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBaudrate()
	 * @generated
	 * @ordered
	 */
	protected int baudrate = BAUDRATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStopbit() <em>Stopbit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopbit()
	 * @generated
	 * @ordered
	 */
	protected static final float STOPBIT_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getStopbit() <em>Stopbit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStopbit()
	 * @generated
	 * @ordered
	 */
	protected float stopbit = STOPBIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getParity() <em>Parity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParity()
	 * @generated
	 * @ordered
	 */
	protected static final Parity PARITY_EDEFAULT = Parity.ODD;

	/**
	 * The cached value of the '{@link #getParity() <em>Parity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParity()
	 * @generated
	 * @ordered
	 */
	protected Parity parity = PARITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getFlowcontrol() <em>Flowcontrol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFlowcontrol()
	 * @generated
	 * @ordered
	 */
	protected static final FlowControl FLOWCONTROL_EDEFAULT = FlowControl.NONE;

	/**
	 * The cached value of the '{@link #getFlowcontrol() <em>Flowcontrol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFlowcontrol()
	 * @generated
	 * @ordered
	 */
	protected FlowControl flowcontrol = FLOWCONTROL_EDEFAULT;

	/**
	 * The default value of the '{@link #isPush() <em>Push</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPush()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PUSH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPush() <em>Push</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPush()
	 * @generated
	 * @ordered
	 */
	protected boolean push = PUSH_EDEFAULT;

	/**
	 * The default value of the '{@link #getRequest() <em>Request</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequest()
	 * @generated
	 * @ordered
	 */
	protected static final String REQUEST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRequest() <em>Request</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequest()
	 * @generated
	 * @ordered
	 */
	protected String request = REQUEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabitsFormat() <em>Databits Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabitsFormat()
	 * @generated
	 * @ordered
	 */
	protected static final int DATABITS_FORMAT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDatabitsFormat() <em>Databits Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabitsFormat()
	 * @generated
	 * @ordered
	 */
	protected int databitsFormat = DATABITS_FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPort()
	 * @generated
	 * @ordered
	 */
	protected static final String PORT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPort()
	 * @generated
	 * @ordered
	 */
	protected String port = PORT_EDEFAULT;

	protected DriverCom() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.DRIVER_COM;
	}

	/**
	 * Returns the value of the '<em><b>Baudrate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Baudrate</em>' attribute.
	 * @see #setBaudrate(int)
	 * @generated
	 */
	public int getBaudrate() {
		return baudrate;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getBaudrate <em>Baudrate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newBaudrate the new value of the '<em>Baudrate</em>' attribute.
	 * @see #getBaudrate()
	 * @generated
	 */
	public void setBaudrate(int newBaudrate) {
		int oldBaudrate = baudrate;
		baudrate = newBaudrate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldBaudrate, baudrate));
	}

	/**
	 * Returns the value of the '<em><b>Stopbit</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stopbit</em>' attribute.
	 * @see #setStopbit(float)
	 * @generated
	 */
	public float getStopbit() {
		return stopbit;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getStopbit <em>Stopbit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newStopbit the new value of the '<em>Stopbit</em>' attribute.
	 * @see #getStopbit()
	 * @generated
	 */
	public void setStopbit(float newStopbit) {
		float oldStopbit = stopbit;
		stopbit = newStopbit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldStopbit, stopbit));
	}

	/**
	 * Returns the value of the '<em><b>Parity</b></em>' attribute.
	 * The default value is <code>"ODD"</code>.
	 * The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Parity}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parity</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Parity
	 * @see #setParity(Parity)
	 * @generated
	 */
	public Parity getParity() {
		return parity;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getParity <em>Parity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newParity the new value of the '<em>Parity</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Parity
	 * @see #getParity()
	 * @generated
	 */
	public void setParity(Parity newParity) {
		Parity oldParity = parity;
		parity = newParity == null ? PARITY_EDEFAULT : newParity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldParity, parity));
	}

	/**
	 * Returns the value of the '<em><b>Flowcontrol</b></em>' attribute.
	 * The default value is <code>"NONE"</code>.
	 * The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Flowcontrol</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl
	 * @see #setFlowcontrol(FlowControl)
	 * @generated
	 */
	public FlowControl getFlowcontrol() {
		return flowcontrol;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getFlowcontrol <em>Flowcontrol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newFlowcontrol the new value of the '<em>Flowcontrol</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl
	 * @see #getFlowcontrol()
	 * @generated
	 */
	public void setFlowcontrol(FlowControl newFlowcontrol) {
		FlowControl oldFlowcontrol = flowcontrol;
		flowcontrol = newFlowcontrol == null ? FLOWCONTROL_EDEFAULT : newFlowcontrol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldFlowcontrol, flowcontrol));
	}

	/**
	 * Returns the value of the '<em><b>Push</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Push</em>' attribute.
	 * @see #setPush(boolean)
	 * @generated
	 */
	public boolean isPush() {
		return push;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#isPush <em>Push</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newPush the new value of the '<em>Push</em>' attribute.
	 * @see #isPush()
	 * @generated
	 */
	public void setPush(boolean newPush) {
		boolean oldPush = push;
		push = newPush;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPush, push));
	}

	/**
	 * Returns the value of the '<em><b>Request</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Request</em>' attribute.
	 * @see #setRequest(String)
	 * @generated
	 */
	public String getRequest() {
		return request;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getRequest <em>Request</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newRequest the new value of the '<em>Request</em>' attribute.
	 * @see #getRequest()
	 * @generated
	 */
	public void setRequest(String newRequest) {
		String oldRequest = request;
		request = newRequest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRequest, request));
	}

	/**
	 * Returns the value of the '<em><b>Databits Format</b></em>' attribute.
	 * The default value is <code>"0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Databits Format</em>' attribute.
	 * @see #setDatabitsFormat(int)
	 * @generated
	 */
	public int getDatabitsFormat() {
		return databitsFormat;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getDatabitsFormat <em>Databits Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDatabitsFormat the new value of the '<em>Databits Format</em>' attribute.
	 * @see #getDatabitsFormat()
	 * @generated
	 */
	public void setDatabitsFormat(int newDatabitsFormat) {
		int oldDatabitsFormat = databitsFormat;
		databitsFormat = newDatabitsFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDatabitsFormat, databitsFormat));
	}

	/**
	 * Returns the value of the '<em><b>Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Port</em>' attribute.
	 * @see #setPort(String)
	 * @generated
	 */
	public String getPort() {
		return port;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom#getPort <em>Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newPort the new value of the '<em>Port</em>' attribute.
	 * @see #getPort()
	 * @generated
	 */
	public void setPort(String newPort) {
		String oldPort = port;
		port = newPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPort, port));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getBaudrate();
			case 7:
				return getStopbit();
			case 8:
				return getParity();
			case 9:
				return getFlowcontrol();
			case 10:
				return isPush();
			case 11:
				return getRequest();
			case 12:
				return getDatabitsFormat();
			case 13:
				return getPort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setBaudrate((Integer)newValue);
				return;
			case 7:
				setStopbit((Float)newValue);
				return;
			case 8:
				setParity((Parity)newValue);
				return;
			case 9:
				setFlowcontrol((FlowControl)newValue);
				return;
			case 10:
				setPush((Boolean)newValue);
				return;
			case 11:
				setRequest((String)newValue);
				return;
			case 12:
				setDatabitsFormat((Integer)newValue);
				return;
			case 13:
				setPort((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setBaudrate(BAUDRATE_EDEFAULT);
				return;
			case 7:
				setStopbit(STOPBIT_EDEFAULT);
				return;
			case 8:
				setParity(PARITY_EDEFAULT);
				return;
			case 9:
				setFlowcontrol(FLOWCONTROL_EDEFAULT);
				return;
			case 10:
				setPush(PUSH_EDEFAULT);
				return;
			case 11:
				setRequest(REQUEST_EDEFAULT);
				return;
			case 12:
				setDatabitsFormat(DATABITS_FORMAT_EDEFAULT);
				return;
			case 13:
				setPort(PORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return baudrate != BAUDRATE_EDEFAULT;
			case 7:
				return stopbit != STOPBIT_EDEFAULT;
			case 8:
				return parity != PARITY_EDEFAULT;
			case 9:
				return flowcontrol != FLOWCONTROL_EDEFAULT;
			case 10:
				return push != PUSH_EDEFAULT;
			case 11:
				return REQUEST_EDEFAULT == null ? request != null : !REQUEST_EDEFAULT.equals(request);
			case 12:
				return databitsFormat != DATABITS_FORMAT_EDEFAULT;
			case 13:
				return PORT_EDEFAULT == null ? port != null : !PORT_EDEFAULT.equals(port);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (baudrate: ");
		result.append(baudrate);
		result.append(", stopbit: ");
		result.append(stopbit);
		result.append(", parity: ");
		result.append(parity);
		result.append(", flowcontrol: ");
		result.append(flowcontrol);
		result.append(", push: ");
		result.append(push);
		result.append(", request: ");
		result.append(request);
		result.append(", databitsFormat: ");
		result.append(databitsFormat);
		result.append(", port: ");
		result.append(port);
		result.append(')');
		return result.toString();
	}

} //DriverCom
