/*
 * Checked exception holding just a message string, wrapping no underlying cause.
 */
package fr.lanvatia.adonis.core.exceptions;

public class TransfertException extends Exception {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	public TransfertException(String message) {
		super(message);
	}
}
