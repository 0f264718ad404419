package fr.lanvatia.adonis.bureau.recherche.moteur.logique;

/**
 * Classe abstraite implémentant la logique d'un opérateur binaire d'une expression de recherche
 */
public abstract class OperateurBinaire extends Operateur {
	/**
	 * Combines the boolean results of the two operands of a search expression.
	 */
	public abstract boolean evaluate(boolean score1, boolean score2);
}
