package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Rectangle</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getGauche <em>Gauche</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getDroite <em>Droite</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getHaut <em>Haut</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getBas <em>Bas</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getRectangle()
 * @model
 * @generated
 */
public class Rectangle extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getGauche() <em>Gauche</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGauche()
	 * @generated
	 * @ordered
	 */
	protected static final double GAUCHE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getGauche() <em>Gauche</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGauche()
	 * @generated
	 * @ordered
	 */
	protected double gauche = GAUCHE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDroite() <em>Droite</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDroite()
	 * @generated
	 * @ordered
	 */
	protected static final double DROITE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getDroite() <em>Droite</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDroite()
	 * @generated
	 * @ordered
	 */
	protected double droite = DROITE_EDEFAULT;

	/**
	 * The default value of the '{@link #getHaut() <em>Haut</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHaut()
	 * @generated
	 * @ordered
	 */
	protected static final double HAUT_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getHaut() <em>Haut</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHaut()
	 * @generated
	 * @ordered
	 */
	protected double haut = HAUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBas() <em>Bas</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBas()
	 * @generated
	 * @ordered
	 */
	protected static final double BAS_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getBas() <em>Bas</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBas()
	 * @generated
	 * @ordered
	 */
	protected double bas = BAS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Rectangle() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.RECTANGLE;
	}

	/**
	 * Returns the value of the '<em><b>Gauche</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Gauche</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Gauche</em>' attribute.
	 * @see #setGauche(double)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getRectangle_Gauche()
	 * @model
	 * @generated
	 */
	public double getGauche() {
		return gauche;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getGauche <em>Gauche</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newGauche the new value of the '<em>Gauche</em>' attribute.
	 * @see #getGauche()
	 * @generated
	 */
	public void setGauche(double newGauche) {
		double oldGauche = gauche;
		gauche = newGauche;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConceptsDeBasePackage.RECTANGLE__GAUCHE, oldGauche, gauche));
	}

	/**
	 * Returns the value of the '<em><b>Droite</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Droite</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Droite</em>' attribute.
	 * @see #setDroite(double)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getRectangle_Droite()
	 * @model
	 * @generated
	 */
	public double getDroite() {
		return droite;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getDroite <em>Droite</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDroite the new value of the '<em>Droite</em>' attribute.
	 * @see #getDroite()
	 * @generated
	 */
	public void setDroite(double newDroite) {
		double oldDroite = droite;
		droite = newDroite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConceptsDeBasePackage.RECTANGLE__DROITE, oldDroite, droite));
	}

	/**
	 * Returns the value of the '<em><b>Haut</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Haut</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Haut</em>' attribute.
	 * @see #setHaut(double)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getRectangle_Haut()
	 * @model
	 * @generated
	 */
	public double getHaut() {
		return haut;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getHaut <em>Haut</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newHaut the new value of the '<em>Haut</em>' attribute.
	 * @see #getHaut()
	 * @generated
	 */
	public void setHaut(double newHaut) {
		double oldHaut = haut;
		haut = newHaut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConceptsDeBasePackage.RECTANGLE__HAUT, oldHaut, haut));
	}

	/**
	 * Returns the value of the '<em><b>Bas</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Bas</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Bas</em>' attribute.
	 * @see #setBas(double)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getRectangle_Bas()
	 * @model
	 * @generated
	 */
	public double getBas() {
		return bas;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Rectangle#getBas <em>Bas</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newBas the new value of the '<em>Bas</em>' attribute.
	 * @see #getBas()
	 * @generated
	 */
	public void setBas(double newBas) {
		double oldBas = bas;
		bas = newBas;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConceptsDeBasePackage.RECTANGLE__BAS, oldBas, bas));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConceptsDeBasePackage.RECTANGLE__GAUCHE:
				return getGauche();
			case ConceptsDeBasePackage.RECTANGLE__DROITE:
				return getDroite();
			case ConceptsDeBasePackage.RECTANGLE__HAUT:
				return getHaut();
			case ConceptsDeBasePackage.RECTANGLE__BAS:
				return getBas();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConceptsDeBasePackage.RECTANGLE__GAUCHE:
				setGauche((Double)newValue);
				return;
			case ConceptsDeBasePackage.RECTANGLE__DROITE:
				setDroite((Double)newValue);
				return;
			case ConceptsDeBasePackage.RECTANGLE__HAUT:
				setHaut((Double)newValue);
				return;
			case ConceptsDeBasePackage.RECTANGLE__BAS:
				setBas((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConceptsDeBasePackage.RECTANGLE__GAUCHE:
				setGauche(GAUCHE_EDEFAULT);
				return;
			case ConceptsDeBasePackage.RECTANGLE__DROITE:
				setDroite(DROITE_EDEFAULT);
				return;
			case ConceptsDeBasePackage.RECTANGLE__HAUT:
				setHaut(HAUT_EDEFAULT);
				return;
			case ConceptsDeBasePackage.RECTANGLE__BAS:
				setBas(BAS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConceptsDeBasePackage.RECTANGLE__GAUCHE:
				return gauche != GAUCHE_EDEFAULT;
			case ConceptsDeBasePackage.RECTANGLE__DROITE:
				return droite != DROITE_EDEFAULT;
			case ConceptsDeBasePackage.RECTANGLE__HAUT:
				return haut != HAUT_EDEFAULT;
			case ConceptsDeBasePackage.RECTANGLE__BAS:
				return bas != BAS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (gauche: ");
		result.append(gauche);
		result.append(", droite: ");
		result.append(droite);
		result.append(", haut: ");
		result.append(haut);
		result.append(", bas: ");
		result.append(bas);
		result.append(')');
		return result.toString();
	}

} // Rectangle
