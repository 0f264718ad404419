/*
 * Runs desktop platform handlers and validation rules against one small H2 site opened once in
 * `@BeforeAll`. The site is shared by every test through `p1` and `d1`, and some tests change them
 * (locking, deactivation). `lancer` and `modifier` play handlers and model changes the way the
 * desktop does. `repondre` loads a shared queue of answers that a self-rescheduling SWT timer,
 * started on the first call, types into the JFace dialogs. Dialogs the timer had to close are
 * recorded in `inattendues`. `contrainte` hands a constraint a proxy validation context, and
 * `bloc` and `traitement` build model fragments in memory.
 */
package fr.lanvatia.adonis.gestionplateforme;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.edition.CheckDispoHandler;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.gestionplateforme.activation.ReactiverPlateformeHandler;
import fr.lanvatia.adonis.gestionplateforme.attributsPU.AttributsPUHandler;
import fr.lanvatia.adonis.gestionplateforme.dettachdispositif.DetachDispositifHandler;
import fr.lanvatia.adonis.gestionplateforme.dispositif.copiercoller.DupliquerDispositifHandler;
import fr.lanvatia.adonis.gestionplateforme.dispositif.modification.DeverrouillerDispositifHandler;
import fr.lanvatia.adonis.gestionplateforme.dispositif.modification.ReactivationHandler;
import fr.lanvatia.adonis.gestionplateforme.dispositif.modification.VerrouillerDispositifHandler;
import fr.lanvatia.adonis.gestionplateforme.nouveau.NouveauBlocHandler;
import fr.lanvatia.adonis.gestionplateforme.nouveau.NouveauIndividuHandler;
import fr.lanvatia.adonis.gestionplateforme.nouveau.NouveauMailleVideHandler;
import fr.lanvatia.adonis.gestionplateforme.nouveau.NouveauSousBlocHandler;
import fr.lanvatia.adonis.gestionplateforme.replantage.ReplantageHandler;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.validation.ValidationActivator;
import fr.lanvatia.adonis.validation.constraint.DispositifNameConstraint;
import fr.lanvatia.adonis.validation.constraint.PlateformeUniqueNameConstraint;
import fr.lanvatia.adonis.validation.constraint.RattachDispositifConstraints;
import fr.lanvatia.adonis.validation.services.PlateformeControl;

/**
 * Plateformes et dispositifs (B-PF-2 et B-PF-19 réactivations, B-PF-4 duplication, B-PF-7 détachement, B-PF-8,
 * B-PF-9, B-PF-11, B-PF-12 bloc, sous-bloc, individu et maille vide numérotés, B-PF-13 replantage, B-PF-15
 * cohérence au protocole de la validation, B-PF-17 et B-PF-18 verrouillage et déverrouillage, B-PF-20
 * vérification des traitements, B-PF-27 attributs des PU, B-PF-29 contraintes de nom des plateformes et
 * dispositifs) sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement, sans le rafraîchissement des property testers qui suit et demande un
 * workbench. Les boîtes JFace sont remplies et validées par un minuteur du Display. La validation (B-PF-15)
 * ouvre des MessageBox natives : sa règle, PlateformeControl.testCoherenceProtocole, est jouée seule. B-PF-10
 * (nouvelle PU) choisit le traitement dans une ElementListSelectionDialog, dont la liste se remplit par un
 * WorkbenchJob : il demande le workbench. Les contraintes reçoivent le contexte de validation que leur passerait
 * EMF Validation (enregistrées par plugin.xml).
 */
class DispositifsTest {

	/** Boîtes fermées par repondre : ouvertes une fois les réponses données, ou restées « OK grisé ». */
	private static final List<String> inattendues = new ArrayList<>();
	/**
	 * A queue of pending answers that the timer takes from the front. It stays null until the
	 * first `repondre`, which uses that to start the timer only once.
	 */
	private static List<String> reponses;
	/**
	 * Becomes true when a default button is pressed with no answer left. From then on, any visible
	 * shell counts as unexpected.
	 */
	private static boolean repondu;
	private static SiteDAOTeneoResource site;
	private static IPlateformeDAO dao;
	private static Plateforme p1;
	private static Dispositif d1;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The millisecond suffix gives each run a site name not used before.
		site = BureauSansEquinox.ouvrir(new SiteDescription("dispositifs" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		dao = site.getPlateformeDAO();
		// `p1` is whichever platform the iterator yields first from the filled site, and `d1` is
		// its first trial setup.
		p1 = dao.getPlateformes().iterator().next();
		d1 = p1.getDispositifs().get(0);
	}

	@Test
	void dispositifNonRattacheDupliqueSousUnNomLibre() throws Exception {
		final Dispositif d2 = PlateformeFactory.eINSTANCE.createDispositif();
		d2.setNom("D2");
		d2.setSource("essai");
		d2.setCreateur(d1.getCreateur());
		d2.setDateCreation(d1.getDateCreation());
		// A copy, so `d2` does not share `d1`'s protocol object.
		d2.setProtocoles(EcoreUtil.copy(d1.getProtocoles()));
		// Goes through `modifier` so the site records the change.
		modifier(() -> dao.ajouteDispositifNonAffectes(d2));

		repondre("D2", "D2 bis"); // D2 est refusé : le bouton OK reste grisé
		lancer(new DupliquerDispositifHandler(), d2);
		// An empty list shows that no dialog stayed greyed out with answers exhausted and none
		// opened after the last answer.
		assertEquals(List.of(), inattendues);
		Dispositif copie = null;
		for (Dispositif d : dao.getDispositifNonAffectes()) {
			// Keeps the last unassigned trial setup named "D2 bis".
			copie = "D2 bis".equals(d.getNom()) ? d : copie;
		}
		assertEquals("D2", d2.getNom());
		// The duplicate gets its own protocol object.
		assertNotSame(d2.getProtocoles(), copie.getProtocoles());
		// The copy's creator is the current user, not the creator that `d2` took from `d1`.
		assertEquals(UtilisateurCourant.getInstance(), copie.getCreateur());
	}

	@Test
	void coherenceAuProtocoleParNumeroEtTraitement() throws Exception {
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		// Protocol and trial setup each get a block numbered 1 with PUs T1 and T2. `traitement`
		// makes distinct objects, so the match found here is by number and name, not by identity.
		protocole.getStructureInitiale().add(bloc("T1", "T2"));
		dispositif.setProtocoles(protocole);
		dispositif.getBlocs().add(bloc("T1", "T2"));
		final PlateformeControl controle = PlateformeControl.getInstance();
		assertTrue(controle.testCoherenceProtocole(dispositif));

		final PuIndividuel pu1 = (PuIndividuel) dispositif.getBlocs().get(0).getParcellesUnitaire().get(0);
		// PU 1 now carries T2, while the protocol has T1 at PU 1.
		pu1.setTraitement(traitement("T2"));
		assertFalse(controle.testCoherenceProtocole(dispositif), "la PU 1 n'a pas le traitement du protocole");
		dispositif.setEtat(EtatDispositif.VALIDE);
		assertTrue(controle.testCoherenceProtocole(dispositif), "seul un dispositif créé est contrôlé");
		dispositif.setEtat(EtatDispositif.CREE);
		// The treatments match again, but the block number no longer exists in the protocol.
		dispositif.getBlocs().get(0).setNumero(2);
		assertFalse(controle.testCoherenceProtocole(dispositif), "pas de bloc 2 dans le protocole");
	}

	@Test
	void dispositifVerrouilleDeverrouillePuisReactiveHorsPlateforme() throws Exception {
		// With no answers queued, the timer presses an enabled default button and then sets
		// `repondu`.
		repondre();
		lancer(new VerrouillerDispositifHandler(), d1);
		assertEquals(List.of(), inattendues);
		assertEquals(EtatDispositif.VERROUILLE, d1.getEtat());
		repondre();
		lancer(new DeverrouillerDispositifHandler(), d1);
		assertEquals(EtatDispositif.VALIDE, d1.getEtat());

		// Deactivation here only adds the trial setup to the site's deactivated list.
		modifier(() -> dao.ajouteDispositifDesactives(d1));
		assertTrue(dao.estDesactive(d1));
		lancer(new ReactivationHandler(), d1);
		assertEquals(EtatDispositif.CREE, d1.getEtat());
		assertFalse(dao.estDesactive(d1));
		assertFalse(site.getSite().getDispositifsDesactives().contains(d1), "resté dans les désactivés, il le redeviendrait une fois relu");
		assertTrue(dao.getAllDispositifs().contains(d1));
		// Reactivation leaves the trial setup on the site but does not reattach it to `p1`.
		assertFalse(p1.getDispositifs().contains(d1));
	}

	@Test
	void dispositifDetacheDeSaPlateforme() throws Exception {
		final Dispositif d3 = PlateformeFactory.eINSTANCE.createDispositif();
		d3.setNom("D3");
		modifier(() -> p1.getDispositifs().add(d3));
		lancer(new DetachDispositifHandler(), d3);
		assertFalse(p1.getDispositifs().contains(d3));
		final List<Dispositif> nonRattaches = new ArrayList<>();
		// `getDispositifNonAffectes` is only iterated, so it is copied into a list before
		// `contains` is used.
		dao.getDispositifNonAffectes().forEach(nonRattaches::add);
		assertTrue(nonRattaches.contains(d3));
	}

	@Test
	void verificationSignaleLaPuAuTraitementHorsProtocole() throws Exception {
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		protocole.getTraitements().add(traitement("T1"));
		dispositif.setProtocoles(protocole);
		dispositif.getBlocs().add(bloc("T1"));
		final PuIndividuel pu = (PuIndividuel) dispositif.getBlocs().get(0).getParcellesUnitaire().get(0);
		// The PU holds the protocol's own Treatment object.
		pu.setTraitement(protocole.getTraitements().get(0));
		// `repondre()` resets `repondu` to false. It only turns true if a question opens and the
		// timer presses its default button, so it records whether a question was asked.
		repondre();
		lancer(new CheckDispoHandler(), dispositif);
		assertFalse(repondu, "aucune question : le traitement est celui du protocole");
		// The check is by object identity, unlike the coherence rule above, which matched by name.
		pu.setTraitement(traitement("T1")); // même nom, hors du protocole
		lancer(new CheckDispoHandler(), dispositif);
		assertTrue(repondu, "la question sur la PU mal rattachée est posée");
	}

	@Test
	void plateformeReactivee() throws Exception {
		final Plateforme p2 = PlateformeFactory.eINSTANCE.createPlateforme();
		p2.setNom("P2");
		// `p2` is only in the deactivated list, never among the active platforms.
		modifier(() -> dao.ajoutePlateformeDesactive(p2));
		assertTrue(dao.estDesactive(p2));
		lancer(new ReactiverPlateformeHandler(), p2);
		assertFalse(dao.estDesactive(p2));
		final List<Plateforme> actives = new ArrayList<>();
		dao.getPlateformes().forEach(actives::add);
		assertTrue(actives.contains(p2));
	}

	@Test
	void nomsDePlateformeEtDeDispositifUniques() throws Exception {
		// The validation activator is started before any constraint runs.
		BureauSansEquinox.demarrerActivateurs(new ValidationActivator());
		final Plateforme autre = PlateformeFactory.eINSTANCE.createPlateforme();
		autre.setNom("p1");
		assertFalse(contrainte(new PlateformeUniqueNameConstraint(), autre, null).isOK(), "même nom que P1, à la casse près");
		assertTrue(contrainte(new PlateformeUniqueNameConstraint(), p1, null).isOK(), "P1 elle-même ne compte pas");

		final Dispositif da = PlateformeFactory.eINSTANCE.createDispositif();
		da.setNom("DA");
		// `autre` is not on the site; DA and "da" are both added to it.
		autre.getDispositifs().add(da);
		final Dispositif db = PlateformeFactory.eINSTANCE.createDispositif();
		db.setNom("da");
		autre.getDispositifs().add(db);
		repondre(); // chaque refus s'affiche aussi dans un message
		// The target is the platform and the new value is the trial setup being attached. It is
		// refused because `autre` already holds DA.
		assertFalse(contrainte(new RattachDispositifConstraints(), autre, db).isOK(), "rattaché à une plateforme qui a DA");
		repondre();
		// Here the target is `db` and the new value is the proposed name.
		assertFalse(contrainte(new DispositifNameConstraint(), db, "DA").isOK(), "renommé comme DA");
		assertTrue(contrainte(new DispositifNameConstraint(), db, "DB").isOK());
		db.setNom("DB");
		// After the rename, attaching `db` is accepted.
		assertTrue(contrainte(new RattachDispositifConstraints(), autre, db).isOK());
	}

	@Test
	void blocSousBlocIndividuEtMailleVideNumerotesALaSuitePuisReplantage() throws Exception {
		// The activator is started before the handlers below run.
		BureauSansEquinox.demarrerActivateurs(new GestionPlateformeActivator());
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.setCreateur(UtilisateurCourant.getInstance()); // le droit d'éditer, pour la maille vide
		final Bloc bloc1 = bloc("T1");
		dispositif.getBlocs().add(bloc1);
		final PuIndividuel pu = (PuIndividuel) bloc1.getParcellesUnitaire().get(0);
		final Individu individu1 = PlateformeFactory.eINSTANCE.createIndividu();
		individu1.setNumero(1);
		individu1.setX(1);
		individu1.setY(1);
		pu.getIndividus().add(individu1);

		// The new block is numbered after `bloc1`'s 1.
		lancer(new NouveauBlocHandler(), dispositif);
		final Bloc bloc2 = dispositif.getBlocs().get(1);
		assertEquals(2, bloc2.getNumero());
		lancer(new NouveauSousBlocHandler(), bloc1);
		lancer(new NouveauSousBlocHandler(), bloc2);
		assertEquals(List.of(1, 2), List.of(bloc1.getSousBlocs().get(0).getNumero(), bloc2.getSousBlocs().get(0).getNumero()),
				"sous-blocs numérotés dans tout le dispositif");

		// (2,1) is accepted next to individual 1 at (1,1).
		repondre("5,5", "2,1"); // (5,5) n'est pas contigu : OK grisé
		lancer(new NouveauIndividuHandler(), pu);
		assertEquals(List.of(), inattendues);
		final Individu individu2 = pu.getIndividus().get(1);
		assertEquals(List.of(2, 2, 1), List.of(individu2.getNumero(), individu2.getX(), individu2.getY()));
		// The empty cell takes the next number in the PU, 3.
		lancer(new NouveauMailleVideHandler(), pu);
		assertTrue(pu.getIndividus().get(2).isMailleVide());
		assertEquals(3, pu.getIndividus().get(2).getNumero());

		final CodeEtat mort = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		mort.setIntitule("mort");
		individu1.setCodeEtat(mort);
		individu1.setMort(true);
		// Replanting clears both the state code and the dead flag.
		lancer(new ReplantageHandler(), individu1);
		assertEquals(null, individu1.getCodeEtat());
		assertFalse(individu1.isMort());
	}

	@Test
	void attributsDesPuCalculesDesDistances() throws Exception {
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.getBlocs().add(bloc("T1"));
		final PuIndividuel pu = (PuIndividuel) dispositif.getBlocs().get(0).getParcellesUnitaire().get(0);
		pu.setNbIndividus(10);
		// Ten individuals at four per row fill rows of 4, 4 and 2.
		pu.setNbIndividusParLigne(4); // trois rangs
		repondre("0.5|0.25|12|1|2|3|4"); // entre rangs, sur le rang, surface utile, D1 à D4
		lancer(new AttributsPUHandler(), dispositif);
		// The expected figures agree with 3 rows × 0.5 = 1.5 wide, 4 per row × 0.25 = 1.0 long,
		// and 1.5 × 1.0 = 1.5 total.
		assertEquals(List.of(1.5, 1.0, 1.5, 8.0), List.of(pu.getLargeur(), pu.getLongueur(), pu.getSurfaceTotale(), pu.getDensite()));
		assertEquals(List.of(12.0, 1.0, 4.0), List.of(pu.getSurfaceUtile(), pu.getD1(), pu.getD4()));
		// `split` keeps leading empty strings, so "||7" gives "", "" and "7": only the first three
		// fields are set, and D1 to D4 are left as they were.
		repondre("||7"); // seule la surface utile : les champs laissés vides ne changent rien
		lancer(new AttributsPUHandler(), dispositif);
		// Density stays 8.0 although the useful surface changes, so density does not follow the
		// useful surface.
		assertEquals(List.of(1.5, 1.0, 8.0, 7.0, 1.0), List.of(pu.getLargeur(), pu.getLongueur(), pu.getDensite(), pu.getSurfaceUtile(), pu.getD1()));
	}

	/** La contrainte sur cet objet et cette nouvelle valeur, avec le contexte que lui passe EMF Validation. */
	private static IStatus contrainte(final AbstractModelConstraint contrainte, final EObject cible, final Object valeur) {
		// Any other context method returns null, so the constraints under test must call only
		// these four. A primitive return type would fail when null is unboxed.
		final IValidationContext contexte = (IValidationContext) Proxy.newProxyInstance(
				DispositifsTest.class.getClassLoader(), new Class<?>[] {IValidationContext.class},
				(p, m, a) -> switch (m.getName()) {
					case "getTarget" -> cible;
					case "getFeatureNewValue" -> valeur;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// The failure status ignores the constraint's arguments; the tests check only
					// `isOK`.
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", "refus");
					default -> null;
				});
		return contrainte.validate(contexte);
	}

	/**
	 * Block number 1 with one PU per name, numbered from 1. Each PU gets a new Treatment, so two
	 * blocks built from the same names share no Treatment object.
	 */
	private static Bloc bloc(final String... traitements) {
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		for (int i = 0; i < traitements.length; i++) {
			final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
			pu.setNumero(i + 1);
			pu.setTraitement(traitement(traitements[i]));
			bloc.getParcellesUnitaire().add(pu);
		}
		return bloc;
	}

	private static Traitement traitement(final String nom) {
		final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
		traitement.setNom(nom);
		// The name and the short name are set to the same value.
		traitement.setNomCourt(nom);
		return traitement;
	}

	/**
	 * Répond aux boîtes JFace qui s'ouvrent : une réponse "a|b|..." remplit d'abord ses champs dans l'ordre ; une
	 * boîte dont le bouton par défaut est actif est validée ; sinon la réponse suivante va dans son champ de
	 * saisie, ou "x,y" dans ses deux compteurs, et s'il n'y en a plus la
	 * boîte est notée « OK grisé » et fermée. Les boîtes qui s'ouvrent une fois les réponses données (erreur de
	 * validation) sont notées dans inattendues et fermées.
	 */
	static void repondre(final String... textes) {
		// Read before `reponses` is replaced. Later calls only swap the shared queue that the
		// already running timer reads.
		final boolean premier = reponses == null;
		// A mutable copy, since the timer removes answers as it uses them.
		reponses = new ArrayList<>(List.of(textes));
		inattendues.clear();
		repondu = false;
		if (premier) {
			repondreAuxBoites(Display.getDefault());
		}
	}

	private static void repondreAuxBoites(final Display display) {
		// The timer runs every 100 ms on the UI thread and reschedules itself at the end whatever
		// happened.
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				if (s.isVisible() && repondu) {
					inattendues.add(s.getText() + detail(s.getData()));
					s.close();
				} else if (s.isVisible() && s.getDefaultButton() != null) {
					final Button ok = s.getDefaultButton();
					final Text texte = chercher(s, Text.class);
					final Spinner x = chercher(s, Spinner.class);
					// A piped answer only fills the editable text fields and does not press OK.
					// The next tick, 100 ms later, presses OK if it is enabled. More values than
					// fields throws IndexOutOfBoundsException.
					if (!reponses.isEmpty() && reponses.get(0).contains("|")) { // "a|b|..." dans les champs, dans l'ordre
						final List<Text> champs = new ArrayList<>();
						textes(s, champs);
						final String[] valeurs = reponses.remove(0).split("\\|");
						for (int i = 0; i < valeurs.length; i++) {
							champs.get(i).setText(valeurs[i]);
						}
					} else if (ok.isEnabled()) {
						ok.notifyListeners(SWT.Selection, null);
						// In the duplication test, "D2" is typed and OK stays disabled. "D2 bis"
						// is typed on the next tick, OK becomes enabled and is pressed with the
						// queue empty, so `repondu` turns true.
						repondu = reponses.isEmpty();
					} else if (reponses.isEmpty() || (texte == null && x == null)) {
						inattendues.add(s.getText() + " : OK grisé");
						s.close();
					} else if (x != null) { // coordonnées "x,y"
						final String[] xy = reponses.remove(0).split(",");
						// y is taken as the child at index 3 of x's parent, which depends on that
						// dialog's layout.
						final Spinner y = (Spinner) x.getParent().getChildren()[3];
						x.setSelection(Integer.parseInt(xy[0]));
						y.setSelection(Integer.parseInt(xy[1]));
						// `setSelection` sends no event, so a Selection is fired by hand to make
						// the dialog check the pair again. For example, "5,5" leaves OK disabled,
						// and "2,1" enables it on the next tick.
						y.notifyListeners(SWT.Selection, null);
					} else {
						texte.setText(reponses.remove(0));
					}
					// Only one dialog is handled per tick.
					break;
				}
			}
			repondreAuxBoites(display);
		});
	}

	/** Les messages d'une boîte d'erreur de validation (ErrorDialog), pour le rapport d'échec. */
	private static String detail(final Object boite) {
		try {
			// Reads the private status of an ErrorDialog. Data of any other class makes `get`
			// throw IllegalArgumentException, which gives an empty detail.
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

	private static void textes(final Control c, final List<Text> champs) {
		// Collects editable text fields depth-first in child order; this order decides which field
		// each "a|b|..." value goes to.
		if (c instanceof Text && (c.getStyle() & SWT.READ_ONLY) == 0) {
			champs.add((Text) c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				textes(enfant, champs);
			}
		}
	}

	private static <T> T chercher(final Control c, final Class<T> type) {
		// Returns the first editable match depth-first, checking a parent before its children;
		// read-only widgets are skipped.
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
