package fr.lanvatia.adonis.core.util;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Acces au domaine d'edition transactionnel partage par tous les editeurs et DAO d'Adonis.
 */
public final class EditorUtils {

	/** Identifiant du domaine, enregistre par l'extension org.eclipse.emf.transaction.editingDomains. */
	public static final String ADONIS_EDITING_DOMAIN_ID = "fr.lanvatia.adonis.AdonisEditingDomain";

	/**
	 * Private so that the class cannot be instantiated.
	 */
	private EditorUtils() {
		// classe utilitaire
	}

	/**
	 * Every caller gets the domain that the registry holds under ADONIS_EDITING_DOMAIN_ID. Editors
	 * and DAOs therefore share one command stack and one resource set.
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain() {
		return TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(ADONIS_EDITING_DOMAIN_ID);
	}
}
