package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Test Combinaison Entre Variables</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables#getOperateur <em>Operateur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables#getOperande1 <em>Operande1</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables#getOperande2 <em>Operande2</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables#getLimite <em>Limite</em>}</li>
 * </ul>
 * </p>
 *
 * @model
 * @generated
 */
public class TestCombinaisonEntreVariables extends Test {
	// Feature IDs: 4 operande1, 5 operande2, 6 limite, 7 operateur.

	/**
	 * The default value of the '{@link #getOperateur() <em>Operateur</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperateur()
	 * @generated
	 * @ordered
	 */
	protected static final OperateurDeTest OPERATEUR_EDEFAULT = OperateurDeTest.ADDITION;

	/**
	 * The cached value of the '{@link #getOperateur() <em>Operateur</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperateur()
	 * @generated
	 * @ordered
	 */
	protected OperateurDeTest operateur = OPERATEUR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperande1() <em>Operande1</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperande1()
	 * @generated
	 * @ordered
	 */
	protected Variable operande1;

	/**
	 * The cached value of the '{@link #getOperande2() <em>Operande2</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperande2()
	 * @generated
	 * @ordered
	 */
	protected Variable operande2;

	/**
	 * The cached value of the '{@link #getLimite() <em>Limite</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLimite()
	 * @generated
	 * @ordered
	 */
	protected MinMax limite;

	protected TestCombinaisonEntreVariables() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.TEST_COMBINAISON_ENTRE_VARIABLES;
	}

	/**
	 * Returns the value of the '<em><b>Operateur</b></em>' attribute. The literals are
	 * from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Operateur</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest
	 * @see #setOperateur(OperateurDeTest)
	 * @model
	 * @generated
	 */
	public OperateurDeTest getOperateur() {
		return operateur;
	}

	public void setOperateur(OperateurDeTest newOperateur) {
		OperateurDeTest oldOperateur = operateur;
		operateur = newOperateur == null ? OPERATEUR_EDEFAULT : newOperateur;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldOperateur, operateur));
		}
	}

	/**
	 * Returns the value of the '<em><b>Operande1</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Operande1</em>' reference.
	 * @see #setOperande1(Variable)
	 * @model
	 * @generated
	 */
	public Variable getOperande1() {
		if (operande1 != null && operande1.eIsProxy()) {
			InternalEObject oldOperande1 = (InternalEObject) operande1;
			operande1 = (Variable) eResolveProxy(oldOperande1);
			if (operande1 != oldOperande1) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldOperande1, operande1));
				}
			}
		}
		return operande1;
	}

	public Variable basicGetOperande1() {
		return operande1;
	}

	public void setOperande1(Variable newOperande1) {
		Variable oldOperande1 = operande1;
		operande1 = newOperande1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOperande1, operande1));
		}
	}

	/**
	 * Returns the value of the '<em><b>Operande2</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Operande2</em>' reference.
	 * @see #setOperande2(Variable)
	 * @model
	 * @generated
	 */
	public Variable getOperande2() {
		if (operande2 != null && operande2.eIsProxy()) {
			InternalEObject oldOperande2 = (InternalEObject) operande2;
			operande2 = (Variable) eResolveProxy(oldOperande2);
			if (operande2 != oldOperande2) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldOperande2, operande2));
				}
			}
		}
		return operande2;
	}

	public Variable basicGetOperande2() {
		return operande2;
	}

	public void setOperande2(Variable newOperande2) {
		Variable oldOperande2 = operande2;
		operande2 = newOperande2;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldOperande2, operande2));
		}
	}

	/**
	 * Returns the value of the '<em><b>Limite</b></em>' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Limite</em>' containment reference.
	 * @see #setLimite(MinMax)
	 * @model containment="true"
	 * @generated
	 */
	public MinMax getLimite() {
		return limite;
	}

	public NotificationChain basicSetLimite(MinMax newLimite, NotificationChain msgs) {
		MinMax oldLimite = limite;
		limite = newLimite;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldLimite, newLimite);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setLimite(MinMax newLimite) {
		if (newLimite != limite) {
			NotificationChain msgs = null;
			if (limite != null) {
				msgs = ((InternalEObject) limite).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			}
			if (newLimite != null) {
				msgs = ((InternalEObject) newLimite).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			}
			msgs = basicSetLimite(newLimite, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newLimite, newLimite));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return basicSetLimite(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getOperateur();
		case 4:
			if (resolve) {
				return getOperande1();
			}
			return basicGetOperande1();
		case 5:
			if (resolve) {
				return getOperande2();
			}
			return basicGetOperande2();
		case 6:
			return getLimite();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7:
			setOperateur((OperateurDeTest) newValue);
			return;
		case 4:
			setOperande1((Variable) newValue);
			return;
		case 5:
			setOperande2((Variable) newValue);
			return;
		case 6:
			setLimite((MinMax) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7:
			setOperateur(OPERATEUR_EDEFAULT);
			return;
		case 4:
			setOperande1((Variable) null);
			return;
		case 5:
			setOperande2((Variable) null);
			return;
		case 6:
			setLimite((MinMax) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7:
			return operateur != OPERATEUR_EDEFAULT;
		case 4:
			return operande1 != null;
		case 5:
			return operande2 != null;
		case 6:
			return limite != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operateur: ");
		result.append(operateur);
		result.append(')');
		return result.toString();
	}

} // TestCombinaisonEntreVariables
