/*
 * Checks that DAOFactoryTeneo.checkVersion accepts an H2 site written by the running program, and
 * refuses it once the version stored in the site table has been rewritten through plain JDBC.
 */
package fr.lanvatia.adonis.persistance.teneo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.persistance.SiteDescription;

/** Le contrôle de Login refuse une base d'une version plus récente que le programme. */
class ControleVersionTest {

	@Test
	void baseDeVersionPlusRecenteRefusee() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The timestamp gives each run a new site, so no earlier database is reopened.
		final SiteDescription description = new SiteDescription("siteVersionTest" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		assertEquals(CoreUtilActivator.ADONIS_VERSION, site.getSite().getVersion());
		// The site is saved and closed before the checks, so the version is read back from the
		// database file.
		BureauSansEquinox.enregistrer(site);
		BureauSansEquinox.fermer(site);
		assertTrue(DAOFactoryTeneo.checkVersion(description));

		// The connection details come from the same TypeBase that the program derives from the
		// description.
		final TeneoManagerUtils.TypeBase base = TeneoManagerUtils.getTypeBase(description);
		try (Connection connexion = DriverManager.getConnection(base.nsURL, base.user, base.pass);
				PreparedStatement update = connexion.prepareStatement("update \"site\" set \"version\" = ?")) {
			update.setString(1, "99.0");
			// The site table is expected to hold exactly one row, so this single update must touch
			// one row.
			assertEquals(1, update.executeUpdate());
		}
		assertFalse(DAOFactoryTeneo.checkVersion(description));
	}
}
