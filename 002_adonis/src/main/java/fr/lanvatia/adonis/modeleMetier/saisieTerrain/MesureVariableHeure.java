/*
 * Holds one Date value for a MesureVariable and exposes it through EMF's reflective access under
 * feature ID 11. setValeur stores the value and, when listeners need it, sends a SET notification
 * carrying the old and new dates. eGet, eSet, eUnset and eIsSet route ID 11 to that accessor pair
 * and pass every other ID to the superclass.
 */
package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>Mesure Variable Heure</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure#getValeur <em>Valeur</em>}</li>
 * </ul>
 * </p>
 */
public class MesureVariableHeure extends MesureVariable {
	/**
	 * The default value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 */
	protected static final Date VALEUR_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 */
	protected Date valeur = VALEUR_EDEFAULT;

	protected MesureVariableHeure() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SaisieTerrainPackage.Literals.MESURE_VARIABLE_HEURE;
	}

	public Date getValeur() {
		return this.valeur;
	}

	/**
	 * Accepts null. When eNotificationRequired() is false, nothing is sent; otherwise the
	 * notification reports the previous date, which may itself be null.
	 */
	public void setValeur(final Date newValeur) {
		final Date oldValeur = this.valeur;
		this.valeur = newValeur;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 11, oldValeur, this.valeur));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 11:
				return this.getValeur();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 11:
				// newValue must be a Date or null; any other type fails the cast with
				// ClassCastException.
				this.setValeur((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 11:
				// Resetting stores null, the default, so eIsSet(11) returns false afterwards.
				this.setValeur(VALEUR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 11:
				// The default is null, so the value counts as set exactly when valeur is non-null.
				// A date equal to any particular instant still counts as set.
				return VALEUR_EDEFAULT == null ? this.valeur != null : !VALEUR_EDEFAULT.equals(this.valeur);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is printed, without the value.
		if ( this.eIsProxy() ) {
			return super.toString();
		}
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valeur: ");
		result.append(this.valeur);
		result.append(')');
		return result.toString();
	}
} // MesureVariableHeure
