/*
 * Drives the protocol and factor wizards with no workbench running, on one shared H2 site whose
 * library already holds the factor Azote with modalities N0 and N1. jouer runs each handler in the
 * same steps as AbstractAdonisHandler.execute. Meanwhile a Display timer finds the open wizard on
 * each tick and applies the next queued gesture: typing, pressing Next or Finish, or closing a
 * message box. Strings seen along the way collect in the static list vus, which each test clears
 * first and then compares in full, so both content and order count.
 */
package fr.lanvatia.adonis.gestionprotocole;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appeler;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appuyer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.controles;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.premier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.gestionprotocole.handler.AjouterFacteurHandler;
import fr.lanvatia.adonis.gestionprotocole.handler.CreationProtocoleCommand;
import fr.lanvatia.adonis.gestionprotocole.handler.ModificationProtocoleHandler;
import fr.lanvatia.adonis.gestionprotocole.handler.ModifierFacteurHandler;
import fr.lanvatia.adonis.gestionprotocole.test.ProtocoleActionTester;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Protocoles et facteurs sur le petit site H2 de BureauSansEquinox : création d'un protocole par ses cinq pages
 * (B-PR-1 : facteur de la bibliothèque, ses modalités, les traitements et leurs répétitions, l'algorithme « Sans
 * Tirage » listé par le point d'extension du plugin.xml), sa modification (B-PR-2) et la règle du testeur
 * « modifiable », l'ajout d'un facteur à la bibliothèque (B-PR-4) et sa modification (B-PR-5).
 * Hors du bureau lancé : handlers joués comme AbstractAdonisHandler.execute, assistants remplis par un minuteur du
 * Display, registre d'extensions fait du plugin.xml du bundle.
 */
class ProtocolesEtFacteursTest {

	/**
	 * Opened once in the setup and shared by both tests, so each test sees what the other left in
	 * the library and the protocol list.
	 */
	private static SiteDAOTeneoResource site;
	private static Facteur azote;
	/**
	 * Collects, in order, the algorithm list, page error messages, message box titles,
	 * "inattendue" wizards and greyed-out Finish reasons.
	 */
	private static final List<String> vus = new ArrayList<>();

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new CoreUtilActivator()); // son journal
		BureauSansEquinox.imagesDesFragments();
		// Sets the default extension registry before any wizard opens, so the algorithm page can
		// list the algorithms declared in plugin.xml.
		registreDuPluginXml();
		// The timestamp gives each run a site name not used before.
		site = BureauSansEquinox.ouvrir(new SiteDescription("protocoles" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		azote = ProtocoleFactory.eINSTANCE.createFacteur();
		azote.setNom("Azote");
		for (final String v : new String[] {"N0", "N1"}) {
			final Modalite m = ProtocoleFactory.eINSTANCE.createModalite();
			m.setValeur(v);
			azote.getModalites().add(m);
		}
		// The library is changed inside a write transaction on the shared editing domain, then
		// committed.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		site.getBibliotheque().getFacteurs().add(azote);
		transaction.commit();
	}

	@Test
	void protocoleCreePuisModifie() throws Exception {
		vus.clear();
		// Five gestures, one for each page in order. Each one ends on Next or Finish, and the next
		// timer tick then finds the new current page.
		jouer(new CreationProtocoleCommand(), null,
				d -> {
					ecrire(texte(d, 0), "Essai azote");
					ecrire(texte(d, 3), "Rendement");
					suivant(d);
				},
				d -> { // le facteur de la bibliothèque passe à droite
					appuyer(premier(premier(d.getCurrentPage().getControl(), ListSelector.class::isInstance), Button.class::isInstance));
					suivant(d);
				},
				d -> { // toutes ses modalités
					appuyer(premier(premier(d.getCurrentPage().getControl(), ListSelector.class::isInstance), Button.class::isInstance));
					suivant(d);
				},
				d -> {
					ecrire(cocher(d), "2"); // nombre de répétitions constant
					suivant(d);
				},
				d -> {
					final Combo algorithmes = (Combo) premier(d.getCurrentPage().getControl(), Combo.class::isInstance);
					vus.add(String.join(",", algorithmes.getItems()));
					algorithmes.select(List.of(algorithmes.getItems()).indexOf("Sans Tirage"));
					// Calling select from code sends no Selection event in SWT, so one is sent
					// here for the page to pick up the choice.
					algorithmes.notifyListeners(SWT.Selection, new Event());
					terminer(d);
				});
		assertEquals(List.of("Sans Tirage"), vus, "les algorithmes du point d'extension");
		final Protocole essai = protocole("Essai azote");
		assertEquals("Rendement", essai.getObjectifs());
		assertEquals("Sans Tirage", essai.getAlgorithmeTirage());
		assertSame(UtilisateurCourant.getInstance(), essai.getCreateur());
		assertEquals(List.of("Azote"), essai.getFacteurs().stream().map(Facteur::getNom).collect(Collectors.toList()));
		assertEquals(List.of("N0", "N1"), valeurs(essai.getFacteurs().get(0).getModalites()));
		assertEquals(List.of("N0/2", "N1/2"), traitements(essai));
		assertEquals(List.of("N0", "N1"), valeurs(azote.getModalites()), "la bibliothèque garde ses modalités");

		final ProtocoleActionTester testeur = new ProtocoleActionTester();
		assertTrue(testeur.test(essai, "modifiable", null, null));
		// The modification wizard goes through the same five pages. The second and third pages
		// only press Next, so the factor and its modalities stay the same and only the repetitions
		// change, from 2 to 4.
		jouer(new ModificationProtocoleHandler(), essai,
				d -> {
					ecrire(texte(d, 3), "Rendement et qualité");
					suivant(d);
				},
				ProtocolesEtFacteursTest::suivant,
				ProtocolesEtFacteursTest::suivant,
				d -> {
					ecrire(cocher(d), "4");
					suivant(d);
				},
				ProtocolesEtFacteursTest::terminer);
		// The same object is still found by name, so the modification changed the protocol in
		// place rather than adding a new one.
		assertSame(essai, protocole("Essai azote"));
		assertEquals("Rendement et qualité", essai.getObjectifs());
		assertEquals(List.of("N0", "N1"), valeurs(essai.getFacteurs().get(0).getModalites()));
		assertEquals(List.of("N0/4", "N1/4"), traitements(essai));

		final Dispositif d1 = site.getPlateformeDAO().getPlateformes().iterator().next().getDispositifs().get(0);
		assertFalse(testeur.test(d1.getProtocoles(), "modifiable", null, null), "le protocole d'un dispositif");
	}

	@Test
	void facteurAjouteALaBibliothequePuisModifie() throws Exception {
		vus.clear();
		jouer(new AjouterFacteurHandler(), null,
				d -> {
					ecrire(texte(d, 0), "Azote"); // déjà dans la bibliothèque
					ajouterModalite(d, "Sec");
					vus.add(d.getCurrentPage().getErrorMessage());
					ecrire(texte(d, 0), "Irrigation");
					ajouterModalite(d, "Irrigué");
					// Refusing the modality opens a message box. On the next tick fermerLeMessage
					// receives the wizard, records the box title "Impossible d'ajouter une
					// modalité" and closes it.
					ajouterModalite(d, "IRRIGUE"); // refusée, à l'accent et la casse près
				},
				ProtocolesEtFacteursTest::fermerLeMessage,
				ProtocolesEtFacteursTest::terminer);
		assertEquals(List.of("Le nom du facteur existe déjà dans la bibliothèque! ", "Impossible d'ajouter une modalité"), vus);
		final Facteur irrigation = site.getBibliotheque().getFacteurs().stream()
				.filter(f -> "Irrigation".equals(f.getNom())).findFirst().orElseThrow();
		assertEquals(List.of("Sec", "Irrigué"), valeurs(irrigation.getModalites()));

		vus.clear();
		jouer(new ModifierFacteurHandler(), irrigation,
				d -> {
					ecrire(texte(d, 0), "Irrigation d'appoint");
					ajouterModalite(d, "Goutte à goutte");
					terminer(d);
				});
		assertEquals("Irrigation d'appoint", irrigation.getNom());
		assertEquals(List.of("Sec", "Irrigué", "Goutte à goutte"), valeurs(irrigation.getModalites()));
		// The library still holds this very object, so the modification edited it and did not
		// replace it.
		assertTrue(site.getBibliotheque().getFacteurs().contains(irrigation), "le même facteur, modifié en place");
	}

	/** Le registre d'extensions tel qu'Equinox le lit du plugin.xml du bundle (dont le point des algorithmes). */
	private static void registreDuPluginXml() throws Exception {
		// The same key object has to be passed both when the registry is created and when a
		// contribution is added to it.
		final Object cle = new Object();
		final IExtensionRegistry registre = RegistryFactory.createRegistry(new RegistryStrategy(null, null), cle, null);
		// plugin.xml is read from the directory that holds AlgorithmePluginManager's classes, so
		// this works only when those classes come from a directory and not from a jar.
		final File classes = new File(AlgorithmePluginManager.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (InputStream xml = new FileInputStream(new File(classes, "plugin.xml"))) {
			registre.addContribution(xml, new RegistryContributor("1", "fr.lanvatia.adonis", null, null), false, "plugin.xml", null, cle);
		}
		// From here on, RegistryFactory.getRegistry() returns this registry built from plugin.xml.
		RegistryFactory.setDefaultRegistryProvider(() -> registre);
	}

	/**
	 * Searches linearly by exact name. A missing protocol throws AssertionError, which fails the
	 * test with the name in the message.
	 */
	private static Protocole protocole(final String nom) {
		for (final Protocole p : site.getPlateformeDAO().getProtocoles()) {
			if (nom.equals(p.getNom())) {
				return p;
			}
		}
		throw new AssertionError("pas de protocole " + nom);
	}

	private static List<String> valeurs(final List<Modalite> modalites) {
		return modalites.stream().map(Modalite::getValeur).collect(Collectors.toList());
	}

	/** Chaque traitement : la valeur de ses modalités (qui doivent être celles des facteurs du protocole) / répétitions. */
	private static List<String> traitements(final Protocole protocole) {
		final List<String> t = new ArrayList<>();
		for (final Traitement traitement : protocole.getTraitements()) {
			for (final Modalite m : traitement.getCombinaisons()) {
				// Each modality must be held by a factor held by this protocol, so a treatment
				// still pointing at the library's Azote modalities fails here.
				assertSame(protocole, m.eContainer().eContainer());
			}
			// For example, the modality N0 with 2 repetitions gives "N0/2", and two factors would
			// give something like "N0+Sec/2".
			t.add(String.join("+", valeurs(traitement.getCombinaisons())) + "/" + traitement.getNbRepetitions());
		}
		return t;
	}

	/** Coche « Nombre de répétitions constant » ; rend son champ. */
	private static Text cocher(final WizardDialog d) {
		// The first checkbox on the page, recognised by the SWT.CHECK bit in its style.
		final Button b = (Button) premier(d.getCurrentPage().getControl(), c -> c instanceof Button && (c.getStyle() & SWT.CHECK) != 0);
		b.setSelection(true);
		appuyer(b);
		// The repetition field is the first Text among the checkbox's siblings.
		return (Text) premier(b.getParent(), Text.class::isInstance);
	}

	private static void ajouterModalite(final WizardDialog d, final String valeur) {
		// On the factor page, Text number 0 is the name and Text number 1 is the modality input.
		ecrire(texte(d, 1), valeur);
		appuyer(premier(d.getCurrentPage().getControl(), c -> c instanceof Button && "Ajouter la modalité".equals(((Button) c).getText())));
	}

	private static void fermerLeMessage(final WizardDialog d) {
		// A visible shell owned by the wizard shell is a message box: its title goes into vus
		// before it is closed.
		for (final Shell s : d.getShell().getShells()) {
			if (s.isVisible()) {
				vus.add(s.getText());
				s.close();
			}
		}
	}

	private static Text texte(final WizardDialog d, final int rang) {
		// The page's Text controls in the order controles returns them; a rank past the end
		// throws.
		return (Text) controles(d.getCurrentPage().getControl(), Text.class::isInstance).get(rang);
	}

	/** Un texte tapé : le texte, puis le relâchement de la touche que certaines pages écoutent. */
	private static void ecrire(final Text texte, final String valeur) {
		texte.setText(valeur);
		// setText does not send KeyUp, but some pages validate only on that event.
		texte.notifyListeners(SWT.KeyUp, new Event());
	}

	private static void suivant(final WizardDialog d) {
		appuyer(premier(d.getShell(), c -> c instanceof Button && IDialogConstants.NEXT_LABEL.equals(((Button) c).getText())));
	}

	private static void terminer(final WizardDialog d) {
		final Control fin = premier(d.getShell(), c -> c instanceof Button && IDialogConstants.FINISH_LABEL.equals(((Button) c).getText()));
		// A greyed-out Finish is recorded along with the page error and the dialog is closed, so
		// jouer returns and the vus assertion shows why it failed.
		if (fin.isEnabled()) {
			appuyer(fin);
		} else {
			vus.add("Terminer grisé : " + d.getCurrentPage().getErrorMessage());
			d.close();
		}
	}


	/**
	 * Joue le handler sur cette sélection comme AbstractAdonisHandler.execute (canExecute, preExecution, puis
	 * executeCommande et la validation dans une RecordingCommand) ; à chaque tour du minuteur, le geste suivant sur
	 * l'assistant ouvert. Un assistant ouvert sans geste restant est noté et fermé.
	 */
	@SafeVarargs
	private static void jouer(final AbstractAdonisHandler h, final EObject selection, final Consumer<WizardDialog>... gestes) {
		// A mutable copy, because gestures are taken off the front one per tick.
		final List<Consumer<WizardDialog>> aJouer = new ArrayList<>(List.of(gestes));
		final Display display = Display.getDefault();
		// A one-element array lets the lambda refer to itself when it reschedules.
		final Runnable[] tour = new Runnable[1];
		tour[0] = () -> {
			// Rescheduling comes first, so ticks keep running even while a gesture is blocked
			// inside a modal message box.
			display.timerExec(100, tour[0]);
			for (final Shell s : display.getShells()) {
				// Only the first visible wizard is handled, one gesture per tick.
				if (s.isVisible() && s.getData() instanceof WizardDialog) {
					if (aJouer.isEmpty()) {
						// An extra wizard is recorded and closed so the handler returns instead of
						// hanging.
						vus.add("inattendue : " + s.getText());
						s.close();
					} else {
						aJouer.remove(0).accept((WizardDialog) s.getData());
					}
					break;
				}
			}
		};
		// Scheduled before the handler runs, because opening the wizard blocks in its modal loop
		// until it closes.
		display.timerExec(100, tour[0]);
		try {
			final EvaluationContext contexte = new EvaluationContext(null, new Object());
			contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME,
					selection == null ? StructuredSelection.EMPTY : new StructuredSelection(selection));
			final ExecutionEvent e = new ExecutionEvent(null, Map.of(), null, contexte);
			final List<EObject> l = selection == null ? new ArrayList<>() : new ArrayList<>(List.of(selection));
			if ((Boolean) appeler(h, "canExecute", l, e) && (Boolean) appeler(h, "preExecution", l, e)) {
				// The changes made by executeCommande and the validation happen in one
				// RecordingCommand, so one write transaction on the command stack holds them.
				BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
					@Override
					protected void doExecute() {
						appeler(h, "executeCommande", l, e);
						appeler(h, "validateObjects", appeler(h, "getObjectsToValidate"));
					}
				});
			}
		} finally {
			// A negative delay cancels the pending tick. Doing it in finally also stops the timer
			// when the handler throws.
			display.timerExec(-1, tour[0]);
		}
		assertEquals(0, aJouer.size(), "gestes non joués");
	}
}
