package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>Mesure Variable Reel</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel#getValeur <em>Valeur</em>}</li>
 * </ul>
 * </p>
 */
public class MesureVariableReel extends MesureVariable {
	/**
	 * The default value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 */
	protected static final double VALEUR_EDEFAULT = 0.0;
	/**
	 * The cached value of the '{@link #getValeur() <em>Valeur</em>}' attribute.
	 * @see #getValeur()
	 */
	protected double valeur = VALEUR_EDEFAULT;

	protected MesureVariableReel() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SaisieTerrainPackage.Literals.MESURE_VARIABLE_REEL;
	}

	public double getValeur() {
		return this.valeur;
	}

	/**
	 * The value is a primitive double, so it can never be null; 0.0 doubles as both default and
	 * unset state.
	 */
	public void setValeur(final double newValeur) {
		final double oldValeur = this.valeur;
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
				// A null argument throws a NullPointerException on unboxing, because the setter
				// takes a primitive double.
				this.setValeur((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 11:
				this.setValeur(VALEUR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 11:
				// A stored 0.0 is reported as not set, so an explicit zero measurement cannot be
				// told apart from an absent one. NaN always reports as set, since NaN never equals
				// itself.
				return this.valeur != VALEUR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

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
} // MesureVariableReel
