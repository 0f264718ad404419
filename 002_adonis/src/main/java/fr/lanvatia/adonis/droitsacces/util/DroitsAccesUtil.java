package fr.lanvatia.adonis.droitsacces.util;

import fr.lanvatia.adonis.core.util.PlateformeUtil;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Classe utilitaire pour les droits d'accès.
 * 
 */
public final class DroitsAccesUtil {

	private DroitsAccesUtil() {
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question
	 * @param dispo
	 *            : dispositif sur lequel porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur à le droit d'effectuer l'action mentionnée
	 *         sur le dispositif donné
	 */
	public static boolean isDroitsAccesDispositif(Utilisateur user, Dispositif dispo, TypeAction typeAction) {
		// Any null argument denies access instead of throwing.
		if (dispo == null || user == null || typeAction == null) {
			return false;
		}

		// Checks run from broadest to narrowest and stop at the first grant: site administrator,
		// owner, the user's own actions, then the actions of the user's groups.
		if (UtilisateurUtil.isAdministrateurSite(user)) {
			return true;
		}

		// Owning the platform that holds the device grants the same rights as owning the device
		// itself.
		Plateforme pf = PlateformeUtil.getPlateforme(dispo);
		if (UtilisateurUtil.isProprietaire(user, dispo) || UtilisateurUtil.isProprietaire(user, pf)) {
			return true;
		}

		// vérification des droits d'accès utilisateur
		if (isTypeActionPossibleSurDispo(user.getDroitsAcces(), dispo, typeAction)) {
			return true;
		}

		// vérification des droits d'accès associés au(x) groupe(s)
		if (isTypeActionPossibleSurDispo(getGroupesDroitsAccesUtilisateur(user), dispo, typeAction)) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question.
	 * @return la {@link List} des {@link Action} associés aux groupes auquel
	 *         est rattaché l'utilisateur user.
	 */
	private static List<Action> getGroupesDroitsAccesUtilisateur(Utilisateur user) {
		List<Action> actions = new ArrayList<Action>();
		// Scans all groups and keeps those listing the user; a user in several groups gets the
		// union of their actions, duplicates included.
		for (Groupe gpe : AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getGroupes()) {
			if (gpe.getUtilisateurs().contains(user)) {
				actions.addAll(gpe.getDroitsAcces());
			}
		}
		return actions;
	}

	/**
	 * 
	 * @param actions
	 * @param dispo
	 * @param typeAction
	 * @return true si l'action peut être effectuée sur dispo
	 */
	private static boolean isTypeActionPossibleSurDispo(List<Action> actions, Dispositif dispo, TypeAction typeAction) {
		for (Action action : actions) {
			if (action instanceof ActionDispositif && action.getTypeAction() == typeAction) {
				ActionDispositif aDispo = (ActionDispositif) action;
				List<Dispositif> dispositifs = aDispo.getDispositifs();
				// The size check only skips empty lists; contains would already return false for
				// them.
				if (dispositifs != null && dispositifs.size() > 0) {
					if (dispositifs.contains(dispo)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question
	 * @param pf
	 *            : plateforme sur laquelle porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur à le droit d'effectuer l'action mentionnée
	 *         sur la plateforme donnée
	 */
	public static boolean isDroitsAccesPlateforme(Utilisateur user, Plateforme pf, TypeAction typeAction) {
		if (pf == null || user == null || typeAction == null) {
			return false;
		}

		if (UtilisateurUtil.isAdministrateurSite(user)) {
			return true;
		}

		if (UtilisateurUtil.isProprietaire(user, pf)) {
			return true;
		}

		// vérification des droits d'accès utilisateur
		if (isTypeActionPossibleSurPF(user.getDroitsAcces(), pf, typeAction)) {
			return true;
		}

		// vérification des droits d'accès associés au(x) groupe(s)
		if (isTypeActionPossibleSurPF(getGroupesDroitsAccesUtilisateur(user), pf, typeAction)) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param actions
	 * @param pf
	 * @param typeAction
	 * @return vrai si l'action typeAction peut être effectuée sur pf
	 */
	private static boolean isTypeActionPossibleSurPF(List<Action> actions, Plateforme pf, TypeAction typeAction) {
		for (Action action : actions) {
			if (action instanceof ActionPlateforme && action.getTypeAction() == typeAction) {
				ActionPlateforme aPlateforme = (ActionPlateforme) action;
				List<Plateforme> plateformes = aPlateforme.getPlateformes();
				if (plateformes != null && plateformes.size() > 0) {
					if (plateformes.contains(pf)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question
	 * @param protocole
	 *            : protocole sur lequel porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur à le droit d'effectuer l'action mentionnée
	 *         sur le protocole donné
	 */
	public static boolean isDroitsAccesProtocole(Utilisateur user, Protocole protocole, TypeAction typeAction) {
		if (protocole == null || user == null || typeAction == null) {
			return false;
		}

		if (UtilisateurUtil.isAdministrateurSite(user)) {
			return true;
		}

		if (UtilisateurUtil.isProprietaire(user, protocole)) {
			return true;
		}

		// vérification des droits d'accès utilisateur
		if (isTypeActionPossibleSurProto(user.getDroitsAcces(), protocole, typeAction)) {
			return true;
		}

		// vérification des droits d'accès associés au(x) groupe(s)
		if (isTypeActionPossibleSurProto(getGroupesDroitsAccesUtilisateur(user), protocole, typeAction)) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param actions
	 * @param proto
	 * @param typeAction
	 * @return vrai si l'action typeAction peut être effectuée sur le protocole proto
	 */
	private static boolean isTypeActionPossibleSurProto(List<Action> actions, Protocole proto, TypeAction typeAction) {
		for (Action action : actions) {
			if (action instanceof ActionProtocole && action.getTypeAction() == typeAction) {
				ActionProtocole aProto = (ActionProtocole) action;
				List<Protocole> protocoles = aProto.getProtocoles();
				if (protocoles != null && protocoles.size() > 0) {
					if (protocoles.contains(proto)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question
	 * @param projetSaisie
	 *            : projet sur lequel porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur à le droit d'effectuer l'action mentionnée
	 *         sur le projet donnée
	 */
	public static boolean isDroitsAccesProjetSaisie(Utilisateur user, ProjetDeSaisie projetSaisie, TypeAction typeAction) {
		if (projetSaisie == null || user == null || typeAction == null) {
			return false;
		}

		if (UtilisateurUtil.isAdministrateurSite(user)) {
			return true;
		}

		if (UtilisateurUtil.isProprietaire(user, projetSaisie)) {
			return true;
		}

		// vérification des droits d'accès utilisateur
		if (isTypeActionPossibleSurProjetSaisie(user.getDroitsAcces(), projetSaisie, typeAction)) {
			return true;
		}

		// vérification des droits d'accès associés au(x) groupe(s)
		if (isTypeActionPossibleSurProjetSaisie(getGroupesDroitsAccesUtilisateur(user), projetSaisie, typeAction)) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param actions
	 * @param projetSaisie
	 * @param typeAction
	 * @return vrai si l'action typeAction peut être effectuée sur le projet de saisie projetSaisie
	 */
	private static boolean isTypeActionPossibleSurProjetSaisie(List<Action> actions, ProjetDeSaisie projetSaisie, TypeAction typeAction) {
		for (Action action : actions) {
			if (action instanceof ActionProjetSaisie && action.getTypeAction() == typeAction) {
				ActionProjetSaisie pds = (ActionProjetSaisie) action;
				List<ProjetDeSaisie> projets = pds.getProjetDeSaisies();
				if (projets != null && projets.size() > 0) {
					if (projets.contains(projetSaisie)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question
	 * @param var
	 *            : variable sur laquelle porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur à le droit d'effectuer l'action mentionnée
	 *         sur la variable donnée
	 */
	public static boolean isDroitsAccesVariable(Utilisateur user, Variable var, TypeAction typeAction) {
		// A null variable also ends the recursion below when a repeated variable has no generating
		// variable.
		if (var == null || user == null || typeAction == null) {
			return false;
		}

		ProjetDeSaisie pds = var.getProjetDeSaisie();
		// A repeated variable has no project of its own, so its rights come from the variable that
		// generated it; the recursion walks up until a project is found.
		if (pds == null) {
			// dans le cas d'une variable répétée
			Variable varGeneratrice = var.getVariableGeneratrice();
			return isDroitsAccesVariable(user, varGeneratrice, typeAction);
		}

		// A variable in a transferred project is refused for every action type, including
		// VISUALISER, unlike metadata, state codes and path sections.
		if (pds.getEtat() != ProjetDeSaisieEtat.TRANSFERER)
			return isDroitsAccesProjetSaisie(user, pds, typeAction);
		return false;
	}

	/**
	 * @param user
	 *            : l'utilisateur en question
	 * @param testVar
	 *            : test de variable sur lequel porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur à le droit d'effectuer l'action mentionnée
	 *         sur le test de variable donné
	 */
	public static boolean isDroitsAccesTestVariable(Utilisateur user, Test testVar, TypeAction typeAction) {
		// typeAction is not checked here; a null type reaches the project check, which then
		// refuses it.
		if (testVar == null || user == null)
			return false;

		Variable variableParent = testVar.getVariable();
		if (variableParent != null)
			return isDroitsAccesVariable(user, variableParent, typeAction);

		return false;
	}

	public static boolean isDroitsAccesTestMetadonnee(Utilisateur user, MetadonneeASaisir meta, TypeAction typeAction) {
		return isDroitsAccesTestFilsDunProjetDeSaisie(user, meta, typeAction);
	}

	public static boolean isDroitsAccesCodeEtat(Utilisateur user, CodeEtat codeEtat, TypeAction typeAction) {
		return isDroitsAccesTestFilsDunProjetDeSaisie(user, codeEtat, typeAction);
	}

	private static boolean isDroitsAccesTestFilsDunProjetDeSaisie(Utilisateur user, EObject fils, TypeAction typeAction) {
		if (fils == null || user == null)
			return false;

		ProjetDeSaisie pds = null;
		
		// Only a direct container counts: an object held deeper inside a project, or not held by
		// one, is refused. The instanceof test alone already rejects null.
		if(fils.eContainer() != null && fils.eContainer() instanceof ProjetDeSaisie)
			pds = (ProjetDeSaisie) (fils.eContainer());
		else
			return false;
		
		// After transfer only viewing is allowed; every other action type is refused.
		if (pds.getEtat() != ProjetDeSaisieEtat.TRANSFERER || typeAction == TypeAction.VISUALISER)
			// projet non transféré, ou simple visualisation
			return isDroitsAccesProjetSaisie(user, pds, typeAction);

		return false;
	}

	/**
	 * 
	 * @param user
	 *            : l'utilisateur en question
	 * @param sectionChem
	 *            : section de cheminement sur laquelle porte l'action.
	 * @param typeAction
	 *            : TypeAction:
	 * @return true si l'utilisateur a le droit d'effectuer l'action
	 *         mentionnée sur la section de cheminement donnée
	 */
	public static boolean isDroitsAccesSectionCheminement(Utilisateur user, SectionCheminement sectionChem, TypeAction typeAction) {
		return isDroitsAccesTestFilsDunProjetDeSaisie(user, sectionChem, typeAction);
	}

	/**
	 * 
	 * @param currentUser : utilisteur courant
	 * @return vrai si l'utilisateur a le droit d'accéder à la bibliotheque,
	 * c'est-à-dire s'il est gestionnaire d'expérimentation
	 */
	public static boolean isDroitsAccesBibliotheque(Utilisateur currentUser) {
		// The extra true argument is passed as given; only experiment managers get access through
		// this check.
		return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
	}

}
