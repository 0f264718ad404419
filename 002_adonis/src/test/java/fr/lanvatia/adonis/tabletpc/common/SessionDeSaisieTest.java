/*
 * Builds a small field-entry project in code, with two individuals, an integer variable "epis" and
 * a real variable "poids" whose active interval test has a maximum of 10, and saves it as XMI. It
 * then drives SaisieManager and its entry zones the way the tablet does, and checks the result on
 * disk. The helper demarrer must run first: it starts the activators and sets the instance
 * location, the ini file and the xml parser. A display timer answers each question dialog that
 * validation opens, because validation blocks while a dialog is open. saisir fills and validates
 * one individual's zones, then sauver writes the file, which is reloaded and compared.
 */
package fr.lanvatia.adonis.tabletpc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.tabletpc.dao.DaoActivator;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ZoneSaisieUtil;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * Une nouvelle saisie du terrain : le projet (deux individus, les variables epis et poids, poids testé dans [0 ; 10])
 * chargé par SaisieManager (XmlDataSource.init, createNouvelleSaisie, createNewSession), les valeurs tapées dans les
 * zones de saisie et validées par individu comme le bouton Valider. Le poids 25 est refusé (l'opérateur choisit de
 * ressaisir) ; l'individu revalidé sans poids, sauvé comme Sauvegarder (persist), relu par le chargeur du terrain.
 * <p>
 * Hors du terrain lancé : SaisieManager.init (service des commandes, imprimante) est remplacé par son constructeur,
 * les vues de mesure (plan de travail) par leur base AbstractMesureComposite, l'emplacement de l'instance par un dossier.
 */
class SessionDeSaisieTest {

	@Test
	void deuxIndividusDeuxVariablesUnPoidsRefuse(@TempDir final File dossier) throws Exception {
		// Runs before any file is written or loaded, so the activators, instance location, ini
		// file and xml factory are ready when References and the DAO are used.
		demarrer(dossier);
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Essai");
		final CodeEtat manquante = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		manquante.setIntitule("Donnée Manquante");
		projet.getCodesEtats().add(manquante);
		final PuIndividuel pu = p.createPuIndividuel();
		// Individuals are numbered 1 and 2. get(n - 1) is the one just added, and these numbers
		// are what saisir passes to getObjetMetier and what the final map keys end with.
		for (int n = 1; n <= 2; n++) {
			pu.getIndividus().add(p.createIndividu());
			pu.getIndividus().get(n - 1).setNumero(n);
		}
		final Dispositif dispositif = p.createDispositif();
		dispositif.getBlocs().add(p.createBloc());
		dispositif.getBlocs().get(0).getParcellesUnitaire().add(pu);
		projet.setPlateforme(p.createPlateforme());
		projet.getPlateforme().getDispositifs().add(dispositif);
		// The same dispositif goes into the platform and into the project's own list.
		projet.getDispositifs().add(dispositif);
		variable(projet, "epis", TypeVariable.ENTIERE);
		final TestSurIntervalles test = VariablesFactory.eINSTANCE.createTestSurIntervalles();
		test.setNom("poids dans [0 ; 10]");
		test.setActive(true);
		// Both limits come from limite(), which sets only the maximum (10), so 25 fails the test
		// while 2.3 passes.
		test.setLimiteObligatoire(limite());
		test.setLimiteOptionnel(limite());
		variable(projet, "poids", TypeVariable.REEL).getTests().add(test);
		// The project file path is reused three times: for the save below, for the manager's load
		// and for the reload after sauver.
		final String fichier = References.getPathProjetSaisieDir(projet) + References.ADONIS_FILE;
		final Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(fichier));
		// Platform and project are roots of one resource, so the project's reference to its
		// platform is stored in the same file.
		resource.getContents().add(projet.getPlateforme());
		resource.getContents().add(projet);
		resource.save(null);

		// SaisieFormEditor : SaisieManager.init(fichier du projet, NOUVELLE_SAISIE), moins l'imprimante et les commandes
		final Constructor<SaisieManager> c = SaisieManager.class.getDeclaredConstructor(AdonisFileResource.class, AdonisUmpcMode.class);
		// The constructor takes the loaded file resource and the mode, and is reached through
		// reflection instead of init.
		c.setAccessible(true);
		final SaisieManager manager = c.newInstance(AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier), AdonisUmpcMode.NOUVELLE_SAISIE);
		// The field is static (null receiver), so code that reads SaisieManager.saisieManager gets
		// this instance.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final List<String> questions = new ArrayList<String>();
		// Each tick scans every shell. For a visible MessageDialog it records "title / default
		// button" and clicks that button, which answers the question with its default.
		final Runnable ressaisir = new Runnable() { // chaque question : son titre et son bouton par défaut, cliqué
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						questions.add(s.getText() + " / " + s.getDefaultButton().getText());
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				// Reschedules itself unconditionally. Without this, only the first tick would run,
				// and a dialog opened later by validation would block the test forever.
				display.timerExec(100, this);
			}
		};
		// Scheduled before the first saisir, since the dialog's own event loop is where the timer
		// fires.
		display.timerExec(100, ressaisir);
		try {
			// Individual 1: epis 3, poids 2.3 is within the maximum 10, so validation succeeds.
			assertTrue(saisir(shell, manager, 1, "3", "2.3"));
			// poids 25 exceeds the maximum 10. The test failure raises a question, the default YES
			// (re-enter) is clicked, and validation returns false.
			assertFalse(saisir(shell, manager, 2, "4", "25"));
			// Exactly one question must have been asked across all three validations.
			assertEquals(List.of("Echec d'un test sur la mesure / " + IDialogConstants.YES_LABEL), questions); // ressaisir
			// Empty poids is accepted. After saving it reads back as 0.0 with the state code
			// "Donnée Manquante".
			assertTrue(saisir(shell, manager, 2, "4", ""));
		} finally {
			// A negative delay cancels the pending timer, so the polling stops even when an
			// assertion fails.
			display.timerExec(-1, ressaisir);
			shell.dispose();
		}
		// Automatic saving is off in the ini, so this explicit save is what puts the measures on
		// disk.
		manager.sauver();

		final Map<String, Object> mesures = new TreeMap<String, Object>();
		// Reads the file anew from disk rather than trusting the in-memory model, and takes the
		// first session's measures.
		for (final MesureVariable m : AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier).getSaisieEnCours()
				.getSessions().get(0).getMesureVariables()) {
			// The key is the variable name plus the individual number, for example "poids2". The
			// value is read through the "valeur" feature by reflection, because it is typed
			// differently per measure class, and the state code label is appended when present.
			mesures.put(m.getVariable().getNom() + ((Individu) m.getObjetMetier()).getNumero(),
					m.eGet(m.eClass().getEStructuralFeature("valeur")) + (m.getCodeEtat() == null ? "" : " " + m.getCodeEtat().getIntitule()));
		}
		// The TreeMap sorts keys, so the expected string has a fixed order.
		assertEquals("{epis1=3, epis2=4, poids1=2.3, poids2=0.0 Donnée Manquante}", mesures.toString());
	}

	/** Les zones de saisie de l'individu n° n (une par variable de la saisie), remplies puis validées. */
	private static boolean saisir(final Shell shell, final SaisieManager manager, final int n, final String epis, final String poids) {
		// n is the individual's numero, as set when the project was built.
		final ObjetMetier individu = manager.getObjetMetier(TypeUniteParcours.INDIVIDU, n);
		manager.setObjetMetierCurrent(individu);
		final List<MesureController> zones = new ArrayList<MesureController>();
		for (final Variable v : manager.getListVariablesForObjetMetier(individu)) {
			// The instance initializer sets the protected fields in order: variable and individual
			// first, then the measure, then the widget. The vue field initializer runs before that
			// block, so createWidget gets a live parent composite.
			final MesureController zone = new MesureController(null) {
				private final AbstractMesureComposite vue = new AbstractMesureComposite(shell, SWT.NONE) {
				};
				{
					variable = v;
					objetMetier = individu;
					mesure = createMesureVariable();
					widget = createWidget(vue, v.getFormat());
				}

				// The view switches and enabling are no-ops: only the widget and the measure
				// matter here.
				@Override protected void switchViewMesure() { }
				@Override protected void switchViewCodeEtat(final String text) { }
				@Override public void setEnabled(final boolean enabled) { }
				@Override public AbstractMesureComposite getView() {
					return vue;
				}
			};
			((Text) zone.getWidgetControl()).setText("epis".equals(v.getNom()) ? epis : poids);
			zones.add(zone);
			// Every zone shares the same growing list as its neighbours, so at validation each
			// sees all zones of the individual.
			zone.setVoisins(zones);
		}
		// The boolean result is what the test asserts; false means a failed test was answered by
		// re-entering.
		return ZoneSaisieUtil.validerSaisie(zones, true, false);
	}

	private static Variable variable(final ProjetDeSaisie projet, final String nom, final TypeVariable type) {
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		v.setNom(nom);
		v.setTypeVariable(type);
		// Both variables are bound to INDIVIDU, matching the objects saisir selects.
		v.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		projet.getVariables().add(v);
		return v;
	}

	private static MinMaxDouble limite() {
		final MinMaxDouble limite = ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble();
		// Only the maximum is set; the minimum is left at its default.
		limite.setMaxDouble(10);
		return limite;
	}

	/** Ce qu'Equinox et le plugin.xml donnent au terrain : journaux, emplacement de l'instance, adonisUmpc.ini, *.xml. */
	private static void demarrer(final File dossier) throws Exception {
		// Starts the DAO, common, entry and core activators without Equinox and returns their
		// shared bundle context.
		final BundleContext contexte = BureauSansEquinox.demarrerActivateurs(new DaoActivator(), new CommonActivator(),
				new ActivatorSaisie(), new CoreUtilActivator());
		BureauSansEquinox.emplacementDInstance(contexte, dossier);
		System.setProperty("adonis.test.workspace", dossier.getPath());
		// The ini turns automatic saving off, so only manager.sauver() writes the project.
		final File ini = new File(dossier, "adonisUmpc.ini"); // sauvegarde automatique coupée : on sauve comme Sauvegarder
		Files.writeString(ini.toPath(), "[Sauvegarde]\nsauvegardeAutoActive = false\n");
		AdonisUmpcProperties.setFile(ini);
		// Maps the .xml extension to the XMI factory so that files loaded by extension are parsed
		// as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
