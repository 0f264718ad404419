/*
 * Writes a standalone H2 site with BureauSansEquinox.remplir and closes it, then restarts the
 * bureau and reopens the same site to read back the stored user, platform, device and protocol.
 * The asserted names must match what remplir wrote.
 */
package fr.lanvatia.adonis.persistance.teneo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDescription;

/** Site autonome H2 : enregistré, puis relu après réouverture (nouveau domaine, nouvelle base ouverte). */
class SiteH2Test {

	@Test
	void siteEnregistreEtReluApresReouverture() throws Exception {
		BureauSansEquinox.demarrer();
		// This is set before ouvrir so that the site is opened as an H2 database.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The timestamp makes the site new on each run, so the checks cannot pass on data left by
		// an earlier run.
		final String nom = "siteH2Test" + System.currentTimeMillis();
		SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription(nom, "AdonisDB"));
		BureauSansEquinox.remplir(site);
		BureauSansEquinox.fermer(site);
		// The database file must exist on disk before the reopened site reads from it.
		assertTrue(new File(SiteUtil.getRepertoireApplication() + "/" + nom + "/AdonisDB/AdonisDB.h2.db").isFile());

		BureauSansEquinox.demarrer();
		site = BureauSansEquinox.ouvrir(new SiteDescription(nom, "AdonisDB"));
		// iterator().next() throws if no user was stored, which also fails the test.
		final Utilisateur utilisateur = site.getGestionUtilisateurDAO().getUtilisateurs().iterator().next();
		assertEquals("jdupont", utilisateur.getLogin());
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		assertEquals("P1", plateforme.getNom());
		assertEquals("jdupont", plateforme.getCreateur().getLogin());
		assertEquals("D1", plateforme.getDispositifs().get(0).getNom());
		assertEquals("Proto1", plateforme.getDispositifs().get(0).getProtocoles().getNom());
		BureauSansEquinox.fermer(site);
	}
}
