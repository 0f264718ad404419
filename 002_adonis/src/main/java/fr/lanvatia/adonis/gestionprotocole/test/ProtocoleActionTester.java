package fr.lanvatia.adonis.gestionprotocole.test;

import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Teste si la suppression/la modification d'un protocole peut être effectuée en
 * fonction de l'utilisation de celui-ci par un dispositif
 */
public class ProtocoleActionTester extends PropertyTester {
	/**
	 * Property name the expression framework passes in; any other property makes the tester answer
	 * false.
	 */
	private static final String IS_MODIFIABLE = "modifiable";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object,
	 * java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if (receiver == null || !(receiver instanceof Protocole)) {
			return false;
		}
		if (property.equals(IS_MODIFIABLE)) {
			Protocole protocole = (Protocole) receiver;
			// A protocole stays modifiable only while no dispositif uses it.
			return protocole.getDispositif() == null;
		}

		return false;
	}
}
