/*
 * Logical NOT: inverts the single operand result of a term.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.logique;

public class OperateurNON extends OperateurUnitaire {

	@Override
	public boolean evaluate(boolean b1) {
		return !b1;
	}

}
