/*
 * Drives TestExecutionService.executeTest on two field-measure controllers linked as neighbours,
 * with real SWT text widgets feeding integer, real and date measures. Each test builds a project
 * and makes it current through a SaisieManager installed by reflection. It then attaches a
 * combination or conditional test to a variable and runs executeTest. While it runs, a repeating
 * display timer answers No to every message dialog and records the dialog's title. The timer is
 * cancelled in a finally block before the recorded titles are checked.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Le test de combinaison « épis + poids dans [0 ; 10] » d'une variable réelle, sur un entier et un réel tapés dans les
 * zones de saisie : accepté, puis refusé et la valeur effacée quand l'opérateur ne confirme pas.
 * <p>
 * Les vues de mesure du terrain (MesureFormComposite, MesureTabComposite) demandent le plan de travail lancé : le
 * contrôleur de mesure a ici pour vue leur base, AbstractMesureComposite, et sa zone de saisie est celle du programme.
 */
class TestExecutionServiceTest {

	@Test
	void combinaisonEntierReelAccepteePuisRefusee() throws Exception {
		final Display display = Display.getDefault();
		// The shell only parents the measure views; disposing it in the outer finally block
		// releases every widget created below.
		final Shell shell = new Shell(display);
		try {
			final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
			// Makes projet the current project of the SaisieManager singleton, with no launched
			// work plan behind it.
			installeSaisieManager(projet);
			final Variable epis = variable(projet, "epis", TypeVariable.ENTIERE);
			final Variable poids = variable(projet, "poids", TypeVariable.REEL);
			final MinMaxDouble limite = ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble();
			limite.setMinDouble(0);
			limite.setMaxDouble(10);
			// Adds epis and poids and checks the sum against limite, the range from 0 to 10 set
			// just above.
			final TestCombinaisonEntreVariables test = VariablesFactory.eINSTANCE.createTestCombinaisonEntreVariables();
			test.setNom("epis + poids");
			test.setActive(true);
			test.setOperande1(epis);
			test.setOperande2(poids);
			test.setOperateur(OperateurDeTest.ADDITION);
			test.setLimite(limite);
			// The test belongs to poids, the second operand, and is run below from the poids zone.
			poids.getTests().add(test);

			final MesureVariableEntiere nombre = SaisieTerrainFactory.eINSTANCE.createMesureVariableEntiere();
			nombre.setVariable(epis);
			final MesureVariableReel masse = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
			masse.setVariable(poids);
			final MesureController zoneEpis = new Zone(shell, epis, nombre);
			final MesureController zonePoids = new Zone(shell, poids, masse);
			// Both zones share one neighbour list that holds both of them, themselves included.
			final List<MesureController> voisins = List.of(zoneEpis, zonePoids);
			zoneEpis.setVoisins(voisins);
			zonePoids.setVoisins(voisins);

			((Text) zoneEpis.getWidgetControl()).setText("3");
			((Text) zonePoids.getWidgetControl()).setText("2.5");
			// Typing into the Text widgets has already written the parsed values into the
			// measures.
			assertEquals(3, nombre.getValeur());
			assertEquals(2.5, masse.getValeur());
			final List<String> questions = new ArrayList<String>();
			// Started before executeTest, because a failing test opens a modal dialog that would
			// otherwise block the call.
			final Runnable reponse = repondreNon(display, questions);
			try {
				// 3 + 2.5 = 5.5 lies inside [0 ; 10], so the test passes, marks the measure as
				// tested and asks nothing.
				assertTrue(TestExecutionService.executeTest(test, zonePoids, false));
				assertTrue(zonePoids.isMesureTested());
				assertEquals(List.of(), questions);

				((Text) zonePoids.getWidgetControl()).setText("8.5");
				// Editing the text clears the tested flag; 3 + 8.5 = 11.5 exceeds 10, so
				// executeTest fails and opens a confirmation.
				assertFalse(zonePoids.isMesureTested());
				assertFalse(TestExecutionService.executeTest(test, zonePoids, false));
			} finally {
				// In SWT a negative delay cancels the timer, so the answerer stops whether or not
				// the asserts above passed.
				display.timerExec(-1, reponse);
			}
			// Exactly one dialog was answered No, which leaves the poids zone empty, its measure
			// at 0.0 and untested.
			assertEquals(List.of("Echec d'un test sur la mesure"), questions);
			assertEquals("", ((Text) zonePoids.getWidgetControl()).getText());
			assertEquals(0.0, masse.getValeur());
			assertFalse(zonePoids.isMesureTested());
		} finally {
			shell.dispose();
		}
	}

	/** Règle « si semis = 10/05/2024 alors note = 5 » : un semis saisi l'après-midi du même jour la déclenche. */
	@Test
	void conditionnelSurDateDuMemeJour() throws Exception {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		try {
			final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
			installeSaisieManager(projet);
			final Variable semis = variable(projet, "semis", TypeVariable.DATE);
			final Variable note = variable(projet, "note", TypeVariable.ENTIERE);
			final MesureVariableDate matin = SaisieTerrainFactory.eINSTANCE.createMesureVariableDate();
			matin.setVariable(semis);
			// The compared value and the value entered below differ only by hours within one day.
			matin.setValeur(Date.from(java.time.Instant.parse("2024-05-10T08:00:00Z")));
			final MesureVariableEntiere cinq = SaisieTerrainFactory.eINSTANCE.createMesureVariableEntiere();
			cinq.setVariable(note);
			cinq.setValeur(5);
			final TestConditionnelEntreVariables test = VariablesFactory.eINSTANCE.createTestConditionnelEntreVariables();
			test.setNom("semis = 10/05/2024");
			test.setActive(true);
			test.setVariableDeComparaison(semis);
			test.setCondition("=");
			test.setValeurAComparer(matin);
			test.setVariableAAffecter(note);
			test.setValeurAAffecter(cinq);
			// The test belongs to note, the variable it assigns, and is run from the note zone.
			note.getTests().add(test);

			final MesureVariableDate apresMidi = SaisieTerrainFactory.eINSTANCE.createMesureVariableDate();
			apresMidi.setVariable(semis);
			apresMidi.setValeur(Date.from(java.time.Instant.parse("2024-05-10T15:00:00Z")));
			final MesureVariableEntiere valeurNote = SaisieTerrainFactory.eINSTANCE.createMesureVariableEntiere();
			valeurNote.setVariable(note);
			final MesureController zoneSemis = new Zone(shell, semis, apresMidi);
			final MesureController zoneNote = new Zone(shell, note, valeurNote);
			final List<MesureController> voisins = List.of(zoneSemis, zoneNote);
			zoneSemis.setVoisins(voisins);
			zoneNote.setVoisins(voisins);

			final List<String> questions = new ArrayList<String>();
			final Runnable reponse = repondreNon(display, questions);
			try {
				// The condition holds, so the service asks one question titled Test conditionnel;
				// answered No, executeTest still returns true.
				assertTrue(TestExecutionService.executeTest(test, zoneNote, false));
			} finally {
				display.timerExec(-1, reponse);
			}
			assertEquals(List.of("Test conditionnel"), questions);
		} finally {
			shell.dispose();
		}
	}

	/** Un contrôleur de mesure du terrain, sa zone de saisie (widget du type de la variable) dans sa vue. */
	private static final class Zone extends MesureController {
		/**
		 * An anonymous subclass of the abstract base view, parenting the widget made by
		 * createWidget.
		 */
		private final AbstractMesureComposite vue;

		Zone(final Composite parent, final Variable v, final MesureVariable m) {
			// No view goes to the superclass; the inherited variable, mesure and widget fields are
			// filled directly, and the widget is created only once vue exists.
			super(null);
			variable = v;
			mesure = m;
			vue = new AbstractMesureComposite(parent, SWT.NONE) {
			};
			widget = createWidget(vue, v.getFormat());
		}

		/**
		 * These three overrides do nothing, so a run changes neither the displayed view nor the
		 * enabled state.
		 */
		@Override
		protected void switchViewMesure() {
		}

		@Override
		protected void switchViewCodeEtat(final String text) {
		}

		@Override
		public void setEnabled(final boolean enabled) {
		}

		@Override
		public AbstractMesureComposite getView() {
			return vue;
		}
	}

	/**
	 * The short and long names are both nom, and the variable joins the list of the project made
	 * current by installeSaisieManager.
	 */
	private static Variable variable(final ProjetDeSaisie projet, final String nom, final TypeVariable type) {
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		v.setNom(nom);
		v.setNomCourt(nom);
		v.setTypeVariable(type);
		projet.getVariables().add(v);
		return v;
	}

	/**
	 * Hors du terrain lancé, SaisieManager.init (fichier du projet, plan de travail, imprimante) ne peut tourner : le
	 * gestionnaire est créé sans son constructeur, avec le projet courant pour seule donnée.
	 */
	private static void installeSaisieManager(final ProjetDeSaisie projet) throws Exception {
		// Reads the static theUnsafe instance through reflection.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
		final XmlDataSource donnees = new XmlDataSource();
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, projet);
		// allocateInstance yields a SaisieManager with every field at its default and no
		// constructor run; only xmlDataSource is filled afterwards.
		final Object manager = unsafe.allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		// Writes the static saisieManager field, so this instance stays installed until another
		// test replaces it.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
	}

	/**
	 * getDeclaredField finds only fields declared on classe itself, not inherited ones, and throws
	 * NoSuchFieldException otherwise.
	 */
	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}

	/** Répond « Non » à chaque question ouverte, après en avoir noté le titre. */
	private static Runnable repondreNon(final Display display, final List<String> questions) {
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				// Only visible shells whose data is a MessageDialog count, so the test's own shell
				// is skipped.
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						questions.add(s.getText());
						// A Selection event on the No button closes the dialog as a click would,
						// ending its modal loop.
						bouton(s, IDialogConstants.NO_LABEL).notifyListeners(SWT.Selection, new Event());
					}
				}
				// Reschedules itself every 100 ms until the caller cancels it with timerExec(-1,
				// r).
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, r);
		// The caller needs this same runnable to cancel the timer.
		return r;
	}

	/**
	 * Searches nested composites depth-first, as a dialog's button bar is, for the first button
	 * whose text equals texte, and returns null when none matches.
	 */
	private static Button bouton(final Composite c, final String texte) {
		for (final Control e : c.getChildren()) {
			if (e instanceof Button && texte.equals(((Button) e).getText())) {
				return (Button) e;
			}
			final Button b = e instanceof Composite ? bouton((Composite) e, texte) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
