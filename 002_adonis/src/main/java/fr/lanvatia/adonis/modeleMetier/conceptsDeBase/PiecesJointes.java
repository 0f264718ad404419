package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Pieces Jointes</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes#getNomFichier <em>Nom
 * Fichier</em>}</li>
 * </ul>
 * </p>
 * 
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getPiecesJointes()
 * @generated
 */
public class PiecesJointes extends EObjectImpl implements EObject {
	/**
	 * Constructeur pour EMF, NE JAMAIS UTILISER directement
	 */
	protected PiecesJointes() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.PIECES_JOINTES;
	}

	/**
	 * The default value of the '{@link #getNomFichier() <em>Nom Fichier</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getNomFichier()
	 * @generated
	 * @ordered
	 */
	protected static final String NOM_FICHIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNomFichier() <em>Nom Fichier</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getNomFichier()
	 * @generated
	 * @ordered
	 */
	protected String nomFichier = NOM_FICHIER_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Nom Fichier</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Nom Fichier</em>' attribute.
	 * @see #setNomFichier(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getPiecesJointes_NomFichier()
	 * @generated
	 */
	public String getNomFichier() {
		return this.nomFichier;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes#getNomFichier
	 * <em>Nom Fichier</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newNomFichier the new value of the '<em>Nom Fichier</em>' attribute.
	 * @see #getNomFichier()
	 * @generated
	 */
	public void setNomFichier(final String newNomFichier) {
		final String oldNomFichier = this.nomFichier;
		this.nomFichier = newNomFichier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldNomFichier,
					this.nomFichier));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getNomFichier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setNomFichier((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			setNomFichier(NOM_FICHIER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return NOM_FICHIER_EDEFAULT == null ? this.nomFichier != null
					: !NOM_FICHIER_EDEFAULT.equals(this.nomFichier);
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

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nomFichier: ");
		result.append(this.nomFichier);
		result.append(')');
		return result.toString();
	}

}
