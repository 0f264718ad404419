/*
 * Checks the variable, test, rating-scale and value-list handlers against one shared H2 site that
 * is opened once in the @BeforeAll method. Each test first queues gestures with gestes and then
 * calls lancer with a handler and the selected object. While the handler's wizard or dialog
 * blocks, the timer that jouer keeps re-arming takes one gesture every 100 ms and applies it to
 * the topmost dialog. Gestures write what they observe into vus: wizard error messages, a greyed
 * OK, a missing combo choice or an unexpected dialog. Tests compare that list exactly once lancer
 * returns. The static fields are shared, so variables and lists made by one test stay in the
 * project and library for the tests that follow.
 */
package fr.lanvatia.adonis.gestionvariables;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FilteredList;
import org.eclipse.ui.progress.UIJob;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.gestionvariables.command.AddGeneratriceHandler;
import fr.lanvatia.adonis.gestionvariables.command.AddVariableHandler;
import fr.lanvatia.adonis.gestionvariables.command.EditVariableHandler;
import fr.lanvatia.adonis.gestionvariables.echellenotation.handler.AddEchelleNotationHandler;
import fr.lanvatia.adonis.gestionvariables.echellenotation.handler.EditEchelleNotationHandler;
import fr.lanvatia.adonis.gestionvariables.listevaleur.handler.AddListeValeurHandler;
import fr.lanvatia.adonis.gestionvariables.listevaleur.handler.EditListeValeurHandler;
import fr.lanvatia.adonis.gestionvariables.listevaleur.handler.ImportListeValeurHandler;
import fr.lanvatia.adonis.gestionvariables.tests.AddTestHandler;
import fr.lanvatia.adonis.gestionvariables.tests.modification.EditTestHandler;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Variables par leurs assistants, sur le petit site H2 de BureauSansEquinox : variable manuelle ajoutée à un projet
 * de saisie sous un nom libre et copiée dans la bibliothèque, variable semi-automatique ajoutée à un matériel sur
 * une portion de trame (B-VAR-1) ; variable modifiée et copiée dans la bibliothèque (B-VAR-3) ; tests sur intervalle,
 * d'accroissement, de combinaison et précalcul conditionnel ajoutés si leurs bornes et valeurs se tiennent
 * (B-VAR-10) ; test modifié en place (B-VAR-11) ; échelle de notation ajoutée, une notation par valeur (B-VAR-13),
 * puis étendue en gardant ses notations (B-VAR-14) ; liste de valeurs ajoutée à une variable et copiée dans la
 * bibliothèque (B-VAR-16), liste de la bibliothèque modifiée sans prendre un nom pris (B-VAR-17) et rattachée à
 * une variable (B-VAR-18) ; variable génératrice de la bibliothèque générant une variable existante (B-VAR-2).
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement, sans le rafraîchissement des property testers qui suit et demande un
 * workbench ; les assistants et boîtes sont remplis geste après geste par un minuteur du Display. Les images des
 * pages (GeneratricePage) viennent des fragments ; les textes et images des notations (NotationDialog) et les
 * matériels (MaterielDialog) restent hors de ces tests.
 */
class AssistantsDeVariablesTest {

	/** Un geste par tour du minuteur, sur la dernière boîte ouverte ; une boîte sans geste est notée et fermée. */
	private static final List<Consumer<Shell>> gestes = new ArrayList<>();
	/** Ce que les gestes ont vu : messages d'erreur des assistants, OK grisés, boîtes inattendues. */
	private static final List<String> vus = new ArrayList<>();
	private static Bibliotheque bibliotheque;
	/**
	 * The project that variable() fills; it is shared by all tests.
	 */
	private static ProjetDeSaisie projet;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		// The wizard pages load their images from the fragments.
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The timestamp gives each run a new site database.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("tests" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		bibliotheque = site.getBibliotheque();
		// The project hangs on the first platform of the test data and on its first device.
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Croissance");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		modifier(() -> site.getProjetSaisieDAO().ajouteProjet(projet));
		// Started once for the whole class; the timer re-arms itself, so it keeps running for
		// every test.
		jouer(Display.getDefault());
	}

	@Test
	void variableManuelleAjouteeAuProjetSousUnNomLibreEtCopieeDansLaBibliotheque() throws Exception {
		// Made first so that the first name typed in the wizard collides with it.
		variable("Diametre", "DI", TypeVariable.REEL, 6);
		// Trace: the type combo gets "entiere" and the unit combo "INDIVIDU"; Diametre/D2 is
		// refused as a duplicate and erreur records the message; Circonference/C2 is then typed,
		// the library box is checked and Finish is pressed.
		gestes(choix("entiere"), choix("INDIVIDU"), saisie("Diametre", "D2"), erreur(), saisie("Circonference", "C2"),
				coche("Enregistrer dans la biblioth\u00e8que"), fin());
		lancer(new AddVariableHandler(), projet);
		assertEquals(List.of("Le nom et le nom court doivent \u00eatre uniques."), vus);
		// The new variable is appended at the end of the project's list.
		final Variable circonference = projet.getVariables().get(projet.getVariables().size() - 1);
		assertEquals(List.of("Circonference", "C2", TypeVariable.ENTIERE, TypeUniteParcours.INDIVIDU), List.of(circonference.getNom(),
				circonference.getNomCourt(), circonference.getTypeVariable(), circonference.getUniteParcoursType()));
		// The added variable takes the highest order in the project.
		assertEquals(projet.getVariables().stream().mapToInt(Variable::getOrdre).max().getAsInt(), circonference.getOrdre());
		// The library copy is appended last and is a separate object.
		final Variable copie = bibliotheque.getVariables().get(bibliotheque.getVariables().size() - 1);
		assertEquals("Circonference", copie.getNom());
		assertNotSame(circonference, copie);
	}

	@Test
	void variableSemiAutomatiqueAjouteeAuMaterielSurUnePortionDeTrame() throws Exception {
		final Materiel thermometre = VariablesFactory.eINSTANCE.createMateriel();
		thermometre.setNom("Thermometre");
		thermometre.setAppareil("appareil");
		thermometre.setFabriquant("fabricant");
		thermometre.setType("type");
		thermometre.setDriver(VariablesFactory.eINSTANCE.createDriverCom());
		modifier(() -> bibliotheque.getMateriels().add(thermometre));
		// NEXT_LABEL carries a mnemonic ampersand that bouton also strips from button texts, so it
		// is removed here. Bounds 5 then 2 are refused because the start is after the end; 2 then
		// 5 are accepted.
		gestes(choix("reel"), choix("INDIVIDU"), saisie("Temperature", "T"), bouton(IDialogConstants.NEXT_LABEL.replace("&", "")),
				nombres(5, 2), erreur(), nombres(2, 5), fin());
		lancer(new AddVariableHandler(), thermometre);
		assertEquals(List.of("La borne d\u00e9but doit \u00eatre plus petite que la borne fin."), vus);
		final VariableSemiAuto temperature = thermometre.getVariables().get(0);
		assertEquals(List.of("Temperature", 2, 5), List.of(temperature.getNom(), temperature.getDebut(), temperature.getFin()));
		assertSame(thermometre, temperature.getMateriel());
		// The semi-automatic variable is owned by the library; the material only refers to it.
		assertSame(bibliotheque, temperature.eContainer());
	}

	@Test
	void variableModifieeSansPrendreUnNomPrisPuisCopieeDansLaBibliotheque() throws Exception {
		variable("Epaisseur", "EP", TypeVariable.REEL, 7);
		final Variable largeur = variable("Largeur", "LA", TypeVariable.ENTIERE, 8);
		// Renaming to the existing "Epaisseur" is refused, and then the new name and short name
		// are accepted.
		gestes(saisie("Epaisseur"), erreur(), saisie("Largeur_totale", "LT"), coche("Enregistrer dans la biblioth\u00e8que"), fin());
		lancer(new EditVariableHandler(), largeur);
		assertEquals(List.of("Le nom et le nom court doivent \u00eatre uniques."), vus);
		assertEquals(List.of("Largeur_totale", "LT"), List.of(largeur.getNom(), largeur.getNomCourt()));
		// Editing leaves the variable in its project; only the copy goes to the library.
		assertSame(projet, largeur.getProjetDeSaisie());
		final Variable copie = bibliotheque.getVariables().get(bibliotheque.getVariables().size() - 1);
		assertEquals("Largeur_totale", copie.getNom());
		assertNotSame(largeur, copie);
	}

	@Test
	void valeurParDefautModifieeAvecLaVariable() throws Exception {
		final Variable irrigue = variable("Irrigue", "IR", TypeVariable.BOOLEEN, 16);
		modifier(() -> irrigue.setValeurDefaut(true));
		// un clic sur la case « Valeur 'oui' par défaut », la première case à cocher de la page
		gestes(s -> {
			final List<Control> cases = new ArrayList<>();
			controles(s, c -> c instanceof Button && c.isVisible() && (c.getStyle() & SWT.CHECK) != 0, cases);
			((Button) cases.get(0)).setSelection(!((Button) cases.get(0)).getSelection());
		}, fin());
		lancer(new EditVariableHandler(), irrigue);
		assertEquals(List.of(), vus);
		// The default was true, so one toggle gives false.
		assertEquals(false, irrigue.isValeurDefaut(), "la case montrait oui, le clic l'a décochée");
	}

	@Test
	void testsSurIntervalleEtAccroissementAjoutesSiBornesCoherentes() throws Exception {
		final Variable h1 = variable("Hauteur avril", "H1", TypeVariable.REEL, 1);
		final Variable h2 = variable("Hauteur mai", "H2", TypeVariable.REEL, 2);
		// Trace: the four fields map to required min, optional min, optional max and required max.
		// 0, 10, 120, 100 is refused because the optional max 120 is above the required max 100;
		// fin then leaves the wizard open and erreur records the message; 0, 10, 90, 100 passes.
		gestes(choix("Test sur intervalle"), saisie("0", "10", "120", "100"), fin(), erreur(),
				saisie("0", "10", "90", "100"), fin());
		lancer(new AddTestHandler(), h2);
		assertEquals(List.of("L'intervalle tol\u00e9r\u00e9 doit contenir l'intervalle autoris\u00e9"), vus);
		final TestSurIntervalles intervalle = (TestSurIntervalles) h2.getTests().get(0);
		// bornes lists required min and max, then optional min and max, which gives 0, 100, 10,
		// 90.
		assertEquals(List.of(0.0, 100.0, 10.0, 90.0), bornes(intervalle));

		// Compared with "Hauteur avril"; gaps 5 then 1 are refused, and 1 then 5 are kept as min
		// 1, max 5.
		gestes(choix("Test d'accroissement"), choix("Hauteur avril"), saisie("5", "1"), fin(), erreur(),
				saisie("1", "5"), fin());
		lancer(new AddTestHandler(), h2);
		assertEquals(List.of("L'\u00e9cart minimum ne peut \u00eatre sup\u00e9rieur \u00e0\u00a0 l'\u00e9cart maximum."), vus);
		// The first test of h2 comes from the step above, so this one is at index 1.
		final TestsDeComparaison accroissement = (TestsDeComparaison) h2.getTests().get(1);
		assertSame(h1, accroissement.getVariableDeComparaison());
		final MinMaxDouble ecart = (MinMaxDouble) accroissement.getEcart();
		assertEquals(List.of(1.0, 5.0), List.of(ecart.getMinDouble(), ecart.getMaxDouble()));
	}

	@Test
	void testDeCombinaisonAjouteSiLimitesCoherentes() throws Exception {
		final Variable longueur = variable("Longueur feuille", "LF", TypeVariable.REEL, 11);
		final Variable largeur = variable("Largeur feuille", "lF", TypeVariable.REEL, 12);
		final Variable surface = variable("Surface feuille", "SF", TypeVariable.REEL, 13);
		// Operand, "*" operator, operand, then limits; 50 then 10 is refused, 10 then 50 passes.
		gestes(choix("Test sur combinaison entre variables"), choix("Longueur feuille"), coche("*"), choix("Largeur feuille"),
				saisie("50", "10"), fin(), erreur(), saisie("10", "50"), fin());
		lancer(new AddTestHandler(), surface);
		assertEquals(List.of("La limite maximale ne peut \u00eatre inf\u00e9rieure \u00e0\u00a0 la limite minimale"), vus);
		final TestCombinaisonEntreVariables combinaison = (TestCombinaisonEntreVariables) surface.getTests().get(0);
		assertEquals(List.of(longueur, OperateurDeTest.MULTIPLICATION, largeur), List.of(combinaison.getOperande1(),
				combinaison.getOperateur(), combinaison.getOperande2()));
		final MinMaxDouble limite = (MinMaxDouble) combinaison.getLimite();
		assertEquals(List.of(10.0, 50.0), List.of(limite.getMinDouble(), limite.getMaxDouble()));
	}

	@Test
	void precalculConditionnelAjouteSiValeursLisibles() throws Exception {
		final Variable hauteur = variable("Hauteur juin", "HJ", TypeVariable.REEL, 14);
		final Variable port = variable("Port", "PO", TypeVariable.ALPHANUMERIQUE, 15);
		// "cinq" cannot be read as a number, so the first Finish leaves the wizard open without an
		// error message; the second saisie replaces only the first field with "5".
		gestes(choix("Pr\u00e9calcul conditionnel"), choix("Hauteur juin"), coche("<"), coche("valeur"), saisie("cinq", "nain"), fin(),
				saisie("5"), fin());
		lancer(new AddTestHandler(), port);
		assertEquals(List.of(), vus);
		// An empty queue shows that both Finish gestures were used, so the wizard stayed open
		// after the first one.
		assertEquals(List.of(), gestes, "la valeur illisible a gardé l'assistant ouvert");
		final TestConditionnelEntreVariables conditionnel = (TestConditionnelEntreVariables) port.getTests().get(0);
		assertEquals(List.of(hauteur, "<", "5.0", port, "nain"), List.of(conditionnel.getVariableDeComparaison(),
				conditionnel.getCondition(), MesureUtil.getValeurMesureStr(conditionnel.getValeurAComparer()),
				conditionnel.getVariableAAffecter(), MesureUtil.getValeurMesureStr(conditionnel.getValeurAAffecter())));
	}

	@Test
	void testSurIntervalleModifieEnPlace() throws Exception {
		final Variable poids = variable("Poids", "P", TypeVariable.ENTIERE, 3);
		// Makes a test with bornes 0, 10, 1, 9.
		gestes(choix("Test sur intervalle"), saisie("0", "1", "9", "10"), fin());
		lancer(new AddTestHandler(), poids);
		// Only the fourth field, the required max, changes from 10 to 20; the nulls keep the other
		// fields.
		gestes(saisie(null, null, null, "20"), fin());
		lancer(new EditTestHandler(), poids.getTests().get(0));
		assertEquals(List.of(), vus);
		assertEquals(1, poids.getTests().size(), "le test modifié remplace l'ancien");
		assertEquals(List.of(0.0, 20.0, 1.0, 9.0), bornes((TestSurIntervalles) poids.getTests().get(0)));
	}

	@Test
	void echelleAjouteeALaVariableAvecUneNotationParValeur() throws Exception {
		final Variable vigueur = variable("Vigueur", "V", TypeVariable.REEL, 9);
		// Min 3, max 1 is refused; after 1 and 3 the "Ouvert " box (with trailing space) is
		// checked, and the scale comes out non-exclusive.
		gestes(nombres(3, 1), saisie("Vigueur"), erreur(), nombres(1, 3), coche("Ouvert "), fin());
		lancer(new AddEchelleNotationHandler(), vigueur);
		assertEquals(List.of("Impossible ! La valeur max doit \u00eatre sup\u00e9rieur \u00e0 la valeur min."), vus);
		final EchelleNotation echelle = vigueur.getEchelle();
		assertEquals(List.of("Vigueur", 1, 3, false), List.of(echelle.getNom(), echelle.getValeurMin(), echelle.getValeurMax(),
				echelle.isExclusif()));
		// One notation per value from min to max: 1 to 3 gives 1, 2, 3.
		assertEquals(List.of(1, 2, 3), echelle.getNotations().stream().map(Notation::getValeur).toList());
	}

	@Test
	void echelleEtendueGardeSesNotations() throws Exception {
		final Variable attaque = variable("Attaque", "A", TypeVariable.ENTIERE, 10);
		final EchelleNotation echelle = VariablesFactory.eINSTANCE.createEchelleNotation();
		echelle.setNom("Attaques");
		echelle.setValeurMin(0);
		echelle.setValeurMax(1);
		// The scale starts at 0 to 1 with two named notations.
		echelle.setExclusif(true);
		for (String texte : List.of("saine", "attaquée")) {
			final Notation notation = VariablesFactory.eINSTANCE.createNotation();
			notation.setValeur(echelle.getNotations().size());
			notation.setTexte(texte);
			notation.setImage("");
			echelle.getNotations().add(notation);
		}
		modifier(() -> attaque.setEchelle(echelle));
		// Only the second spinner, the max, is raised from 1 to 3.
		gestes(nombres(null, 3), bouton(IDialogConstants.NEXT_LABEL.replace("&", "")), fin());
		lancer(new EditEchelleNotationHandler(), attaque);
		assertEquals(List.of(), vus);
		assertSame(echelle, attaque.getEchelle());
		assertEquals(List.of(0, 1, 2, 3), echelle.getNotations().stream().map(Notation::getValeur).toList());
		// The two old notations keep their texts, and values 2 and 3 are added with empty texts.
		assertEquals(List.of("saine", "attaquée", "", ""), echelle.getNotations().stream().map(Notation::getTexte).toList());
	}

	@Test
	void listeAjouteeALaVariableEtCopieeDansLaBibliotheque() throws Exception {
		final Variable couleur = variable("Couleur", "C", TypeVariable.ALPHANUMERIQUE, 4);
		// The two lines separated by CRLF become the two values.
		gestes(saisie("Teintes", "rouge\r\nvert"), coche("Enregistrer dans la biblioth\u00e8que"), fin());
		lancer(new AddListeValeurHandler(), couleur);
		assertEquals(List.of(), vus);
		assertEquals(List.of("rouge", "vert"), couleur.getListevaleur().getValeurs());
		final ListeValeur copie = listeNommee("Teintes");
		assertEquals(List.of("rouge", "vert"), copie.getValeurs());
		assertNotSame(couleur.getListevaleur(), copie);
	}

	@Test
	void listeDeLaBibliothequeModifieeSansPrendreUnNomPris() throws Exception {
		final ListeValeur sols = liste("Sols", "argile");
		final ListeValeur textures = liste("Textures", "fine");
		modifier(() -> bibliotheque.getListesvaleurs().addAll(List.of(sols, textures)));
		// The first name is the taken "Sols", so OK stays grey and fin records it; the values
		// typed with it stay in the field, and the second saisie changes only the name.
		gestes(saisie("Sols", "fine\r\ngrossière"), fin(), saisie("Textures de sol"), fin());
		lancer(new EditListeValeurHandler(), textures);
		assertEquals(List.of("OK grisé"), vus, "Sols est pris");
		assertEquals("Textures de sol", textures.getNom());
		assertEquals(List.of("fine", "grossière"), textures.getValeurs());
	}

	@Test
	void listeDeLaBibliothequeRattacheeALaVariable() throws Exception {
		final ListeValeur stades = liste("Stades", "levée", "floraison");
		modifier(() -> bibliotheque.getListesvaleurs().add(stades));
		final Variable stade = variable("Stade", "S", TypeVariable.ALPHANUMERIQUE, 5);
		// The row text is the label the import dialog shows for the list.
		gestes(ligne("Liste Valeur Stades"), fin());
		lancer(new ImportListeValeurHandler(), stade);
		assertEquals(List.of(), vus);
		assertEquals(List.of("levée", "floraison"), stade.getListevaleur().getValeurs());
		// The variable gets its own copy of the library list.
		assertNotSame(stades, stade.getListevaleur());
	}

	@Test
	void generatriceDeLaBibliothequeAvecUneVariableExistante() throws Exception {
		final Variable poids = VariablesFactory.eINSTANCE.createVariable();
		poids.setNom("Poids");
		poids.setNomCourt("PO");
		poids.setTypeVariable(TypeVariable.REEL);
		poids.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		poids.setDateCreation(new Date());
		modifier(() -> bibliotheque.getVariables().add(poids));
		// This wizard's Next button is matched by its plain text; "Existante" opens the selection
		// dialog in which proposee picks Poids.
		gestes(saisie("Fruits", "FR"), choix("INDIVIDU"), bouton("Next"), saisie("F"), bouton("Existante"),
				proposee("Poids"), fin());
		lancer(new AddGeneratriceHandler());
		assertEquals(List.of(), vus);
		final VariableGeneratrice fruits = (VariableGeneratrice) bibliotheque.getVariables().get(bibliotheque.getVariables().size() - 1);
		// The generated variable is a copy named like the chosen library variable.
		assertEquals("Poids", fruits.getVariablesGenerees().get(0).getNom());
		assertNotSame(poids, fruits.getVariablesGenerees().get(0));
		// The chosen variable is still in the library.
		assertSame(bibliotheque, poids.eContainer());
	}

	/** Choisit l'élément proposé qui commence ainsi, la liste remplie par la tâche qu'un workbench lancé planifierait. */
	private static Consumer<Shell> proposee(final String debut) {
		return s -> {
			final List<Control> listes = new ArrayList<>();
			// The filtered list is filled by a UIJob that a running workbench would schedule, so
			// the private job is run at once on the UI thread.
			controles(s, FilteredList.class::isInstance, listes);
			try {
				final Field tache = FilteredList.class.getDeclaredField("fUpdateJob");
				tache.setAccessible(true);
				((UIJob) tache.get(listes.get(0))).runInUIThread(new NullProgressMonitor());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			// The list's table is the first child of the FilteredList composite.
			final Table table = (Table) ((Composite) listes.get(0)).getChildren()[0];
			for (int i = 0; i < table.getItemCount(); i++) {
				// Every row whose text starts with the prefix is selected in turn.
				if (table.getItem(i).getText().startsWith(debut)) {
					table.select(i);
				}
			}
			// A Selection event is sent by hand so the dialog takes note of the chosen row before
			// its default button is pressed.
			table.notifyListeners(SWT.Selection, new Event());
			s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
		};
	}

	/** Donne ces valeurs aux champs numériques visibles, dans l'ordre (null : laissé tel quel). */
	private static Consumer<Shell> nombres(final Integer... valeurs) {
		return s -> {
			final List<Control> champs = new ArrayList<>();
			// The spinners are matched by position in the widget tree, so the values must follow
			// the order of the page.
			controles(s, c -> c instanceof Spinner && c.isVisible(), champs);
			for (int i = 0; i < valeurs.length; i++) {
				if (valeurs[i] != null) {
					((Spinner) champs.get(i)).setSelection(valeurs[i]);
					// SWT sends no event when a value is set by code, so Modify and Selection are
					// sent by hand for the page's listeners.
					champs.get(i).notifyListeners(SWT.Modify, new Event());
					champs.get(i).notifyListeners(SWT.Selection, new Event());
				}
			}
		};
	}

	/** Presse le bouton dont le texte commence ainsi. */
	private static Consumer<Shell> bouton(final String debut) {
		return s -> {
			final List<Control> boutons = new ArrayList<>();
			// Mnemonic ampersands are removed before comparing, and the first matching button is
			// pressed.
			controles(s, c -> c instanceof Button && ((Button) c).getText().replace("&", "").startsWith(debut), boutons);
			boutons.get(0).notifyListeners(SWT.Selection, new Event());
		};
	}

	private static List<Double> bornes(final TestSurIntervalles test) {
		// Both limits are read as MinMaxDouble, which is the type the interval test stores in this
		// code.
		final MinMaxDouble obligatoire = (MinMaxDouble) test.getLimiteObligatoire();
		final MinMaxDouble optionnel = (MinMaxDouble) test.getLimiteOptionnel();
		return List.of(obligatoire.getMinDouble(), obligatoire.getMaxDouble(), optionnel.getMinDouble(),
				optionnel.getMaxDouble());
	}

	/** Une variable du projet, à ce rang. */
	private static Variable variable(final String nom, final String nomCourt, final TypeVariable type, final int ordre) {
		// Every variable made here is INDIVIDU, and its order is given explicitly, since some
		// tests check order values.
		final Variable variable = VariablesFactory.eINSTANCE.createVariable();
		variable.setNom(nom);
		variable.setNomCourt(nomCourt);
		variable.setTypeVariable(type);
		variable.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		variable.setDateCreation(new Date());
		variable.setOrdre(ordre);
		modifier(() -> projet.getVariables().add(variable));
		return variable;
	}

	private static ListeValeur liste(final String nom, final String... valeurs) {
		final ListeValeur liste = VariablesFactory.eINSTANCE.createListeValeur();
		liste.setNom(nom);
		liste.getValeurs().addAll(List.of(valeurs));
		return liste;
	}

	private static ListeValeur listeNommee(final String nom) {
		// Returns null when no list has this name.
		return bibliotheque.getListesvaleurs().stream().filter(l -> nom.equals(l.getNom())).findFirst().orElse(null);
	}

	@SafeVarargs
	private static void gestes(final Consumer<Shell>... suite) {
		// Both lists are cleared so each lancer starts with only its own gestures and findings;
		// the gestures are consumed in the order given.
		vus.clear();
		gestes.clear();
		gestes.addAll(List.of(suite));
	}

	/** Choisit cet élément dans la première liste déroulante sans choix qui le propose. */
	private static Consumer<Shell> choix(final String element) {
		return s -> {
			final List<Control> listes = new ArrayList<>();
			// && binds tighter than ||: a Combo counts only while visible and still without a
			// selection, while a visible CCombo always counts. So successive choix calls reach the
			// next unset combo.
			controles(s, c -> c instanceof Combo && c.isVisible() && ((Combo) c).getSelectionIndex() < 0
					|| c instanceof CCombo && c.isVisible(), listes);
			for (Control c : listes) {
				final String[] elements = c instanceof Combo ? ((Combo) c).getItems() : ((CCombo) c).getItems();
				final int i = List.of(elements).indexOf(element);
				if (i >= 0) {
					if (c instanceof Combo) {
						((Combo) c).select(i);
					} else {
						((CCombo) c).select(i);
					}
					c.notifyListeners(SWT.Selection, new Event());
					return;
				}
			}
			// A missing choice goes into vus, so the test's exact check on vus fails.
			vus.add("pas de choix " + element);
		};
	}

	/** Remplit dans l'ordre les champs de saisie visibles et actifs (null : champ laissé tel quel). */
	private static Consumer<Shell> saisie(final String... textes) {
		return s -> {
			final List<Control> champs = new ArrayList<>();
			// Read-only fields and the text field inside a CCombo are skipped; there must be at
			// least as many fields as texts, or get throws.
			controles(s, c -> c instanceof Text && c.isVisible() && c.isEnabled() && (c.getStyle() & SWT.READ_ONLY) == 0
					&& !(c.getParent() instanceof CCombo), champs);
			for (int i = 0; i < textes.length; i++) {
				if (textes[i] != null) {
					((Text) champs.get(i)).setText(textes[i]);
				}
			}
		};
	}

	private static Consumer<Shell> coche(final String libelle) {
		return s -> {
			final List<Control> boutons = new ArrayList<>();
			controles(s, c -> c instanceof Button && libelle.equals(((Button) c).getText()), boutons);
			((Button) boutons.get(0)).setSelection(true);
			boutons.get(0).notifyListeners(SWT.Selection, new Event());
		};
	}

	/** Coche la ligne de ce texte dans la table à cases. */
	private static Consumer<Shell> ligne(final String texte) {
		return s -> {
			final List<Control> tables = new ArrayList<>();
			controles(s, c -> c instanceof Table, tables);
			for (TableItem item : ((Table) tables.get(0)).getItems()) {
				if (texte.equals(item.getText())) {
					item.setChecked(true);
					// The event carries the item and the CHECK detail, as a real click on a row's
					// box would.
					final Event e = new Event();
					e.item = item;
					e.detail = SWT.CHECK;
					tables.get(0).notifyListeners(SWT.Selection, e);
				}
			}
		};
	}

	/** Presse le bouton par défaut (Terminer, OK) s'il est actif, sinon note « OK grisé ». */
	private static Consumer<Shell> fin() {
		return s -> {
			// A greyed default button is not pressed, so the dialog stays open for the next
			// gesture.
			if (s.getDefaultButton().isEnabled()) {
				s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
			} else {
				vus.add("OK grisé");
			}
		};
	}

	/** Note le message d'erreur de la page de l'assistant. */
	private static Consumer<Shell> erreur() {
		// Only wizard dialogs keep their WizardDialog as shell data, so this gesture is meant for
		// wizards.
		return s -> vus.add(((WizardDialog) s.getData()).getCurrentPage().getErrorMessage());
	}

	/**
	 * Depth-first walk in tree order, the root included, which gives the index order that saisie,
	 * nombres and choix rely on.
	 */
	private static void controles(final Control c, final java.util.function.Predicate<Control> filtre, final List<Control> trouves) {
		if (filtre.test(c)) {
			trouves.add(c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				controles(enfant, filtre, trouves);
			}
		}
	}

	/**
	 * Joue le geste suivant sur la boîte du dessus (visible, à bouton par défaut, sans boîte fille visible) ; le
	 * tour suivant est armé avant le geste, qui peut ouvrir une boîte et attendre sa fermeture.
	 */
	private static void jouer(final Display display) {
		display.timerExec(100, () -> {
			// Re-armed before the gesture, because a gesture may open a dialog whose event loop
			// does not return until it closes.
			jouer(display);
			for (Shell s : display.getShells()) {
				// The topmost dialog is visible, has a default button and has no visible child
				// shell.
				if (s.isVisible() && s.getDefaultButton() != null && Arrays.stream(s.getShells()).noneMatch(Shell::isVisible)) {
					if (gestes.isEmpty()) {
						// A dialog that appears with no gesture queued is recorded and closed, so
						// lancer can return.
						vus.add("inattendue : " + s.getText());
						s.close();
					} else {
						gestes.remove(0).accept(s);
					}
					// At most one gesture per tick, so each step sees the dialog after the
					// previous step's effects.
					break;
				}
			}
		});
	}
}
