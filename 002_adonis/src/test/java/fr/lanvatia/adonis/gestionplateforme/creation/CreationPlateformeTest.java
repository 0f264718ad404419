/*
 * Tests creating a platform through its wizard against an H2 site filled once for the class. Setup
 * starts EMF validation on an empty extension registry and the core util activator before opening
 * the site, then hands the boites queue to the dialog responder. The single test queues one action
 * that fills the wizard's text fields, records whether Finish is enabled while the site name is
 * blank and again once it is filled, and then presses Finish. It then finds the P2 platform and
 * checks its fields, its creator and the current user's edit rights on it.
 */
package fr.lanvatia.adonis.gestionplateforme.creation;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreALaPremiereVisible;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * La création d'une plateforme (B-PF-1) : CreationPlateformeCommand et son assistant, sur le petit site H2 de
 * BureauSansEquinox. La commande est jouée comme AbstractAdonisHandler.execute la joue ; la sélection dans
 * l'explorateur qui suit demande le workbench et n'a pas lieu ici. L'assistant est rempli par un minuteur du
 * Display.
 */
class CreationPlateformeTest {

	/** Ce que fait chaque boîte qui s'ouvre, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	/**
	 * Set once in site() and read by the test when it looks up P2.
	 */
	private static SiteDAOTeneoResource site;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		// ValidationServices : EMF Validation démarré, sur un registre d'extensions vide (sans les contraintes de plugin.xml)
		final Object jeton = new Object();
		// Installed before demarrerActivateurs so that validation starts on this registry. The
		// same jeton is passed as both master and user token.
		RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, jeton, jeton));
		BureauSansEquinox.demarrerActivateurs(new EMFModelValidationPlugin.Implementation(), new CoreUtilActivator());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The millisecond suffix gives each run its own site name.
		site = BureauSansEquinox.ouvrir(new SiteDescription("creationpf" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// Called last, once the site is filled. The test then only adds actions to boites.
		repondreALaPremiereVisible(Display.getDefault(), boites);
	}

	@Test
	void plateformeCreeeAvecSesDroits() throws Exception {
		// Index 0 holds the Finish state with a blank site name, and index 1 the state after the
		// site and comment are filled.
		final boolean[] terminable = new boolean[2];
		boites.add(s -> {
			final List<Text> champs = textes(s); // nom, lieu, site, créateur, date, commentaire
			for (int i = 0; i < 3; i++) {
				// Fields 0 to 2 get P2, Lieu 2 and a single space. KeyUp follows each setText so
				// that listeners on that event see the new text.
				champs.get(i).setText(List.of("P2", "Lieu 2", " ").get(i));
				champs.get(i).notifyListeners(SWT.KeyUp, null);
			}
			terminable[0] = s.getDefaultButton().isEnabled();
			// No KeyUp of its own here: the KeyUp sent to field 5 comes after it, before
			// terminable[1] is read.
			champs.get(2).setText("Site 2");
			champs.get(5).setText("pépinière");
			champs.get(5).notifyListeners(SWT.KeyUp, null);
			terminable[1] = s.getDefaultButton().isEnabled();
			s.getDefaultButton().notifyListeners(SWT.Selection, null);
		});
		lancer(new CreationPlateformeCommand());
		assertEquals(false, terminable[0], "le nom du site n'est fait que de blancs");
		assertTrue(terminable[1]);
		// Keeps the last platform named P2. If none exists, p2 stays null and the next assertion
		// fails with a NullPointerException.
		Plateforme p2 = null;
		for (Plateforme p : site.getPlateformeDAO().getPlateformes()) {
			p2 = "P2".equals(p.getNom()) ? p : p2;
		}
		assertEquals(List.of("Lieu 2", "Site 2", "pépinière"), List.of(p2.getNomLieu(), p2.getNomSite(), p2.getCommentaire()));
		assertEquals(UtilisateurCourant.getInstance(), p2.getCreateur());
		assertTrue(DroitsAccesUtil.isDroitsAccesPlateforme(UtilisateurCourant.getInstance(), p2, TypeAction.EDITER));
	}

	private static List<Text> textes(final Control c) {
		final List<Text> champs = new ArrayList<>();
		// Depth first, a node before its children, so indices follow the wizard's field order. The
		// test relies on indices 0, 1, 2 and 5.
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
