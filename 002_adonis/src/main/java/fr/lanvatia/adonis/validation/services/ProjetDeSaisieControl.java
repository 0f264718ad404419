/*
 * Lazily created singleton that decides whether projets de saisie, saisies, sessions, variables,
 * codes d'état and users, or single features of them, may be edited. Like the plateforme
 * controller, it captures the site DAO and the current user at construction and registers itself
 * with PropertyDescriptorManager for each class in controledClasses. Edit permission combines the
 * projet's TRANSFERER state, object links and DroitsAccesUtil rights checks.
 */
package fr.lanvatia.adonis.validation.services;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.IObjectController;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;

public final class ProjetDeSaisieControl implements IObjectController {

	/**
	 * The classes that can be controlled using this controller.
	 */
	public final Class<?>[] controledClasses = { ProjetDeSaisie.class, CodeEtat.class,
			Saisie.class, Session.class, Variable.class, VariableSemiAuto.class,
			VariableGeneratrice.class, Utilisateur.class };

	/**
	 * The instance of the {@link ProjetDeSaisieControl}.</br> Singleton Pattern.
	 */
	private static ProjetDeSaisieControl instance;

	/**
	 * The connection with the database.
	 */
	private final SiteDAO site;

	/**
	 * The current logged user.
	 */
	private final Utilisateur currentUser;

	/**
	 * Private constructor and registration on controlled classes.
	 */
	private ProjetDeSaisieControl() {
		// Set before the listeners are registered, so a getInstance call made during registration
		// returns this object.
		instance = this;
		site = AbstractDAOFactory.getInstance().getSiteDAO();
		currentUser = UtilisateurCourant.getInstance();

		for (Class<?> c : controledClasses) {
			PropertyDescriptorManager.getInstance().addListener(c,
					this);
		}
	}

	/**
	 * Get the instance of the {@link ProjetDeSaisieControl}.
	 */
	public static ProjetDeSaisieControl getInstance() {
		if (instance == null) {
			instance = new ProjetDeSaisieControl();
		}
		return instance;
	}

	/**
	 * If the object can be modified.
	 * 
	 * @param obj
	 *            the object to test
	 */
	public boolean isModifiable(Object obj) {
		// Saisies and sessions are never editable. A projet that passes its state and rights
		// checks falls into the second chain, matches none of its branches and ends at return
		// true.
		if (obj instanceof Saisie) {
			return false;
		} else if (obj instanceof Session) {
			return false;
		} else if (obj instanceof ProjetDeSaisie) {
			ProjetDeSaisie proj = (ProjetDeSaisie) obj;
			if (proj.getEtat() == ProjetDeSaisieEtat.TRANSFERER) {
				return false;
			}
			if (!DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser,
					proj,
					TypeAction.EDITER)) {
				return Boolean.FALSE;
			}
		}
		if (obj instanceof Utilisateur) {
			// This is an identity comparison: only the exact object captured as current user is
			// editable.
			if (obj == currentUser) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} else if (obj instanceof Variable) {

			// A variable linked to a saisie is locked. One without a projet is editable when the
			// user has bibliothèque rights; without them it still goes through the variable rights
			// check. A variable of a transferred projet stays locked even with rights.
			if (((Variable) obj).getSaisie() != null) {
				return Boolean.FALSE;
			}
			if (((Variable) obj).getProjetDeSaisie() == null) {
				if (DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser)) {
					return Boolean.TRUE;
				}
			}
			if (!DroitsAccesUtil.isDroitsAccesVariable(currentUser,
					(Variable) obj,
					TypeAction.EDITER)) {
				return Boolean.FALSE;
			}
			ProjetDeSaisie proj = ((Variable) obj).getProjetDeSaisie();
			if ((proj != null) && (proj.getEtat() == ProjetDeSaisieEtat.TRANSFERER)) {
				return Boolean.FALSE;
			}

		} else if (obj instanceof CodeEtat) {
			if (!DroitsAccesUtil.isDroitsAccesCodeEtat(currentUser,
					(CodeEtat) obj,
					TypeAction.EDITER)) {
				return Boolean.FALSE;
			}
			// Even with EDITER rights, codes whose intitulé is exactly one of these two strings
			// stay locked; the match is case- and accent-sensitive.
			if ("Mort".equals(((CodeEtat) obj).getIntitule())
					|| "Donn\u00e9e Manquante".equals(((CodeEtat) obj).getIntitule())) {
				return Boolean.FALSE;
			}
		}
		return true;
	}

	@Override
	public boolean isFeatureModifiable(
			Object obj,
			EStructuralFeature feature) {
		if (obj instanceof ProjetDeSaisie) {
			ProjetDeSaisie pds = (ProjetDeSaisie) obj;
			// ID 21 is answered before the saisie query, so any other ID of a projet triggers a
			// DAO lookup. Only IDs 21 and 22 return true.
			if (feature.getFeatureID() == 21) {
				return true;
			}
			Collection<Saisie> saisies = site.getSaisieDAO().findSaisies(pds);
			if (feature.getFeatureID() == 22) {
				return true;
			} else if (saisies != null && !saisies.isEmpty()) {
				return false;
			}
		} else if (obj instanceof Saisie) {
			// Saisies allow IDs 9 and 12, and sessions allow IDs 6 and 7.
			if (feature.getFeatureID() == 9 ||
					feature.getFeatureID() == 12) {
				return true;
			}
		} else if (obj instanceof Session) {
			if (feature.getFeatureID() == 7 ||
					feature.getFeatureID() == 6) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isFeatureNotModifiable(
			Object obj,
			EStructuralFeature feature) {
		// VariableGeneratrice is tested first, so it is judged by ID 24 alone. Other variables
		// lock IDs 24, 15 and 16 only once they have at least one test, and a user locks ID 6.
		if (obj instanceof VariableGeneratrice) {
			if (feature.getFeatureID() == 24) {
				return true;
			}
		} else if (obj instanceof Variable && !((Variable) obj).getTests().isEmpty()) {
			if (feature.getFeatureID() == 24 ||
					feature.getFeatureID() == 15 ||
					feature.getFeatureID() == 16) {
				return true;
			}
		} else if (obj instanceof Utilisateur) {
			if (feature.getFeatureID() == 6) {
				return true;
			}
		}

		return false;
	}

}
