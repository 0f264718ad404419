package fr.lanvatia.adonis.bureau.recherche.moteur.type;

import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;

/**
 * classe abstraite exposant la logique des opérateurs logiques de comparaison d'un terme d'une expression de recherche
 */
public abstract class Type {

	/**
	 * Each comparison takes the field value first and the user-typed search value second;
	 * implementations cast both, so a wrong type fails with ClassCastException.
	 */
	public abstract boolean superieur(Object value1, Object value2) throws RechercheException;

	public abstract boolean inferieur(Object value1, Object value2) throws RechercheException;

	public abstract boolean superieurouegal(Object value1, Object value2) throws RechercheException;

	public abstract boolean inferieurouegal(Object value1, Object value2) throws RechercheException;

	public abstract boolean like(Object value1, Object value2) throws RechercheException;

	public abstract boolean egal(Object value1, Object value2) throws RechercheException;

	public abstract boolean different(Object value1, Object value2) throws RechercheException;

	/**
	 * Prend la valeur TRUE si la comparaison est numérique
	 */
	public abstract boolean comparaisonNumerique();

}
