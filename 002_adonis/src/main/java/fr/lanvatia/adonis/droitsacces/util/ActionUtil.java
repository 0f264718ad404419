package fr.lanvatia.adonis.droitsacces.util;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Entite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build and query the actions (Action, typed by TypeAction) attached to a user
 * or group, one Action subtype per entity kind.
 */
public final class ActionUtil {

	private ActionUtil() {
	}

	/**
	 * Créé une action typée sur un objet.
	 * 
	 * @param obj
	 *            (Plateforme, Dispositif, ProjetDeSaisie, Protocole) sur lequel porte l'action.
	 * @param type
	 *            : le type de l'action.
	 * @return l'action.
	 */
	public static Action createActionObject(Object obj, TypeAction type) {
		if (obj instanceof Plateforme)
			return createActionPlateforme(type);
		if (obj instanceof Dispositif)
			return createActionDispositif(type);
		if (obj instanceof ProjetDeSaisie)
			return createActionProjetSaisie(type);
		if (obj instanceof Protocole)
			return createActionProtocole(type);
		// Any other object, including null, gets no action; DroitsObjetUtil.update skips a null
		// result rather than adding it.
		return null;
	}

	/**
	 * Créé une action sur une plateforme.
	 * 
	 * @param type
	 *            : le type de l'action.
	 * @return l'action.
	 */
	public static ActionPlateforme createActionPlateforme(TypeAction type) {
		ActionPlateforme a = UtilisateurFactory.eINSTANCE.createActionPlateforme();
		a.setTypeAction(type);
		return a;
	}

	/**
	 * Créé une action sur un dispositif.
	 * 
	 * @param type
	 *            : le type de l'action.
	 * @return l'action.
	 */
	public static ActionDispositif createActionDispositif(TypeAction type) {
		ActionDispositif a = UtilisateurFactory.eINSTANCE.createActionDispositif();
		a.setTypeAction(type);
		return a;
	}

	/**
	 * Créé une action sur un projet de saisie.
	 * 
	 * @param type
	 *            : le type de l'action.
	 * @return l'action.
	 */
	public static ActionProjetSaisie createActionProjetSaisie(TypeAction type) {
		ActionProjetSaisie a = UtilisateurFactory.eINSTANCE.createActionProjetSaisie();
		a.setTypeAction(type);
		return a;
	}

	/**
	 * Créé une action sur un protocole.
	 * 
	 * @param type
	 *            : le type de l'action.
	 * @return l'action.
	 */
	public static ActionProtocole createActionProtocole(TypeAction type) {
		ActionProtocole a = UtilisateurFactory.eINSTANCE.createActionProtocole();
		a.setTypeAction(type);
		return a;
	}

	/**
	 * 
	 * Fonction generique qui fonctionne sur tout type d'action (PF, dispositif,
	 * protocole et projet de saisie)
	 * 
	 * @param objet
	 *            (PF, dispositif, protocole ou projet de saisie)
	 * @param actions
	 *            : liste d'actions
	 * @param typeAction
	 *            : type d'action pour laquelle on veut savoir s'il existe une action de ce type 
	 *            sur l'objet donné, parmi la liste d'actions données
	 * @return vrai si l'utilisateur/groupe a le droit d'effectuer l'action putée,
	 *         false sinon.
	 */
	public static boolean getBooleanValue(Object objet, List<Action> actions, TypeAction typeAction) {
		// Only the first action whose subtype matches the object and whose type equals typeAction
		// decides the result; a second action of the same type is never consulted, so the answer
		// assumes at most one action per type and entity.
		for (Action action : actions) {
			// The object type is tested inside the loop, so an object that is none of the four
			// kinds makes every pass a no-op and the method returns false.
			if (objet instanceof Plateforme) {
				if (action instanceof ActionPlateforme && action.getTypeAction() == typeAction) {
					return ((ActionPlateforme) action).getPlateformes().contains(objet);
				}
			} else if (objet instanceof Dispositif) {
				if (action instanceof ActionDispositif && action.getTypeAction() == typeAction) {
					return ((ActionDispositif) action).getDispositifs().contains(objet);
				}
			} else if (objet instanceof ProjetDeSaisie) {
				if (action instanceof ActionProjetSaisie && action.getTypeAction() == typeAction) {
					return ((ActionProjetSaisie) action).getProjetDeSaisies().contains(objet);
				}
			} else if (objet instanceof Protocole) {
				if (action instanceof ActionProtocole && action.getTypeAction() == typeAction) {
					return ((ActionProtocole) action).getProtocoles().contains(objet);
				}
			}

		}
		return false;
	}

	/**
	 * permet de recuperer une Action d'un type donné
	 * @param typeAction le type de l'action à rechercher
	 * @param actions la liste des actions dans laquelle rechercher
	 * @return
	 * 		si une action a été trouvée, elle est renvoyée
	 * 		<code>null</code> en cas d'absence d'action trouvée
	 */
	public static Action getAction(TypeAction typeAction, List<Action> actions) {
		// Matches on type only, not on entity, so with actions for several entities the first one
		// in list order wins.
		for (Action action : actions) {
			if (action.getTypeAction() == typeAction)
				return action;
		}
		return null;
	}

	/**
	 * Créé une action sur une plateforme
	 * @param typeAction le type de l'action à créer
	 * @param pf l'objet concerné par l'action
	 * @return l'action créée
	 */
	public static ActionPlateforme createActionPlateforme(TypeAction typeAction, Plateforme pf) {
		ActionPlateforme a = UtilisateurFactory.eINSTANCE.createActionPlateforme();
		a.setTypeAction(typeAction);
		a.getPlateformes().add(pf);
		return a;
	}

	/**
	 * 
	 * @param plateforme : plateforme à supprimer
	 * @return vrai si la plateforme peut être supprimée physiquement.
	 */
	public static boolean isPlateformeRemovable(Plateforme plateforme) {
		// A single device in a locked, control-in-progress or coordinate-entry-in-progress state
		// blocks physical removal; a platform with no devices is always removable.
		for (Dispositif dispo : plateforme.getDispositifs())
			if (dispo.getEtat() == EtatDispositif.NON_DEVERROUILLABLE
					|| dispo.getEtat() == EtatDispositif.CONTROLE_EN_COURS
					|| dispo.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS)
				return false;

		return true;
	}

	public static List<Action> getActionsByEntite(Entite entite, List<Action> actions) {
		List<Action> list = new ArrayList<Action>();
		for (Action action : actions) {
			if (entite == Entite.PROTOCOLE && action instanceof ActionProtocole) {
				list.add(action);
			} else if (entite == Entite.PLATEFORME && action instanceof ActionPlateforme) {
				list.add(action);
			} else if (entite == Entite.DISPOSITIF && action instanceof ActionDispositif) {
				list.add(action);
			} else if (entite == Entite.PROJET_DE_SAISIE && action instanceof ActionProjetSaisie) {
				list.add(action);
			}
		}
		return list;
	}

	/**
	 * Matches are gathered first and removed afterwards, because removing from the list while
	 * iterating it would throw ConcurrentModificationException.
	 */
	public static void deleteActionsByEntite(Entite entite, List<Action> actions) {
		List<Action> actionsToDelete = new ArrayList<Action>();
		for (Action action : actions) {
			if (entite == Entite.PROTOCOLE && action instanceof ActionProtocole) {
				actionsToDelete.add(action);
			} else if (entite == Entite.PLATEFORME && action instanceof ActionPlateforme) {
				actionsToDelete.add(action);
			} else if (entite == Entite.DISPOSITIF && action instanceof ActionDispositif) {
				actionsToDelete.add(action);
			} else if (entite == Entite.PROJET_DE_SAISIE && action instanceof ActionProjetSaisie) {
				actionsToDelete.add(action);
			}
		}

		for (Action action : actionsToDelete) {
			// remove(Object) drops the first equal element, so each collected action removes one
			// occurrence.
			actions.remove(action);
		}
	}

	public static boolean isActionInstanceofEntite(Action action, Entite entite) {
		if (entite == Entite.PROTOCOLE && action instanceof ActionProtocole) {
			return true;
		} else if (entite == Entite.PLATEFORME && action instanceof ActionPlateforme) {
			return true;
		} else if (entite == Entite.DISPOSITIF && action instanceof ActionDispositif) {
			return true;
		} else if (entite == Entite.PROJET_DE_SAISIE && action instanceof ActionProjetSaisie) {
			return true;
		}
		return false;
	}

	/**
	 * The entity argument is ignored: every entity gets the same two types, and each call returns
	 * a new list.
	 */
	public static List<TypeAction> getTypeActions(Entite entite) {
		List<TypeAction> typesAction = new ArrayList<TypeAction>();
		typesAction.add(TypeAction.EDITER);
		typesAction.add(TypeAction.VISUALISER);

		return typesAction;
	}

	/**
	 * @return la liste des types d'action définis pour le rôle gestionnaire de plateforme 
	 */
	public static List<TypeAction> getTypeActionsGPF() {
		List<TypeAction> typesAction = new ArrayList<TypeAction>();
		typesAction.add(TypeAction.EDITER);
		typesAction.add(TypeAction.VISUALISER);
		return typesAction;
	}

	/**
	 * @return la liste des types d'action définis pour le rôle gestionnaire d'expérimentation 
	 */
	public static List<TypeAction> getTypeActionsGEX() {
		List<TypeAction> typesAction = new ArrayList<TypeAction>();
		typesAction.add(TypeAction.EDITER);
		typesAction.add(TypeAction.VISUALISER);
		typesAction.add(TypeAction.REMONTER_DONNEES_SAISIES);
		typesAction.add(TypeAction.EFFECTUER_SAISIE);
		return typesAction;
	}

	/**
	 * @return la liste des types d'action définis pour le rôle administrateur de site 
	 */
	public static List<TypeAction> getTypeActionsAS() {
		// Returns the enum's shared VALUES list rather than a copy, unlike the other role lists;
		// callers should not modify it.
		return TypeAction.VALUES;
	}

	/**
	 * @return la liste des types d'action définis pour le rôle de l'utilisateur courant 
	 */
	public static List<TypeAction> getTypeActionsCurrentUser() {
		TypeRole role = UtilisateurCourant.getInstance().getRole();
		if (role == TypeRole.ADMINISTRATEUR_SITE)
			return getTypeActionsAS();

		if (role == TypeRole.GESTIONNAIRE_PLATEFORME)
			return getTypeActionsGPF();

		if (role == TypeRole.GESTIONNAIRE_EXPERIMENTATION)
			return getTypeActionsGEX();

		// Any role other than the three handled yields null, not an empty list, so callers must
		// check before iterating.
		return null;
	}

	/**
	 * @return la liste des types d'entité définis pour le rôle de l'utilisateur courant 
	 */
	public static List<Entite> getEntitesCurrentUser() {
		TypeRole role = UtilisateurCourant.getInstance().getRole();
		if (role == TypeRole.ADMINISTRATEUR_SITE)
			return getEntitesAS();

		if (role == TypeRole.GESTIONNAIRE_PLATEFORME)
			return getEntitesGPF();

		if (role == TypeRole.GESTIONNAIRE_EXPERIMENTATION)
			return getEntitesGEX();

		// Same as getTypeActionsCurrentUser: an unhandled role yields null.
		return null;
	}

	/**
	 * Each entity list is freshly built, so callers may modify it.
	 */
	public static List<Entite> getEntitesGPF() {
		List<Entite> entites = new ArrayList<Entite>();
		entites.add(Entite.PLATEFORME);
		entites.add(Entite.DISPOSITIF);
		entites.add(Entite.PROTOCOLE);
		return entites;
	}

	public static List<Entite> getEntitesGEX() {
		List<Entite> entites = new ArrayList<Entite>();
		entites.add(Entite.DISPOSITIF);
		entites.add(Entite.PROJET_DE_SAISIE);
		return entites;
	}

	public static List<Entite> getEntitesAS() {
		List<Entite> entites = new ArrayList<Entite>();
		entites.add(Entite.PLATEFORME);
		entites.add(Entite.DISPOSITIF);
		entites.add(Entite.PROTOCOLE);
		entites.add(Entite.PROJET_DE_SAISIE);
		return entites;
	}

}
