package fr.lanvatia.adonis.tabletpc.saisie.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ZoneSaisieUtil;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Le bouton « - » d'une variable génératrice (GeneratriceService en décrément) : après confirmation, le nombre de
 * niveaux baisse d'un et les mesures générées du dernier niveau quittent la saisie, avec leurs métadonnées ; à la
 * validation (ZoneSaisieUtil.valideGeneratrice), le nombre et les mesures générées concordent.
 * <p>
 * Le bouton « + » et l'incohérence entre le nombre et les mesures générées ouvrent GeneratriceDialog, dont les vues
 * de mesure demandent le plan de travail lancé : ils ne tournent pas ici. La vue de la zone de saisie est la base
 * AbstractMesureComposite des vues du terrain ; SaisieManager n'a que la session courante.
 */
class GeneratriceServiceTest {

	/**
	 * A count of 2 with generated poids measures at levels 1 and 2 and a metadata on level 2. One
	 * confirmed decrement must leave a count of 1, only level 1, and no metadata.
	 */
	@Test
	void dernierNiveauRetireApresConfirmation() throws Exception {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final VariableGeneratrice epis = VariablesFactory.eINSTANCE.createVariableGeneratrice();
		epis.setNomCourt("nbEpis");
		epis.setTypeVariable(TypeVariable.ENTIERE);
		final Variable poids = VariablesFactory.eINSTANCE.createVariable();
		poids.setNomCourt("poids");
		poids.setTypeVariable(TypeVariable.REEL);
		epis.getVariablesGenerees().add(poids);
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		installeSaisieManager(session);
		final Zone zone = new Zone(shell, epis);
		((Text) zone.getWidgetControl()).setText("2");
		// The text set above gives the count measure the value 2, matching the two levels added
		// below.
		session.getMesureVariables().add(zone.getMesure());
		for (int niveau = 1; niveau <= 2; niveau++) {
			final MesureVariableReel p = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
			p.setVariable(poids);
			// Levels start at 1, so level 2 is the last one and is the one the decrement removes.
			p.setIndiceGeneratrice(niveau);
			p.setValeur(niveau * 1.5);
			session.getMesureVariables().add(p);
			zone.getMesure().getMesuresGenerees().add(p);
		}
		final Metadonnee photo = ProjetDeSaisieFactory.eINSTANCE.createMetadonnee();
		// Index 1 is the level-2 measure, so this metadata must leave the session along with it.
		photo.setMesureVariable(zone.getMesure().getMesuresGenerees().get(1));
		session.getMetadonnees().add(photo);

		final List<String> questions = new ArrayList<String>();
		// The removal asks for confirmation in a modal dialog. Pressing its default button
		// confirms, as the assertions below show.
		final Runnable confirmer = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						questions.add(s.getText());
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, confirmer);
		try {
			// Called directly with no event, as a click on the « - » button would call it.
			new GeneratriceService(zone, GeneratriceService.AUTO_DECREMENT).widgetSelected(null);
		} finally {
			// A delay of -1 cancels the polling timer so it cannot answer later dialogs.
			display.timerExec(-1, confirmer);
		}
		// Exactly one question is asked, and its title is Suppression.
		assertEquals(List.of("Suppression"), questions);
		assertEquals(1, ((MesureVariableEntiere) zone.getMesure()).getValeur());
		assertEquals("1", ((Text) zone.getWidgetControl()).getText());
		final List<Integer> niveaux = new ArrayList<Integer>();
		for (final MesureVariable m : zone.getMesure().getMesuresGenerees()) {
			niveaux.add(m.getIndiceGeneratrice());
		}
		assertEquals(List.of(1), niveaux);
		assertEquals(2, session.getMesureVariables().size()); // le nombre et le poids du niveau 1
		assertTrue(session.getMetadonnees().isEmpty());
		// After the decrement, the count and the generated measures agree again.
		assertTrue(ZoneSaisieUtil.valideGeneratrice(zone));
		shell.dispose();
	}

	/** SaisieManager créé sans son constructeur (son init demande le plan de travail), avec la session courante. */
	private static void installeSaisieManager(final Session session) throws Exception {
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		// Only sessionCourante is set; every other manager field stays at its default.
		final Object manager = ((sun.misc.Unsafe) f.get(null)).allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "sessionCourante").set(manager, session);
		champ(SaisieManager.class, "saisieManager").set(null, manager);
	}

	/**
	 * getDeclaredField finds only fields declared on that exact class. setAccessible lets private
	 * fields be written.
	 */
	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}

	/** Une zone de saisie du terrain (contrôleur et widget du type de la variable) d'un individu. */
	private static final class Zone extends MesureController {
		private final AbstractMesureComposite vue;

		Zone(final Shell shell, final Variable v) {
			super(null);
			variable = v;
			objetMetier = PlateformeFactory.eINSTANCE.createIndividu();
			mesure = createMesureVariable();
			vue = new AbstractMesureComposite(shell, SWT.NONE) {
			};
			widget = createWidget(vue, v.getFormat());
		}

		@Override protected void switchViewMesure() { }
		@Override protected void switchViewCodeEtat(final String text) { }
		@Override public void setEnabled(final boolean enabled) { }
		@Override public AbstractMesureComposite getView() {
			return vue;
		}
	}
}
