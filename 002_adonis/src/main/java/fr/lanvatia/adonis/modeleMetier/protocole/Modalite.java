package fr.lanvatia.adonis.modeleMetier.protocole;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>Modalite</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite#getValeur <em>Valeur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite#getIdentifiant <em>Identifiant</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite#getNomCourt <em>Nom Court</em>}</li>
 * </ul>
 * </p>
 */
public class Modalite extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 */
	protected static final String VALEUR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 */
	protected String valeur = VALEUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getIdentifiant() <em>Identifiant</em>}' attribute.
	 * @see #getIdentifiant()
	 */
	protected static final String IDENTIFIANT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdentifiant() <em>Identifiant</em>}' attribute.
	 * @see #getIdentifiant()
	 */
	protected String identifiant = IDENTIFIANT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNomCourt() <em>Nom Court</em>}' attribute.
	 * @see #getNomCourt()
	 */
	protected static final String NOM_COURT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNomCourt() <em>Nom Court</em>}' attribute.
	 * @see #getNomCourt()
	 */
	protected String nomCourt = NOM_COURT_EDEFAULT;

	protected Modalite() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProtocolePackage.Literals.MODALITE;
	}

	/**
	 * Returns the value of the '<em><b>Valeur</b></em>' attribute.
	 * @return the value of the '<em>Valeur</em>' attribute.
	 * @see #setValeur(String)
	 */
	public String getValeur() {
		return valeur;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite#getValeur <em>Valeur</em>}' attribute.
	 * @param newValeur the new value of the '<em>Valeur</em>' attribute.
	 * @see #getValeur()
	 */
	public void setValeur(String newValeur) {
		String oldValeur = valeur;
		valeur = newValeur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValeur, valeur));
	}

	/**
	 * Returns the value of the '<em><b>Identifiant</b></em>' attribute.
	 * @return the value of the '<em>Identifiant</em>' attribute.
	 * @see #setIdentifiant(String)
	 */
	public String getIdentifiant() {
		return identifiant;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite#getIdentifiant <em>Identifiant</em>}' attribute.
	 * @param newIdentifiant the new value of the '<em>Identifiant</em>' attribute.
	 * @see #getIdentifiant()
	 */
	public void setIdentifiant(String newIdentifiant) {
		String oldIdentifiant = identifiant;
		identifiant = newIdentifiant;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIdentifiant, identifiant));
	}

	/**
	 * Returns the value of the '<em><b>Nom Court</b></em>' attribute.
	 * @return the value of the '<em>Nom Court</em>' attribute.
	 * @see #setNomCourt(String)
	 */
	public String getNomCourt() {
		return nomCourt;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite#getNomCourt <em>Nom Court</em>}' attribute.
	 * @param newNomCourt the new value of the '<em>Nom Court</em>' attribute.
	 * @see #getNomCourt()
	 */
	public void setNomCourt(String newNomCourt) {
		String oldNomCourt = nomCourt;
		nomCourt = newNomCourt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNomCourt, nomCourt));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// 0 is valeur, 1 identifiant, 2 nomCourt; other IDs go to the superclass.
		switch (featureID) {
			case 0:
				return getValeur();
			case 1:
				return getIdentifiant();
			case 2:
				return getNomCourt();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The cast fails with ClassCastException if the value is not a String. Null is
				// accepted and clears the value.
				setValeur((String) newValue);
				return;
			case 1:
				setIdentifiant((String) newValue);
				return;
			case 2:
				setNomCourt((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Every default is null, so unsetting stores null and sends a SET notification
				// like any other change.
				setValeur(VALEUR_EDEFAULT);
				return;
			case 1:
				setIdentifiant(IDENTIFIANT_EDEFAULT);
				return;
			case 2:
				setNomCourt(NOM_COURT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// All three defaults are null, so each feature counts as set whenever its field is
				// non-null, even if it holds an empty string.
				return VALEUR_EDEFAULT == null ? valeur != null : !VALEUR_EDEFAULT.equals(valeur);
			case 1:
				return IDENTIFIANT_EDEFAULT == null ? identifiant != null : !IDENTIFIANT_EDEFAULT.equals(identifiant);
			case 2:
				return NOM_COURT_EDEFAULT == null ? nomCourt != null : !NOM_COURT_EDEFAULT.equals(nomCourt);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so the extra fields are not printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valeur: ");
		result.append(valeur);
		result.append(", identifiant: ");
		result.append(identifiant);
		result.append(", nomCourt: ");
		result.append(nomCourt);
		result.append(')');
		return result.toString();
	}

} // Modalite
