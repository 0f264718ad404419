/*
 * Models a named group that refers to users and owns a list of Action objects, as an EMF object.
 * The users list is a plain reference: adding a user does not change that user's container. The
 * Action list is a containment: each Action added gets this group as its container, and EMF
 * removes it from any previous container. Both lists are created lazily on first access. The
 * reflective methods dispatch on feature numbers 0 (users), 1 (actions) and 2 (name).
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
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class Groupe extends EObjectImpl implements EObject {
	protected EList<Utilisateur> utilisateurs;

	protected EList<Action> droitsAcces;

	protected static final String NOM_EDEFAULT = null;

	protected String nom = NOM_EDEFAULT;

	protected Groupe() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.GROUPE;
	}

	public EList<Action> getDroitsAcces() {
		if (droitsAcces == null) {
			// The list is created on first call. eIsSet reads the field directly, so asking
			// whether it is set never creates the list.
			droitsAcces = new EObjectContainmentEList<Action>(Action.class, this, 1);
		}
		return droitsAcces;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(final String newNom) {
		final String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNom, nom));
		}
	}

	public EList<Utilisateur> getUtilisateurs() {
		if (utilisateurs == null) {
			utilisateurs = new EObjectResolvingEList<Utilisateur>(Utilisateur.class, this, 0);
		}
		return utilisateurs;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// EMF calls this when a contained Action leaves this group, for example when it is
				// added to another container. basicRemove drops it from the list without sending a
				// further inverse update back.
				return ((InternalEList<?>) getDroitsAcces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getUtilisateurs();
			case 1:
				return getDroitsAcces();
			case 2:
				return getNom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the contents by clearing first and then adding, so newValue must be a
				// collection of the matching element type. Clearing the Action list also detaches
				// the old actions from this group.
				getUtilisateurs().clear();
				getUtilisateurs().addAll((Collection<? extends Utilisateur>) newValue);
				return;
			case 1:
				getDroitsAcces().clear();
				getDroitsAcces().addAll((Collection<? extends Action>) newValue);
				return;
			case 2:
				setNom((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				getUtilisateurs().clear();
				return;
			case 1:
				getDroitsAcces().clear();
				return;
			case 2:
				setNom(NOM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return utilisateurs != null && !utilisateurs.isEmpty();
			case 1:
				return droitsAcces != null && !droitsAcces.isEmpty();
			case 2:
				// Since the default is null, this reduces to nom != null.
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(')');
		return result.toString();
	}

} // Groupe
