package fr.lanvatia.adonis.droitsacces.util;

import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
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

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Outils pour gerer les {@link DroitsObjet}.
 * 
 */
public final class DroitsObjetUtil {

	private DroitsObjetUtil() {
	}

	/**
	 * Mets à jour la relation entre un objet  de la plateforme et des types
	 * d'actions dans chaque instance de <code>droitsObjets</code>. Les droits d'accès
	 * considérés ici sont ceux associés à un utilisateur ou à un groupe.
	 * 
	 * @param droitsObjets
	 *            : liste d'instances de la classe {@link DroitsObjet}.
	 */
	public static void updateDroitsAcces(List<DroitsObjet> droitsObjets) {
		for (DroitsObjet droitsObj : droitsObjets){
			update(droitsObj);
		}
	}

	/**
	 * Mets à jour, pour l'utilisateur ou le groupe d'utilisateur concerné par <code>droits</code>,
	 * la relation entre un objet de la plateforme et des types d'actions.
	 * La méthode s'assure notamment que tous les types d'actions (la liste est définie dans {@link ActionUtil#getTypeActions(Entite)})
	 * ont bien une action associée à l'utilisateur/groupe concerné.
	 * 
	 * @param droits
	 *            : instance de la classe {@link DroitsObjet}.
	 */
	private static void update(DroitsObjet droits) {
		// The user's or group's action list is changed in place, so the actions added here belong
		// to that user or group.
		List<Action> allActions = droits.getDroitsUserOrGroup();
		Object obj = droits.getObjet();
		Entite entite = getEntite(obj);
		
		// 1- rajouter les actions manquantes vis à vis de la liste des types d'actions
		for (TypeAction type : ActionUtil.getTypeActions(entite)) {
			// créer l'action de ce type si elle n'existe pas encore pour l'entité
			if (!isTypeActionExist(type, allActions, entite)) {
				Action a = ActionUtil.createActionObject(obj, type);
				// If the object is none of the four kinds, no action is created and step 2 below
				// does nothing.
				if (a != null)
					allActions.add(a);
			}
		}
		
		/**
		 * Pour chaque {@link Action}, met à jour la relation entre l'objet d'une
		 * entité et le {@link TypeAction}.
		 */
		for (Action action : allActions) {
			TypeAction typeAction = action.getTypeAction();
			// The object kind is matched against the action subtype, so actions for other entities
			// keep their object lists unchanged.
			if (obj instanceof Plateforme && action instanceof ActionPlateforme) {
				updateObject(((ActionPlateforme) action).getPlateformes(), droits, typeAction);
			} else if (obj instanceof Dispositif && action instanceof ActionDispositif) {
				updateObject(((ActionDispositif) action).getDispositifs(), droits, typeAction);
			} else if (obj instanceof ProjetDeSaisie && action instanceof ActionProjetSaisie) {
				updateObject(((ActionProjetSaisie) action).getProjetDeSaisies(), droits, typeAction);
			} else if (obj instanceof Protocole && action instanceof ActionProtocole) {
				updateObject(((ActionProtocole) action).getProtocoles(), droits, typeAction);
			}
		}
	}

	/**
	 * @param obj
	 *            : objet de la plateforme concerné par l'action
	 * @return l'entité associée à l'objet.
	 */
	private static Entite getEntite(Object obj) {
		if (obj instanceof Plateforme)
			return Entite.PLATEFORME;

		if (obj instanceof Dispositif)
			return Entite.DISPOSITIF;

		if (obj instanceof ProjetDeSaisie)
			return Entite.PROJET_DE_SAISIE;

		if (obj instanceof Protocole)
			return Entite.PROTOCOLE;

		return null;
	}

	/**
	 * Mets à jour, pour l'utilisateur ou le groupe d'utilisateur concerné par <code>droits</code>,
	 * la relation entre un objet de la plateforme,
	 * d'une action associée à l'objet d'une entité.
	 * 
	 * @param liste
	 *            : l'une des listes suivantes : {@link ActionPlateforme#getPlateformes()},
	 *            {@link ActionDispositif#getDispositifs()},
	 *            {@link ActionProjetSaisie#getProjetDeSaisies()}
	 *            {@link ActionProtocole#getProtocoles()}
	 * @param droits
	 *            : objet de la classe {@link DroitsObjet} où sont définis les
	 *            {@link DroitsObjet#getObjet()} et le {@link TypeAction}
	 *            associés à l'action liste.
	 */
	@SuppressWarnings("unchecked")
	private static void updateObject(List liste, DroitsObjet droits, TypeAction typeAction) {
		// Types missing from the map are left untouched, so partial maps only change the types
		// they contain.
		if (droits.getMapTypeActions().containsKey(typeAction)) {
			EObject currentObj = droits.getObjet();
			// Unboxing throws NullPointerException if the map holds a null for this type.
			boolean isTypeActionSelected = droits.getMapTypeActions().get(typeAction);
			// Adding only when absent keeps the object at most once per list, so running the
			// update twice changes nothing.
			if (liste.contains(currentObj) && !isTypeActionSelected) {
            	// retirer l'objet de la liste puisque cette action n'y est plus autorisée
				liste.remove(currentObj);
            } else if (!liste.contains(currentObj) && isTypeActionSelected) {
            	// rajouter l'objet à la liste
            	liste.add(currentObj);
            } // rien à faire si le type d'action déjà associée à un objet d'une entité        
		}
	}

	/**
	 * Vérifie si le {@link TypeAction} de paramètre <code>type</code>
	 * existe déjà dans la {@link List} des {@link Action} <code>actions</code>.
	 * 
	 * @param type
	 *            : le type d'une action .
	 * @param actions
	 *            : liste des actions.
	 * @param filtreEntite
	 * 			  : entité à considérer pour effectuer la récherche; si <code>null</code>,
	 * 				aucune action du type <code>type</code> ne sera trouvée
	 * @return true si elle existe, false sinon.
	 */
	private static boolean isTypeActionExist(TypeAction type, List<Action> actions, Entite filtreEntite) {
		// A null or unknown entity matches no branch, so the type is reported missing;
		// createActionObject then returns null for that object.
		for (Action action : actions) {
			if (filtreEntite == Entite.PLATEFORME && action instanceof ActionPlateforme) {
				if (action.getTypeAction() == type)
					return true;
			} else if (filtreEntite == Entite.DISPOSITIF && action instanceof ActionDispositif) {
				if (action.getTypeAction() == type)
					return true;
			} else if (filtreEntite == Entite.PROJET_DE_SAISIE && action instanceof ActionProjetSaisie) {
				if (action.getTypeAction() == type)
					return true;
			} else if (filtreEntite == Entite.PROTOCOLE && action instanceof ActionProtocole) {
				if (action.getTypeAction() == type)
					return true;
			}
		}
		return false;
	}
}
