package fr.lanvatia.adonis.gestionsites.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.hibernate.Session;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.gestionsites.info.InfoSiteWizard;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les sites du menu Sites sur un site H2 ouvert, par ce qu'appellent les handlers hors du plan de travail :
 * adonis.ini mis à jour comme ModificationSiteHandler après l'assistant, la suppression de RemoveSiteHandler (dossier
 * et entrée), la page d'informations d'InfoSiteHandler et la recherche/suppression des orphelins de CheckSiteHandler.
 * Les pages des assistants de création et de modification demandent le bundle d'icônes (Equinox) : non testées.
 */
class GestionSitesTest {

	/**
	 * Site B is added before Site A, so the expected order C, A shows that updateSite replaces the
	 * entry in place.
	 */
	@Test
	void siteRenommePuisSupprime() throws Exception {
		BureauSansEquinox.demarrer();
		final AdonisProperties ini = AdonisProperties.getAdonisProperties();
		ini.addSite(new SiteDescription("Site B", "AdonisDB"));
		final SiteDescription siteA = new SiteDescription("Site A", "baseA");
		ini.addSite(siteA);

		// ce que ModificationSiteHandler enregistre après l'assistant : l'entrée retrouvée par l'ancien nom
		ini.updateSite("Site B", new SiteDescription("Site C", "AdonisDB"));
		final SiteDescription siteC = new SiteDescription("Site C", "AdonisDB");
		assertEquals(List.of(siteC, siteA), ini.getSitesList());

		// suppression : le dossier du site autonome (sa base) et son entrée
		final File dossier = new File(SiteUtil.getRepertoireApplication(), "Site C/AdonisDB");
		// mkdirs must succeed, otherwise the later existence check proves nothing. The base folder
		// sits inside the site's folder.
		assertTrue(dossier.mkdirs());
		final Method supprimer = RemoveSiteHandler.class.getDeclaredMethod("deleteSite", SiteDescription.class);
		supprimer.setAccessible(true);
		supprimer.invoke(new RemoveSiteHandler(), siteC);
		// The whole "Site C" folder must be removed, not only its AdonisDB subfolder.
		assertFalse(dossier.getParentFile().exists());
		assertEquals(List.of(siteA), ini.getSitesList());
	}

	@Test
	void informationsEtObjetsOrphelins() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		// The timestamp gives each run a site name that no earlier run has used.
		final SiteDescription description = new SiteDescription("siteInfo" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final Shell shell = new Shell(Display.getDefault());

		final Composite info = (Composite) page(new InfoSiteWizard(description), shell).getControl();
		final Control[] lignes = info.getChildren();
		// The indices depend on the order in which the page creates its child widgets: the labels
		// at 1 and 2, the table at 4.
		assertEquals("Nombre d'utilisateurs : 1", ((Label) lignes[1]).getText());
		assertEquals("Mode : Autonome", ((Label) lignes[2]).getText());
		final Table proprietaires = (Table) lignes[4];
		// The owner row comes from the data set written by remplir, and the TOTAL row follows the
		// owners.
		assertEquals("Jean Dupont", proprietaires.getItem(0).getText(0));
		assertEquals("1", proprietaires.getItem(0).getText(1));
		assertEquals("TOTAL", proprietaires.getItem(1).getText(0));

		assertEquals(List.of(), site.checkSite());
		// un individu sans parcelle dans la base, comme en laisse une base abîmée
		final Session session = site.getDataStore().getSessionFactory().openSession();
		session.beginTransaction();
		final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
		individu.setEtiquette("orphelin");
		session.save(individu);
		session.getTransaction().commit();
		session.close();
		final List<EObject> orphelins = site.checkSite();
		assertEquals(1, orphelins.size());
		assertEquals("orphelin", ((Individu) orphelins.get(0)).getEtiquette());
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// The deletion runs in a RecordingCommand because model changes need a write transaction.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				assertTrue(site.deleteFromSite(orphelins));
			}
		});
		assertTrue(MenusUtils.save());
		// The desk is restarted and the site reopened, so checkSite reads the saved base and not
		// the objects still in memory.
		BureauSansEquinox.demarrer();
		assertEquals(List.of(), BureauSansEquinox.ouvrir(description).checkSite());
	}

	/**
	 * addPages must run before getPages. createControl builds the page's widgets under the given
	 * shell.
	 */
	private static IWizardPage page(final Wizard assistant, final Shell shell) {
		assistant.addPages();
		final IWizardPage page = assistant.getPages()[0];
		page.createControl(shell);
		return page;
	}

}
