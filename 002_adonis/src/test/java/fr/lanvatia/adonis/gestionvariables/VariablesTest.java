/*
 * Runs the variable-management handlers and the variable-name constraint against one H2 site that
 * is opened once for the class. The library and the seeded project it holds are shared by every
 * test. Tests build library objects with the materiel, variable and liste helpers and make most
 * model changes through modifier. Each test then runs a handler with lancer and the object as
 * selection, and checks the model or the files. Boxes a handler opens are answered on the display
 * thread by a timer loop, so repondre must be called before the call that opens a box. Boxes the
 * loop cannot satisfy end up in inattendues.
 */
package fr.lanvatia.adonis.gestionvariables;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestionvariables.command.DuplicateMaterielHandler;
import fr.lanvatia.adonis.gestionvariables.echellenotation.handler.DeleteEchelleNotationHandler;
import fr.lanvatia.adonis.gestionvariables.listevaleur.handler.UpdateListeValeurHandler;
import fr.lanvatia.adonis.gestionvariables.tests.suppression.bureau.SuppressTestHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.validation.constraint.UniqueVariableNameConstraint;

/**
 * Variables, matériels et tests : duplication d'un matériel de la bibliothèque (B-VAR-8), copie de variables de
 * la bibliothèque dans un projet de saisie (B-VAR-4, VariableUtil.copyVariable que joue ImportVariableHandler
 * après sa boîte de choix), suppression de tests (B-VAR-12), suppression d'une échelle de notation et de ses
 * images (B-VAR-15), liste d'une variable poussée dans la bibliothèque (B-VAR-19), contrainte de nom des
 * variables (B-PF-29), sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement, sans le rafraîchissement des property testers qui suit et demande un
 * workbench ; les boîtes JFace sont remplies et validées par un minuteur du Display. La contrainte reçoit le
 * contexte de validation que lui passerait EMF Validation (enregistrée par plugin.xml).
 */
class VariablesTest {

	/** Boîtes fermées par repondre : ouvertes une fois les réponses données, ou restées « OK grisé ». */
	private static final List<String> inattendues = new ArrayList<>();
	/**
	 * Answers still to give, consumed from the head by the timer; null until the first repondre
	 * call, which is how repondre knows whether the timer is already running.
	 */
	private static List<String> reponses;
	/**
	 * Set once OK is pressed with no answer left; from then on every visible shell the timer sees
	 * is recorded as unexpected and closed.
	 */
	private static boolean repondu;
	/**
	 * Library and project are shared by all tests, and whatever one test adds stays for the
	 * others, so each test works under names no other test uses.
	 */
	private static Bibliotheque bibliotheque;
	private static ProjetDeSaisie projet;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The millisecond suffix gives each run its own site name; remplir fills it, and the first
		// platform it holds supplies the project's creator and dispositif.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("variables" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		bibliotheque = site.getBibliotheque();
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		// The platform must hold at least one dispositif, or get(0) throws.
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		modifier(() -> site.getProjetSaisieDAO().ajouteProjet(projet));
	}

	@Test
	void materielDupliqueAvecSesVariables() throws Exception {
		final Materiel balance = materiel("Balance", "Poids", "P");
		// The timer types one answer per tick while OK is disabled: Balance leaves it disabled,
		// Balance 2 enables it, and the next tick presses it. Poids 2 and P2 then go the same way
		// to the boxes that follow, and the final press sets repondu.
		repondre("Balance", "Balance 2", "Poids 2", "P2"); // Balance est refusé : le bouton OK reste grisé
		lancer(new DuplicateMaterielHandler(), balance);
		// Empty only if no box was closed as « OK grisé » and none opened after the last answer.
		assertEquals(List.of(), inattendues);
		final Materiel copie = materielNomme("Balance 2");
		assertEquals(1, copie.getVariables().size());
		final VariableSemiAuto poids2 = copie.getVariables().get(0);
		assertEquals(List.of("Poids 2", "P2"), List.of(poids2.getNom(), poids2.getNomCourt()));
		assertSame(copie, poids2.getMateriel());
		assertTrue(bibliotheque.getVariables().contains(poids2));
		// The original variable keeps its name, so the copy's renaming did not touch it.
		assertEquals("Poids", balance.getVariables().get(0).getNom());

		final Materiel sonde = materiel("Sonde");
		repondre("Sonde 2");
		lancer(new DuplicateMaterielHandler(), sonde);
		assertTrue(materielNomme("Sonde 2") != null, "un matériel sans variable est aussi dupliqué");
	}

	@Test
	void variablesDeLaBibliothequeCopieesDansLeProjet() throws Exception {
		final Materiel pied = materiel("Pied à coulisse", "Diamètre", "D", "Épaisseur", "E");
		final VariableSemiAuto diametre = pied.getVariables().get(0);
		// A test is attached before copying, so the later check that copies drop their tests has
		// something to drop.
		modifier(() -> diametre.getTests().add(VariablesFactory.eINSTANCE.createTestSurIntervalles()));
		final List<Variable> copies = new ArrayList<>();
		modifier(() -> {
			// Both copies are made in one modifier block; the assertions below expect them to
			// share a single materiel copied into the project.
			copies.add(VariableUtil.copyVariable(diametre, projet));
			copies.add(VariableUtil.copyVariable(pied.getVariables().get(1), projet));
		});
		final VariableSemiAuto d = (VariableSemiAuto) copies.get(0);
		final List<Variable> variables = projet.getVariables();
		// The copies are appended at the end of the project list, in call order.
		assertEquals(copies, variables.subList(variables.size() - 2, variables.size()));
		// Orders are consecutive: if the Diamètre copy gets order 5, the Épaisseur copy gets 6.
		assertEquals(d.getOrdre() + 1, copies.get(1).getOrdre());
		assertTrue(d.getTests().isEmpty(), "les tests de la variable d'origine ne suivent pas");
		assertEquals(1, diametre.getTests().size());
		assertEquals(1, projet.getMateriel().size(), "un seul matériel copié pour les deux variables");
		assertSame(projet.getMateriel().get(0), d.getMateriel());
		assertNotSame(pied, d.getMateriel());

		repondre(); // même nom : refusée, avec un message
		modifier(() -> copies.add(VariableUtil.copyVariable(diametre, projet)));
		// copyVariable returns null when the name is already in the project, and the project list
		// is left unchanged.
		assertNull(copies.get(2));
		assertEquals(copies.subList(0, 2), variables.subList(variables.size() - 2, variables.size()));
	}

	@Test
	void testsSelectionnesSupprimes() throws Exception {
		final Variable hauteur = variable(VariablesFactory.eINSTANCE.createVariable(), "Hauteur", "H");
		final TestSurIntervalles t1 = VariablesFactory.eINSTANCE.createTestSurIntervalles();
		final TestSurIntervalles t2 = VariablesFactory.eINSTANCE.createTestSurIntervalles();
		modifier(() -> {
			bibliotheque.getVariables().add(hauteur);
			hauteur.getTests().add(t1);
			hauteur.getTests().add(t2);
		});
		lancer(new SuppressTestHandler(), t1);
		assertEquals(List.of(t2), hauteur.getTests());
	}

	@Test
	void echelleDeLaVariableSupprimeeAvecSesImages() throws Exception {
		final Variable note = variable(VariablesFactory.eINSTANCE.createVariable(), "Note", "N");
		final EchelleNotation echelle = VariablesFactory.eINSTANCE.createEchelleNotation();
		echelle.setNom("Vigueur");
		final Notation faible = VariablesFactory.eINSTANCE.createNotation();
		faible.setValeur(1);
		faible.setTexte("faible");
		faible.setImage("faible.png");
		echelle.getNotations().add(faible);
		note.setEchelle(echelle);
		modifier(() -> bibliotheque.getVariables().add(note));
		// The notation's image is created where SiteUtil keeps scale images, so the handler has a
		// file to delete; createNewFile returns false if the file already exists, which fails the
		// test.
		final File image = new File(SiteUtil.getEchelleNotationPath(), "faible.png");
		image.getParentFile().mkdirs();
		assertTrue(image.createNewFile());
		repondre(); // la confirmation
		lancer(new DeleteEchelleNotationHandler(), note);
		assertNull(note.getEchelle());
		assertFalse(image.exists());
	}

	@Test
	void listeDeLaVariableEcraseOuCopieeDansLaBibliotheque() throws Exception {
		final ListeValeur couleurs = liste("Couleurs", "rouge");
		// Two library lists share the name Couleurs; the variable's own list, also named Couleurs,
		// holds rouge and vert.
		final ListeValeur autresCouleurs = liste("Couleurs", "bleu");
		final Variable couleur = variable(VariablesFactory.eINSTANCE.createVariable(), "Couleur", "C");
		couleur.setTypeVariable(TypeVariable.ALPHANUMERIQUE);
		couleur.setListevaleur(liste("Couleurs", "rouge", "vert"));
		modifier(() -> {
			bibliotheque.getListesvaleurs().addAll(List.of(couleurs, autresCouleurs));
			bibliotheque.getVariables().add(couleur);
		});
		repondre(); // mettre à jour
		// The update overwrites the values of every library list bearing the variable list's name,
		// here both.
		lancer(new UpdateListeValeurHandler(), couleur.getListevaleur());
		assertEquals(List.of("rouge", "vert"), couleurs.getValeurs());
		assertEquals(List.of("rouge", "vert"), autresCouleurs.getValeurs(), "toutes les listes de ce nom");

		// jaune is added straight to the variable's list, so that list now differs from the
		// library lists.
		couleur.getListevaleur().getValeurs().add("jaune");
		// First tick selects the radio button and types Couleurs; OK stays disabled because the
		// name exists, so the next tick types Couleurs 2, and the one after presses OK with no
		// answer left.
		repondre("◉Créer une nouvelle liste", "Couleurs", "Couleurs 2"); // Couleurs est refusé : OK grisé
		lancer(new UpdateListeValeurHandler(), couleur.getListevaleur());
		assertEquals(List.of(), inattendues);
		// The new list is taken as the last one in the library.
		final ListeValeur copie = bibliotheque.getListesvaleurs().get(bibliotheque.getListesvaleurs().size() - 1);
		assertEquals("Couleurs 2", copie.getNom());
		assertEquals(List.of("rouge", "vert", "jaune"), copie.getValeurs());
		assertEquals(List.of("rouge", "vert"), couleurs.getValeurs());
	}

	private static ListeValeur liste(final String nom, final String... valeurs) {
		final ListeValeur liste = VariablesFactory.eINSTANCE.createListeValeur();
		liste.setNom(nom);
		liste.getValeurs().addAll(List.of(valeurs));
		return liste;
	}

	@Test
	void nomsDeVariableUniquesDansLeProjet() {
		final Variable largeur = variable(VariablesFactory.eINSTANCE.createVariable(), "Largeur", "L");
		final Variable autre = variable(VariablesFactory.eINSTANCE.createVariable(), "LARGEUR", "L2");
		modifier(() -> projet.getVariables().addAll(List.of(largeur, autre)));
		repondre(); // le refus s'affiche aussi dans un message
		assertFalse(contrainte(autre).isOK(), "même nom long, à la casse près");
		autre.setNom("Largeur totale");
		autre.setNomCourt("l");
		repondre();
		assertFalse(contrainte(autre).isOK(), "même nom court, à la casse près");
		autre.setNomCourt("LT");
		assertTrue(contrainte(autre).isOK());
	}

	/** Un matériel de la bibliothèque avec ses variables semi-automatiques (nom, nom court, ...). */
	private static Materiel materiel(final String nom, final String... noms) {
		final Materiel materiel = VariablesFactory.eINSTANCE.createMateriel();
		materiel.setNom(nom);
		materiel.setAppareil("appareil");
		materiel.setFabriquant("fabricant");
		materiel.setType("type");
		materiel.setDriver(VariablesFactory.eINSTANCE.createDriverCom());
		modifier(() -> {
			bibliotheque.getMateriels().add(materiel);
			// noms is read in pairs (name, short name); an odd count makes noms[i + 1] throw
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < noms.length; i += 2) {
				final VariableSemiAuto v = (VariableSemiAuto) variable(VariablesFactory.eINSTANCE.createVariableSemiAuto(), noms[i], noms[i + 1]);
				// Each variable is linked both ways to the materiel and also listed among the
				// library's variables.
				v.setMateriel(materiel);
				materiel.getVariables().add(v);
				bibliotheque.getVariables().add(v);
			}
		});
		return materiel;
	}

	/**
	 * Fills the given instance with type REEL, unit INDIVIDU and the current date, and returns
	 * that same instance, so callers can cast it back to the subclass they passed.
	 */
	private static Variable variable(final Variable variable, final String nom, final String nomCourt) {
		variable.setNom(nom);
		variable.setNomCourt(nomCourt);
		variable.setTypeVariable(TypeVariable.REEL);
		variable.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		variable.setDateCreation(new Date());
		return variable;
	}

	private static Materiel materielNomme(final String nom) {
		// First materiel with exactly that name, or null.
		return bibliotheque.getMateriels().stream().filter(m -> nom.equals(m.getNom())).findFirst().orElse(null);
	}

	/** La contrainte sur cette variable, avec le contexte que lui passe EMF Validation. */
	private static IStatus contrainte(final Variable variable) {
		// getTarget yields the variable and createSuccessStatus yields the OK status.
		// createFailureStatus yields an ERROR status whose message is the first of its varargs,
		// which arrive as one Object[] in a[0]. Every other method returns null, which the proxy
		// turns into NullPointerException for a primitive return type.
		final IValidationContext contexte = (IValidationContext) Proxy.newProxyInstance(
				VariablesTest.class.getClassLoader(), new Class<?>[] {IValidationContext.class},
				(p, m, a) -> switch (m.getName()) {
					case "getTarget" -> variable;
					case "createSuccessStatus" -> Status.OK_STATUS;
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", String.valueOf(((Object[]) a[0])[0]));
					default -> null;
				});
		return new UniqueVariableNameConstraint().validate(contexte);
	}

	/**
	 * Répond aux boîtes JFace qui s'ouvrent : une boîte dont le bouton par défaut est actif est validée ; sinon la
	 * réponse suivante va dans son champ de saisie (une réponse "◉texte" choisit d'abord ce bouton radio), et s'il
	 * n'y en a plus la boîte est notée « OK grisé » et fermée. Les boîtes qui s'ouvrent une fois les réponses
	 * données (erreur de validation) sont notées dans inattendues et fermées.
	 */
	static void repondre(final String... textes) {
		// Only the first call starts the timer loop, which reschedules itself; later calls just
		// replace the answers and reset the flags.
		final boolean premier = reponses == null;
		// Copied into an ArrayList because the timer removes answers with remove(0), which a
		// List.of list refuses.
		reponses = new ArrayList<>(List.of(textes));
		inattendues.clear();
		repondu = false;
		if (premier) {
			repondreAuxBoites(Display.getDefault());
		}
	}

	private static void repondreAuxBoites(final Display display) {
		// Runs on the display thread every 100 ms while the event loop dispatches, for instance
		// inside a modal box's loop. Each run handles at most one box, except that once repondu is
		// set it closes every visible shell.
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				if (s.isVisible() && repondu) {
					inattendues.add(s.getText() + detail(s.getData()));
					s.close();
				} else if (s.isVisible() && s.getDefaultButton() != null) {
					final Button ok = s.getDefaultButton();
					final Text texte = chercher(s, Text.class);
					// A radio answer consumes two entries: the button label after ◉, then the text
					// typed into the field.
					if (!reponses.isEmpty() && reponses.get(0).startsWith("◉")) { // un bouton radio, puis le texte qui suit
						final Button radio = bouton(s, reponses.remove(0).substring(1));
						radio.setSelection(true);
						// setSelection sends no event, so Selection is fired by hand for the box
						// to react; the OK press below is fired the same way.
						radio.notifyListeners(SWT.Selection, null);
						texte.setText(reponses.remove(0));
					} else if (ok.isEnabled()) {
						ok.notifyListeners(SWT.Selection, null);
						// repondu is set only if this press used the last answer; a press with
						// answers left expects a further box.
						repondu = reponses.isEmpty();
					} else if (reponses.isEmpty() || texte == null) {
						inattendues.add(s.getText() + " : OK grisé");
						s.close();
					} else {
						// Text.setText sends a Modify event, letting the box re-check its input;
						// OK is looked at again on the next tick.
						texte.setText(reponses.remove(0));
					}
					break;
				}
			}
			repondreAuxBoites(display);
		});
	}

	/** Les messages d'une boîte d'erreur de validation (ErrorDialog), pour le rapport d'échec. */
	private static String detail(final Object boite) {
		// Reads the private status field of ErrorDialog by reflection and joins its children's
		// messages; children a and b give " / a / b". An object of another type makes Field.get
		// throw IllegalArgumentException, which yields an empty string.
		try {
			final java.lang.reflect.Field champ = org.eclipse.jface.dialogs.ErrorDialog.class.getDeclaredField("status");
			champ.setAccessible(true);
			final IStatus statut = (IStatus) champ.get(boite);
			final StringBuilder detail = new StringBuilder();
			for (IStatus enfant : statut.getChildren()) {
				detail.append(" / ").append(enfant.getMessage());
			}
			return detail.toString();
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			return "";
		}
	}

	private static Button bouton(final Control c, final String texte) {
		// Depth-first search for the first Button whose label equals texte exactly; null if none.
		if (c instanceof Button && texte.equals(((Button) c).getText())) {
			return (Button) c;
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final Button b = bouton(enfant, texte);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private static <T> T chercher(final Control c, final Class<T> type) {
		// Depth-first search for the first control of that type without READ_ONLY style, so
		// read-only message fields are skipped and the first editable field in tree order is
		// returned.
		if (type.isInstance(c) && (c.getStyle() & SWT.READ_ONLY) == 0) {
			return type.cast(c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final T t = chercher(enfant, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
