/*
 * Reads the main Java sources of every module, collects the image and sound paths they write as
 * literals, and maps each to the file its loader would open. It then checks that each such file
 * exists and can be decoded. Sources are kept in one sorted map, so pluginId can resolve
 * X.PLUGIN_ID references against the same text.
 */
package fr.lanvatia.adonis.icons;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

/**
 * Every image or sound path the code names is found where its loader looks: the bundle
 * fr.lanvatia.adonis.icons of IconsRegistry/TexturesRegistry, the plug-in ids of
 * ResourceManager.getPluginImage (fragments in build/fragments), the root of the bundle of the
 * class for "/..." class-path resources, and icons/full/obj16 of the main bundle for EMF.Edit.
 * The paths are read from the code itself.
 */
class LoadedResourcesTest {

	/**
	 * Assumes the working directory is a module folder whose parent holds 002_adonis and build.
	 */
	private static final Path ROOT = Paths.get("").toAbsolutePath().getParent();
	private static final Path MAIN = ROOT.resolve("002_adonis/src/main/resources");
	private static final Path FRAGMENTS = ROOT.resolve("build/fragments");
	/**
	 * Matches quote-free text ending in one of these extensions, e.g. icons/a.png inside
	 * "icons/a.png".
	 */
	private static final String RES = "[^\"]+\\.(?:gif|png|jpg|bmp|wav)";

	@Test
	void chaqueRessourceEstOuSonChargeurLaCherche() throws IOException {
		final Map<Path, String> sources = new TreeMap<>();
		try (Stream<Path> files = Files.walk(ROOT)) {
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java")
					&& ROOT.relativize(p).toString().matches("0\\w+/src/main/java/.*"))::iterator) {
				sources.put(f, Files.readString(f));
			}
		}
		final Set<Path> attendus = new TreeSet<>();
		for (Map.Entry<Path, String> e : sources.entrySet()) {
			final String code = e.getValue();
			final String module = ROOT.relativize(e.getKey()).getName(0).toString();
			// Only 010_rcp and 009_editeur resolve "/..." paths against their own resources; all
			// other modules use the main bundle.
			final Path racine = module.equals("010_rcp") || module.equals("009_editeur")
					? ROOT.resolve(module + "/src/main/resources") : MAIN;
			final Matcher bundle = Pattern.compile("Platform\\.getBundle\\(\"([^\"]+)\"\\)").matcher(code);
			// Only the first getBundle id in a file is used, and only if the file also calls
			// getEntry; every newURL path in it is credited to that bundle.
			if (bundle.find() && code.contains("getEntry")) {
				for (String p : all(code, "newURL\\(\"(" + RES + ")\"\\)")) {
					attendus.add(FRAGMENTS.resolve(bundle.group(1)).resolve(p));
				}
			}
			final Matcher plugin = Pattern.compile("getPluginImage\\(\\s*([\\w.]+|\"[^\"]+\")\\s*,\\s*\"(" + RES + ")\"").matcher(code);
			while (plugin.find()) {
				final String id = pluginId(plugin.group(1), sources);
				attendus.add((id.equals("fr.lanvatia.adonis") ? MAIN : FRAGMENTS.resolve(id)).resolve(plugin.group(2)));
			}
			for (String p : all(code, "\"/(" + RES + ")\"")) {
				attendus.add(racine.resolve(p));
			}
			final Set<String> cles = new TreeSet<>(all(code, "\"full/obj16/(\\w+)\""));
			final Matcher variable = Pattern.compile("getImage\\(\\s*\"full/obj16/\"\\s*\\+\\s*(\\w+)\\s*\\)").matcher(code);
			if (variable.find()) {
				// With getImage("full/obj16/" + k), each string assigned to k in the file is a key
				// too, e.g. k = "Foo" expects icons/full/obj16/Foo.gif.
				cles.addAll(all(code, "\\b" + variable.group(1) + "\\s*=\\s*\"(\\w+)\""));
			}
			for (String cle : cles) {
				attendus.add(MAIN.resolve("icons/full/obj16/" + cle + ".gif"));
				assertDoesNotThrow(() -> AdonisEditPlugin.INSTANCE.getImage("full/obj16/" + cle), cle);
			}
		}
		// A lower bound, so patterns that silently match nothing fail the test.
		assertTrue(attendus.size() > 150, "chemins lus dans le code : " + attendus.size());
		for (Path p : attendus) {
			assertTrue(Files.isRegularFile(p), "absent : " + ROOT.relativize(p));
			if (p.toString().endsWith(".wav")) {
				assertDoesNotThrow(() -> AudioSystem.getAudioFileFormat(p.toFile()), p.toString());
			} else {
				// ImageIO.read returns null when no reader can decode the file.
				assertNotNull(ImageIO.read(p.toFile()), "illisible : " + ROOT.relativize(p));
			}
		}
	}

	private static Set<String> all(final String code, final String regex) {
		final Set<String> res = new TreeSet<>();
		final Matcher m = Pattern.compile(regex).matcher(code);
		while (m.find()) {
			res.add(m.group(1));
		}
		return res;
	}

	/** "id" as written, or the PLUGIN_ID constant of the class named in X.PLUGIN_ID. */
	private static String pluginId(final String ref, final Map<Path, String> sources) {
		if (ref.startsWith("\"")) {
			return ref.substring(1, ref.length() - 1);
		}
		// Activator.PLUGIN_ID looks in Activator.java; the first file of that name is used, and a
		// missing file or constant fails the test.
		final String classe = ref.substring(0, ref.indexOf('.')) + ".java";
		for (Map.Entry<Path, String> e : sources.entrySet()) {
			if (e.getKey().getFileName().toString().equals(classe)) {
				final Matcher m = Pattern.compile("PLUGIN_ID\\s*=\\s*\"([^\"]+)\"").matcher(e.getValue());
				assertTrue(m.find(), ref);
				return m.group(1);
			}
		}
		throw new AssertionError("classe introuvable : " + ref);
	}
}
