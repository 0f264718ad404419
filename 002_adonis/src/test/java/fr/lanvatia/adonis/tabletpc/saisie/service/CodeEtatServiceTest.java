/*
 * Tests drive CodeEtatService against a small entry-zone controller and a SaisieManager singleton
 * assembled by reflection, which holds only the current project. Each test schedules a
 * self-repeating display timer before any service call. While a modal dialog blocks the call, the
 * timer answers it, either by pressing its default button or by closing it. The timer is cancelled
 * in a finally block before the shell is disposed. In the first test, each state change relies on
 * the state left by the one before it, so its steps cannot be reordered.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Les codes états du terrain appliqués par CodeEtatService comme le bouton de code état d'une zone de saisie : un
 * code propagé à la parcelle marque la PU et ses individus puis, retiré, les démarque ; « Mort »
 * marque l'individu mort, et seul un expérimentateur qui en a le droit (DroitManager) peut le replanter, à la date
 * donnée dans le dialogue d'apparition.
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet courant (son init demande le plan de travail), la vue de
 * la zone de saisie est la base AbstractMesureComposite des vues du terrain.
 */
class CodeEtatServiceTest {

	/**
	 * Walks one individual through Détruit, then no code, then Mort, then a refused replant, then
	 * a granted replant; each assertion depends on the state the previous call left behind.
	 */
	@Test
	void codePropageALaParcellePuisMortEtReplante() throws Exception {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		// The replant check later reads this rights object: the refused replant step depends on
		// its replant flag staying unset until setReplInd(true) is called further down.
		projet.setDroitUtilisateurAutre(UtilisateurFactory.eINSTANCE.createDroitTerrain());
		installeSaisieManager(projet);
		// Marks the current user as not authenticated before any service call runs.
		UtilisateurCourant.setAuthentified(false);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		// Two individuals, so that propagation to the sibling at index 1 can be checked, not only
		// to the individual being edited.
		pu.getIndividus().add(PlateformeFactory.eINSTANCE.createIndividu());
		pu.getIndividus().add(PlateformeFactory.eINSTANCE.createIndividu());
		final Individu individu = pu.getIndividus().get(0);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		final List<String> dialogues = new ArrayList<String>();
		// A modal dialog runs a nested event loop, so this timer fires while updateCodeEtat is
		// still blocked; titles are recorded in the order the dialogs appear.
		final Runnable valider = new Runnable() { // chaque dialogue : son titre, puis son bouton par défaut
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof Dialog && s.isVisible()) {
						dialogues.add(s.getText());
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				// Rescheduling every 100 ms keeps the timer alive for every later dialog, until
				// timerExec(-1, valider) removes it.
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, valider);
		try {
			// Built after installeSaisieManager, so the zone works with the project that holds the
			// rights object.
			final Zone zone = new Zone(shell, individu, hauteur);
			((Text) zone.getWidgetControl()).setText("7.5");
			assertEquals(7.5, zone.mesure().getValeur());

			final CodeEtat detruit = code("Détruit", -2, CodeEtatPropagation.PARCELLE);
			// A PARCELLE code is copied onto the PU, both of its individuals and the zone's
			// measure; all four are asserted.
			CodeEtatService.updateCodeEtat(individu, detruit, shell, zone);
			assertEquals("Détruit", pu.getCodeEtat().getIntitule());
			assertEquals("Détruit", pu.getIndividus().get(1).getCodeEtat().getIntitule());
			assertEquals("Détruit", individu.getCodeEtat().getIntitule());
			assertEquals("Détruit", zone.getMesure().getCodeEtat().getIntitule());

			// The same four places are cleared, so removing a parcel code undoes the whole
			// propagation.
			CodeEtatService.updateCodeEtat(individu, null, shell, zone); // « Aucun »
			assertNull(pu.getCodeEtat());
			assertNull(pu.getIndividus().get(1).getCodeEtat());
			assertNull(individu.getCodeEtat());
			assertNull(zone.getMesure().getCodeEtat());

			final CodeEtat mort = code("Mort", -1, CodeEtatPropagation.INDIVIDU);
			// An INDIVIDU code sets the dead flag and a disappearance date, and leaves the PU
			// without a code.
			CodeEtatService.updateCodeEtat(individu, mort, shell, zone);
			assertTrue(individu.isMort());
			assertNotNull(individu.getDateDisparition());
			assertNull(pu.getCodeEtat());

			CodeEtatService.updateCodeEtat(individu, null, shell, zone); // sans le droit de replanter
			assertTrue(individu.isMort());
			// Exactly one title: the refusal is the only dialog opened, and the individual stays
			// dead.
			assertEquals(List.of("Droits insuffisants"), dialogues);
			projet.getDroitUtilisateurAutre().setReplInd(true);
			// With the flag set, the appearance-date dialog is confirmed through its default
			// button. This clears the dead flag and the disappearance date, sets an appearance
			// date, and removes the code from the individual and the measure.
			CodeEtatService.updateCodeEtat(individu, null, shell, zone);
			assertEquals(List.of("Droits insuffisants", "Date et heure d'apparition"), dialogues);
			assertFalse(individu.isMort());
			assertNull(individu.getDateDisparition());
			assertNotNull(individu.getDateApparition());
			assertNull(individu.getCodeEtat());
			assertNull(zone.getMesure().getCodeEtat());
		} finally {
			// A negative delay cancels the pending runnable, so it cannot fire in a later test
			// once this shell is gone.
			display.timerExec(-1, valider);
			shell.dispose();
		}
	}

	/** Le dialogue de code état fermé sans choix laisse à l'individu le code propagé depuis sa parcelle. */
	@Test
	void annulerLeChoixGardeLeCodeDeLObjet() throws Exception {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		final CodeEtat detruit = code("Détruit", -2, CodeEtatPropagation.PARCELLE);
		// The project carries one PARCELLE code, so the choice dialog opened below has a state
		// code to offer.
		projet.getCodesEtats().add(detruit);
		installeSaisieManager(projet);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.getIndividus().add(PlateformeFactory.eINSTANCE.createIndividu());
		final Individu individu = pu.getIndividus().get(0);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		// Closing the shell instead of pressing a button makes the dialog return without any
		// chosen code.
		final Runnable annuler = new Runnable() { // ferme chaque dialogue sans choix
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof Dialog && s.isVisible()) {
						s.close();
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, annuler);
		try {
			final Zone zone = new Zone(shell, individu, hauteur);
			// A separate CodeEtat instance from the one in the project, so the assertions compare
			// only the label.
			individu.setCodeEtat(code("Détruit", -2, CodeEtatPropagation.PARCELLE));
			// Calls the service's selection handler directly with no event; the choice dialog it
			// opens is closed by the timer.
			new CodeEtatService(zone).widgetSelected(null);
			assertNotNull(individu.getCodeEtat());
			assertEquals("Détruit", individu.getCodeEtat().getIntitule());
		} finally {
			display.timerExec(-1, annuler);
			shell.dispose();
		}
	}

	/**
	 * Builds a free-standing state code with a label, a numeric code and a propagation level.
	 */
	private static CodeEtat code(final String intitule, final int numero, final CodeEtatPropagation propagation) {
		final CodeEtat code = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		code.setIntitule(intitule);
		code.setCode(numero);
		code.setPropagation(propagation);
		return code;
	}

	/** Une zone de saisie du terrain (contrôleur et widget du type de la variable), seule voisine d'elle-même. */
	private static final class Zone extends MesureController {
		private final AbstractMesureComposite vue;

		/**
		 * super(null) runs first, then the protected fields are set directly. Order matters:
		 * createMesureVariable needs variable and objetMetier, and createWidget needs vue as the
		 * parent. The zone is its own only neighbour.
		 */
		Zone(final Shell shell, final ObjetMetier objet, final Variable v) {
			super(null);
			variable = v;
			objetMetier = objet;
			mesure = createMesureVariable();
			vue = new AbstractMesureComposite(shell, SWT.NONE) {
			};
			widget = createWidget(vue, v.getFormat());
			setVoisins(List.of(this));
		}

		/**
		 * The cast holds only because the test variable is of type REEL.
		 */
		MesureVariableReel mesure() {
			return (MesureVariableReel) mesure;
		}

		/**
		 * View switching and enabling are left empty, so the service's calls change nothing on
		 * screen.
		 */
		@Override protected void switchViewMesure() { }
		@Override protected void switchViewCodeEtat(final String text) { }
		@Override public void setEnabled(final boolean enabled) { }
		@Override public AbstractMesureComposite getView() {
			return vue;
		}
	}

	/** SaisieManager créé sans son constructeur, avec le projet courant pour seule donnée. */
	private static void installeSaisieManager(final ProjetDeSaisie projet) throws Exception {
		// allocateInstance builds a SaisieManager without running its constructor. The data source
		// and the static singleton field are then filled by reflection, and each test installs a
		// fresh one.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
		final XmlDataSource donnees = new XmlDataSource();
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, projet);
		final Object manager = unsafe.allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		// The static field takes null as target; from here on, the services see this manager.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
	}

	/**
	 * getDeclaredField finds only fields declared on the given class itself, not inherited ones.
	 */
	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
