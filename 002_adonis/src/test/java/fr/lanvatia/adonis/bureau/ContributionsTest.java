/*
 * Cross-checks the plugin.xml files of several modules against the compiled classes and the main
 * Java sources, and gathers every mismatch into one error set that each test asserts empty. Each
 * descriptor is parsed into a map from every element to an optional source directory. The
 * plugin.xml files found inside jars on the class path are then added, so that lookups by
 * extension point and tag (elements, declares) build the id sets that reference and declare check
 * against. Classes are resolved through a separate loader that defines them from raw bytes, and
 * string constants are read straight from class-file constant pools. Ids the code spells in calls
 * are pulled by regular expressions from the concatenated source text.
 */
package fr.lanvatia.adonis.bureau;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.bureau.menus.adonis.AdonisAdministrationHandler;
import fr.lanvatia.adonis.bureau.menus.adonis.AdonisConceptionHandler;
import fr.lanvatia.adonis.bureau.menus.adonis.AdonisDonneesSaisiesHandler;
import fr.lanvatia.adonis.bureau.menus.adonis.AdonisProjetDeSaisieHandler;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.CriteresDispositifVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif.ResultatsRechercheDispositifVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.CriteresPlateformeVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.ResultatsRecherchePlateformeVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.CriteresProjetDeSaisieVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.ResultatsRechercheProjetDeSaisieVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.CriteresProtocoleVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole.ResultatRechercheProtocoleVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.CritereSaisieVue;
import fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.ResultatsRechercheSaisieVue;
import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.droitsacces.editor.DroitsAccesEditor;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.OutlinePage;
import fr.lanvatia.adonis.editeurgraphique.cheminement.DisplayCheminementEditor;
import fr.lanvatia.adonis.gestionutilisateurs.editor.GroupesEditorPart;
import fr.lanvatia.adonis.gestionutilisateurs.editor.ObjetsMetierEditorPart;
import fr.lanvatia.adonis.gestionutilisateurs.editor.UtilisateursEditorPart;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditor;
import fr.lanvatia.adonis.logapplicatif.ui.LogApplicatifUI;
import fr.lanvatia.adonis.notes.visualisation.VisualisationNotesEditor;
import fr.lanvatia.adonis.persistance.teneo.ihm.GestionVerrouEditorPart;
import fr.lanvatia.adonis.saisies.edition.EditionSessionsEditor;
import fr.lanvatia.adonis.saisies.export.ExportSaisieEditor;
import fr.lanvatia.adonis.saisies.visualisation.VisualisationSessionsEditor;
import fr.lanvatia.adonis.vues.explorateur.administration.VueExplorateurAdministration;
import fr.lanvatia.adonis.vues.recapprojetsaisie.views.RecapView;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The plugin.xml of the bureau (build/fr.lanvatia.adonis.bureau), of the main bundle and of 008 against the code:
 * every class they name exists, every command, definition, tester property, view, content and menu place they refer
 * to is declared, every tester answers the properties registered for it, and every view, editor, perspective,
 * command and evaluated property the code names (its ID constants, the ids it spells in its calls) is declared, with
 * the class that holds the constant; and what the terrain opens is declared in the bundles the terrain loads.
 */
class ContributionsTest {

	/**
	 * The parent of the working directory, so module paths such as 002_adonis/src/main/java
	 * resolve from it when the tests run with a module directory as working directory.
	 */
	private static final Path ROOT = Paths.get("").toAbsolutePath().getParent();
	/**
	 * Attribute names whose values are checked as class names on any element; a value may carry a
	 * ":" suffix, which classe strips.
	 */
	private static final String[] CLASSES = { "class", "contentProvider", "labelProvider", "contributorClass", "factory", "type" };
	/** Loads the classes of this class path without the signatures of their jars, which differ within the platform's split packages. */
	private static final ClassLoader CHARGEUR = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
		// Only reached for names the platform loader cannot supply; the bytes come from the test's
		// own class path, so a class absent there is reported as not found.
		@Override
		protected Class<?> findClass(final String nom) throws ClassNotFoundException {
			try (InputStream in = ContributionsTest.class.getClassLoader().getResourceAsStream(nom.replace('.', '/') + ".class")) {
				if (in == null) {
					throw new ClassNotFoundException(nom);
				}
				final byte[] b = in.readAllBytes();
				// Classes defined here resolve their own references through this loader too, so a
				// class and its dependencies come from the same raw bytes.
				return defineClass(nom, b, 0, b.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(nom, e);
			}
		}
	};
	/**
	 * Ordered and de-duplicated, so the same missing id reported by several elements appears once
	 * and the messages stay in discovery order; JUnit's default lifecycle gives each test method a
	 * fresh instance, hence a fresh set.
	 */
	private final Set<String> erreurs = new LinkedHashSet<>();

	@Test
	void contributionsEtCodeConcordent() throws Exception {
		// element -> the sources of its classes when they are not on this class path (008)
		final Map<Element, Path> nos = new LinkedHashMap<>();
		// The bureau descriptor is read from the build directory, so it must exist before this
		// test runs; a null sources path means its classes must load from this class path.
		lire(ROOT.resolve("build/fr.lanvatia.adonis.bureau/src/main/resources/plugin.xml"), null, nos);
		lire(ROOT.resolve("002_adonis/src/main/resources/plugin.xml"), null, nos);
		// Only 008 gets a source directory: a class named there that fails to load is still
		// accepted if its top-level .java file exists under it.
		lire(ROOT.resolve("008_importlistevaleur/src/main/resources/plugin.xml"), ROOT.resolve("008_importlistevaleur/src/main/java"), nos);
		// tous adds the platform's declarations so references to platform views, commands or
		// definitions resolve, while the per-element checks below walk only nos.
		final List<Element> tous = plateforme(nos);
		for (Map.Entry<Element, Path> e : nos.entrySet()) {
			final Element el = e.getKey();
			// Each listed attribute present on any element is taken as a class name, whatever the
			// element's tag, except on target.
			for (String a : CLASSES) {
				if (el.hasAttribute(a) && !el.getTagName().equals("target")) { // target: an EClass of EMF validation
					classe(el.getAttribute(a), e.getValue());
				}
			}
			// instanceof in an expression names a type in value, which must load as well.
			if (el.getTagName().equals("instanceof")) {
				classe(el.getAttribute("value"), e.getValue());
			}
		}
		// Maps declared id to class attribute; an element without class maps to an empty string,
		// and a duplicated id keeps the class read last.
		final Map<String, String> vues = declares(tous, "org.eclipse.ui.views", "view");
		final Map<String, String> editeurs = declares(tous, "org.eclipse.ui.editors", "editor");
		final Map<String, String> perspectives = declares(tous, "org.eclipse.ui.perspectives", "perspective");
		final Set<String> commandes = declares(tous, "org.eclipse.ui.commands", "command").keySet();
		final Set<String> testeurs = new HashSet<>(); // namespace.property
		// Only the testers of these files are checked; properties is split on commas without
		// trimming, so for properties="a,b" with only "a" among the class's pool strings, b is
		// reported.
		for (Element t : elements(nos.keySet(), "org.eclipse.core.expressions.propertyTesters", "propertyTester")) {
			final Set<String> constantes = constantes(t.getAttribute("class"));
			for (String p : t.getAttribute("properties").split(",")) {
				testeurs.add(t.getAttribute("namespace") + "." + p);
				// ReplantageTester answers every property name
				if (!constantes.contains(p) && !t.getAttribute("class").endsWith(".ReplantageTester")) {
					// A tester class whose .class file is not on the class path has an empty pool
					// set, so every property it lists lands here.
					erreurs.add(t.getAttribute("class") + " does not answer " + p);
				}
			}
			for (String c : constantes) { // the prefix the code re-evaluates its properties under
				// A pool string shaped like fr.lanvatia.<segments> ending in a dot is taken as the
				// namespace prefix, and must equal the declared namespace plus the dot; namespace
				// fr.lanvatia.x accepts only fr.lanvatia.x. this way.
				if (c.matches("fr\\.lanvatia\\.[\\w.]+\\.") && !c.equals(t.getAttribute("namespace") + ".")) {
					erreurs.add(t.getAttribute("class") + " registered under " + t.getAttribute("namespace") + ", code says " + c);
				}
			}
		}
		final Set<String> gestionnaires = new HashSet<>();
		// Only handlers of these files count, so a command whose only handler is a platform one is
		// still reported.
		elements(nos.keySet(), "org.eclipse.ui.handlers", "handler").forEach(h -> gestionnaires.add(h.getAttribute("commandId")));
		declares(nos.keySet(), "org.eclipse.ui.commands", "command").keySet().stream().filter(c -> !gestionnaires.contains(c))
				.forEach(c -> erreurs.add("command without handler: " + c));
		// Each reference checks one attribute, on every element of that tag whatever its extension
		// point, against ids that may also be declared by the platform.
		reference(nos.keySet(), "handler", "commandId", commandes);
		reference(nos.keySet(), "command", "commandId", commandes);
		reference(nos.keySet(), "reference", "definitionId", declares(tous, "org.eclipse.core.expressions.definitions", "definition").keySet());
		reference(nos.keySet(), "test", "property", testeurs);
		reference(nos.keySet(), "perspectiveExtension", "targetID", perspectives.keySet());
		reference(nos.keySet(), "view", "relative", vues.keySet());
		// Checked on every view element: declarations under org.eclipse.ui.views pass by
		// themselves, and views placed by perspective extensions must name a declared view.
		reference(nos.keySet(), "view", "id", vues.keySet());
		reference(nos.keySet(), "viewer", "viewerId", vues.keySet());
		reference(nos.keySet(), "viewerContentBinding", "viewerId", vues.keySet());
		// The pattern value is compared as a literal id, not matched as a pattern.
		reference(nos.keySet(), "contentExtension", "pattern", declares(tous, "org.eclipse.ui.navigator.navigatorContent", "navigatorContent").keySet());

		// menu places: the groups of the window's menus (ApplicationActionBarAdvisor) and of the explorers' pop-ups
		final Set<String> places = new HashSet<>();
		// MENUS is read reflectively through CHARGEUR; from each row, m[0] is appended to
		// MENU_PREFIX and every entry from index 2 on becomes a group, index 1 being skipped. A
		// row {"edit", x, "g1"} yields "menu:" + MENU_PREFIX + "edit?after=g1".
		for (String[] m : (String[][]) champ("ApplicationActionBarAdvisor", "MENUS")) {
			for (int i = 2; i < m.length; i++) {
				places.add("menu:" + ApplicationActionBarAdvisor.MENU_PREFIX + m[0] + "?after=" + m[i]);
			}
		}
		// Each popupMenu of a navigator viewer adds one place per insertionPoint it contains at
		// any depth.
		for (Element p : elements(nos.keySet(), "org.eclipse.ui.navigator.viewer", "popupMenu")) {
			final NodeList points = p.getElementsByTagName("insertionPoint");
			for (int i = 0; i < points.getLength(); i++) {
				places.add("popup:" + p.getAttribute("id") + "?after=" + ((Element) points.item(i)).getAttribute("name"));
			}
		}
		// Any locationURI not built exactly from these places is reported, including other query
		// forms than ?after=.
		reference(nos.keySet(), "menuContribution", "locationURI", places);

		// ids in the code's constants; the class declared for a view or editor must hold its id
		for (String id : new String[] { fr.lanvatia.adonis.vues.explorateur.VueExplorateur.ID,
				fr.lanvatia.adonis.vues.explorateur.projetdesaisie.VueExplorateur.ID, fr.lanvatia.adonis.vues.explorateur.saisies.VueExplorateur.ID,
				VueExplorateurAdministration.ID, RecapView.ID, LogApplicatifUI.ID, CriteresPlateformeVue.ID, ResultatsRecherchePlateformeVue.ID,
				CriteresDispositifVue.ID, ResultatsRechercheDispositifVue.ID, CriteresProtocoleVue.ID, ResultatRechercheProtocoleVue.ID,
				CriteresProjetDeSaisieVue.ID, ResultatsRechercheProjetDeSaisieVue.ID, CritereSaisieVue.ID, ResultatsRechercheSaisieVue.ID }) {
			// true also requires the class declared for the view to hold the id among its constant
			// pool strings.
			declare("view", vues, id, true);
		}
		declare("view", vues, AdonisPropertySheetPage.ID, false); // the platform's, which these pages fill
		declare("view", vues, OutlinePage.ID, false);
		for (String id : new String[] { AdonisGraphicalEditor.ID, DisplayCheminementEditor.ID, SyntheseEditor.ID, DroitsAccesEditor.ID,
				UtilisateursEditorPart.ID, GroupesEditorPart.ID, ObjetsMetierEditorPart.ID, GestionVerrouEditorPart.ID, VisualisationNotesEditor.ID,
				ExportSaisieEditor.ID, VisualisationSessionsEditor.ID, EditionSessionsEditor.ID }) {
			// Editors follow the same rule: declared, and holding their id in the declared class.
			declare("editor", editeurs, id, true);
		}
		for (String id : new String[] { AdonisConceptionHandler.PERSPECTIVE_ID, AdonisProjetDeSaisieHandler.PERSPECTIVE_ID,
				AdonisDonneesSaisiesHandler.PERSPECTIVE_ID, AdonisAdministrationHandler.PERSPECTIVE_ID,
				(String) champ("ApplicationWorkbenchAdvisor", "PERSPECTIVE_ID") }) {
			// Perspectives are only checked for declaration, not for their class; the workbench
			// advisor's id is read reflectively, which runs its static initializer in CHARGEUR.
			declare("perspective", perspectives, id, false);
		}

		// ids the code spells in its calls (the bureau's code: tabletpc is the terrain's)
		final StringBuilder code = code(p -> !p.contains("/tabletpc/"), "002_adonis", "006_autoupdate", "007_editeurgraphique", "011_notes");
		ouverts(code, vues, editeurs, perspectives);
		// Only literal string arguments are caught, e.g. getCommand( "x" ) gives x; ids passed
		// through variables are not seen.
		trouver(code, "(?:executeCommand|getCommand)\\(\\s*\"([^\"]+)\"").stream().filter(c -> !commandes.contains(c))
				.forEach(c -> erreurs.add("command named in the code not declared: " + c));
		// A literal passed to requestEvaluation must be a namespace.property pair from the testers
		// of these files.
		trouver(code, "requestEvaluation\\(\\s*\"([^\"]+)\"").stream().filter(p -> !testeurs.contains(p))
				.forEach(p -> erreurs.add("property evaluated in the code not registered: " + p));

		// Comparing with the empty string makes a failure print every error, one per line.
		assertEquals("", String.join("\n", erreurs));
	}

	/**
	 * The terrain loads the main bundle, 009 and 010 but not the bureau's bundle: every view, editor and perspective its
	 * code (009, 010 and the shared tabletpc code of the main bundle) opens is declared there.
	 */
	@Test
	void terrainOuvreCeQueSesBundlesDeclarent() throws Exception {
		final Map<Element, Path> nos = new LinkedHashMap<>();
		// The bureau's descriptor is not read here, so ids declared only there count as
		// undeclared.
		for (String m : new String[] { "002_adonis", "009_editeur", "010_rcp" }) {
			lire(ROOT.resolve(m + "/src/main/resources/plugin.xml"), null, nos);
		}
		final List<Element> tous = plateforme(nos);
		final Map<String, String> perspectives = declares(tous, "org.eclipse.ui.perspectives", "perspective");
		// Keeps every source of 009 and 010, and from 002_adonis only files under a tabletpc
		// directory.
		final StringBuilder code = code(p -> !p.contains("/002_adonis/") || p.contains("/tabletpc/"), "002_adonis", "009_editeur", "010_rcp");
		ouverts(code, declares(tous, "org.eclipse.ui.views", "view"), declares(tous, "org.eclipse.ui.editors", "editor"), perspectives);
		// Every string literal assigned to a PERSPECTIVE_ID in that code must be a declared
		// perspective.
		trouver(code, "PERSPECTIVE_ID\\s*=\\s*\"([^\"]+)\"").forEach(id -> declare("perspective", perspectives, id, false));
		assertEquals("", String.join("\n", erreurs));
	}

	/** These elements and those of the platform's own plugin.xml. */
	private List<Element> plateforme(final Map<Element, Path> nos) throws Exception {
		final List<Element> tous = new ArrayList<>(nos.keySet());
		for (URL u : Collections.list(getClass().getClassLoader().getResources("plugin.xml"))) {
			// Only plugin.xml resources inside jars are taken; resources on the file system are
			// skipped.
			if (u.getProtocol().equals("jar")) { // the platform's own
				// A fresh map per jar with null sources, as these elements are only looked up,
				// never checked for classes.
				final Map<Element, Path> plateforme = new HashMap<>();
				try (InputStream in = u.openStream()) {
					lire(in, null, plateforme);
				}
				tous.addAll(plateforme.keySet());
			}
		}
		return tous;
	}

	/** The main sources of these modules whose path the filter keeps. */
	private static StringBuilder code(final Predicate<String> filtre, final String... modules) throws IOException {
		final StringBuilder code = new StringBuilder();
		for (String m : modules) {
			try (Stream<Path> f = Files.walk(ROOT.resolve(m + "/src/main/java"))) {
				// Files.walk has no fixed order, so the concatenation order varies; the checks
				// need only the set of matches.
				for (Path p : (Iterable<Path>) f.filter(p -> p.toString().endsWith(".java") && filtre.test(p.toString()))::iterator) {
					code.append(Files.readString(p));
				}
			}
		}
		return code;
	}

	/** The views, editors and perspectives the code opens by their ids are declared. */
	private void ouverts(final CharSequence code, final Map<String, String> vues, final Map<String, String> editeurs,
			final Map<String, String> perspectives) {
		// Literal ids given as first argument to these view calls, plus literals assigned to
		// fields named idCNF or idExplorateur followed by more word characters, must be declared
		// views; their class is not checked.
		for (String id : trouver(code, "(?:showView|addView|addStandaloneView|addPlaceholder|findViewReference|getViewLayout)\\(\\s*\"([^\"]+)\"",
				"String\\s+id(?:CNF|Explorateur\\w*)\\s*=\\s*\"([^\"]+)\"")) {
			declare("view", vues, id, false);
		}
		// Matches openEditor(input, "id") only when the first argument is a single identifier.
		trouver(code, "openEditor\\(\\s*\\w+\\s*,\\s*\"([^\"]+)\"").forEach(id -> declare("editor", editeurs, id, false));
		trouver(code, "(?:findPerspectiveWithId|showPerspective)\\(\\s*\"([^\"]+)\"").forEach(id -> declare("perspective", perspectives, id, false));
	}

	private static void lire(final Path fichier, final Path sources, final Map<Element, Path> dans) throws Exception {
		try (InputStream in = Files.newInputStream(fichier)) {
			lire(in, sources, dans);
		}
	}

	private static void lire(final InputStream in, final Path sources, final Map<Element, Path> dans) throws Exception {
		// getElementsByTagName("*") yields every element in document order, root and extension
		// elements included, each mapped to the same sources path.
		final NodeList l = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
		for (int i = 0; i < l.getLength(); i++) {
			dans.put((Element) l.item(i), sources);
		}
	}

	/** The extension point an element contributes to. */
	private static String point(final Element e) {
		// Climbs through ancestors until an extension element; parent nodes stop being elements at
		// the document.
		for (Node n = e; n instanceof Element; n = n.getParentNode()) {
			if (((Element) n).getTagName().equals("extension")) {
				return ((Element) n).getAttribute("point");
			}
		}
		// Elements outside any extension, such as the plugin root, get the empty point and match
		// no lookup.
		return "";
	}

	private static List<Element> elements(final Iterable<Element> dans, final String point, final String tag) {
		final List<Element> l = new ArrayList<>();
		dans.forEach(e -> {
			if (e.getTagName().equals(tag) && point(e).equals(point)) {
				l.add(e);
			}
		});
		return l;
	}

	/** id -> class of the elements tag of the point. */
	private static Map<String, String> declares(final Iterable<Element> dans, final String point, final String tag) {
		final Map<String, String> m = new HashMap<>();
		// getAttribute returns an empty string for a missing id or class, so such elements share
		// the empty key.
		elements(dans, point, tag).forEach(e -> m.put(e.getAttribute("id"), e.getAttribute("class")));
		return m;
	}

	private void reference(final Iterable<Element> dans, final String tag, final String attribut, final Set<String> declares) {
		dans.forEach(e -> {
			// Elements lacking the attribute are skipped; the value is compared exactly.
			if (e.getTagName().equals(tag) && e.hasAttribute(attribut) && !declares.contains(e.getAttribute(attribut))) {
				erreurs.add(tag + " " + attribut + "=" + e.getAttribute(attribut) + " not declared");
			}
		});
	}

	private void declare(final String quoi, final Map<String, String> declares, final String id, final boolean constante) {
		if (!declares.containsKey(id)) {
			erreurs.add(quoi + " used by the code not declared: " + id);
		} else if (constante && !constantes(declares.get(id)).contains(id)) {
			erreurs.add(quoi + " " + id + " declared with " + declares.get(id) + ", which does not hold that id");
		}
	}

	/** A static field of a class of this package, read through CHARGEUR. */
	private static Object champ(final String classe, final String nom) throws Exception {
		// Class.forName with true runs the static initializer inside CHARGEUR, a class distinct
		// from the one the test's own loader sees; setAccessible allows private fields.
		final Field f = Class.forName(ContributionsTest.class.getPackageName() + "." + classe, true, CHARGEUR).getDeclaredField(nom);
		f.setAccessible(true);
		return f.get(null);
	}

	private void classe(final String nom, final Path sources) {
		// Drops everything after the first ':', so x.Y:arg checks x.Y.
		final String n = nom.split(":")[0];
		try {
			// false loads the class without running its static initializer.
			Class.forName(n, false, CHARGEUR);
		} catch (ClassNotFoundException | LinkageError e) {
			// A LinkageError while defining counts like an absent class; with a source directory,
			// the part after '$' is dropped and the top-level file checked, e.g. a.B$C looks for
			// a/B.java.
			if (sources == null || !Files.exists(sources.resolve(n.replaceAll("\\$.*", "").replace('.', '/') + ".java"))) {
				erreurs.add("class not found: " + n + " (" + e + ")");
			}
		}
	}

	/** The strings of a class's constant pool: its string constants, and the names it uses. */
	private static Set<String> constantes(final String classe) {
		final Set<String> s = new HashSet<>();
		final InputStream in = ContributionsTest.class.getClassLoader().getResourceAsStream(classe.replace('.', '/') + ".class");
		// A class not found on the class path yields an empty set rather than an error.
		if (in == null) {
			return s;
		}
		try (DataInputStream d = new DataInputStream(in)) {
			// Skips the class-file magic number and the minor and major version, landing on the
			// constant pool count.
			d.skipBytes(8);
			// Pool indexes start at 1 and run to count minus one, per the class-file format.
			for (int i = 1, n = d.readUnsignedShort(); i < n; i++) {
				switch (d.readUnsignedByte()) {
				// Only Utf8 entries are kept; they hold string constants as well as class, member
				// and descriptor names.
				case 1: s.add(d.readUTF()); break;
				// Long and Double entries take eight bytes and two pool slots, hence the extra
				// i++.
				case 5: case 6: d.skipBytes(8); i++; break;
				// Class, String, MethodType, Module and Package hold a single two-byte index.
				case 7: case 8: case 16: case 19: case 20: d.skipBytes(2); break;
				// MethodHandle holds a one-byte kind and a two-byte index.
				case 15: d.skipBytes(3); break;
				// The remaining kinds (Integer, Float, the member references, NameAndType,
				// Dynamic, InvokeDynamic) take four bytes.
				default: d.skipBytes(4);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return s;
	}

	private static Set<String> trouver(final CharSequence code, final String... motifs) {
		final Set<String> s = new HashSet<>();
		for (String motif : motifs) {
			// Group 1 of each match is collected; several patterns give the union of their
			// matches.
			final Matcher m = Pattern.compile(motif).matcher(code);
			while (m.find()) {
				s.add(m.group(1));
			}
		}
		return s;
	}
}
