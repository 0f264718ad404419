package fr.lanvatia.adonis.gestionalgorithme.algorithmeplugin.sanstirage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * B-ALG-2 « Sans Tirage » hors OSGi : AlgorithmeSansTirage comme l'assistant de création de dispositif le lance, sa
 * boîte SansTirageDialog répondue comme l'utilisateur (2 blocs, 3 PU par ligne), puis la mise en grille
 * d'AlgorithmePluginManager.positionnement (B-ALG-6) : un bloc par ligne, les PU dans l'ordre du protocole.
 */
class AlgorithmeSansTirageTest {

	@Test
	void deuxBlocsDansLOrdreDuProtocole(@TempDir final File espace) {
		System.setProperty("adonis.test.workspace", espace.getPath()); // le dossier des algorithmes du gestionnaire
		final Display display = Display.getDefault();
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		for (int i = 1; i <= 3; i++) {
			final Traitement t = ProtocoleFactory.eINSTANCE.createTraitement();
			t.setNomCourt("T" + i);
			t.setNbRepetitions(2);
			protocole.getTraitements().add(t);
		}
		// tirageAleatoire blocks in the dialog's own event loop, so the answer has to come from a
		// Display timer that runs inside that loop.
		final Runnable reponse = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					// JFace sets a window's shell data to the window itself. Only the visible
					// SansTirageDialog is answered.
					if (s.getData() instanceof SansTirageDialog && s.isVisible()) {
						final List<Spinner> spinners = new ArrayList<Spinner>();
						controles(s, spinners, null);
						// The indices 1 and 5 follow the order of the dialog's widget tree;
						// reordering its spinners breaks these lines.
						taper(spinners.get(1), 2); // nombre de blocs, tapé : le spinner ne signale que Modify
						taper(spinners.get(5), 3); // PU par ligne
						final List<Button> ok = new ArrayList<Button>();
						controles(s, null, ok);
						ok.get(0).notifyListeners(SWT.Selection, new Event());
					}
				}
				// Re-arms itself every 100 ms until it is cancelled below.
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, reponse);
		final EList<Bloc> blocs;
		try {
			blocs = new AlgorithmeSansTirage().tirageAleatoire(protocole, false, TypeSpatialisation.BUREAU);
		} finally {
			// A delay of -1 cancels the timer. It runs in finally so a failed draw leaves no timer
			// firing into later tests.
			display.timerExec(-1, reponse);
		}

		assertEquals(2, blocs.size());
		final List<String> parcelles = new ArrayList<String>();
		for (final Bloc bloc : blocs) {
			for (final ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
				parcelles.add(pu.getTraitement().getNomCourt() + "@" + pu.getX() + "," + pu.getY());
			}
		}
		// 3 treatments times 2 repetitions give 6 PU in protocol order. At 3 PU per line the first
		// block holds T1, T1, T2 at x 1 to 3 on row 1, and the second holds T2, T3, T3 on row 2.
		assertEquals(List.of("T1@1,1", "T1@2,1", "T2@3,1", "T2@1,2", "T3@2,2", "T3@3,2"), parcelles);
	}

	private static void taper(final Spinner spinner, final int valeur) {
		spinner.setSelection(valeur);
		// setSelection sends no event by itself, so Modify is sent by hand.
		spinner.notifyListeners(SWT.Modify, new Event());
	}

	/** Les spinners de la boîte dans leur ordre, ou son bouton OK. */
	private static void controles(final Composite c, final List<Spinner> spinners, final List<Button> ok) {
		for (final Control e : c.getChildren()) {
			if (spinners != null && e instanceof Spinner) {
				spinners.add((Spinner) e);
			} else if (ok != null && e instanceof Button && IDialogConstants.OK_LABEL.equals(((Button) e).getText())) {
				ok.add((Button) e);
			} else if (e instanceof Composite) {
				controles((Composite) e, spinners, ok);
			}
		}
	}
}
