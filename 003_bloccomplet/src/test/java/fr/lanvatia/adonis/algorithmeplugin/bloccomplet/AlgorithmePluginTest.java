/*
 * Runs AlgorithmePlugin against a real SWT display. The first test installs an
 * AlgorithmePluginManager pointing at a temporary folder and builds five treatments of three
 * repetitions each. It starts the draw while a timer keeps pressing OK on the parameter dialog and
 * records any error box. It expects three blocks that each hold every treatment once, plus a
 * dispositif.txt in the execution folder. The second test opens AlgoDialog without blocking and
 * drives its spinners to check how individuals per row follow individuals per PU.
 */
package fr.lanvatia.adonis.algorithmeplugin.bloccomplet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

/** Tirage en blocs complets par le script R, lancé par Rscript comme dans le programme. */
class AlgorithmePluginTest {

	static {
		// Sur le class path, le paquet org.eclipse.core.runtime vient de jars signés par deux certificats et seul le
		// premier chargé est admis : celui d'equinox.common (suivi de progression, journal) ; EMF, qui sonde Platform, s'en passe.
		org.eclipse.core.runtime.IProgressMonitor.class.getName();
	}

	@Test
	void chaqueTraitementUneFoisParBloc(@TempDir final File dossier) throws Exception {
		final Display display = Display.getDefault();
		installeGestionnaire(dossier);
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		for (int i = 1; i <= 5; i++) {
			final Traitement t = ProtocoleFactory.eINSTANCE.createTraitement();
			t.setNomCourt("T" + i);
			// Three repetitions per treatment give three blocks of five PUs, one PU per treatment,
			// as checked below.
			t.setNbRepetitions(3);
			protocole.getTraitements().add(t);
		}
		final List<String> erreurs = new ArrayList<String>();
		// The answering timer is armed before the draw, so that the parameter dialog the draw
		// opens is validated without a user.
		final Runnable reponse = repondre(display, erreurs);
		final EList<Bloc> blocs;
		try {
			blocs = new AlgorithmePlugin().tirageAleatoire(protocole, false, TypeSpatialisation.BUREAU);
		} finally {
			// A delay of -1 cancels the pending run of this Runnable. Because run re-arms itself
			// every 100 ms, this happens in finally, even when the draw throws.
			display.timerExec(-1, reponse);
		}
		// An empty list means no MessageDialog was seen by any timer tick during the draw.
		assertEquals(List.of(), erreurs);
		assertEquals(3, blocs.size());
		for (final Bloc bloc : blocs) {
			final Set<Traitement> traitements = new HashSet<Traitement>();
			for (final ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
				traitements.add(pu.getTraitement());
			}
			assertEquals(5, bloc.getParcellesUnitaire().size());
			assertEquals(new HashSet<Traitement>(protocole.getTraitements()), traitements);
		}
		assertTrue(new File(dossier, "execution/dispositif.txt").isFile());
	}

	@Test
	void individusParLigneRamenesAuxIndividusParPu() {
		final Display display = Display.getDefault();
		final AlgoDialog dialog = new AlgoDialog(null, new AlgorithmePlugin(), 3, 5, false, TypeSpatialisation.BUREAU);
		// A non-blocking open returns at once, leaving the dialog up so the spinners can be
		// driven.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			// blocs par ligne, PU par ligne, individus par PU, individus par ligne
			final List<Spinner> spinners = spinners(dialog.getShell(), new ArrayList<Spinner>());
			// Individuals per PU goes to 10, then individuals per row to 10, then individuals per
			// PU back down to 4. Individuals per row is expected to be brought back to 4 with it.
			choisir(spinners.get(2), 10);
			choisir(spinners.get(3), 10);
			choisir(spinners.get(2), 4);
			assertEquals(4, dialog.getNbIndsParLigne());
		} finally {
			dialog.close();
			// Dispatches pending events until the queue is empty, so that events from the closed
			// dialog are handled here.
			while (display.readAndDispatch()) {
				// vide la file
			}
		}
	}

	/**
	 * Collects spinners depth first in getChildren order; the indexes used above depend on that
	 * order.
	 */
	static List<Spinner> spinners(final Composite c, final List<Spinner> trouves) {
		for (final Control e : c.getChildren()) {
			if (e instanceof Spinner) {
				trouves.add((Spinner) e);
			} else if (e instanceof Composite) {
				spinners((Composite) e, trouves);
			}
		}
		return trouves;
	}

	/**
	 * setSelection alone fires no listener, so a Selection event is sent by hand to run the
	 * dialog's reactions.
	 */
	static void choisir(final Spinner spinner, final int valeur) {
		spinner.setSelection(valeur);
		spinner.notifyListeners(SWT.Selection, new Event());
	}

	/** Hors OSGi l'espace de travail, d'où le gestionnaire tire son dossier, n'existe pas : il est créé sans son constructeur. */
	static void installeGestionnaire(final File dossier) throws Exception {
		// Only the plugin directory is set on the bare object. The private static instance field
		// is then replaced, so any later read of it returns this manager.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final AlgorithmePluginManager m = (AlgorithmePluginManager) ((sun.misc.Unsafe) f.get(null))
				.allocateInstance(AlgorithmePluginManager.class);
		m.setPluginDirectory(dossier);
		final Field instance = AlgorithmePluginManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, m);
	}

	/** Valide la boîte de paramètres de l'algorithme dès qu'elle s'ouvre ; toute boîte d'erreur est notée puis fermée. */
	static Runnable repondre(final Display display, final List<String> erreurs) {
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					// Shells are told apart by getData, which JFace windows set to themselves. OK
					// is pressed only once the parameter dialog is visible.
					if (s.getData() instanceof AlgoDialog && s.isVisible()) {
						final Button ok = bouton(s, IDialogConstants.OK_LABEL);
						// Sends Selection straight to the button's listeners, as a click would,
						// without focus or a real mouse event.
						ok.notifyListeners(SWT.Selection, new Event());
					} else if (s.getData() instanceof MessageDialog) {
						// The error box's title is recorded before it is closed, so the empty-list
						// assertion reports it.
						erreurs.add(s.getText());
						s.close();
					}
				}
				// Re-arms itself for another run in 100 ms until it is cancelled with
				// timerExec(-1, ...).
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, r);
		return r;
	}

	/**
	 * Depth-first search for a button whose label equals the given text exactly; returns null when
	 * none is found.
	 */
	static Button bouton(final Composite c, final String texte) {
		for (final Control e : c.getChildren()) {
			if (e instanceof Button && texte.equals(((Button) e).getText())) {
				return (Button) e;
			}
			final Button b = e instanceof Composite ? bouton((Composite) e, texte) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
