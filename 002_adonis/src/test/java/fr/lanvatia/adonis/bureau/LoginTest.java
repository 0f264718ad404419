/*
 * Drives the login check directly: userName and password of a Login are set by reflection, then
 * its private checkAuthorisation is invoked and its integer result compared.
 */
package fr.lanvatia.adonis.bureau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * La connexion du bureau sur un site H2 neuf, comme Login l'enchaîne après « Entrer » (le site ouvert, puis
 * checkAuthorisation) : le premier utilisateur créé, son mot de passe accepté, un mauvais refusé.
 */
class LoginTest {

	@Test
	void premierUtilisateurCreeEtMotDePasseControle() throws Exception {
		BureauSansEquinox.demarrer();
		// The time-based name gives each run a site that was never opened before.
		BureauSansEquinox.ouvrir(new SiteDescription("siteLogin" + System.currentTimeMillis(), "AdonisDB"));
		final Login login = new Login(new Shell(Display.getDefault()));
		// A thread that has already ended is set as threadTeneo before any check.
		final Thread teneo = new Thread(() -> { });
		teneo.start();
		teneo.join();
		champ("threadTeneo").set(login, teneo);

		// The codes asserted: -2 for a wrong password on admin, 0 for success, which also sets the
		// current user, and -1 for an unknown login.
		assertEquals(-2, connexion(login, "admin", "mauvais"));
		assertEquals(0, connexion(login, "admin", "admin"));
		assertEquals("admin", UtilisateurCourant.getInstance().getLogin());
		assertTrue(UtilisateurCourant.isAuthentified());
		assertEquals(-1, connexion(login, "inconnu", "admin"));
	}

	private static int connexion(final Login login, final String utilisateur, final String motDePasse) throws Exception {
		champ("userName").set(login, utilisateur);
		champ("password").set(login, motDePasse);
		final Method verifier = Login.class.getDeclaredMethod("checkAuthorisation");
		verifier.setAccessible(true);
		return (Integer) verifier.invoke(login);
	}

	/**
	 * Private fields of Login made accessible for reading and writing.
	 */
	private static Field champ(final String nom) throws Exception {
		final Field champ = Login.class.getDeclaredField(nom);
		champ.setAccessible(true);
		return champ;
	}
}
