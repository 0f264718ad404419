/*
 * Writes ini text into a temporary folder, points the class at it with `setFile`, reads through
 * the typed getters, then changes values and reloads the file with a fresh instance to check what
 * reached the disk. The desktop test covers comments, CRLF endings, escaped characters, adding
 * sites and renumbering after a deletion. The field test covers the automatic-save flag, which
 * must persist while other sections stay untouched. The field singleton loads only on its first
 * call, so the field test must be the first in the run to use it.
 */
package fr.lanvatia.adonis.core.ini;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDescription;

/** Lecture et écriture des fichiers ini des deux programmes : adonis.ini (bureau) et adonisUmpc.ini (terrain). */
class AdonisPropertiesTest {

	/** Relit le fichier tel qu'il est sur le disque. */
	private static AdonisProperties relire(final File fichier) throws IOException {
		// A new instance rather than the singleton, so only what was written to disk is seen.
		final AdonisProperties relu = new AdonisProperties();
		try (InputStream in = new FileInputStream(fichier)) {
			relu.load(in);
		}
		return relu;
	}

	@Test
	void adonisIniDuBureau(@TempDir final File dossier) throws IOException {
		final File ini = new File(dossier, "adonis.ini");
		// The text tests several parsing rules at once, as the assertions below show. Whole-line
		// and trailing `;` comments are dropped from the value. A doubled backslash in the file
		// reads back as a single one. The sequences `\;` and `\#` read back as `;` and `#`.
		Files.write(ini.toPath(), ("; sites du poste\r\n[Perspective]\r\nlastLogin = jdupont ; dernier\r\n"
				+ "controleActif = FALSE\r\n\r\n[Site1]\r\nnom = Site A\r\ndb = baseA\r\ncollaboratif = true\r\n"
				+ "repertoireSite = C:\\\\adonis\\\\siteA\r\nurlbd = jdbc:h2:tcp://serveur/base\\;AUTO=TRUE\r\n"
				+ "loginbd = sa\r\npasswordbd = x\\#1\r\n").getBytes(StandardCharsets.ISO_8859_1));
		AdonisProperties.setFile(ini);
		final AdonisProperties proprietes = AdonisProperties.getAdonisProperties();
		assertEquals("jdupont", proprietes.getLastLogin());
		assertFalse(proprietes.isControlEnabled());
		// No spatialisation key exists in the file, so true is the default for a missing key.
		assertTrue(proprietes.isSpatialisationEnabled());
		final SiteDescription siteA = proprietes.getSitesList().get(0);
		assertTrue(siteA.isCollaboratif());
		assertEquals("C:\\adonis\\siteA", siteA.getRepertoireTravailSite());
		assertEquals("jdbc:h2:tcp://serveur/base;AUTO=TRUE", siteA.getBDUrl());
		assertEquals("x#1", siteA.getBDPassword());

		// Both calls write the file at once; `relire` follows with no explicit save.
		proprietes.addSite(new SiteDescription("Site B", "baseB"));
		proprietes.setLastLogin("admin");
		AdonisProperties relu = relire(ini);
		// Site A's escaped values must survive a rewrite, so the writer has to escape them again
		// for them to read back unchanged.
		assertEquals(List.of(siteA, new SiteDescription("Site B", "baseB")), relu.getSitesList());
		assertEquals("jdbc:h2:tcp://serveur/base;AUTO=TRUE", relu.getSitesList().get(0).getBDUrl());
		assertEquals("C:\\adonis\\siteA", relu.getSitesList().get(0).getRepertoireTravailSite());
		assertEquals("x#1", relu.getSitesList().get(0).getBDPassword());
		assertEquals("admin", relu.getLastLogin());
		assertFalse(relu.isControlEnabled());

		// supprimer le premier site renumérote le suivant en Site1
		proprietes.deleteSite(siteA);
		// Reloaded after the deletion, the former Site2 section must now be Site1.
		relu = relire(ini);
		assertEquals(1, relu.getNbSites());
		assertEquals("Site B", relu.getProperty("Site1", "nom"));
		// False is Site B's default, which shows that no key from the deleted Site A was left
		// under Site1.
		assertFalse(relu.getSitesList().get(0).isCollaboratif());
	}

	/** Un mot de passe de base avec des crochets se relit tel quel, sans ouvrir de section. */
	@Test
	void motDePasseAvecCrochetsRelu(@TempDir final File dossier) throws IOException {
		// The file does not exist yet; `addSite` on a plain new instance creates it at the path
		// given to `setFile`.
		final File ini = new File(dossier, "adonis.ini");
		AdonisProperties.setFile(ini);
		final SiteDescription site = new SiteDescription("Site C", "baseC");
		site.setBDPassword("a[b]c");
		new AdonisProperties().addSite(site);
		// Brackets inside a value must not be taken as a section header on reload.
		assertEquals("a[b]c", relire(ini).getProperty("Site1", "passwordbd"));
	}

	@Test
	void adonisUmpcIniDuTerrain(@TempDir final File dossier) throws IOException {
		final File ini = new File(dossier, "adonisUmpc.ini");
		// LF line endings here, unlike the CRLF of the desktop test, plus a second section that
		// the save must keep.
		Files.write(ini.toPath(), "[Sauvegarde]\nsauvegardeAutoActive = false\n[Terrain]\nrepertoire = /home/terrain\n"
				.getBytes(StandardCharsets.ISO_8859_1));
		AdonisUmpcProperties.setFile(ini);
		final AdonisUmpcProperties proprietes = AdonisUmpcProperties.getAdonisUmpcProperties();
		assertFalse(proprietes.isSauvegardeAutoActive());

		// ce que fait la page des paramètres du terrain quand on choisit la sauvegarde automatique
		proprietes.setProperty("Sauvegarde", "sauvegardeAutoActive", "true");
		// `setSauvAuto` sets the same key again and then dumps every section, which is why the
		// Terrain section is still on disk afterwards.
		proprietes.setSauvAuto(true);
		assertTrue(proprietes.isSauvegardeAutoActive());
		// The field file is read back with the desktop loader, since both files share one format.
		final AdonisProperties relu = relire(ini);
		assertEquals("true", relu.getProperty("Sauvegarde", "sauvegardeAutoActive"));
		assertEquals("/home/terrain", relu.getProperty("Terrain", "repertoire"));

		// puis la sauvegarde manuelle, qui doit rester au prochain démarrage
		proprietes.setSauvAuto(false);
		// `String.valueOf(false)` is written, so the manual choice is read back as false on the
		// next start.
		assertEquals("false", relire(ini).getProperty("Sauvegarde", "sauvegardeAutoActive"));
	}

	@Test
	void premierUtilisateurDuSiteAdministrateurAvecMotDePasseMd5() {
		final Utilisateur admin = DefaultAdonisProperties.createDefaultUser();
		assertEquals(TypeRole.ADMINISTRATEUR_SITE, admin.getRole());
		assertEquals("admin", admin.getLogin());
		// The stored password is a 32-digit hexadecimal MD5 digest, not the login in clear text.
		assertEquals("21232f297a57a5a743894a0e4a801fc3", admin.getMotDePasse());
	}
}
