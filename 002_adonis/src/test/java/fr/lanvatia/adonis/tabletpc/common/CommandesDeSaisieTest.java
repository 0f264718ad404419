/*
 * Exercises the field editors' commands against a two-individual project that ecrireProjet writes
 * as XMI into the shared temporary folder and reloads from disk. The commands' effects are checked
 * by rereading the file after each step. Every test first writes a project, then opens it through
 * ouvrir, which builds a SaisieManager and installs it in that class's static fields. The
 * commands' dialogs are answered by repondre while the operation runs. The static manager, the
 * printer and UtilisateurCourant's selected route are shared state that each ouvrir call
 * overwrites. Any helper that reads the current manager must therefore come after the latest
 * ouvrir.
 */
package fr.lanvatia.adonis.tabletpc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.print.ImprimanteManager;
import fr.lanvatia.adonis.core.print.ImprimanteManagerFactory;
import fr.lanvatia.adonis.core.print.model.IndividuOuPUSurfaciqueContexteSaisie;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.DispositifCreator;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.tabletpc.saisie.service.ControleService;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.tabletpc.dao.DaoActivator;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ControleComposite;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * Les commandes des éditeurs de saisie, de contrôle et de spatialisation du terrain, par les opérations qu'elles
 * lancent (SaisieManager, ControleService, DispositifCreator) sur un projet ouvert comme ChoixProjetDeSaisiePage
 * l'ouvre dans son mode : Interrompre (la saisie se propose en reprise, qui retrouve les mesures passées), Clôturer
 * (« Donnée Manquante » aux objets du cheminement imposé restés sans mesure), Abandonner (le projet repart en nouvelle
 * saisie), Terminer le contrôle (les objets non contrôlés en anomalie, les dispositifs à valider), Reprendre le
 * contrôle sans cheminement (les objets déjà contrôlés hors de la liste à contrôler), Interrompre puis
 * Annuler la spatialisation (la structure initiale des dispositifs rétablie, à chaque annulation), Imprimer la saisie
 * (contexte et mesures de chaque objet validé).
 * <p>
 * Hors du terrain lancé : les questions des commandes (plan de travail) sont sautées, SaisieManager.init est remplacé
 * par son constructeur et son imprimante (celle de la fabrique, sans imprimante par défaut, ou un relevé des lignes
 * demandées), l'emplacement de l'instance par un dossier.
 */
class CommandesDeSaisieTest {

	@TempDir
	static File dossier;

	/**
	 * Runs once before every test: it starts the activators, then redirects the instance location,
	 * the workspace property and the ini file into the temporary folder.
	 */
	@BeforeAll
	static void demarrer() throws Exception {
		final BundleContext contexte = BureauSansEquinox.demarrerActivateurs(new DaoActivator(), new CommonActivator(),
				new ActivatorSaisie(), new CoreUtilActivator());
		// Points the instance location at the temporary folder, so that files the activators
		// resolve from it land there too.
		BureauSansEquinox.emplacementDInstance(contexte, dossier);
		System.setProperty("adonis.test.workspace", dossier.getPath());
		final File ini = new File(dossier, "adonisUmpc.ini");
		// The ini turns automatic backup off, so the project file changes only through the
		// explicit saves the tests trigger.
		Files.writeString(ini.toPath(), "[Sauvegarde]\nsauvegardeAutoActive = false\n");
		AdonisUmpcProperties.setFile(ini);
		// Without this mapping EMF would have no factory for the ".xml" project files that
		// ecrireProjet saves and loadAdonisTabletFile reads.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
	}

	@Test
	void interrompueRepriseEtClotureeAvecDonneeManquante() throws Exception {
		// Individual 1 gets hauteur 12.5 and individual 2 stays unmeasured. Interrupting the entry
		// must then show exactly one dialog, titled "Information".
		final String fichier = ecrireProjet("Reprise", EtatDispositif.VALIDE);
		final SaisieManager manager = ouvrir(fichier, AdonisUmpcMode.NOUVELLE_SAISIE);
		mesurer(manager, 1, 12.5);
		final List<String> messages = new ArrayList<String>();
		repondre(messages, () -> manager.interrompreCurrentSaisie());
		assertEquals(List.of("Information"), messages);

		AdonisFileResource relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
		// After the interruption, the reloaded file offers a resumed entry instead of a new one.
		assertTrue(relu.isInMode(AdonisUmpcMode.REPRISE_SAISIE));
		assertFalse(relu.isInMode(AdonisUmpcMode.NOUVELLE_SAISIE));
		// Reopening in resume mode must find the earlier measure, so only individual 1 counts as
		// already visited.
		final SaisieManager reprise = ouvrir(fichier, AdonisUmpcMode.REPRISE_SAISIE);
		assertTrue(reprise.objetDejaParcouru(reprise.getObjetMetier(TypeUniteParcours.INDIVIDU, 1)));
		assertFalse(reprise.objetDejaParcouru(reprise.getObjetMetier(TypeUniteParcours.INDIVIDU, 2)));
		// False because individual 2 still has no measure on the imposed route.
		assertFalse(reprise.checkTousObjetsSaisie()); // la question de Clôturer avertit
		repondre(messages, () -> reprise.cloturerCurrentSaisie());
		assertEquals(List.of("Information", "Information"), messages);

		relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
		assertEquals(1, relu.getListSaisieTerminee().size());
		final Saisie saisie = relu.getListSaisieTerminee().get(0);
		assertTrue(saisie.isCheminementImpose());
		// A TreeMap sorts the keys, so toString lists "hauteur1" before "hauteur2" whatever order
		// the sessions hold the measures in.
		final Map<String, String> mesures = new TreeMap<String, String>();
		saisie.getSessions().forEach(s -> s.getMesureVariables().forEach(m -> mesures.put(
				m.getVariable().getNom() + ((Individu) m.getObjetMetier()).getNumero(),
				((MesureVariableReel) m).getValeur() + (m.getCodeEtat() == null ? "" : " " + m.getCodeEtat().getIntitule()))));
		// Closing fills the unmeasured individual 2 with NaN and the project's "Donnée Manquante"
		// state code. The measured value 12.5 is kept unchanged.
		assertEquals("{hauteur1=12.5, hauteur2=NaN Donnée Manquante}", mesures.toString());
		// One session from before the interruption plus one opened by the resumed entry.
		assertEquals(2, saisie.getSessions().size());
	}

	/** Un projet que le disque refuse d'écrire : l'échec est dit, et l'interruption n'annonce pas une saisie à reprendre. */
	@Test
	void interruptionEnEchecQuandLeProjetNePeutEtreEcrit() throws Exception {
		final String fichier = ecrireProjet("Illisible", EtatDispositif.VALIDE);
		final SaisieManager manager = ouvrir(fichier, AdonisUmpcMode.NOUVELLE_SAISIE);
		mesurer(manager, 1, 12.5);
		// Replacing the project file with a directory of the same name makes the save fail while
		// the manager still holds the loaded model.
		Files.delete(Path.of(fichier));
		Files.createDirectory(Path.of(fichier));
		final List<String> messages = new ArrayList<String>();
		// repondre lets the operation's exception pass through after cancelling its timer. The
		// only dialog seen is the one titled "Sauvegarde", with no "Information" dialog announcing
		// a resume.
		assertThrows(IllegalStateException.class, () -> repondre(messages, () -> manager.interrompreCurrentSaisie()));
		assertEquals(List.of("Sauvegarde"), messages);
	}

	@Test
	void abandonneeLeProjetRepartEnNouvelleSaisie() throws Exception {
		final String fichier = ecrireProjet("Abandon", EtatDispositif.VALIDE);
		final SaisieManager manager = ouvrir(fichier, AdonisUmpcMode.NOUVELLE_SAISIE);
		// No measure was taken, so the abandoned entry's session is empty and is not written.
		repondre(new ArrayList<String>(), () -> manager.abandonnerCurrentSaisie(true));

		final AdonisFileResource relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
		assertEquals(StatutSaisie.ABANDONEE, relu.getListSaisie().get(0).getStatusSaisie());
		assertTrue(relu.getListSaisie().get(0).getSessions().isEmpty()); // session vide non conservée
		assertTrue(relu.isInMode(AdonisUmpcMode.NOUVELLE_SAISIE));
		assertFalse(relu.isInMode(AdonisUmpcMode.REPRISE_SAISIE));
	}

	@Test
	void controleTermineLesNonControlesEnAnomalie() throws Exception {
		// Creating the device in CONTROLE_EN_COURS is what puts the reloaded file in CONTROLE
		// mode.
		final String fichier = ecrireProjet("Controle", EtatDispositif.CONTROLE_EN_COURS);
		assertTrue(AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier).isInMode(AdonisUmpcMode.CONTROLE));
		final SaisieManager manager = ouvrir(fichier, AdonisUmpcMode.CONTROLE);
		// Built directly, as the control commands use it; it works on the current manager that
		// ouvrir has just installed.
		final ControleService controle = new ControleService();
		final List<ObjetMetier> individus = List.of(manager.getObjetMetier(TypeUniteParcours.INDIVIDU, 1),
				manager.getObjetMetier(TypeUniteParcours.INDIVIDU, 2));

		// ControleComposite.validerControle de l'individu 1, traitement constaté choisi
		controle.removeAnomalieNonControleAno(individus.get(0));
		// An alphanumeric measure with the value "Controlée" on individual 1 is what makes
		// objetDejaControle report that individual as controlled.
		final MesureVariableAlphanumerique controlee = SaisieTerrainFactory.eINSTANCE.createMesureVariableAlphanumerique();
		controlee.setValeur("Controlée");
		controlee.setObjetMetier(individus.get(0));
		manager.getCurrentSession().getMesureVariables().add(controlee);
		manager.sauver();
		// TerminerControleCommand : les objets à contrôler restants en anomalie, les dispositifs à valider
		for (final ObjetMetier individu : individus) {
			if (!manager.objetDejaControle(individu)) {
				// Called twice for the same individual. The single anomaly asserted below shows
				// that the second call adds no duplicate.
				controle.addAnomalieNonControleAno(individu);
				controle.addAnomalieNonControleAno(individu);
			}
		}
		// The devices are marked to be validated before closing, so the saved file carries that
		// state.
		manager.getCurrentProjetDeSaisie().getDispositifs().forEach(d -> d.setEtat(EtatDispositif.CONTROLE_AVALIDER));
		repondre(new ArrayList<String>(), () -> manager.cloturerCurrentSaisie());

		final AdonisFileResource relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
		final Dispositif dispositif = relu.getProjetDeSaisie().getDispositifs().get(0);
		assertEquals(EtatDispositif.CONTROLE_AVALIDER, dispositif.getEtat());
		// Only individual 2 was left uncontrolled, so exactly one INDIVIDU_NON_CONTROLE anomaly is
		// kept, and it points to individual number 2.
		assertEquals(1, dispositif.getAnomalies().size());
		assertEquals(TypeAnomalie.INDIVIDU_NON_CONTROLE, dispositif.getAnomalies().get(0).getTypeAnomalie());
		assertEquals(2, ((Individu) dispositif.getAnomalies().get(0).getObjetMetier()).getNumero());
		// Once the control awaits validation, the file offers no mode at all. The mode name is
		// passed so that a failure says which mode was offered.
		for (final AdonisUmpcMode mode : AdonisUmpcMode.values()) {
			assertFalse(relu.isInMode(mode), mode.name()); // le contrôle attend sa validation au bureau
		}
	}

	@Test
	void controleReprisSansCheminementSansLesObjetsDejaControles() throws Exception {
		final String fichier = ecrireProjet("Reprise du contrôle", EtatDispositif.CONTROLE_EN_COURS);
		final SaisieManager manager = ouvrir(fichier, AdonisUmpcMode.CONTROLE);
		// ControleComposite.validerControle de l'individu 1, puis Interrompre le contrôle
		final MesureVariableAlphanumerique controlee = SaisieTerrainFactory.eINSTANCE.createMesureVariableAlphanumerique();
		controlee.setValeur("Controlée");
		controlee.setObjetMetier(manager.getObjetMetier(TypeUniteParcours.INDIVIDU, 1));
		manager.getCurrentSession().getMesureVariables().add(controlee);
		// The save writes the control of individual 1 to disk, so the second ouvrir below rereads
		// it.
		manager.sauver();

		// la reprise sans cheminement : la page de contrôle fait la liste des objets à contrôler
		final SaisieManager reprise = ouvrir(fichier, AdonisUmpcMode.CONTROLE);
		// With the calculated routes emptied and no selected route, the control page takes its
		// no-route path and builds the list of objects to control itself.
		reprise.getCurrentProjetDeSaisie().getCheminementCalcules().clear();
		UtilisateurCourant.setCheminementSelectionne(null);
		// Reinitialised after the route list was cleared, so the service does not keep the route
		// that ouvrir loaded.
		CheminementService.getInstance().init();
		BureauSansEquinox.imagesDesFragments();
		// The composite needs a parent shell. The finally block disposes it even if construction
		// fails, so no shell is left on the shared Display.
		final Shell shell = new Shell(Display.getDefault());
		try {
			new ControleComposite(shell, new FormToolkit(shell.getDisplay()), SWT.NONE, null);
		} finally {
			shell.dispose();
		}
		// The static list excludes individual 1, which was controlled before the interruption, and
		// holds only individual 2.
		assertEquals(List.of(reprise.getObjetMetier(TypeUniteParcours.INDIVIDU, 2)), ControleComposite.getObjetsAcontroler());
	}

	@Test
	void spatialisationInterrompuePuisAnnuleeDeuxFois() throws Exception {
		final String fichier = ecrireProjet("Spatialisation", EtatDispositif.SAISIE_COORDONNEE_EN_COURS);
		final SaisieManager manager = ouvrir(fichier, AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE);
		// Individual 2 is removed from both the map and the resource, so the saved structure holds
		// only individual 1.
		manager.deleteToMapAndRessource(manager.getObjetMetier(TypeUniteParcours.INDIVIDU, 2));
		repondre(new ArrayList<String>(), () -> manager.interrompreCurrentSaisieSpatialisation());
		// The preferences are saved explicitly after the interruption, before the file is reread.
		manager.sauverPreferences();
		AdonisFileResource relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
		assertTrue(relu.isInMode(AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE));
		assertEquals(1, individus(relu).size());

		// The cancel is run twice to show that it restores the initial structure each time, not
		// only on the first try.
		for (int fois = 1; fois <= 2; fois++) {
			final SaisieManager reprise = ouvrir(fichier, AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE);
			// d'abord la saisie interrompue (sa session et la nouvelle), puis une nouvelle saisie
			assertEquals(3 - fois, reprise.getCurrentSaisie().getSessions().size());
			// AnnulerSpatialisationCommand
			reprise.getCurrentSaisie().getSessions().forEach(s -> s.getMesureVariables().clear());
			for (final Dispositif dispositif : reprise.getCurrentProjetDeSaisie().getDispositifs()) {
				// Rebuilds each device from its protocol's initial structure. ecrireProjet copied
				// that bloc while it still held both individuals, which brings individual 2 back.
				new DispositifCreator().peupleFromStructureInitiale(dispositif);
			}
			// Passing false, as the cancel command does; the reload below then shows both
			// individuals and the spatialisation mode still offered.
			reprise.abandonnerCurrentSaisie(false);
			relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
			assertEquals(List.of(1, 2), individus(relu), "annulation " + fois);
			assertTrue(relu.isInMode(AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE));
		}
	}

	/**
	 * Reads the individual numbers, in list order, from the first PU of the first bloc of the
	 * first device. The casts assume the layout that ecrireProjet builds.
	 */
	private static List<Integer> individus(final AdonisFileResource ressource) {
		final List<Integer> numeros = new ArrayList<Integer>();
		((PuIndividuel) ressource.getProjetDeSaisie().getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0))
				.getIndividus().forEach(i -> numeros.add(i.getNumero()));
		return numeros;
	}

	@Test
	void impressionProgressiveDuContexteEtDesMesures() throws Exception {
		final SaisieManager manager = ouvrir(ecrireProjet("Impression", EtatDispositif.VALIDE), AdonisUmpcMode.NOUVELLE_SAISIE);
		final List<String> lignes = new ArrayList<String>();
		// Replaces the static printer with a proxy that records one text line per call instead of
		// printing. It stays installed until the next ouvrir resets the field.
		champ(SaisieManager.class, "imprimanteManager").set(null, Proxy.newProxyInstance(CommandesDeSaisieTest.class.getClassLoader(),
				new Class<?>[] { ImprimanteManager.class }, (x, m, a) -> {
					// A context argument becomes "name xX yY n°N treatment". For individual 2,
					// ecrireProjet set x = 2 and y = 2 + 2 = 4, which gives "D1 x2 y4 n°2 T1".
					if (a != null && a[0] instanceof IndividuOuPUSurfaciqueContexteSaisie) {
						final IndividuOuPUSurfaciqueContexteSaisie c = (IndividuOuPUSurfaciqueContexteSaisie) a[0];
						lignes.add(c.getNomDispositif() + " x" + c.getX() + " y" + c.getY() + " n°" + c.getNumber() + " "
								+ c.getTraitementCourt());
					} else if (a != null && a[0] instanceof fr.lanvatia.adonis.core.print.model.Variable) {
						final fr.lanvatia.adonis.core.print.model.Variable v = (fr.lanvatia.adonis.core.print.model.Variable) a[0];
						lignes.add(m.getName().replace("imprimerSaisie", "") + " " + v.getNomCourt() + " " + v.getValeur()
								+ " " + v.getHorodatage());
					}
					return null;
				}));
		// A generating variable "nbEpi" whose generated variable "grains" is printed under the
		// combined name "Epi-grains", as the expected lines show.
		final VariableGeneratrice epi = VariablesFactory.eINSTANCE.createVariableGeneratrice();
		epi.setNomCourt("nbEpi");
		epi.setNomGenere("Epi");
		epi.getVariablesGenerees().add(VariablesFactory.eINSTANCE.createVariable());
		epi.getVariablesGenerees().get(0).setNomCourt("grains");
		// The parent measure 2 is timestamped at hour 9. Its two generated measures, 30 and 28,
		// are both timestamped at hour 14, and they print in insertion order.
		final MesureVariableEntiere mesureEpi = entier(epi, 2, 9);
		mesureEpi.getMesuresGenerees().add(entier(epi.getVariablesGenerees().get(0), 30, 14));
		mesureEpi.getMesuresGenerees().add(entier(epi.getVariablesGenerees().get(0), 28, 14));

		// AbstractZoneSaisie.validerSaisie, l'individu 2 validé
		manager.setObjetMetierCurrent(manager.getObjetMetier(TypeUniteParcours.INDIVIDU, 2));
		manager.imprimerContextePUOuIndividu();
		manager.imprimerArborescenceValeurs(mesureEpi, null);
		assertEquals(List.of("D1 x2 y4 n°2 T1", "VariableGeneratrice nbEpi 2 02/05/2024 09:05",
				"Variable Epi-grains 30 02/05/2024 14:05", "Variable Epi-grains 28 02/05/2024 14:05"), lignes);
	}

	/**
	 * Builds an integer measure of v. The timestamp is at the given hour and minute 5.
	 * GregorianCalendar months count from zero, so 4 is the fifth month, which shows as "/05/" in
	 * the printed lines.
	 */
	private static MesureVariableEntiere entier(final Variable v, final int valeur, final int heure) {
		final MesureVariableEntiere m = SaisieTerrainFactory.eINSTANCE.createMesureVariableEntiere();
		m.setVariable(v);
		m.setValeur(valeur);
		m.setHorodatage(new GregorianCalendar(2024, 4, 2, heure, 5).getTime());
		return m;
	}

	/** Un projet : un dispositif, un bloc, une PU de deux individus, la variable hauteur, le cheminement imposé. */
	private static String ecrireProjet(final String nom, final EtatDispositif etat) throws Exception {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		// The state code that closing an entry applies to objects left without a measure; the
		// first test reads it back by its label.
		final CodeEtat manquante = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		manquante.setIntitule("Donnée Manquante");
		projet.getCodesEtats().add(manquante);
		final PuIndividuel pu = p.createPuIndividuel();
		final CheminementCalcule chemin = CheminementFactory.eINSTANCE.createCheminementCalcule();
		// The route's trigger is set to ENTREE.
		chemin.setDeclenchement(DeclenchementSaisie.ENTREE);
		// Individual n lies at x = n, y = n + 2, so individual 1 sits at (1, 3) and individual 2
		// at (2, 4). Each individual joins both the PU and the imposed route, in number order.
		for (int n = 1; n <= 2; n++) {
			final Individu individu = p.createIndividu();
			individu.setNumero(n);
			individu.setX(n);
			individu.setY(n + 2);
			pu.getIndividus().add(individu);
			chemin.getObjets().add(individu);
		}
		final Dispositif dispositif = p.createDispositif();
		dispositif.setNom("D1");
		dispositif.setEtat(etat);
		dispositif.getBlocs().add(p.createBloc());
		dispositif.getBlocs().get(0).getParcellesUnitaire().add(pu);
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole(); // la structure initiale : la même
		protocole.getTraitements().add(ProtocoleFactory.eINSTANCE.createTraitement());
		protocole.getTraitements().get(0).setNomCourt("T1");
		// The treatment is set before the bloc is copied, so the PU in the initial structure also
		// refers to T1.
		pu.setTraitement(protocole.getTraitements().get(0));
		// The copy is taken while the PU still holds both individuals. Restoring from it therefore
		// brings back anything deleted later.
		protocole.getStructureInitiale().add(EcoreUtil.copy(dispositif.getBlocs().get(0)));
		dispositif.setProtocoles(protocole);
		projet.setPlateforme(p.createPlateforme());
		projet.getPlateforme().getDispositifs().add(dispositif);
		// The device goes into both the platform's list and the project's list, because the tests
		// read it through either one.
		projet.getDispositifs().add(dispositif);
		projet.getSectionCheminements().add(CheminementFactory.eINSTANCE.createSectionCheminement());
		projet.getSectionCheminements().get(0).getCheminementCalcules().add(chemin);
		projet.getCheminementCalcules().add(chemin);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		hauteur.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		hauteur.setNbRepetitionSaisies(1);
		hauteur.setActive(true);
		projet.getVariables().add(hauteur);
		final String fichier = References.getPathProjetSaisieDir(projet) + References.ADONIS_FILE;
		final Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(fichier));
		// The platform and the project are saved as two roots of the same resource, so the
		// project's reference to its platform resolves inside this one file.
		resource.getContents().add(projet.getPlateforme());
		resource.getContents().add(projet);
		resource.save(null);
		return fichier;
	}

	/**
	 * SaisieManager.init(fichier, mode) comme ChoixProjetDeSaisiePage la lance, le cheminement imposé choisi, moins
	 * les commandes du plan de travail.
	 */
	private static SaisieManager ouvrir(final String fichier, final AdonisUmpcMode mode) throws Exception {
		final AdonisFileResource ressource = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier);
		// The project's first calculated route is selected before the manager is built.
		UtilisateurCourant.setCheminementSelectionne(ressource.getProjetDeSaisie().getCheminementCalcules().get(0));
		// The constructor is private, so reflection builds the manager in place of init, without
		// the work-plan questions.
		final Constructor<SaisieManager> c = SaisieManager.class.getDeclaredConstructor(AdonisFileResource.class, AdonisUmpcMode.class);
		c.setAccessible(true);
		final SaisieManager manager = c.newInstance(ressource, mode);
		// Overwrites the static singleton, so code that reaches the manager statically works on
		// this instance; each call replaces the previous test's manager.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
		// Each opening reinstalls the printer from the factory, which discards any recording proxy
		// a previous test left in place.
		champ(SaisieManager.class, "imprimanteManager").set(null, ImprimanteManagerFactory.create());
		// Initialised only after the new manager has been installed, so the service reads this
		// manager's project.
		CheminementService.getInstance().init();
		return manager;
	}

	/** La mesure de hauteur de l'individu n° n, comme la zone de saisie la crée et la valide. */
	private static void mesurer(final SaisieManager manager, final int n, final double valeur) throws Exception {
		final Individu individu = (Individu) manager.getObjetMetier(TypeUniteParcours.INDIVIDU, n);
		// Takes the first variable for the individual, which is hauteur, the only variable
		// ecrireProjet defines.
		final Variable hauteur = manager.getListVariablesForObjetMetier(individu).iterator().next();
		final MesureVariable mesure = MesureUtil.createMesureVariable(individu, hauteur);
		MesureUtil.setMesureValue(mesure, valeur);
		// The session is attached before the measure is handed to the manager.
		mesure.setSession(manager.getCurrentSession());
		manager.addMesureVariable(mesure);
	}

	/** Lance l'opération en cliquant le bouton par défaut de chaque message ouvert, dont le titre est noté. */
	private static void repondre(final List<String> messages, final Runnable operation) {
		// Dialogs run on the same thread as the operation. Because MessageDialog.open runs a
		// nested event loop, the timer still fires while a dialog blocks the operation.
		final Display display = Display.getDefault();
		final Runnable clic = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					// Only visible message dialogs are answered. The shell title is recorded
					// before the default button is selected.
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						messages.add(s.getText());
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				// Reschedules itself every 100 ms, so dialogs opened one after another are each
				// answered.
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, clic);
		try {
			operation.run();
		} finally {
			// A delay of -1 cancels the pending timer. Because this runs in finally, a failing
			// operation still leaves no timer clicking in later tests.
			display.timerExec(-1, clic);
		}
	}

	/**
	 * Looks the field up on the given class only, not its superclasses, and makes it accessible.
	 * Static fields are then set with a null target, as ouvrir does.
	 */
	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
