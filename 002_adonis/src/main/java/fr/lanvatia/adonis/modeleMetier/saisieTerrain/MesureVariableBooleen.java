package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>Mesure Variable Booleen</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen#isValeur <em>Valeur</em>}</li>
 * </ul>
 * </p>
 *
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage#getMesureVariableBooleen()
 * @model
 * @generated
 */
public class MesureVariableBooleen extends MesureVariable {
	/**
	 * The default value of the '{@link #isValeur() <em>Valeur</em>}' attribute.
	 * @see #isValeur()
	 * @generated
	 */
	protected static final boolean VALEUR_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isValeur() <em>Valeur</em>}' attribute.
	 * @see #isValeur()
	 * @generated
	 */
	protected boolean valeur = VALEUR_EDEFAULT;

	/**
	 * @generated
	 */
	protected MesureVariableBooleen() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SaisieTerrainPackage.Literals.MESURE_VARIABLE_BOOLEEN;
	}

	/**
	 * @generated
	 */
	public boolean isValeur() {
		return this.valeur;
	}

	/**
	 * @generated
	 */
	public void setValeur(final boolean newValeur) {
		final boolean oldValeur = this.valeur;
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
				return this.isValeur();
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
				this.setValeur((Boolean)newValue);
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
				return this.valeur != VALEUR_EDEFAULT;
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
} // MesureVariableBooleen
