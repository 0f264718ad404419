package fr.lanvatia.adonis.saisies.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

/**
 * Contrôle des variables des mesures (B-DS-6) : CheckVariableSaisieHandler, sur une saisie ou une session
 * sélectionnée, dit « Correct » quand chaque mesure porte une variable de sa saisie, et avertit (« Erreur!!! ») dès
 * qu'une mesure porte la variable d'une autre saisie. Hors du bureau lancé : la vérification, faite par preExecution,
 * est appelée avec la sélection ; les boîtes de message sont relevées puis fermées par un minuteur du Display.
 */
class CheckVariableSaisieTest {

	@Test
	void mesureSurLaVariableDUneAutreSaisieSignalee() throws Exception {
		// Only the activator is started. Both seizures are built in memory, with no site.
		BureauSansEquinox.demarrerActivateurs(new SaisiesActivator());
		final Saisie saisie = saisie("Hauteur");
		final Saisie autre = saisie("Poids");
		final CheckVariableSaisieHandler handler = new CheckVariableSaisieHandler();
		final List<String> messages = new ArrayList<String>();
		repondre(messages);

		// preExecution returns false, so no command follows. The check's outcome shows only in the
		// title of the message box.
		assertEquals(false, handler.preExecution(List.<EObject>of(saisie), null)); // rien n'est enregistré
		assertEquals(List.of("Ok"), messages);

		// A measure on the other seizure's variable, added to this seizure's session. This is the
		// case the check must report.
		final MesureVariableReel etrangere = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		etrangere.setVariable(autre.getVariables().get(0));
		// An objet métier is set, as on the seeded measure, so that only the variable differs.
		etrangere.setObjetMetier(PlateformeFactory.eINSTANCE.createIndividu());
		saisie.getSessions().get(0).getMesureVariables().add(etrangere);
		handler.preExecution(List.<EObject>of(saisie), null);
		// A session selected alone is checked as well, which is why a second "Erreur!!!" is
		// expected.
		handler.preExecution(List.<EObject>of(saisie.getSessions().get(0)), null);
		assertEquals(List.of("Ok", "Erreur!!!", "Erreur!!!"), messages);
	}

	/** Une saisie d'une variable réelle et d'une session qui la mesure sur un individu. */
	private static Saisie saisie(final String variable) {
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		v.setNom(variable);
		v.setTypeVariable(TypeVariable.REEL);
		saisie.getVariables().add(v);
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		saisie.getSessions().add(session);
		final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
		final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		mesure.setVariable(v);
		mesure.setObjetMetier(individu);
		mesure.setValeur(1.5);
		session.getMesureVariables().add(mesure);
		return saisie;
	}

	/** Relève le titre de chaque boîte de message ouverte, puis la ferme par son bouton par défaut. */
	private static void repondre(final List<String> messages) {
		final Display display = Display.getDefault();
		// Message boxes are modal, so the timer is armed before preExecution and reads each title
		// while the box runs its loop. Pressing the default button closes the box and lets
		// preExecution go on.
		display.timerExec(100, new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						messages.add(s.getText());
						// Notifying Selection acts as a click on the default button.
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				// Rearmed every time, so it keeps watching across all three calls.
				display.timerExec(100, this);
			}
		});
	}
}
