/*
 * Tests attaching an unassigned dispositif to a platform through
 * RattachDispositifToPlateformeHandler when its name is already used there. site() opens a fresh
 * H2 site, starts the CoreUtil activator and fragment images, keeps the platform DAO, and
 * registers the responder on boites. The test saves an unassigned dispositif named D1, like P1's
 * own. It then queues two actions in order: the wizard (pick the platform, check the dispositif,
 * finish) and the rename box. The checks show that the name D1 is refused, and that the dispositif
 * joins P1 as "D1 bis" and leaves the unassigned list.
 */
package fr.lanvatia.adonis.gestionplateforme.rattachdispositifs;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreAuPremierPlan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Le rattachement de dispositifs non affectés à une plateforme (B-PF-6) : RattachDispositifToPlateformeHandler et
 * son assistant, avec le renommage du dispositif dont le nom est déjà pris dans la plateforme, sur le petit site H2
 * de BureauSansEquinox. Le handler est joué comme AbstractAdonisHandler.execute le joue ; les boîtes sont remplies
 * par un minuteur du Display. Le dispositif n'est pas spatialisé : pas de positionnement graphique.
 */
class RattachementTest {

	/** Ce que fait chaque boîte qui passe au premier plan, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	/**
	 * Set by site(); the test reads platforms and unassigned dispositifs through it.
	 */
	private static IPlateformeDAO dao;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new CoreUtilActivator());
		// Fragment images are loaded before the site opens, together with the activator above.
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("rattach" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		dao = site.getPlateformeDAO();
		// The responder takes queued actions in order as shells come to the front, so the wizard
		// action must be queued before the rename action.
		repondreAuPremierPlan(Display.getDefault(), boites);
	}

	@Test
	void dispositifRattacheSousUnNomLibre() throws Exception {
		final Plateforme p1 = dao.getPlateformes().iterator().next();
		// Same name as P1's dispositif, which forces the rename step.
		final Dispositif homonyme = PlateformeFactory.eINSTANCE.createDispositif();
		homonyme.setNom("D1"); // comme le dispositif de P1
		homonyme.setCreateur(UtilisateurCourant.getInstance());
		homonyme.setDateCreation(new Date());
		homonyme.setSource("essai");
		// A deep copy of D1's protocol, so the new dispositif does not take over D1's protocol
		// object.
		homonyme.setProtocoles(EcoreUtil.copy(p1.getDispositifs().get(0).getProtocoles()));
		// Saved as unassigned inside a committed write transaction, so the wizard lists it.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		dao.ajouteDispositifNonAffectes(homonyme);
		transaction.commit();

		boites.add(s -> { // l'assistant : P1 choisie, le dispositif coché, puis Terminer
			// Picks combo index 0, which assumes P1 is the first platform offered.
			final Combo plateformes = chercher(s, Combo.class);
			plateformes.select(0);
			plateformes.notifyListeners(SWT.Selection, null);
			final Tree arbre = chercher(s, Tree.class);
			// Tree row 0 is taken to be the new dispositif; checking it fires no event, so a
			// Selection event carrying the item follows.
			final TreeItem item = arbre.getItem(0);
			item.setChecked(true);
			arbre.setSelection(item);
			final Event e = new Event();
			e.item = item;
			arbre.notifyListeners(SWT.Selection, e);
			s.getDefaultButton().notifyListeners(SWT.Selection, null);
		});
		// A one-element array, because the lambda cannot assign a local variable.
		final boolean[] nomRefuse = new boolean[1];
		boites.add(s -> { // le renommage
			final Text nom = chercher(s, Text.class);
			nom.setText("D1");
			// With the name D1 the default button must be disabled; that is recorded, then a free
			// name is typed and confirmed.
			nomRefuse[0] = !s.getDefaultButton().isEnabled();
			nom.setText("D1 bis");
			s.getDefaultButton().notifyListeners(SWT.Selection, null);
		});
		lancer(new RattachDispositifToPlateformeHandler()); // une plateforme sélectionnée demande le workbench (PlateformePropertyTester)
		// An empty queue shows that both the wizard and the rename box opened.
		assertEquals(List.of(), List.copyOf(boites), "l'assistant et le renommage se sont ouverts");
		assertTrue(nomRefuse[0], "le nom D1 est déjà pris dans P1");
		// The original D1 stays first in P1 and the renamed dispositif is appended after it.
		assertEquals(List.of(p1.getDispositifs().get(0), homonyme), p1.getDispositifs());
		assertEquals("D1 bis", homonyme.getNom());
		final List<Dispositif> nonAffectes = new ArrayList<>();
		// The unassigned list comes back as an Iterable, so it is copied into a list to use
		// contains.
		dao.getDispositifNonAffectes().forEach(nonAffectes::add);
		assertFalse(nonAffectes.contains(homonyme));
	}

	/**
	 * Returns the first match in depth-first order; throws IndexOutOfBoundsException when nothing
	 * matches.
	 */
	private static <T> T chercher(final Control c, final Class<T> type) {
		final List<T> trouves = new ArrayList<>();
		tous(c, type, trouves);
		return trouves.get(0);
	}

	/**
	 * Pre-order walk that appends every instance of type, parent before children.
	 */
	private static <T> void tous(final Control c, final Class<T> type, final List<T> trouves) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				tous(enfant, type, trouves);
			}
		}
	}

	/**
	 * Collects only the editable Text fields, depth-first, skipping read-only ones such as a
	 * dialog's message text.
	 */
	private static List<Text> textes(final Control c) {
		final List<Text> champs = new ArrayList<>();
		if (c instanceof Text && (c.getStyle() & SWT.READ_ONLY) == 0) { // pas le message de la boîte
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
