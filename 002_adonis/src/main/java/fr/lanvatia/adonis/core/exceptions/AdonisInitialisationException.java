/*
 * Checked exception that carries only a caller-supplied message, with no cause attached.
 */
package fr.lanvatia.adonis.core.exceptions;

public class AdonisInitialisationException extends Exception {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	public AdonisInitialisationException(String message) {
		super(message);
	}
}
