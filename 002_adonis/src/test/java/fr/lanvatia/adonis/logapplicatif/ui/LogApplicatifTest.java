/*
 * Checks the application trace log on H2 sites: edits made through the editing domain are traced,
 * saved with the site and found by RechercheTraces by operation type, element type and user. The
 * first test renames a platform and a protocol and finds one creation trace and one attribute
 * trace each. It then purges the attribute traces, saves, restarts and reopens the site to confirm
 * they are gone while others remain. The second test creates a bloc holding a sous-bloc and checks
 * that a bloc search returns only the bloc.
 */
package fr.lanvatia.adonis.logapplicatif.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.site.TypeOperation;
import fr.lanvatia.adonis.modeleMetier.trace.Trace;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Le log applicatif d'un site H2 : le TraceManager (démarré par son activateur) trace la création d'une plateforme,
 * son renommage et celui d'un protocole ; les traces, enregistrées avec le site, sont retrouvées par la recherche de
 * la vue (type d'opération, élément, utilisateur), puis purgées et absentes après réouverture.
 */
class LogApplicatifTest {

	@Test
	void modificationTraceeRetrouveePuisPurgee() throws Exception {
		// One second back, so traces stamped during this test fall inside every [debut, now] range
		// used below.
		final Date debut = new Date(System.currentTimeMillis() - 1000);
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		// The time-based name gives a new site on each run.
		final SiteDescription description = new SiteDescription("siteTraces" + System.currentTimeMillis(), "AdonisDB");
		SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final Protocole protocole = site.getPlateformeDAO().getProtocoles().iterator().next();
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// Both renames run through the command stack as one recorded command before the save.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				plateforme.setNom("P2");
				protocole.setNom("Proto2");
			}
		});
		// save must report success; traces are searched only after it.
		assertTrue(MenusUtils.save());

		final RechercheTraces recherche = new RechercheTraces();
		recherche.rechercherTraces(debut, new Date(), TypeOperation.CREATION, ObjetsMetiersType.PLATEFORME, null);
		assertEquals(1, recherche.getResultat().size());
		// The creation trace keeps the original name P1, while the modification trace below
		// carries the new name P2.
		assertTrue(recherche.getResultat().get(0).getElement().endsWith("P1"));
		// Filtering on the current user must still find the rename. Passing null in the other
		// searches leaves that criterion open, as their non-empty results show.
		recherche.rechercherTraces(debut, new Date(), TypeOperation.MODIFICATION_ATTRIBUT, ObjetsMetiersType.PLATEFORME,
				UtilisateurCourant.getInstance());
		assertEquals(1, recherche.getResultat().size());
		final Trace trace = recherche.getResultat().get(0);
		assertTrue(trace.getElement().endsWith("P2"), trace.getElement());
		assertEquals("Attribut : nom", trace.getMessage());
		recherche.rechercherTraces(debut, new Date(), TypeOperation.MODIFICATION_ATTRIBUT, ObjetsMetiersType.PROTOCOLE, null);
		assertEquals(1, recherche.getResultat().size());
		assertTrue(recherche.getResultat().get(0).getElement().endsWith("Proto2"));

		// la purge retire les traces trouvées par les mêmes critères ; l'enregistrement les efface de la base
		recherche.purger(debut, TypeOperation.MODIFICATION_ATTRIBUT, new Date(), null, null);
		assertTrue(MenusUtils.save());
		// Restarting and reopening the same description reads the traces back from the database
		// instead of from memory.
		BureauSansEquinox.demarrer();
		site = BureauSansEquinox.ouvrir(description);
		recherche.rechercherTraces(debut, new Date(), TypeOperation.MODIFICATION_ATTRIBUT, null, null);
		assertEquals(0, recherche.getResultat().size());
		// With no operation type given, the creation traces, which were not purged, keep the
		// result above zero.
		recherche.rechercherTraces(debut, new Date(), null, null, null);
		assertTrue(recherche.getResultat().size() > 0, "les autres traces restent");
	}

	@Test
	void rechercheDesBlocsSansLesSousBlocs() throws Exception {
		final Date debut = new Date(System.currentTimeMillis() - 1000);
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(
				new SiteDescription("siteTracesBlocs" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// A bloc and a sous-bloc are created in one modifier call, each with number 1.
		BureauSansEquinox.modifier(() -> {
			final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
			bloc.setNumero(1);
			plateforme.getDispositifs().get(0).getBlocs().add(bloc);
			final SousBloc sousBloc = PlateformeFactory.eINSTANCE.createSousBloc();
			sousBloc.setNumero(1);
			bloc.getSousBlocs().add(sousBloc);
		});

		final RechercheTraces recherche = new RechercheTraces();
		// la trace du sous-bloc (« [SousBloc] Sous Bloc 1 ») n'est pas celle d'un bloc
		recherche.rechercherTraces(debut, new Date(), TypeOperation.CREATION, ObjetsMetiersType.BLOC, null);
		// Exactly one result, and its element text must begin with the bloc tag.
		assertEquals(1, recherche.getResultat().size());
		assertTrue(recherche.getResultat().get(0).getElement().startsWith("[Bloc]"), recherche.getResultat().get(0).getElement());
	}
}
