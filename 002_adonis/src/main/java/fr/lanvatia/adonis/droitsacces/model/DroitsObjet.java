/*
 * Holds one row of an access-rights display: a user or group, a target object, and a map from
 * action type to a checked flag. getTypeActionSelected derives the checked action types from that
 * map, and getDroitsUserOrGroup reaches the Action list stored on the user or group. The
 * constructor keeps the given map itself, so changes made through getMapTypeActions are seen by
 * getTypeActionSelected.
 */
package fr.lanvatia.adonis.droitsacces.model;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Structure de données pour l'affichage de droits d'un user ou groupe sur un objet
 */
public class DroitsObjet {
	private EObject objet;
	private EObject userOrGroup;
	/**
	 * A true value marks the action type as granted in the display.
	 */
	private HashMap<TypeAction, Boolean> mapTypeAction;
	
	public	DroitsObjet(EObject userOrGroup, EObject objet, HashMap<TypeAction, Boolean> mapTypeAction){
		this.userOrGroup = userOrGroup;
		this.objet = objet;
		this.mapTypeAction = mapTypeAction;
	}


	public EObject getUserOrGroup() {
		return userOrGroup;
	}
	/**
	 * Returns null when userOrGroup is neither an Utilisateur nor a Groupe, including when it is
	 * null.
	 */
	public List<Action> getDroitsUserOrGroup() {
		if(userOrGroup instanceof Utilisateur)
			return ((Utilisateur)userOrGroup).getDroitsAcces();
		else if(userOrGroup instanceof Groupe)
			return (((Groupe)userOrGroup).getDroitsAcces());

		return null;
	}

	public HashMap<TypeAction, Boolean> getMapTypeActions() {
		return mapTypeAction;
	}

	public EObject getObjet() {
		return objet;
	}
	
	/**
	 * Example: the map {VISUALISER=true, EDITER=false} gives [VISUALISER]; the order follows
	 * HashMap iteration and is not fixed.
	 */
	public List<TypeAction> getTypeActionSelected(){
		List<TypeAction> typeActions = new ArrayList<TypeAction>();
		for (TypeAction typeAction : mapTypeAction.keySet()) {
			// A key mapped to null would throw NullPointerException when unboxed.
			if(mapTypeAction.get(typeAction))
				typeActions.add(typeAction);

		}
	  return typeActions;
	}
	
}
