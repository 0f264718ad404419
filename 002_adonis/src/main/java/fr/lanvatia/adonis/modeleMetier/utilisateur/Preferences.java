/*
 * Stores display settings as an EMF object: three orientations for bloc, sous-bloc and pu, each
 * defaulting to VERTICAL, and three integer maxima defaulting to 0. Each setter keeps the previous
 * value, stores the new one, and notifies listeners with feature numbers 0 to 5 when
 * eNotificationRequired() is true. The reflective eGet, eSet, eUnset and eIsSet switches use the
 * same numbers. Typed setters and generic EMF access therefore share one code path and one set of
 * defaults.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.TypeOrientation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class Preferences extends EObjectImpl implements EObject {
	/**
	 * The three orientation defaults are enum constants. eIsSet compares against them with !=,
	 * which works by identity because each enum constant is a single instance.
	 */
	protected static final TypeOrientation TYPE_ORIENTATION_BLOC_EDEFAULT = TypeOrientation.VERTICAL;

	protected TypeOrientation typeOrientationBloc = TYPE_ORIENTATION_BLOC_EDEFAULT;

	protected static final TypeOrientation TYPE_ORIENTATION_SOUS_BLOC_EDEFAULT = TypeOrientation.VERTICAL;

	protected TypeOrientation typeOrientationSousBloc = TYPE_ORIENTATION_SOUS_BLOC_EDEFAULT;

	protected static final TypeOrientation TYPE_ORIENTATION_PU_EDEFAULT = TypeOrientation.VERTICAL;

	protected TypeOrientation typeOrientationPu = TYPE_ORIENTATION_PU_EDEFAULT;

	/**
	 * The maxima default to 0, and their setters have no range check, so negative numbers are
	 * stored as given. An unset maximum and one explicitly set to 0 look the same to eIsSet.
	 */
	protected static final int NB_MAX_POUR_BLOC_EDEFAULT = 0;

	protected int nbMaxPourBloc = NB_MAX_POUR_BLOC_EDEFAULT;

	protected static final int NB_MAX_POUR_SOUS_BLOC_EDEFAULT = 0;

	protected int nbMaxPourSousBloc = NB_MAX_POUR_SOUS_BLOC_EDEFAULT;

	protected static final int NB_MAX_POUR_PU_EDEFAULT = 0;

	protected int nbMaxPourPu = NB_MAX_POUR_PU_EDEFAULT;

	protected Preferences() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.PREFERENCES;
	}

	public TypeOrientation getTypeOrientationBloc() {
		return typeOrientationBloc;
	}

	public void setTypeOrientationBloc(final TypeOrientation newTypeOrientationBloc) {
		final TypeOrientation oldTypeOrientationBloc = typeOrientationBloc;
		// A null orientation is replaced by the default rather than stored, so this setter never
		// leaves the field null. For example, setTypeOrientationBloc(null) stores VERTICAL and
		// notifies with VERTICAL as the new value.
		typeOrientationBloc = newTypeOrientationBloc == null ? TYPE_ORIENTATION_BLOC_EDEFAULT : newTypeOrientationBloc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTypeOrientationBloc, typeOrientationBloc));
		}
	}

	public TypeOrientation getTypeOrientationSousBloc() {
		return typeOrientationSousBloc;
	}

	public void setTypeOrientationSousBloc(final TypeOrientation newTypeOrientationSousBloc) {
		final TypeOrientation oldTypeOrientationSousBloc = typeOrientationSousBloc;
		typeOrientationSousBloc =
				newTypeOrientationSousBloc == null ? TYPE_ORIENTATION_SOUS_BLOC_EDEFAULT : newTypeOrientationSousBloc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTypeOrientationSousBloc,
					typeOrientationSousBloc));
		}
	}

	public TypeOrientation getTypeOrientationPu() {
		return typeOrientationPu;
	}

	public void setTypeOrientationPu(final TypeOrientation newTypeOrientationPu) {
		final TypeOrientation oldTypeOrientationPu = typeOrientationPu;
		typeOrientationPu = newTypeOrientationPu == null ? TYPE_ORIENTATION_PU_EDEFAULT : newTypeOrientationPu;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTypeOrientationPu, typeOrientationPu));
		}
	}

	public int getNbMaxPourBloc() {
		return nbMaxPourBloc;
	}

	public void setNbMaxPourBloc(final int newNbMaxPourBloc) {
		final int oldNbMaxPourBloc = nbMaxPourBloc;
		nbMaxPourBloc = newNbMaxPourBloc;
		if (eNotificationRequired()) {
			// No equality check precedes the notification, so setting the same number again still
			// notifies listeners with identical old and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNbMaxPourBloc, nbMaxPourBloc));
		}
	}

	public int getNbMaxPourSousBloc() {
		return nbMaxPourSousBloc;
	}

	public void setNbMaxPourSousBloc(final int newNbMaxPourSousBloc) {
		final int oldNbMaxPourSousBloc = nbMaxPourSousBloc;
		nbMaxPourSousBloc = newNbMaxPourSousBloc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNbMaxPourSousBloc, nbMaxPourSousBloc));
		}
	}

	public int getNbMaxPourPu() {
		return nbMaxPourPu;
	}

	public void setNbMaxPourPu(final int newNbMaxPourPu) {
		final int oldNbMaxPourPu = nbMaxPourPu;
		nbMaxPourPu = newNbMaxPourPu;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNbMaxPourPu, nbMaxPourPu));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// The integer maxima come back boxed as Integer, while the orientations come back as the
		// enum constant itself.
		switch (featureID) {
			case 0:
				return getTypeOrientationBloc();
			case 1:
				return getTypeOrientationSousBloc();
			case 2:
				return getTypeOrientationPu();
			case 3:
				return getNbMaxPourBloc();
			case 4:
				return getNbMaxPourSousBloc();
			case 5:
				return getNbMaxPourPu();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				// Passing null for features 0 to 2 is accepted and, through the setters, resets to
				// VERTICAL. For features 3 to 5, newValue is cast to Integer and unboxed, so null
				// there throws NullPointerException.
				setTypeOrientationBloc((TypeOrientation) newValue);
				return;
			case 1:
				setTypeOrientationSousBloc((TypeOrientation) newValue);
				return;
			case 2:
				setTypeOrientationPu((TypeOrientation) newValue);
				return;
			case 3:
				setNbMaxPourBloc((Integer) newValue);
				return;
			case 4:
				setNbMaxPourSousBloc((Integer) newValue);
				return;
			case 5:
				setNbMaxPourPu((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Each case calls the setter with its default, so unsetting notifies like any other SET.
		// For example, eUnset(4) writes 0 to nbMaxPourSousBloc and reports the old value.
		switch (featureID) {
			case 0:
				setTypeOrientationBloc(TYPE_ORIENTATION_BLOC_EDEFAULT);
				return;
			case 1:
				setTypeOrientationSousBloc(TYPE_ORIENTATION_SOUS_BLOC_EDEFAULT);
				return;
			case 2:
				setTypeOrientationPu(TYPE_ORIENTATION_PU_EDEFAULT);
				return;
			case 3:
				setNbMaxPourBloc(NB_MAX_POUR_BLOC_EDEFAULT);
				return;
			case 4:
				setNbMaxPourSousBloc(NB_MAX_POUR_SOUS_BLOC_EDEFAULT);
				return;
			case 5:
				setNbMaxPourPu(NB_MAX_POUR_PU_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				// A feature counts as set only when it differs from its default. Because the
				// setters map null to VERTICAL, an orientation set to null or to VERTICAL both
				// report false.
				return typeOrientationBloc != TYPE_ORIENTATION_BLOC_EDEFAULT;
			case 1:
				return typeOrientationSousBloc != TYPE_ORIENTATION_SOUS_BLOC_EDEFAULT;
			case 2:
				return typeOrientationPu != TYPE_ORIENTATION_PU_EDEFAULT;
			case 3:
				return nbMaxPourBloc != NB_MAX_POUR_BLOC_EDEFAULT;
			case 4:
				return nbMaxPourSousBloc != NB_MAX_POUR_SOUS_BLOC_EDEFAULT;
			case 5:
				return nbMaxPourPu != NB_MAX_POUR_PU_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form, without the six settings.
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends all six settings in declaration order after the base text; for a fresh object
		// the three counts print as 0.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeOrientationBloc: ");
		result.append(typeOrientationBloc);
		result.append(", typeOrientationSousBloc: ");
		result.append(typeOrientationSousBloc);
		result.append(", typeOrientationPu: ");
		result.append(typeOrientationPu);
		result.append(", nbMaxPourBloc: ");
		result.append(nbMaxPourBloc);
		result.append(", nbMaxPourSousBloc: ");
		result.append(nbMaxPourSousBloc);
		result.append(", nbMaxPourPu: ");
		result.append(nbMaxPourPu);
		result.append(')');
		return result.toString();
	}

} // Preferences
