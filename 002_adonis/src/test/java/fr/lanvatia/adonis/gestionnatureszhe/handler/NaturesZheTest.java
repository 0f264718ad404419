/*
 * Tests adding and then editing a ZHE nature against an H2 site opened and filled once for the
 * whole class. Before each lancer call, the test queues one action in boites for the dialog that
 * call is expected to open, so the queue order must match the order in which dialogs appear. The
 * first launch creates Friche. The second types the same name with a trailing blank and closes the
 * dialog without finishing. The third edits that same Friche object. textes locates the wizard's
 * input fields by walking the widget tree.
 */
package fr.lanvatia.adonis.gestionnatureszhe.handler;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreALaPremiereVisible;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionnatureszhe.GestionNatureZheActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les natures de ZHE de la bibliothèque : B-ZHE-1 ajout (NatureZheWizard, nom en double refusé) et B-ZHE-2
 * modification, sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Les handlers sont joués comme AbstractAdonisHandler.execute les joue, sans le rafraîchissement des property
 * testers qui demande un workbench ; l'assistant est rempli par un minuteur du Display.
 */
class NaturesZheTest {

	/** Ce que fait chaque boîte qui s'ouvre, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	/**
	 * Set once in site() and read by the test and by nature().
	 */
	private static SiteDAOTeneoResource site;

	@BeforeAll
	static void site() throws Exception {
		// The platform is started before the nature activator and the fragment images, and all of
		// this happens before the site is opened.
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new GestionNatureZheActivator());
		BureauSansEquinox.imagesDesFragments();
		// Set before ouvrir, so the site is opened with this property already in place.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The millisecond suffix gives each run its own site name.
		site = BureauSansEquinox.ouvrir(new SiteDescription("natureszhe" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// Called last, once the site is filled. The tests then only push actions into the shared
		// boites queue.
		repondreALaPremiereVisible(Display.getDefault(), boites);
	}

	@Test
	void natureAjouteeUneFoisPuisRenommee() throws Exception {
		boites.add(s -> terminer(s, "Friche", "RGB {0, 128, 0}"));
		lancer(new AddNatureZheHandler());
		final NatureZhe friche = nature("Friche");
		assertEquals("RGB {0, 128, 0}", friche.getCouleur());

		// An array, so that the lambda run later from the dialog can report the button state back
		// to the test.
		final boolean[] terminable = {true};
		boites.add(s -> {
			textes(s).get(0).setText("Friche "); // le même nom, aux blancs près
			textes(s).get(1).setText("RGB {1, 1, 1}");
			// Read before closing, because the assertion below checks that Finish stayed disabled
			// for the duplicate name.
			terminable[0] = s.getDefaultButton().isEnabled();
			// Closing instead of finishing creates nothing, which is why the count of one Friche
			// below holds.
			s.close();
		});
		lancer(new AddNatureZheHandler());
		assertFalse(terminable[0], "un nom déjà pris laisse Terminer grisé");
		assertEquals(1, site.getBibliotheque().getNatureZhe().stream().filter(n -> "Friche".equals(n.getNom())).count());

		boites.add(s -> terminer(s, "Jachère", "RGB {200, 200, 0}"));
		// The existing Friche is passed as the selection. The asserts below check that this same
		// instance is still in the library and now carries the new name and colour.
		lancer(new EditNatureZheHandler(), friche);
		assertTrue(site.getBibliotheque().getNatureZhe().contains(friche));
		assertEquals("Jachère", friche.getNom());
		assertEquals("RGB {200, 200, 0}", friche.getCouleur());
	}

	private static NatureZhe nature(final String nom) {
		// orElseThrow fails the test when no nature has exactly this name.
		return site.getBibliotheque().getNatureZhe().stream().filter(n -> nom.equals(n.getNom())).findFirst().orElseThrow();
	}

	/** Nom et couleur saisis, puis Terminer. */
	private static void terminer(final Shell s, final String nom, final String couleur) {
		textes(s).get(0).setText(nom);
		textes(s).get(1).setText(couleur);
		// Selection is sent straight to the default button with a null event, in place of a real
		// click.
		s.getDefaultButton().notifyListeners(SWT.Selection, null);
	}

	private static List<Text> textes(final Control c) {
		final List<Text> champs = new ArrayList<>();
		// Depth first, a node before its children, so field 0 is the name and field 1 the colour,
		// as terminer uses them.
		if (c instanceof Text) {
			champs.add((Text) c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				champs.addAll(textes(enfant));
			}
		}
		return champs;
	}
}
