package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Test Conditionnel Entre Variables</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getVariableDeComparaison <em>Variable De Comparaison</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getVariableAComparer <em>Variable AComparer</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getVariableAAffecter <em>Variable AAffecter</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getCondition <em>Condition</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getValeurAComparer <em>Valeur AComparer</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getValeurAAffecter <em>Valeur AAffecter</em>}</li>
 * </ul>
 * </p>
 *
 * @model
 * @generated
 */
public class TestConditionnelEntreVariables extends Test {
	// Feature IDs: 4 variableDeComparaison, 5 variableAAffecter, 6 valeurAComparer,
	// 7 valeurAAffecter, 8 variableAComparer, 9 condition.

	/**
	 * The cached value of the '{@link #getVariableDeComparaison() <em>Variable De Comparaison</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableDeComparaison()
	 * @generated
	 * @ordered
	 */
	protected Variable variableDeComparaison;

	/**
	 * The cached value of the '{@link #getVariableAAffecter() <em>Variable AAffecter</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableAAffecter()
	 * @generated
	 * @ordered
	 */
	protected Variable variableAAffecter;

	/**
	 * The cached value of the '{@link #getValeurAComparer() <em>Valeur AComparer</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValeurAComparer()
	 * @generated
	 * @ordered
	 */
	protected MesureVariable valeurAComparer;

	/**
	 * The cached value of the '{@link #getValeurAAffecter() <em>Valeur AAffecter</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValeurAAffecter()
	 * @generated
	 * @ordered
	 */
	protected MesureVariable valeurAAffecter;

	/**
	 * The cached value of the '{@link #getVariableAComparer() <em>Variable AComparer</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableAComparer()
	 * @generated
	 * @ordered
	 */
	protected Variable variableAComparer;

	/**
	 * The default value of the '{@link #getCondition() <em>Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCondition()
	 * @generated
	 * @ordered
	 */
	protected static final String CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCondition() <em>Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCondition()
	 * @generated
	 * @ordered
	 */
	protected String condition = CONDITION_EDEFAULT;

	protected TestConditionnelEntreVariables() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.TEST_CONDITIONNEL_ENTRE_VARIABLES;
	}

	/**
	 * Returns the value of the '<em><b>Valeur AComparer</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Valeur AComparer</em>' containment reference.
	 * @see #setValeurAComparer(MesureVariable)
	 * @model containment="true"
	 * @generated
	 */
	public MesureVariable getValeurAComparer() {
		return valeurAComparer;
	}

	public NotificationChain basicSetValeurAComparer(MesureVariable newValeurAComparer, NotificationChain msgs) {
		MesureVariable oldValeurAComparer = valeurAComparer;
		valeurAComparer = newValeurAComparer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					6,
					oldValeurAComparer,
					newValeurAComparer);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getValeurAComparer
	 * <em>Valeur AComparer</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param newValeurAComparer the new value of the '<em>Valeur AComparer</em>' containment reference.
	 * @see #getValeurAComparer()
	 * @generated
	 */
	public void setValeurAComparer(MesureVariable newValeurAComparer) {
		if (newValeurAComparer != valeurAComparer) {
			NotificationChain msgs = null;
			if (valeurAComparer != null) {
				msgs = ((InternalEObject) valeurAComparer).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 6,
						null,
						msgs);
			}
			if (newValeurAComparer != null) {
				msgs = ((InternalEObject) newValeurAComparer).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 6,
						null,
						msgs);
			}
			msgs = basicSetValeurAComparer(newValeurAComparer, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					6,
					newValeurAComparer,
					newValeurAComparer));
		}
	}

	/**
	 * Returns the value of the '<em><b>Valeur AAffecter</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Valeur AAffecter</em>' containment reference.
	 * @see #setValeurAAffecter(MesureVariable)
	 * @model containment="true"
	 * @generated
	 */
	public MesureVariable getValeurAAffecter() {
		return valeurAAffecter;
	}

	public NotificationChain basicSetValeurAAffecter(MesureVariable newValeurAAffecter, NotificationChain msgs) {
		MesureVariable oldValeurAAffecter = valeurAAffecter;
		valeurAAffecter = newValeurAAffecter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					7,
					oldValeurAAffecter,
					newValeurAAffecter);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables#getValeurAAffecter
	 * <em>Valeur AAffecter</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @param newValeurAAffecter the new value of the '<em>Valeur AAffecter</em>' containment reference.
	 * @see #getValeurAAffecter()
	 * @generated
	 */
	public void setValeurAAffecter(MesureVariable newValeurAAffecter) {
		if (newValeurAAffecter != valeurAAffecter) {
			NotificationChain msgs = null;
			if (valeurAAffecter != null) {
				msgs = ((InternalEObject) valeurAAffecter).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 7,
						null,
						msgs);
			}
			if (newValeurAAffecter != null) {
				msgs = ((InternalEObject) newValeurAAffecter).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 7,
						null,
						msgs);
			}
			msgs = basicSetValeurAAffecter(newValeurAAffecter, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					7,
					newValeurAAffecter,
					newValeurAAffecter));
		}
	}

	/**
	 * Returns the value of the '<em><b>Variable AComparer</b></em>' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Variable AComparer</em>' reference.
	 * @see #setVariableAComparer(Variable)
	 * @model
	 * @generated
	 */
	public Variable getVariableAComparer() {
		if (variableAComparer != null && variableAComparer.eIsProxy()) {
			InternalEObject oldVariableAComparer = (InternalEObject) variableAComparer;
			variableAComparer = (Variable) eResolveProxy(oldVariableAComparer);
			if (variableAComparer != oldVariableAComparer) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this,
							Notification.RESOLVE,
							8,
							oldVariableAComparer,
							variableAComparer));
				}
			}
		}
		return variableAComparer;
	}

	public Variable basicGetVariableAComparer() {
		return variableAComparer;
	}

	public void setVariableAComparer(Variable newVariableAComparer) {
		Variable oldVariableAComparer = variableAComparer;
		variableAComparer = newVariableAComparer;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					8,
					oldVariableAComparer,
					variableAComparer));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return basicSetValeurAComparer(null, msgs);
		case 7:
			return basicSetValeurAAffecter(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Returns the value of the '<em><b>Variable De Comparaison</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Variable De Comparaison</em>' reference.
	 * @see #setVariableDeComparaison(Variable)
	 * @model
	 * @generated
	 */
	public Variable getVariableDeComparaison() {
		if (variableDeComparaison != null && variableDeComparaison.eIsProxy()) {
			InternalEObject oldVariableDeComparaison = (InternalEObject) variableDeComparaison;
			variableDeComparaison = (Variable) eResolveProxy(oldVariableDeComparaison);
			if (variableDeComparaison != oldVariableDeComparaison) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this,
							Notification.RESOLVE,
							4,
							oldVariableDeComparaison,
							variableDeComparaison));
				}
			}
		}
		return variableDeComparaison;
	}

	public Variable basicGetVariableDeComparaison() {
		return variableDeComparaison;
	}

	public void setVariableDeComparaison(Variable newVariableDeComparaison) {
		Variable oldVariableDeComparaison = variableDeComparaison;
		variableDeComparaison = newVariableDeComparaison;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					4,
					oldVariableDeComparaison,
					variableDeComparaison));
		}
	}

	/**
	 * Returns the value of the '<em><b>Variable AAffecter</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Variable AAffecter</em>' reference.
	 * @see #setVariableAAffecter(Variable)
	 * @model
	 * @generated
	 */
	public Variable getVariableAAffecter() {
		if (variableAAffecter != null && variableAAffecter.eIsProxy()) {
			InternalEObject oldVariableAAffecter = (InternalEObject) variableAAffecter;
			variableAAffecter = (Variable) eResolveProxy(oldVariableAAffecter);
			if (variableAAffecter != oldVariableAAffecter) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this,
							Notification.RESOLVE,
							5,
							oldVariableAAffecter,
							variableAAffecter));
				}
			}
		}
		return variableAAffecter;
	}

	public Variable basicGetVariableAAffecter() {
		return variableAAffecter;
	}

	public void setVariableAAffecter(Variable newVariableAAffecter) {
		Variable oldVariableAAffecter = variableAAffecter;
		variableAAffecter = newVariableAAffecter;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					5,
					oldVariableAAffecter,
					variableAAffecter));
		}
	}

	/**
	 * Returns the value of the '<em><b>Condition</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Condition</em>' attribute.
	 * @see #setCondition(String)
	 * @model
	 * @generated
	 */
	public String getCondition() {
		return condition;
	}

	public void setCondition(String newCondition) {
		String oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					9,
					oldCondition,
					condition));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			if (resolve) {
				return getVariableDeComparaison();
			}
			return basicGetVariableDeComparaison();
		case 5:
			if (resolve) {
				return getVariableAAffecter();
			}
			return basicGetVariableAAffecter();
		case 6:
			return getValeurAComparer();
		case 7:
			return getValeurAAffecter();
		case 8:
			if (resolve) {
				return getVariableAComparer();
			}
			return basicGetVariableAComparer();
		case 9:
			return getCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setVariableDeComparaison((Variable) newValue);
			return;
		case 5:
			setVariableAAffecter((Variable) newValue);
			return;
		case 6:
			setValeurAComparer((MesureVariable) newValue);
			return;
		case 7:
			setValeurAAffecter((MesureVariable) newValue);
			return;
		case 8:
			setVariableAComparer((Variable) newValue);
			return;
		case 9:
			setCondition((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setVariableDeComparaison((Variable) null);
			return;
		case 5:
			setVariableAAffecter((Variable) null);
			return;
		case 6:
			setValeurAComparer((MesureVariable) null);
			return;
		case 7:
			setValeurAAffecter((MesureVariable) null);
			return;
		case 8:
			setVariableAComparer((Variable) null);
			return;
		case 9:
			setCondition(CONDITION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			return variableDeComparaison != null;
		case 5:
			return variableAAffecter != null;
		case 6:
			return valeurAComparer != null;
		case 7:
			return valeurAAffecter != null;
		case 8:
			return variableAComparer != null;
		case 9:
			return CONDITION_EDEFAULT == null ? condition != null : !CONDITION_EDEFAULT.equals(condition);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (condition: ");
		result.append(condition);
		result.append(')');
		return result.toString();
	}

} // TestConditionnelEntreVariables
