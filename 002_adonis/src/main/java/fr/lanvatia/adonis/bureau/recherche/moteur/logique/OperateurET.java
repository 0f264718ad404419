/*
 * Logical AND: true only when both operand results are true.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.logique;

public class OperateurET extends OperateurBinaire {

	@Override
	public boolean evaluate(boolean b1, boolean b2) {
		if (b1 && b2) return true;
		return false;
	}

}
