/*
 * Adds a list of Protocole references to Action, allocated on first use and exposed reflectively
 * under ACTION_PROTOCOLE__PROTOCOLES. The other feature IDs fall through to Action.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Right on the Protocole objects it references (feature 1); the list only references them,
 * it does not contain them.
 */
public class ActionProtocole extends Action {
	protected EList<Protocole> protocoles;

	protected ActionProtocole() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.ACTION_PROTOCOLE;
	}

	public EList<Protocole> getProtocoles() {
		if (protocoles == null) {
			// Allocated only on the first call; the list knows its owner and feature ID, so edits
			// fire notifications, and reading an element resolves it if it is a proxy.
			protocoles = new EObjectResolvingEList<Protocole>(Protocole.class, this, UtilisateurPackage.ACTION_PROTOCOLE__PROTOCOLES);
		}
		return protocoles;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROTOCOLE__PROTOCOLES:
				return getProtocoles();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROTOCOLE__PROTOCOLES:
				// Content is replaced, not extended: existing entries are removed before newValue
				// is added.
				getProtocoles().clear();
				getProtocoles().addAll((Collection<? extends Protocole>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROTOCOLE__PROTOCOLES:
				// After unset the list is empty but not null, which eIsSet treats the same as
				// never set.
				getProtocoles().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROTOCOLE__PROTOCOLES:
				// Using the field avoids building a list only to find it empty.
				return protocoles != null && !protocoles.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ActionProtocole
