/*
 * Checks the version-note box that AdonisVersionHandler opens. A fake bureau plug-in is wired into
 * the platform with a temporary folder as its directory, and a version.ini is written inside that
 * folder. The box text is read twice: once with the file present, and once after it is deleted.
 * greffon must run before texteDeLaBoite because the handler finds the file only through that
 * bundle. Each read arms a timer before calling the handler. The timer finds the box by its title,
 * takes the first StyledText inside it and closes the box.
 */
package fr.lanvatia.adonis.bureau.menus.adonis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;
import org.osgi.framework.wiring.BundleCapability;
import org.osgi.framework.wiring.BundleRevision;
import org.osgi.framework.wiring.FrameworkWiring;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * B-APP-8 (Note de version) : la boîte qu'AdonisVersionHandler ouvre montre le nom et la version du bureau puis les
 * lignes de conf/version.ini du plug-in du bureau (ici un dossier temporaire rendu par Platform.getBundle) ; sans ce
 * fichier, l'en-tête seul. La commande s'arrête à la boîte : rien n'est exécuté ensuite.
 */
class AdonisVersionTest {

	@Test
	void noteDeVersionLueDuPlugin(@TempDir final File plugin) throws Exception {
		// Creates the SWT display on the test thread before any widget or timer exists, so the
		// handler's box and the timer share it.
		Display.getDefault();
		BureauSansEquinox.imagesDesFragments();
		// Must run before the handler is called, because the handler reaches conf/version.ini only
		// through the bundle registered here.
		greffon("fr.lanvatia.adonis.bureau", plugin);
		final File ini = new File(plugin, "conf/version.ini");
		ini.getParentFile().mkdirs();
		// The first line ends in CRLF and the second in LF, yet the expected text shows each line
		// ending in a lone LF, whichever ending the file used.
		Files.write(ini.toPath(), "7.2 : rapports corrigés\r\n7.1 : échelles\n".getBytes(StandardCharsets.UTF_8));
		// The header lines end in CRLF, and the file's lines follow straight after the second
		// CRLF.
		final String entete = "Application Adonis bureau\r\nVersion " + CoreUtilActivator.ADONIS_VERSION + "\r\n";

		assertEquals(entete + "7.2 : rapports corrigés\n7.1 : échelles\n", texteDeLaBoite());
		// With the file gone, the box must show the header alone; the delete has to succeed or
		// this second check would prove nothing.
		assertTrue(ini.delete());
		assertEquals(entete, texteDeLaBoite());
	}

	/** Lance le gestionnaire, lit le texte de la boîte ouverte puis la ferme. */
	private static String texteDeLaBoite() {
		// Both the timer and the handler's box must use this same display.
		final Display display = Display.getDefault();
		final List<String> lu = new ArrayList<String>();
		// The timer runs once, 200 ms later, on the UI thread, and only while an event loop is
		// running. The handler's box must be spinning the loop when it fires, or lu stays empty.
		display.timerExec(200, () -> {
			for (final Shell s : display.getShells()) {
				// Only the shell titled "Note de version" is read and closed; any other open shell
				// is left alone.
				if ("Note de version".equals(s.getText())) {
					lu.add(texte(s));
					s.close();
				}
			}
		});
		// The call returns only after the timer has closed the box. False means the command stops
		// at the box and nothing runs afterwards.
		assertFalse(new AdonisVersionHandler().preExecution(null, null));
		// Exactly one box must have been seen; an empty list fails here before get(0) could throw.
		assertEquals(1, lu.size());
		return lu.get(0);
	}

	/**
	 * Depth-first search that returns the text of the first StyledText under c, or null when there
	 * is none.
	 */
	private static String texte(final Control c) {
		if (c instanceof StyledText) {
			return ((StyledText) c).getText();
		}
		if (c instanceof Composite) {
			for (final Control enfant : ((Composite) c).getChildren()) {
				final String t = texte(enfant);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Platform.getBundle(id) rend un plug-in installé dans ce dossier, comme Equinox le fait dans le programme. */
	private static void greffon(final String id, final File dossier) throws Exception {
		final ClassLoader cl = AdonisVersionTest.class.getClassLoader();
		// The Bundle proxy answers name, state, version and adapt(File.class) (the folder).
		// hashCode and equals use identity so the proxy can sit in hash-based collections. Any
		// other method returns 0L for long, false for boolean and null otherwise, so callers that
		// unbox a primitive do not hit null.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class}, (p, m, a) -> {
			switch (m.getName()) {
			case "getSymbolicName": return id;
			case "getState": return Bundle.ACTIVE;
			case "getVersion": return Version.emptyVersion;
			case "adapt": return a[0] == File.class ? dossier : null;
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return m.getReturnType() == long.class ? 0L : m.getReturnType() == boolean.class ? false : null;
			}
		});
		// This chain lets a capability lookup reach the fake bundle: capability gives revision,
		// and revision gives bundle.
		final BundleRevision revision = (BundleRevision) Proxy.newProxyInstance(cl, new Class<?>[] {BundleRevision.class},
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
		final BundleCapability capacite = (BundleCapability) Proxy.newProxyInstance(cl,
				new Class<?>[] {BundleCapability.class}, (p, m, a) -> "getRevision".equals(m.getName()) ? revision : null);
		// Every method of the wiring proxy returns the single capability, so whatever the platform
		// asks it for leads to this bundle.
		final FrameworkWiring wiring = (FrameworkWiring) Proxy.newProxyInstance(cl, new Class<?>[] {FrameworkWiring.class},
				(p, m, a) -> List.of(capacite));
		// Replaces the private wiring of the default platform instance. The replacement stays in
		// place for the rest of the JVM.
		final Field f = InternalPlatform.class.getDeclaredField("fwkWiring");
		f.setAccessible(true);
		f.set(InternalPlatform.getDefault(), wiring);
	}
}
