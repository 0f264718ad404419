package fr.lanvatia.adonis.gestionplateforme;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionplateforme.dispositif.correction.CorrectionAnomaliesHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * Correction des anomalies constatées sur le terrain (B-PF-23), sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : le handler est joué comme AbstractAdonisHandler.execute le joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement ; les pages de l'assistant (une par anomalie) sont cochées par un minuteur du
 * Display, puis l'assistant est terminé par son bouton par défaut.
 */
class CorrectionAnomaliesTest {

	/** Boîtes fermées par repondre faute de bouton actif, ou ouvertes une fois les réponses données. */
	private static final List<String> inattendues = new ArrayList<>();
	/**
	 * Stays null until the first repondre, which arms the timer chain once.
	 */
	private static List<Consumer<Shell>> reponses;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		BureauSansEquinox.remplir(BureauSansEquinox.ouvrir(new SiteDescription("anomalies" + System.currentTimeMillis(), "AdonisDB")));
	}

	@Test
	void anomaliesNonValideesDuDispositifCorrigeesUneParUne() throws Exception {
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.setNom("D");
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
		individu.setNumero(1);
		pu.getIndividus().add(individu);
		// Three anomalies. dejaVue is already validated, so it is not offered when the whole
		// dispositif is selected.
		final Anomalie manquant = anomalie(dispositif, individu, TypeAnomalie.INDIVIDU_MANQUANT, false);
		final Anomalie nonControle = anomalie(dispositif, pu, TypeAnomalie.PU_NON_CONTROLE, false);
		final Anomalie dejaVue = anomalie(dispositif, individu, TypeAnomalie.INDIVIDU_NON_CONTROLE, true);

		final List<Integer> pages = new ArrayList<>();
		// A single answer covers the whole wizard, because cases reads the check boxes of every
		// page at once.
		repondre(s -> { // deux pages : l'anomalie déjà validée n'est pas reprise ; seule la première est cochée
			final List<Button> cases = cases(s);
			pages.add(cases.size());
			final Button premiere = cases.get(0);
			// Which anomaly comes first is not fixed by the test, hence the sum checked below.
			premiere.setSelection(true);
		});
		lancer(new CorrectionAnomaliesHandler(), dispositif);
		assertEquals(List.of(), inattendues);
		assertEquals(List.of(2), pages);
		// Exactly one of the two offered anomalies is now validated.
		assertEquals(1, (manquant.isValidee() ? 1 : 0) + (nonControle.isValidee() ? 1 : 0), "la page cochée seule");
		assertTrue(dejaVue.isValidee());

		// With the anomaly itself selected, the validated one is offered alone. Unticking it
		// withdraws the validation.
		repondre(s -> cases(s).get(0).setSelection(false)); // choisie seule, et décochée
		lancer(new CorrectionAnomaliesHandler(), dejaVue);
		assertFalse(dejaVue.isValidee());
		assertEquals(List.of(), inattendues);
	}

	private static Anomalie anomalie(final Dispositif dispositif, final EObject objet, final TypeAnomalie type, final boolean validee) {
		final Anomalie anomalie = PlateformeFactory.eINSTANCE.createAnomalie();
		// The cast accepts only an ObjetMetier. Any other object throws ClassCastException.
		anomalie.setObjetMetier((fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier) objet);
		anomalie.setTypeAnomalie(type);
		anomalie.setDescription(type.getLiteral());
		anomalie.setValidee(validee);
		dispositif.getAnomalies().add(anomalie);
		return anomalie;
	}

	/** Les cases à cocher de toutes les pages de l'assistant, dans l'ordre des pages. */
	private static List<Button> cases(final Control c) {
		final List<Button> boutons = new ArrayList<>();
		ajouter(c, Button.class, boutons);
		final List<Button> cases = new ArrayList<>();
		for (Button b : boutons) {
			// The CHECK style bit separates the tick boxes from push buttons such as Next or
			// Finish.
			if ((b.getStyle() & SWT.CHECK) != 0) {
				cases.add(b);
			}
		}
		return cases;
	}

	/**
	 * Répond aux boîtes qui s'ouvrent : la réponse suivante remplit la boîte, puis son bouton par défaut est pressé
	 * s'il est actif ; sinon la boîte est notée « OK grisé » et fermée. Une boîte ouverte une fois les réponses
	 * données est notée dans inattendues et fermée.
	 */
	@SafeVarargs
	private static void repondre(final Consumer<Shell>... actions) {
		final boolean premier = reponses == null;
		reponses = new ArrayList<>(List.of(actions));
		inattendues.clear();
		if (premier) {
			repondreAuxBoites(Display.getDefault());
		}
	}

	/**
	 * Unlike the other tests, the chain is re-armed before answering, and the newest shell is
	 * answered first.
	 */
	private static void repondreAuxBoites(final Display display) {
		display.timerExec(100, () -> {
			repondreAuxBoites(display); // réarmé d'abord : une boîte ouverte par le bouton pressé a aussi sa réponse
			final Shell[] shells = display.getShells();
			for (int i = shells.length - 1; i >= 0; i--) { // la dernière ouverte d'abord
				final Shell s = shells[i];
				if (s.isVisible() && s.getDefaultButton() != null) {
					final Button ok = s.getDefaultButton();
					if (reponses.isEmpty()) {
						inattendues.add(s.getText());
						s.close();
					} else {
						// The answer is used up before OK is checked, so a box whose OK stays grey
						// is not filled twice.
						reponses.remove(0).accept(s);
						if (ok.isEnabled()) {
							ok.notifyListeners(SWT.Selection, null);
						} else {
							inattendues.add(s.getText() + " : OK grisé");
							s.close();
						}
					}
					// At most one box is handled per tick.
					break;
				}
			}
		});
	}

	/**
	 * Collects every match, depth-first, the given control included.
	 */
	private static <T> void ajouter(final Control c, final Class<T> type, final List<T> trouves) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				ajouter(enfant, type, trouves);
			}
		}
	}
}
