package fr.lanvatia.adonis.logger;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.gestionsites.GestionSiteActivator;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * Un message du logger d'un plug-in Adonis arrive dans le journal de ce plug-in, avec sa sévérité et sa cause (hors
 * Equinox, le journal de la plate-forme l'écrit sur la sortie standard).
 */
class AdonisLoggerTest {

	@Test
	void erreurDansLeJournalDuPlugin() throws Exception {
		BureauSansEquinox.demarrerActivateurs(new GestionSiteActivator());
		final ByteArrayOutputStream journal = new ByteArrayOutputStream();
		final PrintStream sortie = System.out;
		System.setOut(new PrintStream(journal, true));
		try {
			GestionSiteActivator.getLogger().logError("Ouverture du site impossible", new IllegalStateException("base absente"));
		} finally {
			System.setOut(sortie);
		}
		assertTrue(journal.toString().startsWith("Status ERROR: fr.lanvatia.adonis code=0 Ouverture du site impossible "
				+ "java.lang.IllegalStateException: base absente"), journal.toString());
	}
}
