package fr.lanvatia.adonis.tabletpc.dao.xmldao;

/**
 * Only a message is kept; callers get no cause chain.
 */
public class DaoXmlRessourceException extends Exception {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/**
	 * @param message message de l'exception
	 */
	public DaoXmlRessourceException(final String message) {
		super(message);
	}

}
