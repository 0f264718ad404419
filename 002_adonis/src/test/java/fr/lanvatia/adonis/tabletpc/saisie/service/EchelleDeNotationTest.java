package fr.lanvatia.adonis.tabletpc.saisie.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Une variable notée sur une échelle (1, 3, 5) : à la validation de la zone de saisie (ZoneSaisieUtil.validerSaisie),
 * TestExecutionService n'accepte d'une échelle exclusive que ses notes, d'une échelle non exclusive aussi les
 * valeurs entre deux notes ; une valeur refusée est signalée à l'opérateur.
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet courant (son init demande le plan de travail), la vue de
 * la zone de saisie est la base AbstractMesureComposite des vues du terrain.
 */
class EchelleDeNotationTest {

	@Test
	void notesDeLEchelleExclusiveOuValeursEntreDeuxNotes() throws Exception {
		// Installed first, so every validation below finds a SaisieManager holding a current
		// project.
		installeSaisieManager();
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final EchelleNotation echelle = VariablesFactory.eINSTANCE.createEchelleNotation();
		echelle.setNom("Vigueur");
		// Notes 1, 3 and 5: 3 is a note, 4 lies between two notes, 6 lies above the highest note.
		for (final int valeur : new int[] { 1, 3, 5 }) {
			final Notation note = VariablesFactory.eINSTANCE.createNotation();
			note.setValeur(valeur);
			note.setTexte("note " + valeur);
			echelle.getNotations().add(note);
		}
		final Variable vigueur = VariablesFactory.eINSTANCE.createVariable();
		vigueur.setNomCourt("vig");
		vigueur.setTypeVariable(TypeVariable.ENTIERE);
		vigueur.setEchelle(echelle);
		final List<String> erreurs = new ArrayList<String>();
		// Each refused value opens a modal message dialog that blocks the call. This timer fires
		// inside that dialog's event loop every 100 ms, records the title and presses the default
		// button so the call can return.
		final Runnable ok = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						erreurs.add(s.getText());
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, ok);
		// Insertion order is kept so the toString compared below is stable.
		final Map<String, Boolean> acceptees = new LinkedHashMap<String, Boolean>();
		try {
			final Zone zone = new Zone(shell, vigueur);
			// The same zone is reused, and only the scale's exclusive flag changes between the two
			// passes.
			for (final boolean exclusive : new boolean[] { true, false }) {
				echelle.setExclusif(exclusive);
				for (final String valeur : List.of("3", "4", "6")) {
					((Text) zone.getWidgetControl()).setText(valeur);
					acceptees.put((exclusive ? "exclusive " : "") + valeur, TestExecutionService.executeTestEchelleDeNotation(zone));
				}
			}
		} finally {
			// A delay of -1 cancels the pending timer, so it cannot answer dialogs opened after
			// this test.
			display.timerExec(-1, ok);
			shell.dispose();
		}
		assertEquals("{exclusive 3=true, exclusive 4=false, exclusive 6=false, 3=true, 4=true, 6=false}", acceptees.toString());
		// Three refusals, one dialog each: exclusive 4, exclusive 6 and 6.
		assertEquals(List.of("Validation", "Validation", "Validation"), erreurs);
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
			// The widget is built inside the view, so the view must exist first.
			widget = createWidget(vue, v.getFormat());
		}

		@Override protected void switchViewMesure() { }
		@Override protected void switchViewCodeEtat(final String text) { }
		@Override public void setEnabled(final boolean enabled) { }
		@Override public AbstractMesureComposite getView() {
			return vue;
		}
	}

	/** SaisieManager créé sans son constructeur, avec un projet courant (sans avertissement : un bip). */
	private static void installeSaisieManager() throws Exception {
		// allocateInstance builds the object without running any constructor, so every field stays
		// at its default until set by reflection below.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
		final XmlDataSource donnees = new XmlDataSource();
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie());
		final Object manager = unsafe.allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		// The static field is set with a null receiver and is never reset, so this instance stays
		// in place for later code in the same JVM.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
	}

	/**
	 * getDeclaredField finds only fields declared on that exact class, not inherited ones.
	 * setAccessible lets private fields be written.
	 */
	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
