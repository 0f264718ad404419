/*
 * Generates each BIRT report of the desktop as a PDF and checks the text and the images it
 * contains. The @BeforeAll method starts persistence without Equinox and gives FrameworkUtil a
 * proxy bundle. It then starts BIRT, opens and fills an H2 site, and adds the entry built by
 * saisie; the four static fields share these objects with every test. Before each report, the
 * matching static mock receives its object, because the report reads its data from those mocks.
 * verifier then reads the PDF with PDFBox and requires the expected text and an empty ERREURS
 * list. ERREURS is shared by the whole class run, so one logged warning makes every later check
 * fail.
 */
package fr.lanvatia.adonis.impression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.ControleDispositifMock;
import fr.lanvatia.adonis.impression.synthese.mock.DispositifMock;
import fr.lanvatia.adonis.impression.synthese.mock.ModificationSaisie;
import fr.lanvatia.adonis.impression.synthese.mock.ModificationSaisieMock;
import fr.lanvatia.adonis.impression.synthese.mock.PlateformeMock;
import fr.lanvatia.adonis.impression.synthese.mock.ProjetSaisieMock;
import fr.lanvatia.adonis.impression.synthese.mock.ProtocoleMock;
import fr.lanvatia.adonis.impression.synthese.mock.SaisieMock;
import fr.lanvatia.adonis.impression.synthese.mock.SpatialisationMock;
import fr.lanvatia.adonis.impression.synthese.mock.StatistiquesMock;
import fr.lanvatia.adonis.impression.synthese.mock.TracesMock;
import fr.lanvatia.adonis.impression.synthese.mock.VariableMock;
import fr.lanvatia.adonis.impression.util.BirtGenerationUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.modeleMetier.trace.Trace;
import fr.lanvatia.adonis.modeleMetier.trace.TraceFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.sql.rowset.serial.SerialBlob;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.core.framework.PlatformConfig;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * Les impressions du bureau : chaque modèle de rapport, lancé comme le font PrintHandler, la recherche de traces,
 * le retour du terrain et son contrôle, sur les petits objets d'un site H2, donne un PDF dont le titre porte le nom
 * de l'objet et qui ne signale aucune erreur.
 * <p>
 * Hors du bureau lancé : la plate-forme BIRT que CorePlugin installe dans Equinox est démarrée sur le class path,
 * et le bundle principal (FrameworkUtil.getBundle) est rendu par BundleDuBureau. Les images du plan que PrintHandler
 * joint aux données (CreateImageGEF, dont les textures viennent du bundle d'icônes) ne sont pas dessinées ici : le test
 * des images en donne une faite à la main.
 */
class RapportsTest {

	/** Déclaré dans META-INF/services : le bundle des classes du bureau, une fois le test démarré. */
	public static class BundleDuBureau implements FrameworkUtilHelper {
		/**
		 * Set by ouvrirLeSite before BIRT starts; it is null until then.
		 */
		static Bundle bundle;

		@Override
		public Optional<Bundle> getBundle(final Class<?> classe) {
			// ofNullable makes lookups that run before the proxy is set get an empty Optional
			// instead of throwing.
			return Optional.ofNullable(bundle);
		}
	}

	/** Les erreurs que BIRT journalise en exécutant un rapport (un script de données en échec n'arrête pas le PDF). */
	private static final List<String> ERREURS = new ArrayList<String>();

	/**
	 * Handlers on this parent logger receive the records of every child logger under
	 * org.eclipse.birt. Keeping it in a static field also keeps java.util.logging from dropping
	 * the logger, and with it the handler.
	 */
	private static final Logger JOURNAL_BIRT = Logger.getLogger("org.eclipse.birt");

	/**
	 * Filled once by ouvrirLeSite and read by every test; syntheseDUneDateGardeLHeureDesMesures
	 * puts back whatever it adds.
	 */
	private static Plateforme plateforme;
	private static Dispositif dispositif;
	private static Saisie saisie;
	private static ProjetDeSaisie projet;

	@BeforeAll
	static void ouvrirLeSite() throws Exception {
		// Installed before Platform.startup, so warnings logged while BIRT starts are counted as
		// well.
		JOURNAL_BIRT.addHandler(new Handler() {
			@Override
			public void publish(final LogRecord record) {
				// Only WARNING and SEVERE are recorded; getThrown appends "null" when the record
				// carries no exception.
				if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
					ERREURS.add(record.getMessage() + " " + record.getThrown());
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImpressionActivator());
		// Location of the classes that hold FileUtil, turned into a File for the proxy to return.
		final File classes = new File(FileUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The proxy answers only adapt(File.class) and returns null for every other call. A Bundle
		// method with a primitive return type would therefore fail with a NullPointerException
		// when Java unboxes that null.
		BundleDuBureau.bundle = (Bundle) Proxy.newProxyInstance(RapportsTest.class.getClassLoader(), new Class<?>[] {Bundle.class},
				(p, m, a) -> "adapt".equals(m.getName()) && a[0] == File.class ? classes : null);
		// Started only once the proxy bundle is in place.
		Platform.startup(new PlatformConfig());
		// The H2 switch must be set before ouvrir opens the site.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("siteRapports", "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// Takes the first platform and its first dispositif; remplir must have created them,
		// otherwise next() or get(0) throws.
		plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		dispositif = plateforme.getDispositifs().get(0);
		// saisie adds a bloc to a dispositif that already belongs to the site, so the write
		// happens inside this transaction. The commit comes after both DAO additions.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		saisie = saisie(plateforme, dispositif);
		site.getProjetSaisieDAO().ajouteProjet(saisie.getProjetDeSaisie());
		site.getSaisieDAO().addSaisie(saisie);
		transaction.commit();
		projet = saisie.getProjetDeSaisie();
	}

	@Test
	void chaqueRapportPorteLeNomDeSonObjet() throws Exception {
		// The saisie's own copy of Hauteur, made in saisie, not the project's variable.
		final Variable variable = saisie.getVariables().get(0);

		// Each mock has to be loaded before getFileToPrint runs in verifier, because that call
		// generates the PDF from the mock's current content.
		PlateformeMock.setPlateforme(plateforme);
		verifier(new SyntheseEditorInput(plateforme), "Synthèse de la plateforme P1");
		DispositifMock.setDispositif(dispositif);
		verifier(new SyntheseEditorInput(dispositif), "Synthèse du dispositif D1");
		ProtocoleMock.setProtocole(dispositif.getProtocoles());
		verifier(new SyntheseEditorInput(dispositif.getProtocoles()), "Synthèse du protocole Proto1");
		ProjetSaisieMock.getInstance().setProjetSaisie(projet);
		// An empty map, so the project synthesis has no plan to show.
		ProjetSaisieMock.getInstance().setImages(new HashMap<String, byte[]>());
		verifier(new SyntheseEditorInput(projet), "Synthèse du projet de saisie Notation");
		VariableMock.getInstance().setVariable(variable);
		// computeMesures needs the variable set just before it.
		VariableMock.getInstance().computeMesures();
		verifier(new SyntheseEditorInput(variable), "Synthèse de la variable Hauteur");
		// reset clears anything left by an earlier test before the new saisie and its empty image
		// list are set.
		SaisieMock.reset();
		SaisieMock.setSaisie(saisie);
		SaisieMock.setBlobImages(new ArrayList<Blob>());
		verifier(new SyntheseEditorInput(saisie), "Synthèse de la saisie Notation");
		// A second PDF for the same input, this time checking the end time printed from the
		// dateFin set in saisie.
		verifier(new SyntheseEditorInput(saisie), "Heure de fin 17H40");
		// Two values for the statistics; the report is then chosen by the variable name alone.
		StatistiquesMock.getInstance().setValeurs(variable, List.of(87.5, 91.0));
		verifier(new SyntheseEditorInput("Hauteur"), "Statistiques de la variable Hauteur");
		// The trace is only built in memory and handed to TracesMock; it is never added to the
		// site.
		final Trace trace = TraceFactory.eINSTANCE.createTrace();
		trace.setDateAction(new Date());
		trace.setUtilisateur("jdupont");
		trace.setMessage("Connexion au site");
		final BasicEList<Trace> traces = new BasicEList<Trace>(List.of(trace));
		TracesMock.setTraces(traces);
		verifier(new SyntheseEditorInput(traces), "Connexion au site");
		ControleDispositifMock.setProjetSaisie(projet);
		// The boolean argument selects the control report of the project instead of its synthesis.
		verifier(new SyntheseEditorInput(projet, true), "Contrôle du projet de saisie Notation");
		// A copy of the dispositif next to the original, with a null plan.
		SpatialisationMock.init(projet, saisie, EcoreUtil.copy(dispositif), dispositif, null);
		verifier(new SyntheseEditorInput(projet, dispositif), "Spatialisation du dispositif D1");
		ModificationSaisieMock.setModifications(saisie, List.of(new ModificationSaisie(ModificationSaisie.Nature.MORT, 1, 2,
				"1", "1", "T1", true, "vivant", "mort")));
		ModificationSaisieMock.setSaisie(saisie);
		// The modification report is generated directly through BirtGenerationUtil; save("pdf")
		// returns the path that verifier opens.
		verifier(new BirtGenerationUtil(BirtGenerationUtil.getNomRapportBirtModification(), "Saisie 1", false).save("pdf"),
				"Modifications du dispositif D1");
	}

	/** La synthèse d'une variable date compte ses mesures au jour, sans toucher l'heure qu'elles gardent. */
	@Test
	void syntheseDUneDateGardeLHeureDesMesures() {
		final Session session = saisie.getSessions().get(0);
		final Variable floraison = VariablesFactory.eINSTANCE.createVariable();
		floraison.setNom("Floraison");
		floraison.setTypeVariable(TypeVariable.DATE);
		final MesureVariableDate mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableDate();
		mesure.setVariable(floraison);
		mesure.setObjetMetier(session.getMesureVariables().get(0).getObjetMetier());
		mesure.setValeur(new Date(1781526600000L)); // 15/06/2026 12:30 UTC
		// The variable and the measure are written inside modifier and removed afterwards, in
		// reverse order, so the shared saisie is the same again for the other tests.
		BureauSansEquinox.modifier(() -> {
			saisie.getVariables().add(floraison);
			session.getMesureVariables().add(mesure);
		});
		VariableMock.getInstance().setVariable(floraison);
		VariableMock.getInstance().computeMesures();
		BureauSansEquinox.modifier(() -> {
			session.getMesureVariables().remove(mesure);
			saisie.getVariables().remove(floraison);
		});
		// Compares milliseconds, so any change computeMesures makes to the stored Date, even to
		// its time of day alone, fails the test.
		assertEquals(1781526600000L, mesure.getValeur().getTime());
	}

	/** L'image du plan que PrintHandler donne aux données de chaque synthèse est dans son PDF. */
	@Test
	void chaqueSyntheseMontreSonPlan() throws Exception {
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 76×66 image; only its presence as an image XObject in the PDF matters.
		ImageIO.write(new BufferedImage(76, 66, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] plan = png.toByteArray();
		PlateformeMock.setPlateforme(plateforme);
		PlateformeMock.setImage(plan);
		DispositifMock.setDispositif(dispositif);
		DispositifMock.setImage(plan);
		ProjetSaisieMock.getInstance().setProjetSaisie(projet);
		// One plan for a section name of the project synthesis.
		ProjetSaisieMock.getInstance().setImages(Map.of("Section 1 : Dupont Jean", plan));
		SaisieMock.reset();
		SaisieMock.setSaisie(saisie);
		SaisieMock.setBlobImages(List.of(new SerialBlob(plan)));
		SpatialisationMock.init(projet, saisie, EcoreUtil.copy(dispositif), dispositif, plan);
		// Each of the five syntheses receives the same plan through its mock.
		for (SyntheseEditorInput synthese : List.of(new SyntheseEditorInput(plateforme), new SyntheseEditorInput(dispositif),
				new SyntheseEditorInput(projet), new SyntheseEditorInput(saisie), new SyntheseEditorInput(projet, dispositif))) {
			// Counts image XObjects in the resources of each page. Exactly one is expected, so the
			// template must add no other image; images nested inside form XObjects are not
			// counted.
			int images = 0;
			try (PDDocument document = Loader.loadPDF(new File(synthese.getFileToPrint()))) {
				for (PDPage page : document.getPages()) {
					for (COSName nom : page.getResources().getXObjectNames()) {
						images += page.getResources().isImageXObject(nom) ? 1 : 0;
					}
				}
			}
			// The synthesis name is the assertion message, so it shows which report failed.
			assertEquals(1, images, synthese.getName());
		}
	}

	/**
	 * Un projet Notation sur D1 (un bloc, une PU de deux individus, la variable Hauteur) et sa saisie d'une mesure, le
	 * 4 mai 2026 de 8 h 15 à 17 h 40.
	 */
	private static Saisie saisie(final Plateforme plateforme, final Dispositif dispositif) {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Bloc bloc = p.createBloc();
		bloc.setNumero(1);
		// Attaches the bloc to the site's dispositif, so callers need an open transaction.
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = p.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		// Two individuals, numbered 1 and 2, in the single PU.
		for (int i = 1; i <= 2; i++) {
			final Individu individu = p.createIndividu();
			individu.setNumero(i);
			pu.getIndividus().add(individu);
		}
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		projet.getVariables().add(hauteur);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(projet);
		saisie.setPlateforme(plateforme);
		// GregorianCalendar counts months from zero, so the month argument 4 is the fifth month.
		saisie.setDateDebut(new GregorianCalendar(2026, 4, 4, 8, 15).getTime());
		saisie.setDateFin(new GregorianCalendar(2026, 4, 4, 17, 40).getTime());
		// The saisie gets a copy of the variable; the measure points to that copy, not to the
		// project's variable.
		final Variable mesuree = EcoreUtil.copy(hauteur);
		saisie.getVariables().add(mesuree);
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		session.setDateFin(new Date());
		session.setExperimentateur(plateforme.getCreateur());
		saisie.getSessions().add(session);
		final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		mesure.setVariable(mesuree);
		// A single measure, 87.5, on individual 1; individual 2 stays unmeasured.
		mesure.setObjetMetier(pu.getIndividus().get(0));
		mesure.setValeur(87.5);
		session.getMesureVariables().add(mesure);
		return saisie;
	}

	private static void verifier(final SyntheseEditorInput synthese, final String titre) throws Exception {
		// getFileToPrint generates the PDF and returns its path.
		verifier(synthese.getFileToPrint(), titre);
	}

	/** Le PDF écrit porte le titre attendu, et BIRT n'a journalisé aucune erreur. */
	private static void verifier(final String pdf, final String titre) throws Exception {
		// try-with-resources closes the document even when an assertion fails.
		try (PDDocument document = Loader.loadPDF(new File(pdf))) {
			final String texte = new PDFTextStripper().getText(document);
			// The whole extracted text is the failure message, so a wrong title shows what the PDF
			// really holds.
			assertTrue(texte.contains(titre), texte);
			assertTrue(ERREURS.isEmpty(), titre + " : " + ERREURS);
		}
	}
}
