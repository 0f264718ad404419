/*
 * Runs a rename through the editing domain's command stack and checks, after each step, the two
 * property testers, the count of application log traces and the stored name. It ends with a save
 * and a reopening of the same H2 site. The domain and site come from BureauSansEquinox, which is
 * started twice: once to open and fill the site, once to read it back.
 */
package fr.lanvatia.adonis.bureau.edition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.edition.sauvegarde.EnregistrerTester;
import fr.lanvatia.adonis.bureau.edition.undoredo.UndoRedoPropertyTester;
import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Annuler, Rétablir et Enregistrer du menu Édition sur un site H2 : la pile de commandes du domaine d'édition (ce
 * qu'appellent UndoHandler et RedoHandler, dont les menus suivent UndoRedoPropertyTester), la trace du log applicatif
 * annulée et rétablie avec la modification, puis MenusUtils.save (EnregistrerHandler) qui vide la pile, remet
 * EnregistrerTester à faux, et la modification relue après réouverture.
 */
class EnregistrerAnnulerRetablirTest {

	@Test
	void renommageAnnuleRetabliPuisEnregistre() throws Exception {
		BureauSansEquinox.demarrer();
		// With the log activator started, the assertions expect one trace per executed command and
		// its removal on undo.
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		final SiteDescription description = new SiteDescription("siteEdition" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final EnregistrerTester enregistrer = new EnregistrerTester();
		final UndoRedoPropertyTester annulerRetablir = new UndoRedoPropertyTester();
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		final CommandStack pile = domaine.getCommandStack();
		// Baseline taken after filling, so the asserts compare relative counts.
		final int traces = site.getTraceDAO().tracesCount();
		assertFalse(enregistrer.test(null, "needToSave", null, null));

		// Model changes in a transactional domain must run in a RecordingCommand; going through
		// the stack makes the rename undoable and makes needToSave true.
		pile.execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				plateforme.setNom("P2");
			}
		});
		assertTrue(enregistrer.test(null, "needToSave", null, null));
		assertTrue(annulerRetablir.test(null, "undoTest", null, null));
		assertFalse(annulerRetablir.test(null, "redoTest", null, null));
		assertEquals(traces + 1, site.getTraceDAO().tracesCount());

		pile.undo();
		// P1 is the name remplir gave the platform.
		assertEquals("P1", plateforme.getNom());
		assertEquals(traces, site.getTraceDAO().tracesCount());
		assertTrue(annulerRetablir.test(null, "redoTest", null, null));
		pile.redo();
		assertEquals("P2", plateforme.getNom());
		assertEquals(traces + 1, site.getTraceDAO().tracesCount());

		// save returns true on success and empties the undo stack, as the next check shows.
		assertTrue(MenusUtils.save());
		assertFalse(annulerRetablir.test(null, "undoTest", null, null));
		assertFalse(enregistrer.test(null, "needToSave", null, null));
		// Started again before reopening the same description, so the name and trace count are
		// read back from the database.
		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource relu = BureauSansEquinox.ouvrir(description);
		assertEquals("P2", relu.getPlateformeDAO().getPlateformes().iterator().next().getNom());
		assertEquals(traces + 1, relu.getTraceDAO().tracesCount());
	}
}
