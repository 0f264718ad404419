package fr.lanvatia.adonis.logger;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import fr.lanvatia.adonis.gestionsites.GestionSiteActivator;

/**
 * Un message du logger d'un plug-in Adonis arrive dans le journal de ce plug-in, avec sa sévérité et sa cause (hors
 * Equinox, le journal de la plate-forme l'écrit sur la sortie standard).
 */
class AdonisLoggerTest {

	@Test
	void erreurDansLeJournalDuPlugin() throws Exception {
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "fr.lanvatia.adonis"
						: m.getReturnType() == long.class ? 0L : m.getReturnType() == int.class ? 0 : null);
		final Plugin plugin = new GestionSiteActivator();
		plugin.start((BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null));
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
