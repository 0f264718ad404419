/*
 * Models one user as an EMF object with a containment list of Action rights plus single-valued
 * attributes. Each setter stores the new value and then sends a SET notification with the old and
 * new values, but only when eNotificationRequired() reports listeners. The reflective eGet, eSet,
 * eUnset and eIsSet methods route each package feature ID to those same accessors, so reflective
 * and direct writes notify the same way. IDs they do not handle fall through to EObjectImpl.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A user of the site: access rights are contained (feature 0), then nom, prenom, login, motDePasse
 * (the MD5 hex digest, as compared at login), email and role (features 1 to 6).
 */
public class Utilisateur extends EObjectImpl implements EObject {
	/**
	 * Stays null until the first getDroitsAcces call, so a user whose rights were never read has
	 * no list; eIsSet treats null and empty the same.
	 */
	protected EList<Action> droitsAcces;

	protected static final String NOM_EDEFAULT = null;

	protected String nom = NOM_EDEFAULT;

	protected static final String PRENOM_EDEFAULT = null;

	protected String prenom = PRENOM_EDEFAULT;

	protected static final String LOGIN_EDEFAULT = null;

	protected String login = LOGIN_EDEFAULT;

	protected static final String MOT_DE_PASSE_EDEFAULT = null;

	protected String motDePasse = MOT_DE_PASSE_EDEFAULT;

	protected static final String EMAIL_EDEFAULT = null;

	protected String email = EMAIL_EDEFAULT;

	/**
	 * Unlike the string attributes, the role default is a real literal, and setRole swaps null for
	 * it, so setRole never stores null.
	 */
	protected static final TypeRole ROLE_EDEFAULT = TypeRole.EXPERIMENTATEUR;

	protected TypeRole role = ROLE_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses gets instances through
	 * UtilisateurFactory.createUtilisateur.
	 */
	protected Utilisateur() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.UTILISATEUR;
	}

	public EList<Action> getDroitsAcces() {
		// The list is created lazily with this user as owner and feature ID 0, so EMF containment
		// makes each added Action a child of this user and detaches it from any earlier container.
		if (droitsAcces == null) {
			droitsAcces = new EObjectContainmentEList<Action>(Action.class, this, UtilisateurPackage.UTILISATEUR__DROITS_ACCES);
		}
		return droitsAcces;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(final String newNom) {
		// The old value is captured before assignment so the notification can carry both; no
		// equality check is made, so setting the same value still notifies.
		final String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.UTILISATEUR__NOM, oldNom, nom));
		}
	}

	public String getPrenom() {
		return prenom;
	}

	public void setPrenom(final String newPrenom) {
		final String oldPrenom = prenom;
		prenom = newPrenom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.UTILISATEUR__PRENOM, oldPrenom, prenom));
		}
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(final String newLogin) {
		final String oldLogin = login;
		login = newLogin;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.UTILISATEUR__LOGIN, oldLogin, login));
		}
	}

	/**
	 * The MD5 digest of the password in lower-case hex, stored and compared as is.
	 */
	public String getMotDePasse() {
		return motDePasse;
	}

	public void setMotDePasse(final String newMotDePasse) {
		final String oldMotDePasse = motDePasse;
		motDePasse = newMotDePasse;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.UTILISATEUR__MOT_DE_PASSE,
					oldMotDePasse, motDePasse));
		}
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String newEmail) {
		final String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.UTILISATEUR__EMAIL, oldEmail, email));
		}
	}

	public TypeRole getRole() {
		return role;
	}

	public void setRole(final TypeRole newRole) {
		final TypeRole oldRole = role;
		// Null maps to the default: with role ADMINISTRATEUR_SITE, setRole(null) stores
		// EXPERIMENTATEUR and notifies old ADMINISTRATEUR_SITE, new EXPERIMENTATEUR.
		role = newRole == null ? ROLE_EDEFAULT : newRole;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.UTILISATEUR__ROLE, oldRole, role));
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case UtilisateurPackage.UTILISATEUR__DROITS_ACCES:
				// Called when a contained Action is removed from this user from its own side;
				// basicRemove drops it from the list without a second inverse call and adds its
				// notification to msgs.
				return ((InternalEList<?>) getDroitsAcces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case UtilisateurPackage.UTILISATEUR__DROITS_ACCES:
				return getDroitsAcces();
			case UtilisateurPackage.UTILISATEUR__NOM:
				return getNom();
			case UtilisateurPackage.UTILISATEUR__PRENOM:
				return getPrenom();
			case UtilisateurPackage.UTILISATEUR__LOGIN:
				return getLogin();
			case UtilisateurPackage.UTILISATEUR__MOT_DE_PASSE:
				return getMotDePasse();
			case UtilisateurPackage.UTILISATEUR__EMAIL:
				return getEmail();
			case UtilisateurPackage.UTILISATEUR__ROLE:
				return getRole();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case UtilisateurPackage.UTILISATEUR__DROITS_ACCES:
				// Clearing first leaves the list holding exactly the elements of newValue, in its
				// order; clear also releases the old Actions from containment.
				getDroitsAcces().clear();
				getDroitsAcces().addAll((Collection<? extends Action>) newValue);
				return;
			case UtilisateurPackage.UTILISATEUR__NOM:
				setNom((String) newValue);
				return;
			case UtilisateurPackage.UTILISATEUR__PRENOM:
				setPrenom((String) newValue);
				return;
			case UtilisateurPackage.UTILISATEUR__LOGIN:
				setLogin((String) newValue);
				return;
			case UtilisateurPackage.UTILISATEUR__MOT_DE_PASSE:
				setMotDePasse((String) newValue);
				return;
			case UtilisateurPackage.UTILISATEUR__EMAIL:
				setEmail((String) newValue);
				return;
			case UtilisateurPackage.UTILISATEUR__ROLE:
				setRole((TypeRole) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.UTILISATEUR__DROITS_ACCES:
				// The list object survives and is only emptied, so eIsSet then returns false
				// through the isEmpty check.
				getDroitsAcces().clear();
				return;
			case UtilisateurPackage.UTILISATEUR__NOM:
				setNom(NOM_EDEFAULT);
				return;
			case UtilisateurPackage.UTILISATEUR__PRENOM:
				setPrenom(PRENOM_EDEFAULT);
				return;
			case UtilisateurPackage.UTILISATEUR__LOGIN:
				setLogin(LOGIN_EDEFAULT);
				return;
			case UtilisateurPackage.UTILISATEUR__MOT_DE_PASSE:
				setMotDePasse(MOT_DE_PASSE_EDEFAULT);
				return;
			case UtilisateurPackage.UTILISATEUR__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
			case UtilisateurPackage.UTILISATEUR__ROLE:
				// Unsetting the role restores EXPERIMENTATEUR rather than null, matching the field
				// initializer.
				setRole(ROLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.UTILISATEUR__DROITS_ACCES:
				// A list that exists but holds nothing counts as not set, as does a list never
				// created.
				return droitsAcces != null && !droitsAcces.isEmpty();
			case UtilisateurPackage.UTILISATEUR__NOM:
				// The default is null, so any non-null value is set, including an empty string.
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case UtilisateurPackage.UTILISATEUR__PRENOM:
				return PRENOM_EDEFAULT == null ? prenom != null : !PRENOM_EDEFAULT.equals(prenom);
			case UtilisateurPackage.UTILISATEUR__LOGIN:
				return LOGIN_EDEFAULT == null ? login != null : !LOGIN_EDEFAULT.equals(login);
			case UtilisateurPackage.UTILISATEUR__MOT_DE_PASSE:
				return MOT_DE_PASSE_EDEFAULT == null ? motDePasse != null : !MOT_DE_PASSE_EDEFAULT.equals(motDePasse);
			case UtilisateurPackage.UTILISATEUR__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case UtilisateurPackage.UTILISATEUR__ROLE:
				// Identity comparison is enough for enum literals; a role explicitly set to
				// EXPERIMENTATEUR still reports as not set.
				return role != ROLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, with no attribute values.
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends every attribute after the base form, e.g. " (nom: X, prenom: null, login: ...,
		// role: ...)", with unset strings printed as null and motDePasse included as stored.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", prenom: ");
		result.append(prenom);
		result.append(", login: ");
		result.append(login);
		result.append(", motDePasse: ");
		result.append(motDePasse);
		result.append(", email: ");
		result.append(email);
		result.append(", role: ");
		result.append(role);
		result.append(')');
		return result.toString();
	}

} // Utilisateur
