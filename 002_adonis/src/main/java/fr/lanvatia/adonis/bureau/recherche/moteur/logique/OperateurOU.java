/*
 * Logical OR: false only when both operand results are false.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.logique;

public class OperateurOU extends OperateurBinaire {

	@Override
	public boolean evaluate(boolean b1, boolean b2) {
		if (!b1 && !b2) return false;

		return true;
	}

}
