/*
 * Stores one typeAction value and exposes it two ways: through a typed getter and setter, and
 * through EMF reflective access. In that access, eGet, eSet, eUnset and eIsSet handle the
 * ACTION__TYPE_ACTION feature ID and pass any other ID to EObjectImpl. Subclasses add their own
 * IDs and call super for the rest, so this class ends the chain for its own feature.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A right held by a user or a group: its type of action (feature 0); the subclasses add the
 * objects it applies to (feature 1).
 */
public abstract class Action extends EObjectImpl implements EObject {
	protected static final TypeAction TYPE_ACTION_EDEFAULT = TypeAction.VISUALISER;

	protected TypeAction typeAction = TYPE_ACTION_EDEFAULT;

	protected Action() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.ACTION;
	}

	public TypeAction getTypeAction() {
		return typeAction;
	}

	public void setTypeAction(final TypeAction newTypeAction) {
		final TypeAction oldTypeAction = typeAction;
		// A null argument is replaced by the default, so the field never holds null; eSet with
		// null therefore resets it to VISUALISER.
		typeAction = newTypeAction == null ? TYPE_ACTION_EDEFAULT : newTypeAction;
		// The notification is built only when listeners are attached, and it fires even when the
		// old and new values are equal.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UtilisateurPackage.ACTION__TYPE_ACTION, oldTypeAction,
					typeAction));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case UtilisateurPackage.ACTION__TYPE_ACTION:
				return getTypeAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case UtilisateurPackage.ACTION__TYPE_ACTION:
				setTypeAction((TypeAction) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION__TYPE_ACTION:
				setTypeAction(TYPE_ACTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION__TYPE_ACTION:
				// Identity test against the default: a value explicitly set to VISUALISER still
				// counts as unset.
				return typeAction != TYPE_ACTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeAction: ");
		result.append(typeAction);
		result.append(')');
		return result.toString();
	}

} // Action
