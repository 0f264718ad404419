/*
 * Manages a list of ProjetDeSaisie references that exists only once first asked for and is reached
 * reflectively under ACTION_PROJET_SAISIE__PROJET_DE_SAISIES. Every other feature ID, including
 * the type of action, is passed up to Action.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Right on the ProjetDeSaisie objects it references (feature 1); the list only references them,
 * it does not contain them.
 */
public class ActionProjetSaisie extends Action {
	protected EList<ProjetDeSaisie> projetDeSaisies;

	protected ActionProjetSaisie() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UtilisateurPackage.Literals.ACTION_PROJET_SAISIE;
	}

	public EList<ProjetDeSaisie> getProjetDeSaisies() {
		if (projetDeSaisies == null) {
			// Created on demand and tied to this owner and feature ID, so changes to it are
			// reported to listeners; being a resolving list, it swaps proxies for loaded objects
			// when elements are read.
			projetDeSaisies = new EObjectResolvingEList<ProjetDeSaisie>(ProjetDeSaisie.class, this, UtilisateurPackage.ACTION_PROJET_SAISIE__PROJET_DE_SAISIES);
		}
		return projetDeSaisies;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROJET_SAISIE__PROJET_DE_SAISIES:
				return getProjetDeSaisies();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROJET_SAISIE__PROJET_DE_SAISIES:
				// Clear then addAll: the previous references are discarded, and the list ends up
				// holding exactly what newValue holds.
				getProjetDeSaisies().clear();
				getProjetDeSaisies().addAll((Collection<? extends ProjetDeSaisie>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROJET_SAISIE__PROJET_DE_SAISIES:
				// The list is emptied but kept, and an empty list reads as unset below.
				getProjetDeSaisies().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case UtilisateurPackage.ACTION_PROJET_SAISIE__PROJET_DE_SAISIES:
				// Tests the field directly, so asking whether the feature is set never allocates
				// the list; null or empty means unset.
				return projetDeSaisies != null && !projetDeSaisies.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ActionProjetSaisie
