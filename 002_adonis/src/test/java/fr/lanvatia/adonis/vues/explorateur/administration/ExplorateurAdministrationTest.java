/*
 * Opens a fresh H2 site registered in adonis.ini and fills it. It then deactivates the site's
 * first platform inside a recorded command and asks ExplorateurAdministrationContentProvider for
 * the children of the administration root. Seven top nodes are expected, starting with the
 * library, the sites and the deactivated platforms. The deactivated platform must show under its
 * node and no longer appear among the DAO's platforms.
 */
package fr.lanvatia.adonis.vues.explorateur.administration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.vues.explorateur.administration.model.PlateformesDesactivees;
import fr.lanvatia.adonis.vues.explorateur.administration.model.RacineExplorerAdministration;
import fr.lanvatia.adonis.vues.explorateur.administration.model.Sites;
import fr.lanvatia.adonis.vues.explorateur.core.model.BibliothequeRacine;

/**
 * L'explorateur d'administration d'un site H2 autonome, par son fournisseur de contenu (la vue pose la racine de
 * bibliothèque comme VueExplorateurAdministration) : la bibliothèque, les sites d'adonis.ini, les objets et
 * utilisateurs désactivés, sans nœud de verrous hors mode collaboratif ; une plateforme désactivée y apparaît.
 */
class ExplorateurAdministrationTest {

	@Test
	void sitesEtPlateformeDesactivee() throws Exception {
		BureauSansEquinox.demarrer();
		// The timestamp makes the site name unique for each run, so a site left by an earlier run
		// is not picked up.
		final SiteDescription description = new SiteDescription("siteAdmin" + System.currentTimeMillis(), "AdonisDB");
		AdonisProperties.getAdonisProperties().addSite(description);
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// The DAO change goes through a RecordingCommand on the domain's command stack, since
		// objects of a transactional editing domain must be changed within a write transaction.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				site.getPlateformeDAO().ajoutePlateformeDesactive(plateforme);
			}
		});

		// RacineExplorerAdministration is a shared instance, so the library root set here stays
		// for any later use in the same JVM.
		final RacineExplorerAdministration racine = (RacineExplorerAdministration) RacineExplorerAdministration.getInstance();
		racine.setBibliothequeRacine(new BibliothequeRacine(site));
		final ExplorateurAdministrationContentProvider contenu = new ExplorateurAdministrationContentProvider();
		final Object[] noeuds = contenu.getChildren(racine);
		// Seven children in all, of which only the first three are checked by type.
		assertEquals(7, noeuds.length);
		assertTrue(noeuds[0] instanceof BibliothequeRacine);
		assertTrue(noeuds[1] instanceof Sites);
		assertEquals(List.of(description), List.of(contenu.getChildren(noeuds[1])));
		assertTrue(noeuds[2] instanceof PlateformesDesactivees);
		assertEquals(List.of(plateforme), List.of(contenu.getChildren(noeuds[2])));
		// The filled site offered one platform before; deactivating it leaves the active list
		// empty.
		assertFalse(site.getPlateformeDAO().getPlateformes().iterator().hasNext());
	}
}
