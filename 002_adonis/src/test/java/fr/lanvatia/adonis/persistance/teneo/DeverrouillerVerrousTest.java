package fr.lanvatia.adonis.persistance.teneo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.VerrouManager;

/**
 * B-USR-10 (Déverrouiller, explorateur d'administration) sur un site collaboratif du PostgreSQL local (base
 * adonistest, rôle adonis/adonis) : ce que fait SupprimerVerrouHandler, l'enregistrement qui libère déjà le verrou du
 * site puis deVerrouilleVerrous sur le verrou choisi ; un verrou se prend encore ensuite. Sauté sans serveur.
 */
class DeverrouillerVerrousTest {

	@Test
	void verrouChoisiLibereApresEnregistrement(@TempDir final File partage) throws Exception {
		boolean serveur;
		// Any connection failure, including a missing driver, means there is no server, and the
		// test is skipped.
		try (Connection connexion = DriverManager.getConnection("jdbc:postgresql://127.0.0.1/adonistest", "adonis", "adonis")) {
			serveur = true;
		} catch (final Exception e) {
			serveur = false;
		}
		assumeTrue(serveur, "aucun PostgreSQL sur 127.0.0.1");

		BureauSansEquinox.demarrer();
		final SiteDescription description = new SiteDescription("siteCollaboratifTest", "adonistest");
		// The shared folder is a fresh temporary directory on each run.
		description.setCollaboratif(partage.getPath(), "127.0.0.1", "adonis", "adonis");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		// Locking needs a current user; an empty one is enough here.
		UtilisateurCourant.setInstance(UtilisateurFactory.eINSTANCE.createUtilisateur());
		// Closes the message boxes that lock refusals open, so the calls below are not blocked.
		BureauSansEquinox.fermerLesMessages(Display.getDefault());
		final VerrouManager verrous = site.getVerrouManager();
		try {
			// null locks every platform of the site, which must produce exactly one lock.
			assertTrue(verrous.verrouillePlateformes(null, false));
			// le nœud Verrous de l'explorateur, dont l'utilisateur choisit le verrou
			final List<Verrou> choisis = new ArrayList<Verrou>(verrous.getVerrous(false));
			assertEquals(1, choisis.size());

			BureauSansEquinox.enregistrer(site); // « sauvegarder et déverrouiller » : la sauvegarde libère le site
			// Only the chosen lock is released.
			verrous.deVerrouilleVerrous(choisis);
			assertEquals(0, verrous.getVerrous(false).size());

			// A lock can still be taken once the earlier one has been released.
			assertTrue(verrous.verrouillePlateformes(null, false));
			assertEquals(1, verrous.getVerrous(true).size());
			verrous.deVerrouilleSite();
			assertEquals(0, verrous.getVerrous(true).size());
		} finally {
			// Runs even when an assertion fails.
			BureauSansEquinox.fermer(site);
		}
	}
}
