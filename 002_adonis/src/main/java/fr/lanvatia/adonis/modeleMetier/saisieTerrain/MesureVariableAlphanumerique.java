package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>Mesure Variable Alphanumerique</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique#getValeur <em>Valeur</em>}</li>
 * </ul>
 * </p>
 *
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage#getMesureVariableAlphanumerique()
 * @model
 * @generated
 */
public class MesureVariableAlphanumerique extends MesureVariable {
	/**
	 * The default value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 * @generated
	 */
	protected static final String VALEUR_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 * @generated
	 */
	protected String valeur = VALEUR_EDEFAULT;

	/**
	 * @generated
	 */
	protected MesureVariableAlphanumerique() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SaisieTerrainPackage.Literals.MESURE_VARIABLE_ALPHANUMERIQUE;
	}

	/**
	 * @generated
	 */
	public String getValeur() {
		return this.valeur;
	}

	/**
	 * @generated
	 */
	public void setValeur(final String newValeur) {
		final String oldValeur = this.valeur;
		this.valeur = newValeur;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 11, oldValeur, this.valeur));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 11:
				return this.getValeur();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 11:
				this.setValeur((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 11:
				this.setValeur(VALEUR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 11:
				return VALEUR_EDEFAULT == null ? this.valeur != null : !VALEUR_EDEFAULT.equals(this.valeur);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if ( this.eIsProxy() ) {
			return super.toString();
		}
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valeur: ");
		result.append(this.valeur);
		result.append(')');
		return result.toString();
	}
} // MesureVariableAlphanumerique
