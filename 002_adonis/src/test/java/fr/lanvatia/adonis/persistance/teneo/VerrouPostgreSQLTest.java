/*
 * Plays a second workstation on the same collaborative PostgreSQL site. A separate session from
 * the lock data store writes a site lock row, and later deletes it. The site's VerrouManager tries
 * to take the platform lock while the row is present and again after it is gone. A probe
 * connection that fails skips the test. Both the foreign session and the site are closed in
 * finally, whichever assertion fails.
 */
package fr.lanvatia.adonis.persistance.teneo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;

import org.eclipse.emf.teneo.hibernate.SessionWrapper;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.VerrouManager;

/**
 * Site collaboratif sur le PostgreSQL local (base adonistest, rôle adonis/adonis) : le verrou du site tenu par un
 * autre poste est refusé, puis pris une fois libéré, et rendu au déverrouillage. Sauté si aucun serveur ne répond.
 */
class VerrouPostgreSQLTest {

	/**
	 * The probe URL and the site description both use this name, so they reach the same database.
	 */
	private static final String BASE = "adonistest";

	@Test
	void verrouRefuseAUnSecondPosteEtLibere(@TempDir final File partage) throws Exception {
		boolean serveur;
		// The probe connection is only opened and closed; any exception, including a missing
		// driver, means the test is skipped.
		try (Connection connexion = DriverManager.getConnection("jdbc:postgresql://127.0.0.1/" + BASE, "adonis", "adonis")) {
			serveur = true;
		} catch (final Exception e) {
			serveur = false;
		}
		assumeTrue(serveur, "aucun PostgreSQL sur 127.0.0.1");

		BureauSansEquinox.demarrer();
		final SiteDescription description = new SiteDescription("siteCollaboratifTest", BASE);
		description.setCollaboratif(partage.getPath(), "127.0.0.1", "adonis", "adonis");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		UtilisateurCourant.setInstance(UtilisateurFactory.eINSTANCE.createUtilisateur());
		BureauSansEquinox.fermerLesMessages(Display.getDefault());
		final VerrouManager verrous = site.getVerrouManager();
		// A separate session on the lock data store stands for the other workstation. Its
		// committed rows reach the site's VerrouManager through the database.
		final SessionWrapper autrePoste = site.getVerrouDataStore().createSessionWrapper();
		try {
			// le verrou du site posé par le programme d'un autre poste
			final Verrou verrou = VerrouillageFactory.eINSTANCE.createVerrou();
			// Naming the resource after TypeVerrou.Site makes this row the site lock, which
			// verrouillePlateformes refuses below.
			verrou.setRessource(TypeVerrou.Site.getNom());
			verrou.setRessourceAffichable(TypeVerrou.Site.getNom());
			verrou.setMachine("autre-poste");
			verrou.setUtilisateur("Autre Utilisateur");
			verrou.setDate(new Date());
			verrou.setVerrouille(true);
			autrePoste.beginTransaction();
			autrePoste.persist(verrou);
			autrePoste.commitTransaction();

			assertFalse(verrous.verrouillePlateformes(null, false));

			autrePoste.beginTransaction();
			// The row is deleted by the same session and instance that persisted it, which frees
			// the site for this workstation.
			autrePoste.delete(verrou);
			autrePoste.commitTransaction();

			assertTrue(verrous.verrouillePlateformes(null, false));
			assertEquals(1, verrous.getVerrous(true).size());
			// The hostname shows that the single lock belongs to this workstation and is not the
			// foreign row.
			assertEquals(SystemUtils.getHostname(), verrous.getVerrous(true).get(0).getMachine());
			verrous.deVerrouilleSite();
			assertEquals(0, verrous.getVerrous(true).size());
		} finally {
			// The foreign session is closed before the site, on success or failure.
			autrePoste.close();
			BureauSansEquinox.fermer(site);
		}
	}
}
