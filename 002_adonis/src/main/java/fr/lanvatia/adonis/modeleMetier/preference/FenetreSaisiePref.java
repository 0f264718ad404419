package fr.lanvatia.adonis.modeleMetier.preference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>Fenetre Saisie Pref</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref#isZoneIdentificationEnHaut <em>Zone Identification En Haut</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref#isZoneMessageEnHaut <em>Zone Message En Haut</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref#isNiveauStandard <em>Niveau Standard</em>}</li>
 * </ul>
 * </p>
 */
public class FenetreSaisiePref extends EObjectImpl implements EObject {

    /**
     * The default value of the '{@link #isZoneIdentificationEnHaut() <em>Zone Identification En Haut</em>}' attribute.
     * @see #isZoneIdentificationEnHaut()
     */
	protected static final boolean ZONE_IDENTIFICATION_EN_HAUT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isZoneIdentificationEnHaut() <em>Zone Identification En Haut</em>}' attribute.
     * @see #isZoneIdentificationEnHaut()
     */
	protected boolean zoneIdentificationEnHaut = ZONE_IDENTIFICATION_EN_HAUT_EDEFAULT;

    /**
     * The default value of the '{@link #isZoneMessageEnHaut() <em>Zone Message En Haut</em>}' attribute.
     * @see #isZoneMessageEnHaut()
     */
	protected static final boolean ZONE_MESSAGE_EN_HAUT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isZoneMessageEnHaut() <em>Zone Message En Haut</em>}' attribute.
     * @see #isZoneMessageEnHaut()
     */
	protected boolean zoneMessageEnHaut = ZONE_MESSAGE_EN_HAUT_EDEFAULT;

    /**
     * The default value of the '{@link #isNiveauStandard() <em>Niveau Standard</em>}' attribute.
     * @see #isNiveauStandard()
     */
	protected static final boolean NIVEAU_STANDARD_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isNiveauStandard() <em>Niveau Standard</em>}' attribute.
     * @see #isNiveauStandard()
     */
	protected boolean niveauStandard = NIVEAU_STANDARD_EDEFAULT;

	/**
	 * Instances are meant to come from PreferenceFactory.createFenetreSaisiePref, so the
	 * constructor stays protected rather than public.
	 */
	protected FenetreSaisiePref() {
        super();
    }

	/**
	 * EMF reflection resolves feature IDs 0, 1 and 2 against the EClass returned here, so the
	 * switch cases below must follow that class's attribute order.
	 */
	@Override
	protected EClass eStaticClass() {
        return PreferencePackage.Literals.FENETRE_SAISIE_PREF;
    }

    /**
     * Returns the value of the '<em><b>Zone Identification En Haut</b></em>' attribute.
     * @return the value of the '<em>Zone Identification En Haut</em>' attribute.
     * @see #setZoneIdentificationEnHaut(boolean)
     */
	public boolean isZoneIdentificationEnHaut() {
        return zoneIdentificationEnHaut;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref#isZoneIdentificationEnHaut <em>Zone Identification En Haut</em>}' attribute.
     * @param newZoneIdentificationEnHaut the new value of the '<em>Zone Identification En Haut</em>' attribute.
     * @see #isZoneIdentificationEnHaut()
     */
	public void setZoneIdentificationEnHaut(boolean newZoneIdentificationEnHaut) {
        // The old value is captured before the write so the notification can carry both values;
        // listeners get a SET event even when the new value equals the old one.
        boolean oldZoneIdentificationEnHaut = zoneIdentificationEnHaut;
        zoneIdentificationEnHaut = newZoneIdentificationEnHaut;
        // Building the notification is skipped when no adapter is listening, so a plain set costs
        // only the field write.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldZoneIdentificationEnHaut, zoneIdentificationEnHaut));
    }

    /**
     * Returns the value of the '<em><b>Zone Message En Haut</b></em>' attribute.
     * @return the value of the '<em>Zone Message En Haut</em>' attribute.
     * @see #setZoneMessageEnHaut(boolean)
     */
	public boolean isZoneMessageEnHaut() {
        return zoneMessageEnHaut;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref#isZoneMessageEnHaut <em>Zone Message En Haut</em>}' attribute.
     * @param newZoneMessageEnHaut the new value of the '<em>Zone Message En Haut</em>' attribute.
     * @see #isZoneMessageEnHaut()
     */
	public void setZoneMessageEnHaut(boolean newZoneMessageEnHaut) {
        // Same pattern as the other setters, with feature ID 1; that ID must match the case used
        // in eGet, eSet, eUnset and eIsSet.
        boolean oldZoneMessageEnHaut = zoneMessageEnHaut;
        zoneMessageEnHaut = newZoneMessageEnHaut;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldZoneMessageEnHaut, zoneMessageEnHaut));
    }

    /**
     * Returns the value of the '<em><b>Niveau Standard</b></em>' attribute.
     * @return the value of the '<em>Niveau Standard</em>' attribute.
     * @see #setNiveauStandard(boolean)
     */
	public boolean isNiveauStandard() {
        return niveauStandard;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref#isNiveauStandard <em>Niveau Standard</em>}' attribute.
     * @param newNiveauStandard the new value of the '<em>Niveau Standard</em>' attribute.
     * @see #isNiveauStandard()
     */
	public void setNiveauStandard(boolean newNiveauStandard) {
        // Feature ID 2 here must stay in step with case 2 of the reflective methods below.
        boolean oldNiveauStandard = niveauStandard;
        niveauStandard = newNiveauStandard;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNiveauStandard, niveauStandard));
    }

    /**
     * The primitive result is autoboxed to Boolean; IDs outside 0 to 2 go to the superclass, which
     * handles features this class does not declare.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return isZoneIdentificationEnHaut();
            case 1:
                return isZoneMessageEnHaut();
            case 2:
                return isNiveauStandard();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The cast unboxes the argument, so a null or non-Boolean value throws instead of being
     * stored.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setZoneIdentificationEnHaut((Boolean)newValue);
                return;
            case 1:
                setZoneMessageEnHaut((Boolean)newValue);
                return;
            case 2:
                setNiveauStandard((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting goes back through the setter so listeners are told of the reset to the default,
     * which is false.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setZoneIdentificationEnHaut(ZONE_IDENTIFICATION_EN_HAUT_EDEFAULT);
                return;
            case 1:
                setZoneMessageEnHaut(ZONE_MESSAGE_EN_HAUT_EDEFAULT);
                return;
            case 2:
                setNiveauStandard(NIVEAU_STANDARD_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set only while it differs from its default, so explicitly setting false
     * reads as unset, and serializers may leave it out.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return zoneIdentificationEnHaut != ZONE_IDENTIFICATION_EN_HAUT_EDEFAULT;
            case 1:
                return zoneMessageEnHaut != ZONE_MESSAGE_EN_HAUT_EDEFAULT;
            case 2:
                return niveauStandard != NIVEAU_STANDARD_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy shows only the superclass text, since its attribute fields have not been resolved.
     */
    @Override
    public String toString() {
        // For an object that is not a proxy, the output ends with the three flags, e.g. "
        // (zoneIdentificationEnHaut: true, zoneMessageEnHaut: false, niveauStandard: false)".
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (zoneIdentificationEnHaut: ");
        result.append(zoneIdentificationEnHaut);
        result.append(", zoneMessageEnHaut: ");
        result.append(zoneMessageEnHaut);
        result.append(", niveauStandard: ");
        result.append(niveauStandard);
        result.append(')');
        return result.toString();
    }

} // FenetreSaisiePref
