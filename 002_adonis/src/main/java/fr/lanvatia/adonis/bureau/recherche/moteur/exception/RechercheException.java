/*
 * Checked exception whose message reports a failed search comparison, such as an unparseable date
 * or an unsupported operator.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.exception;

public class RechercheException extends Exception {

	private static final long serialVersionUID = 1L;

	public RechercheException(String erreur) {
		super(erreur);
	}
}
