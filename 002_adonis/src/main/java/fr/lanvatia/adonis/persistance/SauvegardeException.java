/*
 * Checked exception declared by SiteDAO.sauver for a failed site save. Its constructors mirror
 * Exception's message and cause variants.
 */
package fr.lanvatia.adonis.persistance;

public class SauvegardeException extends Exception {

	private static final long serialVersionUID = 1L;

	public SauvegardeException() {
		super();
	}

	public SauvegardeException(String message) {
		super(message);
	}

	public SauvegardeException(Throwable cause) {
		super(cause);
	}

	public SauvegardeException(String message, Throwable cause) {
		super(message, cause);
	}
}
