package fr.lanvatia.adonis.core.ini;

import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Valeurs par defaut d'Adonis bureau : proprietes vides (utilisees quand adonis.ini est illisible),
 * site et base crees au premier lancement, et premier utilisateur d'un site vierge.
 */
public class DefaultAdonisProperties extends AdonisProperties {

	private static final String DEFAULT_SITE = "siteAdonis";
	private static final String DEFAULT_BD = "AdonisDB";
	/** Identifiant et mot de passe du premier utilisateur ; a changer apres la premiere connexion. */
	private static final String DEFAULT_LOGIN = "admin";
	private static final String DEFAULT_PASSWORD = "admin";

	/**
	 * Package-private: instances are created only from this package.
	 */
	DefaultAdonisProperties() {
		super();
	}

	public static String getDefaultSite() {
		return DEFAULT_SITE;
	}

	public static String getDefaultBD() {
		return DEFAULT_BD;
	}

	/**
	 * Administrateur du site, cree quand le site n'a encore aucun utilisateur. Le mot de passe est
	 * stocke en MD5 hexadecimal, comme pour les utilisateurs crees dans l'application.
	 */
	public static Utilisateur createDefaultUser() {
		final Utilisateur utilisateur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		utilisateur.setLogin(DEFAULT_LOGIN);
		utilisateur.setMotDePasse(md5(DEFAULT_PASSWORD));
		utilisateur.setNom("Administrateur");
		utilisateur.setPrenom("Adonis");
		// The email is empty rather than null.
		utilisateur.setEmail("");
		utilisateur.setRole(TypeRole.ADMINISTRATEUR_SITE);
		return utilisateur;
	}

	private static String md5(final String texte) {
		try {
			// UTF-8 fixes the bytes that are hashed, so the digest does not depend on the platform
			// charset.
			final byte[] empreinte = MessageDigest.getInstance("MD5").digest(texte.getBytes(StandardCharsets.UTF_8));
			final StringBuilder sb = new StringBuilder();
			for (final byte octet : empreinte) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the last two: byte
				// 0x0a gives "10a", then "0a". The 16 bytes give 32 characters.
				sb.append(Integer.toString((octet & 0xff) + 0x100, 16).substring(1));
			}
			return sb.toString();
		} catch (final NoSuchAlgorithmException e) {
			// MD5 est fourni par toute JVM
			throw new IllegalStateException(e);
		}
	}
}
