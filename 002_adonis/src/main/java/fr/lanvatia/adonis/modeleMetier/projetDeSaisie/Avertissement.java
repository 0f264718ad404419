package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An object to represent the following entity "Avertissement".
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getTypeAvertissement <em>Type Avertissement</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getFichierMp3 <em>Fichier Mp3</em>}</li>
 * </ul>
 * </p>
 *
 * @model
 * @generated
 */
public class Avertissement extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getTypeAvertissement() <em>Type Avertissement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeAvertissement()
	 * @generated
	 * @ordered
	 */
	protected static final TypeAvertissement TYPE_AVERTISSEMENT_EDEFAULT = TypeAvertissement.BEEP;

	/**
	 * The cached value of the '{@link #getTypeAvertissement() <em>Type Avertissement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeAvertissement()
	 * @generated
	 * @ordered
	 */
	protected TypeAvertissement typeAvertissement = TYPE_AVERTISSEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFichierMp3() <em>Fichier Mp3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFichierMp3()
	 * @generated
	 * @ordered
	 */
	protected static final String FICHIER_MP3_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFichierMp3() <em>Fichier Mp3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFichierMp3()
	 * @generated
	 * @ordered
	 */
	protected String fichierMp3 = FICHIER_MP3_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Avertissement() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjetDeSaisiePackage.Literals.AVERTISSEMENT;
	}

	/**
	 * Returns the value of the '<em><b>Type Avertissement</b></em>' attribute.
	 * The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type Avertissement</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Avertissement</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement
	 * @see #setTypeAvertissement(TypeAvertissement)
	 * @generated
	 */
	public TypeAvertissement getTypeAvertissement() {
		return typeAvertissement;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getTypeAvertissement <em>Type Avertissement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newTypeAvertissement the new value of the '<em>Type Avertissement</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement
	 * @see #getTypeAvertissement()
	 * @generated
	 */
	public void setTypeAvertissement(TypeAvertissement newTypeAvertissement) {
		TypeAvertissement oldTypeAvertissement = typeAvertissement;
		typeAvertissement = newTypeAvertissement == null ? TYPE_AVERTISSEMENT_EDEFAULT : newTypeAvertissement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTypeAvertissement, typeAvertissement));
	}

	/**
	 * Returns the value of the '<em><b>Fichier Mp3</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Fichier Mp3</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fichier Mp3</em>' attribute.
	 * @see #setFichierMp3(String)
	 * @model
	 * @generated
	 */
	public String getFichierMp3() {
		return fichierMp3;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getFichierMp3 <em>Fichier Mp3</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newFichierMp3 the new value of the '<em>Fichier Mp3</em>' attribute.
	 * @see #getFichierMp3()
	 * @generated
	 */
	public void setFichierMp3(String newFichierMp3) {
		String oldFichierMp3 = fichierMp3;
		fichierMp3 = newFichierMp3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFichierMp3, fichierMp3));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTypeAvertissement();
			case 1:
				return getFichierMp3();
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
			case 0:
				setTypeAvertissement((TypeAvertissement)newValue);
				return;
			case 1:
				setFichierMp3((String)newValue);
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
			case 0:
				setTypeAvertissement(TYPE_AVERTISSEMENT_EDEFAULT);
				return;
			case 1:
				setFichierMp3(FICHIER_MP3_EDEFAULT);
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
			case 0:
				return typeAvertissement != TYPE_AVERTISSEMENT_EDEFAULT;
			case 1:
				return FICHIER_MP3_EDEFAULT == null ? fichierMp3 != null : !FICHIER_MP3_EDEFAULT.equals(fichierMp3);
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
		result.append(" (typeAvertissement: ");
		result.append(typeAvertissement);
		result.append(", fichierMp3: ");
		result.append(fichierMp3);
		result.append(')');
		return result.toString();
	}

} //Avertissement
