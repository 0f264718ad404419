/*
 * Holds seven EMF attributes (date, ressource, machine, utilisateur, ressourceAffichable and the
 * flags verrouille and utiliseId) on a model object whose EClass comes from VerrouillagePackage.
 * Each setter swaps the field, then fires a SET notification carrying the old and new values when
 * listeners are attached. Reflective access through eGet, eSet, eUnset and eIsSet is routed into
 * the typed accessors by feature ID, so both paths share the same fields and notifications. The
 * integer ID a setter notifies with must equal the switch case that handles the same field.
 */
package fr.lanvatia.adonis.modeleMetier.verrouillage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class Verrou extends EObjectImpl implements EObject {
	/**
	 * Every default is null or false, which is what eIsSet compares against to decide whether a
	 * feature counts as set.
	 */
	protected static final Date DATE_EDEFAULT = null;

	protected Date date = DATE_EDEFAULT;

	protected static final String RESSOURCE_EDEFAULT = null;

	protected String ressource = RESSOURCE_EDEFAULT;

	protected static final String MACHINE_EDEFAULT = null;

	protected String machine = MACHINE_EDEFAULT;

	protected static final boolean VERROUILLE_EDEFAULT = false;

	protected boolean verrouille = VERROUILLE_EDEFAULT;

	protected static final boolean UTILISE_ID_EDEFAULT = false;

	protected boolean utiliseId = UTILISE_ID_EDEFAULT;

	protected static final String UTILISATEUR_EDEFAULT = null;

	protected String utilisateur = UTILISATEUR_EDEFAULT;

	protected static final String RESSOURCE_AFFICHABLE_EDEFAULT = null;

	protected String ressourceAffichable = RESSOURCE_AFFICHABLE_EDEFAULT;

	/**
	 * Not public; instances come from VerrouillageFactory.createVerrou in the same package.
	 */
	protected Verrou() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VerrouillagePackage.Literals.VERROU;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date newDate) {
		Date oldDate = date;
		date = newDate;
		// Skips building the notification when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDate, date));
	}

	public String getRessource() {
		return ressource;
	}

	public void setRessource(String newRessource) {
		String oldRessource = ressource;
		ressource = newRessource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRessource, ressource));
	}

	public String getMachine() {
		return machine;
	}

	public void setMachine(String newMachine) {
		String oldMachine = machine;
		machine = newMachine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMachine, machine));
	}

	public boolean isVerrouille() {
		return verrouille;
	}

	/**
	 * Feature IDs follow the eGet order, not the order of the setters in this file: utiliseId is 4
	 * and utilisateur is 5.
	 */
	public void setVerrouille(boolean newVerrouille) {
		boolean oldVerrouille = verrouille;
		verrouille = newVerrouille;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVerrouille, verrouille));
	}

	public String getUtilisateur() {
		return utilisateur;
	}

	public void setUtilisateur(String newUtilisateur) {
		String oldUtilisateur = utilisateur;
		utilisateur = newUtilisateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUtilisateur, utilisateur));
	}

	public String getRessourceAffichable() {
		return ressourceAffichable;
	}

	public void setRessourceAffichable(String newRessourceAffichable) {
		String oldRessourceAffichable = ressourceAffichable;
		ressourceAffichable = newRessourceAffichable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRessourceAffichable, ressourceAffichable));
	}

	public boolean isUtiliseId() {
		return utiliseId;
	}

	public void setUtiliseId(boolean newUtiliseId) {
		boolean oldUtiliseId = utiliseId;
		utiliseId = newUtiliseId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUtiliseId, utiliseId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getDate();
		case 1:
			return getRessource();
		case 2:
			return getMachine();
		case 3:
			return isVerrouille();
		case 4:
			return isUtiliseId();
		case 5:
			return getUtilisateur();
		case 6:
			return getRessourceAffichable();
		}
		// IDs outside 0 to 6 fall through to the EObjectImpl handling.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setDate((Date)newValue);
			return;
		case 1:
			setRessource((String)newValue);
			return;
		case 2:
			setMachine((String)newValue);
			return;
		case 3:
			// The Boolean cast is auto-unboxed, so a null newValue for feature 3 or 4 throws a
			// NullPointerException.
			setVerrouille((Boolean)newValue);
			return;
		case 4:
			setUtiliseId((Boolean)newValue);
			return;
		case 5:
			setUtilisateur((String)newValue);
			return;
		case 6:
			setRessourceAffichable((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets go through the setters, so listeners get a SET notification back to the default
		// value.
		switch (featureID) {
		case 0:
			setDate(DATE_EDEFAULT);
			return;
		case 1:
			setRessource(RESSOURCE_EDEFAULT);
			return;
		case 2:
			setMachine(MACHINE_EDEFAULT);
			return;
		case 3:
			setVerrouille(VERROUILLE_EDEFAULT);
			return;
		case 4:
			setUtiliseId(UTILISE_ID_EDEFAULT);
			return;
		case 5:
			setUtilisateur(UTILISATEUR_EDEFAULT);
			return;
		case 6:
			setRessourceAffichable(RESSOURCE_AFFICHABLE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// With a null default this reduces to a non-null test: after setRessource("x"),
			// eIsSet(1) is true, and after eUnset(1) it is false again.
			return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
		case 1:
			return RESSOURCE_EDEFAULT == null ? ressource != null : !RESSOURCE_EDEFAULT.equals(ressource);
		case 2:
			return MACHINE_EDEFAULT == null ? machine != null : !MACHINE_EDEFAULT.equals(machine);
		case 3:
			// A flag counts as set only while it is true, because its default is false.
			return verrouille != VERROUILLE_EDEFAULT;
		case 4:
			return utiliseId != UTILISE_ID_EDEFAULT;
		case 5:
			return UTILISATEUR_EDEFAULT == null ? utilisateur != null : !UTILISATEUR_EDEFAULT.equals(utilisateur);
		case 6:
			return RESSOURCE_AFFICHABLE_EDEFAULT == null ? ressourceAffichable != null
					: !RESSOURCE_AFFICHABLE_EDEFAULT.equals(ressourceAffichable);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the base description, without its attribute values.
		if (eIsProxy())
			return super.toString();

		// Appends every attribute in feature-ID order, for example " (date: null, ressource: x,
		// machine: null, verrouille: true, ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (date: ");
		result.append(date);
		result.append(", ressource: ");
		result.append(ressource);
		result.append(", machine: ");
		result.append(machine);
		result.append(", verrouille: ");
		result.append(verrouille);
		result.append(", utiliseId: ");
		result.append(utiliseId);
		result.append(", utilisateur: ");
		result.append(utilisateur);
		result.append(", ressourceAffichable: ");
		result.append(ressourceAffichable);
		result.append(')');
		return result.toString();
	}

}
