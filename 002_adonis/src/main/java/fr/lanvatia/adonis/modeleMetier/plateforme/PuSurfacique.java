package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A representation of the model object '<em><b>Pu Surfacique</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique#getDateApparition <em>Date Apparition</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique#getDateDisparition <em>Date Disparition</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique#getIdRfidCodeBarre <em>Id Rfid Code Barre</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique#isMort <em>Mort</em>}</li>
 * </ul>
 * Feature IDs: 27 dateApparition, 28 dateDisparition, 29 idRfidCodeBarre, 30 mort.
 */
public class PuSurfacique extends ParcelleUnitaire  {
	/**
	 * The default value of the '{@link #getDateApparition() <em>Date Apparition</em>}' attribute.
	 * @see #getDateApparition()
	 */
	protected static final Date DATE_APPARITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateApparition() <em>Date Apparition</em>}' attribute.
	 * @see #getDateApparition()
	 */
	protected Date dateApparition = DATE_APPARITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateDisparition() <em>Date Disparition</em>}' attribute.
	 * @see #getDateDisparition()
	 */
	protected static final Date DATE_DISPARITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateDisparition() <em>Date Disparition</em>}' attribute.
	 * @see #getDateDisparition()
	 */
	protected Date dateDisparition = DATE_DISPARITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getIdRfidCodeBarre() <em>Id Rfid Code Barre</em>}' attribute.
	 * @see #getIdRfidCodeBarre()
	 */
	protected static final String ID_RFID_CODE_BARRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdRfidCodeBarre() <em>Id Rfid Code Barre</em>}' attribute.
	 * @see #getIdRfidCodeBarre()
	 */
	protected String idRfidCodeBarre = ID_RFID_CODE_BARRE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMort() <em>Mort</em>}' attribute.
	 * @see #isMort()
	 */
	protected static final boolean MORT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMort() <em>Mort</em>}' attribute.
	 * @see #isMort()
	 */
	protected boolean mort = MORT_EDEFAULT;

	protected PuSurfacique() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to the PU_SURFACIQUE metaclass; feature IDs 27 to 30 are counted from
		// it.
		return PlateformePackage.Literals.PU_SURFACIQUE;
	}

	public Date getDateApparition() {
		return dateApparition;
	}

	/**
	 * The Date reference is stored as given, not copied; the notification is sent only if a
	 * listener is attached.
	 */
	public void setDateApparition(Date newDateApparition) {
		Date oldDateApparition = dateApparition;
		dateApparition = newDateApparition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldDateApparition, dateApparition));
	}

	public Date getDateDisparition() {
		return dateDisparition;
	}

	public void setDateDisparition(Date newDateDisparition) {
		Date oldDateDisparition = dateDisparition;
		dateDisparition = newDateDisparition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldDateDisparition, dateDisparition));
	}

	public String getIdRfidCodeBarre() {
		return idRfidCodeBarre;
	}

	/**
	 * idRfidCodeBarre takes any string or null, with no format or uniqueness check.
	 */
	public void setIdRfidCodeBarre(String newIdRfidCodeBarre) {
		String oldIdRfidCodeBarre = idRfidCodeBarre;
		idRfidCodeBarre = newIdRfidCodeBarre;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldIdRfidCodeBarre, idRfidCodeBarre));
	}

	public boolean isMort() {
		return mort;
	}

	/**
	 * Notification carries the boolean old and new values under feature 30.
	 */
	public void setMort(boolean newMort) {
		boolean oldMort = mort;
		mort = newMort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldMort, mort));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 27:
				return getDateApparition();
			case 28:
				return getDateDisparition();
			case 29:
				return getIdRfidCodeBarre();
			case 30:
				return isMort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * setMort unboxes, so a null passed for feature 30 throws NullPointerException; the other
	 * three features accept null.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 27:
				setDateApparition((Date)newValue);
				return;
			case 28:
				setDateDisparition((Date)newValue);
				return;
			case 29:
				setIdRfidCodeBarre((String)newValue);
				return;
			case 30:
				setMort((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resetting to the defaults clears both dates and the identifier to null and sets mort to
	 * false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 27:
				setDateApparition(DATE_APPARITION_EDEFAULT);
				return;
			case 28:
				setDateDisparition(DATE_DISPARITION_EDEFAULT);
				return;
			case 29:
				setIdRfidCodeBarre(ID_RFID_CODE_BARRE_EDEFAULT);
				return;
			case 30:
				setMort(MORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With a null default, any non-null value counts as set; the equals branch runs only if a
	 * default is given later.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 27:
				return DATE_APPARITION_EDEFAULT == null ? dateApparition != null : !DATE_APPARITION_EDEFAULT.equals(dateApparition);
			case 28:
				return DATE_DISPARITION_EDEFAULT == null ? dateDisparition != null : !DATE_DISPARITION_EDEFAULT.equals(dateDisparition);
			case 29:
				return ID_RFID_CODE_BARRE_EDEFAULT == null ? idRfidCodeBarre != null : !ID_RFID_CODE_BARRE_EDEFAULT.equals(idRfidCodeBarre);
			case 30:
				// mort = false cannot be told apart from unset, so it is not persisted.
				return mort != MORT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Dates are printed with Date.toString and null appears as "null".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dateApparition: ");
		result.append(dateApparition);
		result.append(", dateDisparition: ");
		result.append(dateDisparition);
		result.append(", idRfidCodeBarre: ");
		result.append(idRfidCodeBarre);
		result.append(", mort: ");
		result.append(mort);
		result.append(')');
		return result.toString();
	}

} // PuSurfacique
