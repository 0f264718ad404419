/*
 * Checks that the spatialisation PDF written on return from the field is the one
 * SyntheseSpatialisationHandler finds. That holds whether it is asked from the dispositif, from
 * its platform or from a saisie of its project, and the print property tester must then enable the
 * command. The run starts the headless desktop, points the shared report bundle at the class
 * folder and starts BIRT. It then builds a spatialisation project on an H2 site and asserts that
 * no report exists yet. Only then does it generate one through SpatialisationMock and
 * BirtGenerationUtil.
 */
package fr.lanvatia.adonis.impression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.impression.handler.PrintPropertyTester;
import fr.lanvatia.adonis.impression.handler.SyntheseSpatialisationHandler;
import fr.lanvatia.adonis.impression.synthese.mock.SpatialisationMock;
import fr.lanvatia.adonis.impression.util.BirtGenerationUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.core.framework.PlatformConfig;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * B-PRN-3 : la synthèse de spatialisation qu'écrit le retour du terrain (RetourSpatialisation, rapport BIRT nommé
 * d'après le dispositif) est celle qu'ouvre SyntheseSpatialisationHandler depuis le dispositif, sa plateforme ou une
 * saisie de son projet, et rend la commande active (PrintPropertyTester). Hors du bureau lancé, comme RapportsTest :
 * BIRT démarré sur le class path, un site H2.
 */
class SyntheseSpatialisationTest {

	@Test
	void laSyntheseEcriteAuRetourEstCelleQueLaCommandeOuvre() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImpressionActivator());
		// The folder or jar that holds FileUtil's classes, reached through its code source.
		final File classes = new File(FileUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Static slot shared with RapportsTest: the proxy answers only adapt(File.class), with
		// that folder, and returns null for every other call, so BIRT resources resolve from the
		// class path.
		RapportsTest.BundleDuBureau.bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Bundle.class}, (p, m, a) -> "adapt".equals(m.getName()) && a[0] == File.class ? classes : null);
		Platform.startup(new PlatformConfig());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("siteSpatialisation", "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final Dispositif dispositif = plateforme.getDispositifs().get(0);
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Spatialisation");
		projet.setTypeSaisie(TypeDeSaisie.SPATIALISATION);
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setProjetDeSaisie(projet);
		transaction.commit();
		// Guard: before generation the lookup must find nothing, so the later match proves that
		// the new file is what gets found.
		assertTrue(SyntheseSpatialisationHandler.getRapports(dispositif).isEmpty());

		// comme RetourSpatialisation.openEditors
		SpatialisationMock.init(projet, saisie, EcoreUtil.copy(dispositif), dispositif, new byte[0]);
		// The report is named from the dispositif's label text; save("pdf") returns the path of
		// the written file.
		final File rapport = new File(new BirtGenerationUtil(BirtGenerationUtil.getNomRapportBirtSpatialisation(),
				AdonisLabelProvider.getInstance().getText(dispositif), false).save("pdf"));

		assertTrue(rapport.isFile());
		// Each of the three entry points must return exactly this one file and nothing else.
		assertEquals(List.of(rapport), SyntheseSpatialisationHandler.getRapports(dispositif));
		assertEquals(List.of(rapport), SyntheseSpatialisationHandler.getRapports(plateforme));
		assertEquals(List.of(rapport), SyntheseSpatialisationHandler.getRapports(saisie));
		assertTrue(new PrintPropertyTester().test(dispositif, PrintPropertyTester.SPATIAL, null, null));
	}
}
