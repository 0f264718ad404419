/*
 * Tests copying a locked dispositif into another platform through CopierDispositifsHandler and its
 * wizard. The test opens a fresh H2 site, adds an empty platform P2, and locks D1 in one
 * transaction. It then queues one action for the wizard shell and runs the handler with an empty
 * selection. The queue in boites is handed to repondreAuPremierPlan, which takes one action per
 * shell that comes to the front. The checks show D1 stays in P1 and stays locked, while P2
 * receives a separate copy with its own protocol, named D1 and set to VALIDE.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.copiercoller;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreAuPremierPlan;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * La copie de dispositifs cochés dans une autre plateforme (B-PF-5) : CopierDispositifsHandler.execute et son
 * assistant, sur le petit site H2 de BureauSansEquinox. L'assistant est rempli par un minuteur du Display. La
 * plateforme d'arrivée est vide : pas de renommage ni de positionnement graphique. Sans plateforme sélectionnée (une
 * plateforme sélectionnée demande le workbench, par PlateformePropertyTester), l'assistant ne propose pas
 * « Dispositifs non rattachés ».
 */
class CopieDispositifsTest {

	/** Ce que fait chaque boîte qui passe au premier plan, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();

	/**
	 * The whole setup sits in the test itself, since this is the class's only test.
	 */
	@Test
	void dispositifVerrouilleCopieValideDansUneAutrePlateforme() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The timestamp gives each run a new site name.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("copie" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme p1 = site.getPlateformeDAO().getPlateformes().iterator().next();
		final Dispositif d1 = p1.getDispositifs().get(0);
		final Plateforme p2 = PlateformeFactory.eINSTANCE.createPlateforme();
		p2.setNom("P2");
		p2.setNumero(2);
		p2.setCreateur(UtilisateurCourant.getInstance());
		p2.setDateCreation(new Date());
		// P2 is added and D1 locked in one write transaction, so both changes are committed before
		// the handler runs.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		site.getPlateformeDAO().ajoutePlateforme(p2);
		d1.setEtat(EtatDispositif.VERROUILLE);
		transaction.commit();
		// The responder is registered while the queue is still empty; the action added below is
		// taken when the wizard shell comes to the front.
		repondreAuPremierPlan(Display.getDefault(), boites);

		// Order matters: the source P1 is chosen first so the table lists its dispositifs. Row 0
		// is then checked and a Selection event carrying that item is fired, because setChecked
		// alone sends no event. The destination is chosen last, before the default button finishes
		// the wizard.
		boites.add(s -> { // P1 en source, D1 coché, P2 en destination, puis Terminer
			final List<Combo> listes = new ArrayList<>();
			tous(s, Combo.class, listes);
			choisir(listes.get(0), "P1");
			final Table table = chercher(s, Table.class);
			final TableItem item = table.getItem(0);
			item.setChecked(true);
			table.setSelection(item);
			final Event e = new Event();
			e.item = item;
			table.notifyListeners(SWT.Selection, e);
			choisir(listes.get(1), "P2");
			s.getDefaultButton().notifyListeners(SWT.Selection, null);
		});
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		// An empty selection, so no platform is preselected, and a fresh, unopened shell as the
		// active shell.
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, StructuredSelection.EMPTY);
		contexte.addVariable(ISources.ACTIVE_SHELL_NAME, new Shell());
		new CopierDispositifsHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, contexte));

		// An empty queue shows that the wizard action was taken, so the wizard did open.
		assertEquals(List.of(), List.copyOf(boites), "l'assistant s'est ouvert");
		assertEquals(List.of(d1), p1.getDispositifs());
		assertEquals(1, p2.getDispositifs().size());
		final Dispositif copie = p2.getDispositifs().get(0);
		assertNotSame(d1, copie);
		// A different protocol object shows the copy did not share D1's protocol.
		assertNotSame(d1.getProtocoles(), copie.getProtocoles());
		assertEquals(List.of("D1", EtatDispositif.VALIDE), List.of(copie.getNom(), copie.getEtat()));
		assertEquals(EtatDispositif.VERROUILLE, d1.getEtat());
	}

	/** L'entrée qui porte ce nom. */
	private static void choisir(final Combo liste, final String nom) {
		// Matches by substring and keeps the last match; if nothing matches, the selection is left
		// as it was, but the Selection event is still sent.
		for (int i = 0; i < liste.getItemCount(); i++) {
			if (liste.getItem(i).contains(nom)) {
				liste.select(i);
			}
		}
		liste.notifyListeners(SWT.Selection, null);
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
	 * Pre-order walk that collects every instance of type. The index-based picks in the wizard
	 * action (combo 0 = source, combo 1 = destination) depend on this order.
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

}
