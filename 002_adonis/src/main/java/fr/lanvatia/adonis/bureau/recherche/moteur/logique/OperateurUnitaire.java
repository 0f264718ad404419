package fr.lanvatia.adonis.bureau.recherche.moteur.logique;

/**
 * Classe abstraite implémentant la logique d'un opérateur unitaire d'une expression de recherche
 */
public abstract class OperateurUnitaire extends Operateur {

	/**
	 * Applies the operator to the single boolean result of its operand.
	 */
	public abstract boolean evaluate(boolean b);
}
