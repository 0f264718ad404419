/*
 * Holds a list of Dispositif references that is created on first access and plugged into EMF
 * reflective access under ACTION_DISPOSITIF__DISPOSITIFS. The inherited type of action stays
 * handled by Action through the super calls.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Right on the Dispositif objects it references (feature 1); the list only references them,
 * it does not contain them.
 */
public class ActionDispositif extends Action {
	protected EList<Dispositif> dispositifs;

	protected ActionDispositif() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.ACTION_DISPOSITIF;
	}

	public EList<Dispositif> getDispositifs() {
		if (dispositifs == null) {
			// The list is bound to this owner and feature ID, so adds and removes notify
			// listeners; as a resolving list, it replaces proxies by the loaded objects when
			// elements are read.
			dispositifs = new EObjectResolvingEList<Dispositif>(Dispositif.class, this, UtilisateurPackage.ACTION_DISPOSITIF__DISPOSITIFS);
		}
		return dispositifs;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_DISPOSITIF__DISPOSITIFS:
				return getDispositifs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_DISPOSITIF__DISPOSITIFS:
				// Replacement, not merge: the old references are dropped before the new collection
				// is added.
				getDispositifs().clear();
				getDispositifs().addAll((Collection<? extends Dispositif>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_DISPOSITIF__DISPOSITIFS:
				getDispositifs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_DISPOSITIF__DISPOSITIFS:
				// Reads the field instead of the getter so no list is allocated; a null list and
				// an empty one both count as unset.
				return dispositifs != null && !dispositifs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ActionDispositif
