package fr.lanvatia.adonis.communication.ldap;

import fr.lanvatia.adonis.communication.CommunicationActivator;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.Rdn;

/**
 * Test de connexion d'un utilisateur au serveur LDAP.
 *
 */
public final class LDAPConnection {

	private LDAPConnection() {
	}

	/**
	 * test la connection de l'user mais on ne test pas si l'user a accés à l'application
	 */
	public static boolean testConnection(String url, String login, String password) {
		// sans mot de passe, le serveur accepte une connexion anonyme
		if (password == null || password.isEmpty()) {
			// Refused here because a simple bind with an empty password succeeds anonymously and
			// would look like a valid login.
			return false;
		}
		String LDAP_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
		String LDAP_SERVER_URL = "ldap://" + url;
		String LDAP_BASE_DN = "ou=personnes,dc=annuaire,dc=example";
		String LDAP_AUTHENTICATION_MODE = "simple";
		String LDAP_REFERRAL_MODE = "follow";
		// The login is escaped so characters like "," or "=" cannot change the DN; a null login
		// gives "uid=null".
		String LDAP_USER = "uid=" + (login != null ? Rdn.escapeValue(login) : login);
		String LDAP_PASSWORD = password;

		Hashtable<String, String> env = new Hashtable<String, String>();

		env.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_CONTEXT_FACTORY);
		env.put(Context.PROVIDER_URL, LDAP_SERVER_URL + "/" + LDAP_BASE_DN);
		env.put(Context.SECURITY_AUTHENTICATION, LDAP_AUTHENTICATION_MODE);
		env.put(Context.SECURITY_PRINCIPAL, LDAP_USER);
		env.put(Context.SECURITY_CREDENTIALS, LDAP_PASSWORD);
		env.put(Context.REFERRAL, LDAP_REFERRAL_MODE);

		try {
			// Creating the context performs the bind; the context is only used as a success signal
			// and is not kept.
			new InitialDirContext(env);
			return true;
		} catch (NamingException e) {
			CommunicationActivator.getLogger().logError("Test connection erreur", e);
			return false;
		}
	}
}
