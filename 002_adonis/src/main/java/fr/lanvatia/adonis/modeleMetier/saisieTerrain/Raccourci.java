package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>Raccourci</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci#getFonctionnalite <em>Fonctionnalite</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci#getRaccourciCfu1 <em>Raccourci Cfu1</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci#getRaccourciWap <em>Raccourci Wap</em>}</li>
 * </ul>
 * </p>
 */
public class Raccourci extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getFonctionnalite() <em>Fonctionnalite</em>}' attribute.
	 * @see #getFonctionnalite()
	 */
	protected static final Fonctionnalite FONCTIONNALITE_EDEFAULT = Fonctionnalite.NIV_INF_VGEN;
	/**
	 * The cached value of the '{@link #getFonctionnalite() <em>Fonctionnalite</em>}' attribute.
	 * @see #getFonctionnalite()
	 */
	protected Fonctionnalite fonctionnalite = FONCTIONNALITE_EDEFAULT;
	/**
	 * The default value of the '{@link #getRaccourciCfu1() <em>Raccourci Cfu1</em>}' attribute.
	 * @see #getRaccourciCfu1()
	 */
	protected static final String RACCOURCI_CFU1_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getRaccourciCfu1() <em>Raccourci Cfu1</em>}' attribute.
	 * @see #getRaccourciCfu1()
	 */
	protected String raccourciCfu1 = RACCOURCI_CFU1_EDEFAULT;
	/**
	 * The default value of the '{@link #getRaccourciWap() <em>Raccourci Wap</em>}' attribute.
	 * @see #getRaccourciWap()
	 */
	protected static final String RACCOURCI_WAP_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getRaccourciWap() <em>Raccourci Wap</em>}' attribute.
	 * @see #getRaccourciWap()
	 */
	protected String raccourciWap = RACCOURCI_WAP_EDEFAULT;

	/**
	 * Instances are meant to come from the package factory rather than from direct construction.
	 */
	protected Raccourci() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SaisieTerrainPackage.Literals.RACCOURCI;
	}

	public Fonctionnalite getFonctionnalite() {
		return this.fonctionnalite;
	}

	public void setFonctionnalite(final Fonctionnalite newFonctionnalite) {
		final Fonctionnalite oldFonctionnalite = this.fonctionnalite;
		// Null is replaced by the default, so this attribute is never null and unsetting or
		// nulling both yield NIV_INF_VGEN.
		this.fonctionnalite = newFonctionnalite == null ? FONCTIONNALITE_EDEFAULT : newFonctionnalite;
		if ( this.eNotificationRequired() ) {
			// Feature ids 0, 1 and 2 here must stay in step with the switch cases below; a
			// renumbering must change both places.
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFonctionnalite, this.fonctionnalite));
		}
	}

	public String getRaccourciCfu1() {
		return this.raccourciCfu1;
	}

	public void setRaccourciCfu1(final String newRaccourciCfu1) {
		final String oldRaccourciCfu1 = this.raccourciCfu1;
		this.raccourciCfu1 = newRaccourciCfu1;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRaccourciCfu1, this.raccourciCfu1));
		}
	}

	public String getRaccourciWap() {
		return this.raccourciWap;
	}

	public void setRaccourciWap(final String newRaccourciWap) {
		final String oldRaccourciWap = this.raccourciWap;
		this.raccourciWap = newRaccourciWap;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRaccourciWap, this.raccourciWap));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return this.getFonctionnalite();
			case 1:
				return this.getRaccourciCfu1();
			case 2:
				return this.getRaccourciWap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				this.setFonctionnalite((Fonctionnalite)newValue);
				return;
			case 1:
				this.setRaccourciCfu1((String)newValue);
				return;
			case 2:
				this.setRaccourciWap((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				this.setFonctionnalite(FONCTIONNALITE_EDEFAULT);
				return;
			case 1:
				this.setRaccourciCfu1(RACCOURCI_CFU1_EDEFAULT);
				return;
			case 2:
				this.setRaccourciWap(RACCOURCI_WAP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				// Identity comparison suffices because enum constants are singletons; explicitly
				// setting the default value reads as unset.
				return this.fonctionnalite != FONCTIONNALITE_EDEFAULT;
			case 1:
				// Both shortcut attributes have a null default, so they count as set whenever any
				// string, even an empty one, is held.
				return RACCOURCI_CFU1_EDEFAULT == null ? this.raccourciCfu1 != null : !RACCOURCI_CFU1_EDEFAULT.equals(this.raccourciCfu1);
			case 2:
				return RACCOURCI_WAP_EDEFAULT == null ? this.raccourciWap != null : !RACCOURCI_WAP_EDEFAULT.equals(this.raccourciWap);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the base description is printed.
		if ( this.eIsProxy() ) {
			return super.toString();
		}
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fonctionnalite: ");
		result.append(this.fonctionnalite);
		result.append(", raccourciCfu1: ");
		result.append(this.raccourciCfu1);
		result.append(", raccourciWap: ");
		result.append(this.raccourciWap);
		result.append(')');
		return result.toString();
	}
	
} // Raccourci
