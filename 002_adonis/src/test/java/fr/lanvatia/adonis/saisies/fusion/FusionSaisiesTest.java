package fr.lanvatia.adonis.saisies.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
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
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.saisies.SaisiesActivator;
import fr.lanvatia.adonis.saisies.fusion.wizard.ConflitDialog;
import fr.lanvatia.adonis.saisies.fusion.wizard.FusionWizardPage2;
import fr.lanvatia.adonis.saisies.fusion.wizard.FusionWizardPage3;

/**
 * Fusion de saisies (B-DS-4) sur un site H2 : deux saisies du projet Notation (Matin : 10 et 20 sur les individus 1
 * et 2 ; Soir : 30 sur l'individu 1), cochées dans l'assistant, Soir mise en tête sur le dispositif ; la saisie
 * fusionnée, ajoutée au site, a le statut FUSIONNEE, une seule variable Hauteur, la mesure de Soir sur l'individu 1
 * et celle de Matin sur l'individu 2. Quand l'individu 1 de Matin est mort, les deux mesures sont en conflit : la
 * mesure choisie dans ConflitDialog est gardée, quel que soit l'ordre.
 * <p>
 * Hors du bureau lancé : le handler est joué comme AbstractAdonisHandler.execute le joue (canExecute, preExecution
 * qui ouvre l'assistant, puis executeCommande dans une RecordingCommand du domaine) ; postExecution, qui montre la
 * saisie dans l'explorateur du workbench, n'est pas jouée. Les pages sont remplies par un minuteur du Display.
 */
class FusionSaisiesTest {

	/**
	 * Static and incremented on each wizard run. A timer armed by an earlier test sees a different
	 * value and stops rescheduling itself.
	 */
	private static int tour;
	/**
	 * JUnit creates a new instance for each test, so pages and conflits start empty every time.
	 */
	private final List<String> pages = new ArrayList<String>();
	private final List<String> conflits = new ArrayList<String>();

	@Test
	void mesureDeLaSaisiePrioritaireGardeeParObjet() throws Exception {
		final Saisie fusion = fusionner(false);
		assertTrue(fusion.getNom().contains("Fusion"), fusion.getNom());
		assertEquals(1, fusion.getVariables().size());
		assertEquals("{1=30.0, 2=20.0}", mesures(fusion));
		assertEquals(List.of(), conflits);
	}

	@Test
	void conflitResoluParLaMesureChoisie() throws Exception {
		final Saisie fusion = fusionner(true); // Matin : individu 1 mort, Soir : 30 ; Matin choisie malgré l'ordre
		// The conflict rows are sorted so the check does not depend on their order in the table.
		conflits.sort(null);
		assertEquals(List.of("1 (1)", "30.0 (-)"), conflits); // les deux mesures de l'individu 1 proposées
		assertEquals("{1=10.0 Mort, 2=20.0}", mesures(fusion));
	}

	/**
	 * Fusionne Matin et Soir, Soir en tête sur le dispositif (l'individu 1 de Matin mort si demandé) ; rend la saisie
	 * fusionnée trouvée dans le site.
	 */
	private Saisie fusionner(final boolean mort) throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new SaisiesActivator());
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// nanoTime gives each call, and so each test, its own site.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(
				new SiteDescription("siteFusion" + System.nanoTime(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// The model is built and added to the DAOs inside one domain transaction, committed before
		// the wizard opens.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final ProjetDeSaisie projet = projet(plateforme);
		final Saisie matin = saisie(projet, "Matin", 10, 20);
		final Saisie soir = saisie(projet, "Soir", 30);
		if (mort) {
			final CodeEtat code = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
			code.setCode(1);
			code.setIntitule("Mort");
			code.setPropagation(CodeEtatPropagation.AUCUN);
			// Only Matin's first measure, on individual 1 with value 10, gets the code.
			matin.getSessions().get(0).getMesureVariables().get(0).setCodeEtat(code);
		}
		site.getProjetSaisieDAO().ajouteProjet(projet);
		site.getSaisieDAO().addSaisie(matin);
		site.getSaisieDAO().addSaisie(soir);
		transaction.commit();

		// The timer must be armed before preExecution opens the wizard. The order soir, matin puts
		// Soir first on the dispositif.
		conduireAssistant(projet.getDispositifs().get(0), soir, matin);
		final FusionSaisiesHandler handler = new FusionSaisiesHandler();
		final List<EObject> selection = List.of(matin);
		assertTrue(handler.canExecute(selection, null));
		assertTrue(handler.preExecution(selection, null));
		// Each page is recorded once, by name plus title, so 4 means the wizard went through four
		// distinct pages.
		assertEquals(4, pages.size(), pages.toString());
		// executeCommande runs inside a RecordingCommand on the domain's command stack, as
		// AbstractAdonisHandler.execute runs it.
		BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
			@Override
			protected void doExecute() {
				handler.executeCommande(selection, null);
			}
		});
		assertEquals(2, matin.getSessions().get(0).getMesureVariables().size(), "les saisies d'origine restent entières");
		// The fused saisie is the first one with status FUSIONNEE; Matin and Soir stay TERMINEE.
		for (final Saisie s : site.getSaisieDAO().getSaisies()) {
			if (s.getStatusSaisie() == StatutSaisie.FUSIONNEE) {
				return s;
			}
		}
		throw new AssertionError("pas de saisie fusionnée");
	}

	/** Les mesures de la saisie fusionnée par numéro d'individu, avec leur code d'état ; toutes sur sa variable. */
	private static String mesures(final Saisie fusion) {
		// A TreeMap keyed by individual number keeps toString ordered, for example "{1=30.0,
		// 2=20.0}".
		final Map<Integer, String> mesures = new TreeMap<Integer, String>();
		for (final Session session : fusion.getSessions()) {
			for (final MesureVariable m : session.getMesureVariables()) {
				// This is an identity check: every measure must point to the fused saisie's own
				// variable, not to a copy.
				assertTrue(m.getVariable() == fusion.getVariables().get(0));
				mesures.put(((Individu) m.getObjetMetier()).getNumero(), ((MesureVariableReel) m).getValeur()
						+ (m.getCodeEtat() == null ? "" : " " + m.getCodeEtat().getIntitule()));
			}
		}
		return mesures.toString();
	}

	/**
	 * Remplit l'assistant page par page : le projet est déjà choisi ; les saisies sont cochées dans l'arbre comme par
	 * un clic ; l'ordre des saisies du dispositif est posé ; puis Suivant, ou Terminer sur la dernière page. Dans un
	 * conflit, la mesure de Matin est choisie.
	 */
	private void conduireAssistant(final Dispositif dispositif, final Saisie... ordre) {
		final Display display = Display.getDefault();
		final int monTour = ++tour;
		display.timerExec(200, new Runnable() {
			@Override
			public void run() {
				if (monTour != tour) { // le minuteur d'un test précédent s'arrête
					return;
				}
				for (final Shell s : display.getShells()) {
					if (s.isDisposed()) { // fermée par un bouton pressé plus haut
						continue;
					}
					// Rows and radio buttons are paired by index, so the i-th button found in the
					// table belongs to row i.
					if (s.getData() instanceof ConflitDialog && s.isVisible()) {
						final Table table = trouver(s, Table.class).get(0);
						final List<Button> boutons = trouver(table, Button.class);
						for (int i = 0; i < table.getItemCount(); i++) {
							conflits.add(table.getItem(i).getText(2) + " (" + table.getItem(i).getText(3).trim() + ")");
							if (table.getItem(i).getText(1).contains("Matin")) {
								boutons.get(i).setSelection(true);
								// setSelection sends no event, so the Selection event is sent
								// explicitly, as a click would.
								boutons.get(i).notifyListeners(SWT.Selection, new Event());
							}
						}
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
						break; // boîte fermée
					}
					if (s.getData() instanceof WizardDialog && s.isVisible()) {
						final IWizardPage page = ((WizardDialog) s.getData()).getCurrentPage();
						// A page is acted on only the first time it is seen. If no button was
						// enabled then, it is not retried on later ticks.
						if (!pages.contains(page.getName() + page.getTitle())) {
							pages.add(page.getName() + page.getTitle());
							if (page instanceof FusionWizardPage2) {
								final Tree arbre = trouver((Composite) page.getControl(), Tree.class).get(0);
								for (final TreeItem saisie : arbre.getItems()) {
									// setChecked alone notifies nobody. The event carries the item
									// and SWT.CHECK, as a user's check does.
									saisie.setChecked(true);
									final Event coche = new Event();
									coche.item = saisie;
									coche.detail = SWT.CHECK;
									arbre.notifyListeners(SWT.Selection, coche);
								}
							} else if (page instanceof FusionWizardPage3) {
								((FusionWizardPage3) page).setSaisiesPriorite(dispositif, List.of(ordre));
							}
							for (final Button b : trouver(s, Button.class)) {
								// && binds tighter than ||: an enabled Next is pressed, or an
								// enabled Finish only on the last page.
								if (b.isEnabled() && (IDialogConstants.NEXT_LABEL.equals(b.getText())
										|| IDialogConstants.FINISH_LABEL.equals(b.getText()) && page.getNextPage() == null)) {
									b.notifyListeners(SWT.Selection, new Event());
									break;
								}
							}
						}
					}
				}
				// The timer reschedules itself for as long as tour is unchanged.
				display.timerExec(200, this);
			}
		});
	}

	/**
	 * This includes c itself, then its descendants depth-first in child order.
	 */
	private static <T> List<T> trouver(final Control c, final Class<T> type) {
		final List<T> trouves = new ArrayList<T>();
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (final Control enfant : ((Composite) c).getChildren()) {
				trouves.addAll(trouver(enfant, type));
			}
		}
		return trouves;
	}

	/** Le projet Notation sur D1 (un bloc, une PU de deux individus), variable réelle Hauteur. */
	private static ProjetDeSaisie projet(final Plateforme plateforme) {
		final Dispositif dispositif = plateforme.getDispositifs().get(0);
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		for (int i = 1; i <= 2; i++) {
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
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
		hauteur.setNomCourt("H");
		hauteur.setTypeVariable(TypeVariable.REEL);
		// The variable is measured once per object.
		hauteur.setNbRepetitionSaisies(1);
		hauteur.setDateCreation(new Date());
		projet.getVariables().add(hauteur);
		return projet;
	}

	/** Une saisie du projet, d'une session qui mesure les individus 1, 2... dans l'ordre des valeurs. */
	private static Saisie saisie(final ProjetDeSaisie projet, final String nom, final double... valeurs) {
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom(nom);
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(projet);
		saisie.setPlateforme(projet.getPlateforme());
		saisie.setDateDebut(new Date());
		saisie.setDateFin(new Date());
		// Each saisie gets its own copy of Hauteur; the fusion must reduce them to a single
		// variable.
		final Variable variable = EcoreUtil.copy(projet.getVariables().get(0));
		saisie.getVariables().add(variable);
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		session.setDateFin(new Date());
		session.setExperimentateur(projet.getCreateur());
		saisie.getSessions().add(session);
		// Measures go to the individuals of the first PU in order, so more than two values raises
		// IndexOutOfBoundsException.
		final PuIndividuel pu = (PuIndividuel) projet.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0);
		for (int i = 0; i < valeurs.length; i++) {
			final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
			mesure.setVariable(variable);
			mesure.setObjetMetier(pu.getIndividus().get(i));
			mesure.setValeur(valeurs[i]);
			session.getMesureVariables().add(mesure);
		}
		return saisie;
	}
}
