package fr.lanvatia.adonis.importlistevaleur.controle;

/**
 * Exception liée au contrôle d'une donnée lors de l'import.
 */
public class ControlException extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * Own message field shadows Throwable's, so getMessage() returns only what the two-argument
	 * constructor set, or null.
	 */
	private String message;
	private String ligne;

	/**
	 * constructeur par défaut.
	 */
	public ControlException() {
	}

	/**
	 * @param msg
	 *            message d'erreur
	 * @param ligne
	 *            la ligne du fichier contenant l'erreur
	 */
	public ControlException(final String msg, final String ligne) {
		this.message = msg;
		this.ligne = ligne;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		return this.message;
	}

	@Override
	public String toString() {
		String text;
		// With a line the text reads "[12] : message"; without one it is the message alone,
		// possibly null.
		if (this.ligne != null) {
			text = new StringBuilder("[").append(this.ligne).append("] : ")
					.append(this.message).toString();
		} else {
			text = this.message;
		}
		return text;
	}
}
