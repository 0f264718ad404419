package fr.lanvatia.adonis.editeurgraphique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.eclipse.emf.teneo.hibernate.SessionWrapper;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.VerrouManager;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Édition graphique d'une plateforme (B-GE-1) par EditionGraphiqueCommand sur un site collaboratif du PostgreSQL local
 * (base adonistest, rôle adonis/adonis, la plateforme P1 de BureauSansEquinox.remplir, ajoutée au premier passage et
 * gardée par la base ensuite) : le verrou de la plateforme est
 * pris pour ce poste avant l'ouverture de l'éditeur, et rien ne s'ouvre quand un autre poste le tient. Hors du bureau
 * lancé, l'ouverture de l'éditeur (PlatformUI) échoue et le handler le dit dans sa boîte d'erreur : c'est elle qui
 * montre ici qu'il est allé jusqu'à l'ouverture. Sauté sans serveur.
 */
class EditionGraphiqueVerrouTest {

	@Test
	void plateformeVerrouilleeAvantLOuvertureEtRefuseeSiUnAutrePosteLaTient(@TempDir final File partage) throws Exception {
		boolean serveur;
		// Any failure to connect, including a missing driver, counts as no server. The test is
		// then skipped rather than failed.
		try (Connection connexion = DriverManager.getConnection("jdbc:postgresql://127.0.0.1/adonistest", "adonis", "adonis")) {
			serveur = true;
		} catch (final Exception e) {
			serveur = false;
		}
		assumeTrue(serveur, "aucun PostgreSQL sur 127.0.0.1");

		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new EditeurGraphiqueActivator());
		final SiteDescription description = new SiteDescription("siteCollaboratifTest", "adonistest");
		description.setCollaboratif(partage.getPath(), "127.0.0.1", "adonis", "adonis");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		final List<String> boites = new ArrayList<String>();
		// Scheduled before any code can open a box. It closes every visible shell every 200 ms,
		// noting its title, and keeps polling for the rest of the run.
		fermerLesBoites(Display.getDefault(), boites);
		Plateforme plateforme = null;
		for (Plateforme p : site.getPlateformeDAO().getPlateformes()) {
			// Keeps the last platform named P1 that the site returns.
			plateforme = "P1".equals(p.getNom()) ? p : plateforme;
		}
		if (plateforme == null) { // la base partagée garde la plateforme d'un passage à l'autre
			BureauSansEquinox.remplir(site);
			plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		}
		UtilisateurCourant.setInstance(site.getGestionUtilisateurDAO().getUtilisateurs().iterator().next());
		final VerrouManager verrous = site.getVerrouManager();
		final SessionWrapper autrePoste = magasinDesVerrous(site).createSessionWrapper();
		Verrou tenu = null;
		try {
			// Removes locks left by an earlier run, so the first execute can take the lock.
			verrous.deVerrouilleTout();
			// Titles of boxes closed while the site was opening are dropped.
			boites.clear();
			new EditionGraphiqueCommand().execute(evenement(plateforme));
			Verrou pris = null;
			for (Verrou v : verrous.getVerrous(true)) {
				if (("Plateforme P1").equals(v.getRessourceAffichable()) && v.isVerrouille()) {
					pris = v;
				}
			}
			assertTrue(pris != null, "verrou de la plateforme pris");
			assertEquals(List.of("Erreur editeur graphique"), boites, "puis l'ouverture de l'éditeur");

			// le verrou de la plateforme repris par le programme d'un autre poste
			final String ressource = pris.getRessource();
			verrous.deVerrouilleTout();
			tenu = VerrouillageFactory.eINSTANCE.createVerrou();
			tenu.setRessource(ressource);
			tenu.setRessourceAffichable("Plateforme P1");
			tenu.setUtiliseId(true);
			// A machine name other than this station's, so the lock reads as held elsewhere.
			tenu.setMachine("autre-poste");
			tenu.setUtilisateur("Autre Utilisateur");
			tenu.setDate(new Date());
			tenu.setVerrouille(true);
			// Written through a separate session on the lock store, as another station's program
			// would write it.
			autrePoste.beginTransaction();
			autrePoste.persist(tenu);
			autrePoste.commitTransaction();
			boites.clear();
			new EditionGraphiqueCommand().execute(evenement(plateforme));
			assertEquals(1, boites.size(), "le refus");
			assertFalse(boites.contains("Erreur editeur graphique"), "sans tentative d'ouverture");
		} finally {
			// The other station's lock is deleted and both stores are closed even when an
			// assertion fails. The database is shared between runs, so a leftover lock would carry
			// into the next run.
			if (tenu != null) {
				autrePoste.beginTransaction();
				autrePoste.delete(tenu);
				autrePoste.commitTransaction();
			}
			autrePoste.close();
			verrous.deVerrouilleTout();
			site.getDataStore().close();
			magasinDesVerrous(site).close();
			UtilisateurCourant.setInstance(null);
		}
	}

	/** La base des verrous du site, où un autre poste écrit les siens. */
	private static HbDataStore magasinDesVerrous(final SiteDAOTeneoResource site) throws ReflectiveOperationException {
		// getVerrouDataStore is private and reached by reflection. A rename only shows up when the
		// test runs.
		final Method m = SiteDAOTeneoResource.class.getDeclaredMethod("getVerrouDataStore");
		m.setAccessible(true);
		return (HbDataStore) m.invoke(site);
	}

	/** L'événement de la commande, la plateforme sélectionnée dans l'explorateur. */
	private static ExecutionEvent evenement(final Plateforme plateforme) {
		// A context with no parent that holds only the current selection; the event has no command
		// and no trigger.
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(plateforme));
		return new ExecutionEvent(null, Collections.emptyMap(), null, contexte);
	}

	/** Ferme les boîtes que le code ouvre sur le Display, en notant leur titre. */
	private static void fermerLesBoites(final Display display, final List<String> boites) {
		display.timerExec(200, () -> {
			for (final Shell shell : display.getShells()) {
				if (shell.isVisible()) {
					boites.add(shell.getText());
					shell.close();
				}
			}
			fermerLesBoites(display, boites);
		});
	}
}
