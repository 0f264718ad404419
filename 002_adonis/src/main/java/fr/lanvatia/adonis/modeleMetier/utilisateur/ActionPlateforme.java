/*
 * Keeps a lazily built list of Plateforme references and maps ACTION_PLATEFORME__PLATEFORMES onto
 * it in the reflective methods. Other feature IDs go up to Action, which handles the type of
 * action.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Right on the Plateforme objects it references (feature 1); the list only references them,
 * it does not contain them.
 */
public class ActionPlateforme extends Action {
	protected EList<Plateforme> plateformes;

	protected ActionPlateforme() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.ACTION_PLATEFORME;
	}

	public EList<Plateforme> getPlateformes() {
		if (plateformes == null) {
			// Built on the first call only; the list carries this object and the feature ID, so
			// its changes reach attached listeners, and proxies are resolved when elements are
			// read.
			plateformes = new EObjectResolvingEList<Plateforme>(Plateforme.class, this, UtilisateurPackage.ACTION_PLATEFORME__PLATEFORMES);
		}
		return plateformes;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PLATEFORME__PLATEFORMES:
				return getPlateformes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PLATEFORME__PLATEFORMES:
				// Clearing first makes eSet a full replacement of the content by newValue rather
				// than an addition to it.
				getPlateformes().clear();
				getPlateformes().addAll((Collection<? extends Plateforme>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PLATEFORME__PLATEFORMES:
				// Unset leaves an empty list rather than null, which eIsSet still reports as
				// unset.
				getPlateformes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PLATEFORME__PLATEFORMES:
				// The null check comes first so the list is not created just to be tested.
				return plateformes != null && !plateformes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ActionPlateforme
