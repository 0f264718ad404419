/*
 * Sets up one H2 site whose first platform P1 and its dispositif D1 receive a factor, two
 * treatments and a block of two unit plots. Each test then writes D1 or P1 with a
 * PlateformeExporter and either reads the file back as text or sends it through an import path:
 * ImportCsv with CreationDispositifImportImpl, ParserXML with ImportUtils, or
 * ImportDispositifXMLHandler. The site, platform and dispositif are static and shared, so saisies,
 * notes and reread objects that one test adds stay in the site for the others. Model changes run
 * inside a transaction started on BureauSansEquinox.domaine(), and site.sauver() is called before
 * the commit wherever saving is part of the check. Dialogs are answered by scripted replies queued
 * on the default Display.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.communication.transfert.parser.ParserXML;
import fr.lanvatia.adonis.core.controle.ParcelleUnitaireController;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.gestionplateforme.importer.ImportDispositifXMLHandler;
import fr.lanvatia.adonis.gestionplateforme.importer.ImportUtils;
import fr.lanvatia.adonis.importdispositif.DispositifColonnesRefs;
import fr.lanvatia.adonis.importdispositif.ImportDispositifActivator;
import fr.lanvatia.adonis.importdispositif.builder.CreationDispositifImportImpl;
import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnelEnum;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les exports de dispositifs et de plateformes (B-EXP-1 à B-EXP-5) et les imports qui les relisent (B-IMP-1 à
 * B-IMP-3) : le dispositif D1 d'un petit site H2 (un bloc, deux PU de deux individus, deux traitements d'un facteur)
 * écrit par les exporteurs que prennent les commandes d'export, puis relu par ce qu'enchaînent les commandes d'import
 * (ImportCsv et l'étape d'import de DispositifImportWizard, ParserXML et ImportUtils), ou par ImportDispositifXMLHandler
 * quand la validation refuse l'import.
 * <p>
 * Hors du programme : les boîtes de dialogue (fichier, assistant, renommage) ; le fichier et les choix de l'assistant
 * sont donnés directement, et les objets relus prennent d'autres noms à la place de la boîte de renommage.
 */
class ExportPlateformeTest {

	/**
	 * Site opened once in ouvrirSite; tests register reread objects in it and save it.
	 */
	private static SiteDAOTeneoResource site;

	/**
	 * First platform of the filled site; the CSV and XML platform tests export it, and the XML
	 * test attaches a saisie to it.
	 */
	private static Plateforme plateforme;

	/**
	 * First dispositif of that platform, filled by garnir; its protocol, block and individuals are
	 * what each export writes out.
	 */
	private static Dispositif dispositif;

	@BeforeAll
	static void ouvrirSite() throws Exception {
		// Maps the xml extension to the XMI resource factory in the global EMF registry, so any
		// EMF resource whose URI ends in .xml is read and written as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		BureauSansEquinox.demarrer();
		// Starts only the activators of the plugins whose code these tests call, on top of the
		// environment started just above.
		BureauSansEquinox.demarrerActivateurs(new ImportGeneriqueActivator(), new ImportDispositifActivator(),
				new GestionPlateformeActivator(), new CommunicationActivator());
		// Set before ouvrir, so the property is already in place while the site opens.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		site = BureauSansEquinox.ouvrir(new SiteDescription("siteExports", "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// Relies on remplir having created at least one platform with at least one dispositif;
		// otherwise these lines throw before any test runs.
		plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		dispositif = plateforme.getDispositifs().get(0);
		// garnir changes the persisted model, so it runs inside a write transaction that is
		// committed before the tests start.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		garnir(dispositif);
		transaction.commit();
	}

	/** Un facteur Irrigation (oui, non), ses traitements T1 et T2, un bloc de deux PU de deux individus. */
	private static void garnir(final Dispositif d) {
		// The factor and treatments go into the dispositif's existing protocol, whose name the XML
		// test expects to read back as Proto1.
		final Protocole protocole = d.getProtocoles();
		final Facteur facteur = ProtocoleFactory.eINSTANCE.createFacteur();
		facteur.setNom("Irrigation");
		protocole.getFacteurs().add(facteur);
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		d.getBlocs().add(bloc);
		// Each pass builds one modality, the treatment that combines it and the unit plot that
		// uses it: n = 1 gives modality oui, treatment T1 with short name 1 and PU 1; n = 2 gives
		// non, T2, 2 and PU 2.
		for (int n = 1; n <= 2; n++) {
			final Modalite modalite = ProtocoleFactory.eINSTANCE.createModalite();
			modalite.setValeur(n == 1 ? "oui" : "non");
			facteur.getModalites().add(modalite);
			final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
			traitement.setNom("T" + n);
			traitement.setNomCourt(String.valueOf(n));
			// One repetition per treatment, matching the single block with one PU per treatment.
			traitement.setNbRepetitions(1);
			traitement.getCombinaisons().add(modalite);
			protocole.getTraitements().add(traitement);
			final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
			pu.setNumero(n);
			pu.setTraitement(traitement);
			bloc.getParcellesUnitaire().add(pu);
			for (int y = 1; y <= 2; y++) {
				final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
				// Numbers run 1 to 4 across the block: PU 1 holds 1 and 2, and PU 2 holds 3 and 4
				// (n = 2, y = 1 gives 2*2 + 1 - 2 = 3). X is the PU number and Y the row, so each
				// PU is a column of two cells, side by side.
				individu.setNumero(2 * n + y - 2);
				individu.setX(n);
				individu.setY(y);
				pu.getIndividus().add(individu);
			}
		}
	}

	/** B-EXP-1 et B-IMP-1 : le CSV d'un dispositif sans codes d'identification se réimporte tel quel. */
	@Test
	void dispositifExporteEnCsvPuisReimporte(@TempDir final File dossier) throws Exception {
		final String chemin = new File(dossier, "D1.csv").getPath();
		// The last argument is false here; the platform XML test passes true and then reads one
		// saisie back from the file.
		PlateformeExporter.createInstance("CSV").export(dispositif, chemin, false);

		// ImportPage1 et ImportPage2 : le fichier, ses colonnes, la correspondance proposée acceptée telle quelle
		final CreationDispositifImportImpl creation = new CreationDispositifImportImpl();
		// importCsv reads the header and accepts the proposed column mapping, standing in for the
		// two wizard pages.
		final ImportCsv importCsv = importCsv(creation, chemin);
		// First pass with true, as the wizard pages run it; the error list must already be empty,
		// and messages prints each error with its line so a failure shows them.
		importCsv.parseFichier(true, new NullProgressMonitor());
		assertEquals(List.of(), messages(importCsv));

		// DispositifImportWizard.performFinish : D1 choisi, PU individuelles
		creation.setSetDipositifToImport(new HashSet<String>(Set.of("D1")));
		creation.setPUIndividuel(true);
		// Second pass with false builds the chosen dispositifs into creation, with individual unit
		// plots.
		importCsv.parseFichier(false, new NullProgressMonitor());
		// The checks that performFinish runs after parsing; their return values are not used here,
		// only the error list asserted next.
		creation.checkAllTraitement();
		creation.isAllIndividuInPUContigue();
		creation.isUPUnderUP();
		assertEquals(List.of(), messages(importCsv));
		// The reread D1 must have the same shape as the exported one: one block, two PU in order,
		// and in each PU the second individual at X = PU number, Y = 2, so PU 2's is at (2, 2).
		final Dispositif relu = creation.getListDispositifs().get(0);
		assertEquals(1, relu.getBlocs().size());
		final List<ParcelleUnitaire> pus = relu.getBlocs().get(0).getParcellesUnitaire();
		assertEquals(2, pus.size());
		for (int n = 1; n <= 2; n++) {
			final PuIndividuel pu = (PuIndividuel) pus.get(n - 1);
			assertEquals("T" + n, pu.getTraitement().getNom());
			assertEquals(String.valueOf(n), pu.getTraitement().getNomCourt());
			assertEquals(n == 1 ? "oui" : "non", pu.getTraitement().getCombinaisons().get(0).getValeur());
			assertEquals(2, pu.getIndividus().size());
			assertEquals(n, pu.getIndividus().get(1).getX());
			assertEquals(2, pu.getIndividus().get(1).getY());
		}

		// ImportDispositifCSVHandler.executeCommande : rattachement au site, puis Enregistrer
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		// Renamed so it does not share the name D1 with the dispositif it was exported from.
		relu.setNom("D1 csv");
		// Attaches the created dispositif to the site as the CSV import handler does, then saves
		// inside the same transaction.
		creation.rattacheToModel();
		site.sauver();
		transaction.commit();
		// Checked by identity through contient, so the very object built by the import must be
		// among the site's unassigned dispositifs.
		assertTrue(contient(site.getPlateformeDAO().getDispositifNonAffectes(), relu));
	}

	/** B-IMP-1 : deux dispositifs d'un même fichier aux mêmes coordonnées sont importés tous deux. */
	@Test
	void deuxDispositifsAuxMemesCoordonnees(@TempDir final File dossier) throws Exception {
		final File fichier = new File(dossier, "D1.csv");
		PlateformeExporter.createInstance("CSV").export(dispositif, fichier.getPath(), false);
		// The exported file is read and written back in the platform's default charset.
		final List<String> lignes = new ArrayList<String>(Files.readAllLines(fichier.toPath(), Charset.defaultCharset()));
		// Every data row after the header is copied with ;D1; replaced by ;D2;, giving four D1
		// rows and four D2 rows with the same X and Y. The rows are copied out first because
		// adding to lignes while walking its subList would throw ConcurrentModificationException.
		for (final String ligne : List.copyOf(lignes.subList(1, lignes.size()))) {
			lignes.add(ligne.replace(";D1;", ";D2;"));
		}
		Files.write(fichier.toPath(), lignes, Charset.defaultCharset());
		final CreationDispositifImportImpl creation = new CreationDispositifImportImpl();
		final ImportCsv importCsv = importCsv(creation, fichier.getPath());
		creation.setSetDipositifToImport(new HashSet<String>(Set.of("D1", "D2")));
		creation.setPUIndividuel(true);
		// Only the building pass runs; both names are selected, and both dispositifs must come out
		// even though they share every coordinate.
		importCsv.parseFichier(false, new NullProgressMonitor());
		assertEquals(List.of(), messages(importCsv));
		assertEquals(2, creation.getListDispositifs().size());
	}

	/**
	 * B-IMP-1, contrôle des PU (isUPUnderUP) : une PU logée dans l'échancrure d'une PU en U, ouverte vers l'extérieur,
	 * n'est pas contenue dans celle-ci.
	 */
	@Test
	void puDansLEchancrureDUnePuEnUNonContenue() {
		// The seven cells form a U: column x = 1 and column x = 3 from y = 1 to 3, joined by (2,
		// 3) at the top. The cell (2, 2) sits between the arms, and (2, 1) is empty, so the gap
		// opens downward to the outside.
		final PuIndividuel enU = PlateformeFactory.eINSTANCE.createPuIndividuel();
		for (final int[] xy : new int[][] { { 1, 1 }, { 1, 2 }, { 1, 3 }, { 2, 3 }, { 3, 3 }, { 3, 2 }, { 3, 1 } }) {
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setX(xy[0]);
			individu.setY(xy[1]);
			enU.getIndividus().add(individu);
		}
		final PuIndividuel echancrure = PlateformeFactory.eINSTANCE.createPuIndividuel();
		final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
		individu.setX(2);
		individu.setY(2);
		echancrure.getIndividus().add(individu);
		// The single-cell PU at (2, 2) is enclosed on three sides only, so isIncluded must say it
		// is not inside the U.
		assertFalse(ParcelleUnitaireController.isIncluded(enU, echancrure));
	}

	/** B-EXP-3 : une ligne par individu, avec son dispositif, sa plateforme et son traitement. */
	@Test
	void plateformeExporteeEnCsv(@TempDir final File dossier) throws Exception {
		final File fichier = new File(dossier, "P1.csv");
		PlateformeExporter.createInstance("CSV").export(plateforme, fichier.getPath(), false);
		// Read as ISO-8859-1, as the notes CSV is too.
		final List<String> lignes = Files.readAllLines(fichier.toPath(), StandardCharsets.ISO_8859_1);
		// One header row and one row per individual: 1 + 4 = 5.
		assertEquals(5, lignes.size());
		assertTrue(lignes.get(0).startsWith("X;Y;Identifiant;PU;"), lignes.get(0));
		// This row is the first individual of PU 2: X 2, Y 1, an empty identifier, PU 2, then
		// treatment T2, dispositif D1, platform P1 and modality non further along.
		assertTrue(lignes.get(3).startsWith("2;1;;2;;;;T2;1;;D1;P1;2;non;"), lignes.get(3));
	}

	/** B-EXP-2 et B-IMP-2 : le XML d'un dispositif relu par ParserXML et rangé parmi les dispositifs non affectés. */
	@Test
	void dispositifExporteEnXmlPuisReimporte(@TempDir final File dossier) throws Exception {
		final String chemin = new File(dossier, "D1.xml").getPath();
		PlateformeExporter.createInstance("XML").export(dispositif, chemin, false);

		final ParserXML parser = new ParserXML();
		parser.parse(chemin);
		final Dispositif relu = parser.getDispositif();
		assertNotNull(relu);
		// The reread dispositif must pass ImportUtils' coordinate check; the Shell serves as its
		// parent window.
		assertTrue(ImportUtils.checkDispositifCoordonneeOrCorrect(new Shell(), relu));
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		relu.setNom("D1 xml");
		// Stored as an unassigned dispositif; addToAdonisRec then walks it starting from an empty
		// set, the registration the XML import performs.
		site.getPlateformeDAO().ajouteDispositifNonAffectes(relu);
		ImportUtils.addToAdonisRec(new HashSet<EObject>(), relu);
		site.sauver();
		transaction.commit();
		// The protocol name comes from the filled site and survives the round trip.
		assertEquals("Proto1", relu.getProtocoles().getNom());
		assertSame(dispositif.getCreateur(), relu.getCreateur()); // l'utilisateur du site de même login et mot de passe
		// PU 2 keeps T2, and that treatment is one of the reread protocol's own treatments, not a
		// separate copy; its second individual is still at Y = 2.
		final PuIndividuel pu = (PuIndividuel) relu.getBlocs().get(0).getParcellesUnitaire().get(1);
		assertEquals("T2", pu.getTraitement().getNom());
		assertTrue(relu.getProtocoles().getTraitements().contains(pu.getTraitement()));
		assertEquals(2, pu.getIndividus().get(1).getY());
	}

	/**
	 * B-IMP-2 refusé : le XML de D1 dont un individu a une note sans onlineUserUri, importé par ImportDispositifXMLHandler
	 * (le fichier donné à la place de sa boîte de fichier) ; la validation refuse l'import, annulé, et Enregistrer
	 * réussit ensuite.
	 */
	@Test
	void dispositifRefuseParLaValidationPuisEnregistrer(@TempDir final File dossier) throws Exception {
		final File fichier = new File(dossier, "D1.xml");
		PlateformeExporter.createInstance("XML").export(dispositif, fichier.getPath(), false);
		// Renames D1 so it can be looked for afterwards. It also turns the first self-closing
		// element ending with numero="1" into an open one that holds a note and is closed by
		// </individus>, so individual 1 gets a note that has no onlineUserUri.
		Files.writeString(fichier.toPath(), Files.readString(fichier.toPath()).replace("nom=\"D1\"", "nom=\"D1 refusé\"")
				.replaceFirst("numero=\"1\"/>", "numero=\"1\"><notes texte=\"jaune\" loginCreateur=\"jdupont\" "
						+ "dateCreation=\"2026-01-01T00:00:00.000+0000\"/></individus>"));
		// Overrides canExecute to store the prepared file in the handler's private filename field
		// by reflection and return true, so no file dialog opens; a renamed or missing field
		// surfaces as IllegalStateException.
		final ImportDispositifXMLHandler importer = new ImportDispositifXMLHandler() {
			@Override
			protected boolean canExecute(final List<EObject> selection, final ExecutionEvent event) {
				try {
					final java.lang.reflect.Field choisi = ImportDispositifXMLHandler.class.getDeclaredField("filename");
					choisi.setAccessible(true);
					choisi.set(this, fichier.getPath());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				return true;
			}
		};
		// Each reply presses the default button of the first visible shell; the queue holds two
		// replies, consumed in order.
		final Consumer<Shell> ok = s -> BureauSansEquinox.appuyer(s.getDefaultButton());
		BureauSansEquinox.repondreALaPremiereVisible(Display.getDefault(), new ArrayDeque<>(List.of(ok, ok))); // import, refus
		// lancer runs the handler, during which the two queued replies answer its dialogs.
		BureauSansEquinox.lancer(importer);
		// The refused dispositif must not remain among the unassigned ones.
		for (final Dispositif d : site.getPlateformeDAO().getDispositifNonAffectes()) {
			assertFalse(d.getNom().equals("D1 refusé"));
		}
		// Saving after the refusal must succeed, so the rejected import must leave nothing in the
		// site that blocks sauver.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		site.sauver();
		transaction.commit();
	}

	/**
	 * B-EXP-4 et B-IMP-3 : le XML de la plateforme avec sa saisie relu par ParserXML ; la plateforme, son projet de
	 * saisie et sa saisie rangés dans le site comme le fait ImportPlateformeXMLHandler, puis enregistrés.
	 */
	@Test
	void plateformeExporteeEnXmlAvecSaisiesPuisReimportee(@TempDir final File dossier) throws Exception {
		// The saisie and its project point at the shared platform and D1, and they stay registered
		// in the site after this test.
		InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Saisie saisie = saisie(plateforme, dispositif);
		site.getProjetSaisieDAO().ajouteProjet(saisie.getProjetDeSaisie());
		site.getSaisieDAO().addSaisie(saisie);
		transaction.commit();
		final String chemin = new File(dossier, "P1.xml").getPath();
		// true makes the export carry the saisie, which the parser returns through getSaisies.
		PlateformeExporter.createInstance("XML").export(plateforme, chemin, true);

		final ParserXML parser = new ParserXML();
		parser.parse(chemin);
		final Plateforme relue = parser.getPlateforme();
		assertNotNull(relue);
		assertEquals(1, parser.getSaisies().size());
		final Saisie saisieRelue = parser.getSaisies().iterator().next();
		final ProjetDeSaisie projetRelu = saisieRelue.getProjetDeSaisie();
		// The reread platform must pass ImportUtils' coordinate check, with a Shell as parent.
		assertTrue(ImportUtils.checkPlateformeCoordonneeOrCorrect(new Shell(), relue));
		// le projet relu porte le nom du projet Notation : le nom d'un autre projet est refusé, celui d'une plateforme non
		final List<Boolean> okActif = new ArrayList<Boolean>();
		BureauSansEquinox.repondreALaPremiereVisible(Display.getDefault(), new ArrayDeque<>(List.<Consumer<Shell>>of(s -> {
			final Text nom = (Text) BureauSansEquinox.premier(s, c -> c instanceof Text);
			for (final String essai : List.of("Notation", "P1")) {
				nom.setText(essai);
				okActif.add(s.getDefaultButton().isEnabled());
			}
			BureauSansEquinox.appuyer(s.getDefaultButton());
		})));
		// renameProjet opens its dialog and returns once the queued reply has pressed OK.
		ImportUtils.renameProjet(new Shell(), projetRelu);
		assertEquals(List.of(false, true), okActif);
		transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		// New names keep the reread objects apart from the P1, D1 and Notation already in the
		// site; the project name also replaces the P1 typed into the dialog.
		relue.setNom("P1 xml");
		relue.getDispositifs().get(0).setNom("D1 de P1 xml");
		projetRelu.setNom("Notation xml");
		// Registers the three reread objects as the platform import handler does, then walks each
		// one from its own empty set.
		site.getPlateformeDAO().ajoutePlateforme(relue);
		site.getProjetSaisieDAO().ajouteProjet(projetRelu);
		site.getSaisieDAO().addSaisie(saisieRelue);
		for (final EObject objet : List.of(relue, projetRelu, saisieRelue)) {
			ImportUtils.addToAdonisRec(new HashSet<EObject>(), objet);
		}
		site.sauver();
		transaction.commit();
		// The reread project, dispositif, measurement and variable must point at each other, not
		// at the originals in the site.
		assertSame(relue, projetRelu.getPlateforme());
		assertSame(relue.getDispositifs().get(0), projetRelu.getDispositifs().get(0));
		final MesureVariableReel mesure = (MesureVariableReel) saisieRelue.getSessions().get(0).getMesureVariables().get(0);
		// The value 87.5 set in saisie survives the round trip, on an individual whose dispositif
		// belongs to the reread platform.
		assertEquals(87.5, mesure.getValeur());
		final Individu individu = (Individu) mesure.getObjetMetier();
		assertSame(relue, individu.getParcelleUnitaire().getDispositifParent().getPlateforme());
		assertSame(saisieRelue.getVariables().get(0), mesure.getVariable());
	}

	/** B-EXP-5 : une ligne par note, avec son texte, son auteur, son objet et la place de l'objet. */
	@Test
	void notesExporteesEnCsv(@TempDir final File dossier) throws Exception {
		// PU 2's first individual: number 3, at X = 2, Y = 1.
		final Individu individu = ((PuIndividuel) dispositif.getBlocs().get(0).getParcellesUnitaire().get(1)).getIndividus()
				.get(0);
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Note note = ConceptsDeBaseFactory.eINSTANCE.createNote();
		note.setTexte("feuilles jaunes");
		note.setLoginCreateur("jdupont");
		note.setOnlineUserUri("");
		note.setDateCreation(new Date());
		individu.getNotes().add(note);
		// Two optional columns: alpha takes the individual's X and zeta its number, so 2 and 3 for
		// this individual.
		dispositif.getChampsOptionnels().add(champ("alpha", TypeChampOptionnel.X));
		dispositif.getChampsOptionnels().add(champ("zeta", TypeChampOptionnel.INDIVIDU));
		transaction.commit();
		final File fichier = new File(dossier, "notes.csv");
		// l'exporteur privé que crée ExportNotesCSVHandler pour chaque dispositif choisi
		final Constructor<?> exporteur = Class.forName(ExportNotesCSVHandler.class.getName() + "$NotesCSVExporter")
				.getDeclaredConstructor();
		exporteur.setAccessible(true);
		((PlateformeExporter) exporteur.newInstance()).export(dispositif, fichier.getPath(), false);
		// The optional fields are removed after the export so that later exports of the shared D1
		// do not carry them; the note stays on the individual.
		BureauSansEquinox.modifier(() -> dispositif.getChampsOptionnels().clear());
		final List<String> lignes = Files.readAllLines(fichier.toPath(), StandardCharsets.ISO_8859_1);
		// A header and one row for the one note.
		assertEquals(2, lignes.size());
		assertTrue(lignes.get(1).startsWith("feuilles jaunes;jdupont;"), lignes.get(1));
		// After the text and author come the object type and the same fields as that individual's
		// row in the platform CSV.
		assertTrue(lignes.get(1).contains(";Individu;2;1;;2;;;;T2;1;;D1;P1;2;non;"), lignes.get(1));
		// chaque champ optionnel sous son en-tête
		final List<String> entete = List.of(lignes.get(0).split(";"));
		final String[] valeurs = lignes.get(1).split(";");
		assertEquals(List.of(individu.getX() + "", individu.getNumero() + ""),
				List.of(valeurs[entete.indexOf("alpha")], valeurs[entete.indexOf("zeta")]), lignes.get(1));
	}

	/**
	 * Builds an optional field with the given name and one entry of the given type.
	 */
	private static ChampOptionnel champ(final String nom, final TypeChampOptionnel type) {
		final ChampOptionnel champ = PlateformeFactory.eINSTANCE.createChampOptionnel();
		champ.setNom(nom);
		final ChampOptionnelEnum valeur = PlateformeFactory.eINSTANCE.createChampOptionnelEnum();
		valeur.setChamp(type);
		champ.getChamps().add(valeur);
		return champ;
	}

	/** Un projet Notation sur D1 (la variable Hauteur) et sa saisie d'une mesure sur le premier individu de la PU 2. */
	private static Saisie saisie(final Plateforme plateforme, final Dispositif dispositif) {
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setNomCourt("H");
		hauteur.setDateCreation(new Date());
		hauteur.setTypeVariable(TypeVariable.REEL);
		projet.getVariables().add(hauteur);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(projet);
		saisie.setPlateforme(plateforme);
		saisie.setDateDebut(new Date());
		saisie.setDateFin(new Date());
		// The saisie holds its own copy of Hauteur, and the measurement points at that copy, which
		// the platform XML test matches after rereading.
		final Variable mesuree = EcoreUtil.copy(hauteur);
		saisie.getVariables().add(mesuree);
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		session.setDateFin(new Date());
		session.setExperimentateur(plateforme.getCreateur());
		saisie.getSessions().add(session);
		final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		mesure.setVariable(mesuree);
		// Measured object: PU 2's first individual, number 3, at (2, 1).
		mesure.setObjetMetier(((PuIndividuel) dispositif.getBlocs().get(0).getParcellesUnitaire().get(1)).getIndividus().get(0));
		mesure.setValeur(87.5);
		session.getMesureVariables().add(mesure);
		return saisie;
	}

	/** L'import CSV de ce fichier dans cette création, ses colonnes lues et la correspondance proposée acceptée. */
	private static ImportCsv importCsv(final CreationDispositifImportImpl creation, final String chemin) throws Exception {
		// Sets the reference columns of a dispositif import and reads the file's header, then
		// accepts calculPremapping as it is.
		final ImportCsv importCsv = new ImportCsv(creation);
		importCsv.setSetColonnesRef(DispositifColonnesRefs.getSetDispositifColRef());
		importCsv.setPathFichier(chemin);
		importCsv.readListeColonnes();
		final HashMap<Integer, String> correspondance = new HashMap<Integer, String>();
		// calculPremapping maps a reference name to a column index, and setMappingColonnes takes
		// the reverse, so an entry X → 0 becomes 0 → X. Two names with the same index would leave
		// only the last one.
		for (final Map.Entry<String, Integer> colonne : importCsv.calculPremapping().entrySet()) {
			correspondance.put(colonne.getValue(), colonne.getKey());
		}
		importCsv.setMappingColonnes(correspondance);
		return importCsv;
	}

	private static List<String> messages(final ImportCsv importCsv) {
		final List<String> messages = new ArrayList<String>();
		// Each error becomes its line followed by its message, so a failed assertion lists the
		// errors readably.
		importCsv.getListError().forEach(e -> messages.add(e.getErrorLigne() + " " + e.getMessage()));
		return messages;
	}

	/**
	 * Compares by identity, not equals, so only the very object searched for counts.
	 */
	private static boolean contient(final Iterable<Dispositif> dispositifs, final Dispositif cherche) {
		for (final Dispositif d : dispositifs) {
			if (d == cherche) {
				return true;
			}
		}
		return false;
	}
}
