package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>Mesure Variable Date</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate#getValeur <em>Valeur</em>}</li>
 * </ul>
 * </p>
 *
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage#getMesureVariableDate()
 * @model
 * @generated
 */
public class MesureVariableDate extends MesureVariable {
	/**
	 * The default value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 * @generated
	 */
	protected static final Date VALEUR_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 * @generated
	 */
	protected Date valeur = VALEUR_EDEFAULT;

	/**
	 * @generated
	 */
	protected MesureVariableDate() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SaisieTerrainPackage.Literals.MESURE_VARIABLE_DATE;
	}

	/**
	 * @generated
	 */
	public Date getValeur() {
		return this.valeur;
	}

	/**
	 * @generated
	 */
	public void setValeur(final Date newValeur) {
		final Date oldValeur = this.valeur;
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
				this.setValeur((Date)newValue);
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
} // MesureVariableDate
