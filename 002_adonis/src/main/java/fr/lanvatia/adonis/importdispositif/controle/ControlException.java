/*
 * Checked exception holding its own message and an optional line label; toString gives "[ligne] :
 * message" when the label is set, otherwise the bare message.
 */
package fr.lanvatia.adonis.importdispositif.controle;

public class ControlException extends Exception {

	/**
	 * Version de sérialisation.
	 */
	private static final long serialVersionUID = 1L;

	private String message;
	private String ligne;

	public ControlException(final String msg, final String ligne) {
		// super() is given no message, so getMessage is overridden to return the stored one.
		super();
		this.message = msg;
		this.ligne = ligne;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		String result;
		if (ligne != null) {
			result = new StringBuilder().append("[").append(ligne).append("] : ").append(message)
				.toString();
		} else {
			result = message;
		}

		return result;
	}

}
