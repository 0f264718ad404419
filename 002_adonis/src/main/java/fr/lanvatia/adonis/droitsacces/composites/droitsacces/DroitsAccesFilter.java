/*
 * Holds the action types and entity kinds a rights row must match to be shown. Both lists start
 * empty, but the constructor and setters replace them, so either may become null.
 */
package fr.lanvatia.adonis.droitsacces.composites.droitsacces;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Entite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Contient une liste de TypeAction et une liste d'Entite
 */
public class DroitsAccesFilter {

	private List<TypeAction> typeActions = new ArrayList<TypeAction>();
	private List<Entite> entites = new ArrayList<Entite>();

	/**
	 * The lists are stored as given, so later changes made by the caller affect the filter.
	 */
	public DroitsAccesFilter(final List<TypeAction> typeActions, final List<Entite> entites) {
		this.typeActions = typeActions;
		this.entites = entites;
	}

	public List<TypeAction> getTypeActions() {
		return typeActions;
	}

	public void setTypeActions(final List<TypeAction> typeActions) {
		this.typeActions = typeActions;
	}

	public List<Entite> getEntites() {
		return entites;
	}

	public void setEntites(final List<Entite> entites) {
		this.entites = entites;
	}

}
