/*
 * Runs the split-plot draw end to end and drives the three-factor dialog. Each test builds a full
 * factorial protocol with protocole. The draw test installs a manager on a temporary folder and
 * lets a 100 ms polling timer answer the dialogs. The widget helpers walk the shell tree to find
 * controls and fire selection events by hand.
 */
package fr.lanvatia.adonis.algorithmeplugin.splitplot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tirage en split-plot par le script R, lancé par Rscript comme dans le programme, et la boîte à trois facteurs. */
class AlgorithmePluginTest {

	static {
		// Sur le class path, le paquet org.eclipse.core.runtime vient de jars signés par deux certificats et seul le
		// premier chargé est admis : celui d'equinox.common (suivi de progression, journal) ; EMF, qui sonde Platform, s'en passe.
		org.eclipse.core.runtime.IProgressMonitor.class.getName();
	}

	/**
	 * With factors of 2 and 3 modalities and 2 repetitions, the draw must give 2 blocks, each of 2
	 * sub-blocks holding one principal modality and the 3 treatments carrying it.
	 */
	@Test
	void facteurPrincipalSurLesSousBlocsSecondaireDedans(@TempDir final File dossier) throws Exception {
		final Display display = Display.getDefault();
		installeGestionnaire(dossier);
		final Protocole protocole = protocole(2, 3);
		final Facteur principal = protocole.getFacteurs().get(0);
		final Map<Traitement, Modalite> modalitePrincipale = new HashMap<Traitement, Modalite>();
		for (final Traitement t : protocole.getTraitements()) {
			// Entry 0 of each treatment's combination is its F1 modality, because protocole
			// appends modalities factor by factor, so this map gives a plot's principal modality.
			modalitePrincipale.put(t, t.getCombinaisons().get(0));
		}
		final List<String> erreurs = new ArrayList<String>();
		// The answerer is started before the draw it must validate; its timers only run while
		// events are dispatched on this thread during the call.
		final Runnable reponse = repondre(display, erreurs);
		final EList<Bloc> blocs;
		try {
			blocs = new AlgorithmePlugin().tirageAleatoire(protocole, false, TypeSpatialisation.BUREAU);
		} finally {
			// A delay of -1 cancels the pending timer, so polling stops even if the draw throws.
			display.timerExec(-1, reponse);
		}
		assertEquals(List.of(), erreurs);
		assertEquals(2, blocs.size());
		for (final Bloc bloc : blocs) {
			final Set<Modalite> principales = new HashSet<Modalite>();
			final Set<Traitement> traitementsDuBloc = new HashSet<Traitement>();
			assertEquals(2, bloc.getSousBlocs().size());
			for (final SousBloc sb : bloc.getSousBlocs()) {
				final Set<Modalite> m = new HashSet<Modalite>();
				final Set<Traitement> traitements = new HashSet<Traitement>();
				for (final ParcelleUnitaire pu : sb.getParcellesUnitaire()) {
					m.add(modalitePrincipale.get(pu.getTraitement()));
					traitements.add(pu.getTraitement());
				}
				// The plots of a sub-block share one principal modality, and since F2 has 3
				// modalities, that sub-block holds 3 distinct treatments.
				assertEquals(1, m.size());
				assertEquals(3, traitements.size());
				principales.addAll(m);
				traitementsDuBloc.addAll(traitements);
			}
			// Across its 2 sub-blocks, a block covers both F1 modalities and all 6 treatments.
			assertEquals(new HashSet<Modalite>(principal.getModalites()), principales);
			assertEquals(new HashSet<Traitement>(protocole.getTraitements()), traitementsDuBloc);
		}
	}

	/**
	 * Checks that one factor cannot fill two places, and that OK turns on after three different
	 * factors are chosen.
	 */
	@Test
	void memeFacteurDeuxFoisRefuse() {
		final Display display = Display.getDefault();
		final Protocole protocole = protocole(2, 2, 2);
		final AlgoDialog3F dialog = new AlgoDialog3F(null, protocole.getFacteurs(), 2, false, TypeSpatialisation.BUREAU, 8);
		// With blocking on, open would run the dialog's modal loop and the test would wait for a
		// user.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			final List<Combo> combos = combos(dialog.getShell(), new ArrayList<Combo>());
			final Button ok = bouton(dialog.getShell(), IDialogConstants.OK_LABEL);
			choisir(combos.get(0), 0);
			choisir(combos.get(1), 0);
			// le premier choix est effacé : deux places pour un même facteur ne passent pas
			assertEquals(-1, combos.get(0).getSelectionIndex());
			assertFalse(ok.isEnabled());
			// Trace: combo 0 gets entry 1, combo 1 keeps entry 0 and combo 2 gets entry 2, so the
			// ordered list below is F2, F1, F3.
			choisir(combos.get(0), 1);
			choisir(combos.get(2), 2);
			assertTrue(ok.isEnabled());
			final EList<Facteur> f = protocole.getFacteurs();
			assertEquals(List.of(f.get(1), f.get(0), f.get(2)), dialog.getFacteursOrdonnes());
		} finally {
			dialog.close();
			while (display.readAndDispatch()) {
				// vide la file
			}
		}
	}

	/** Un facteur par nombre de modalités, un traitement par combinaison, deux répétitions. */
	static Protocole protocole(final int... nbModalites) {
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		// Starts from one empty combination, and each factor multiplies the list by its modality
		// count; for 2,3 that gives 2, then 6 combinations.
		List<List<Modalite>> combinaisons = List.of(List.of());
		for (int i = 0; i < nbModalites.length; i++) {
			final Facteur f = ProtocoleFactory.eINSTANCE.createFacteur();
			f.setNom("F" + (i + 1));
			protocole.getFacteurs().add(f);
			final List<List<Modalite>> suivantes = new ArrayList<List<Modalite>>();
			for (int j = 1; j <= nbModalites[i]; j++) {
				final Modalite m = ProtocoleFactory.eINSTANCE.createModalite();
				m.setValeur("F" + (i + 1) + "m" + j);
				f.getModalites().add(m);
				// Modality is the outer loop, so earlier factors vary fastest: for 2,3 the first
				// two combinations are F1m1 F2m1, then F1m2 F2m1.
				for (final List<Modalite> c : combinaisons) {
					final List<Modalite> n = new ArrayList<Modalite>(c);
					n.add(m);
					suivantes.add(n);
				}
			}
			combinaisons = suivantes;
		}
		for (final List<Modalite> c : combinaisons) {
			final Traitement t = ProtocoleFactory.eINSTANCE.createTraitement();
			t.setNomCourt("T" + (protocole.getTraitements().size() + 1));
			t.setNbRepetitions(2);
			t.getCombinaisons().addAll(c);
			protocole.getTraitements().add(t);
		}
		return protocole;
	}

	/** Hors OSGi l'espace de travail, d'où le gestionnaire tire son dossier, n'existe pas : il est créé sans son constructeur. */
	static void installeGestionnaire(final File dossier) throws Exception {
		// theUnsafe holds the JVM's Unsafe singleton. Once the plugin directory is set to the
		// temporary folder, the private static field instance is overwritten, so code reading it
		// gets this manager.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final AlgorithmePluginManager m = (AlgorithmePluginManager) ((sun.misc.Unsafe) f.get(null))
				.allocateInstance(AlgorithmePluginManager.class);
		m.setPluginDirectory(dossier);
		final Field instance = AlgorithmePluginManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, m);
	}

	/** Dans la boîte à deux facteurs, prend le premier facteur comme principal et valide ; toute boîte d'erreur est notée puis fermée. */
	static Runnable repondre(final Display display, final List<String> erreurs) {
		// Polls instead of waiting for an event: each run checks all shells and schedules itself
		// again 100 ms later, until the caller cancels it.
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof AlgoDialog2F && s.isVisible()) {
						choisir(combos(s, new ArrayList<Combo>()).get(0), 0);
						// notifyListeners runs the OK button's selection listeners directly, as a
						// click would.
						bouton(s, IDialogConstants.OK_LABEL).notifyListeners(SWT.Selection, new Event());
					} else if (s.getData() instanceof MessageDialog) {
						erreurs.add(s.getText());
						s.close();
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, r);
		return r;
	}

	static void choisir(final Combo combo, final int index) {
		// Combo.select sends no selection event, so listeners are notified by hand to mimic a user
		// choice.
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Collects depth first in child order, so index 0 is the first combo in the tree; a Combo is
	 * itself a Composite, and the else keeps its inner children out.
	 */
	static List<Combo> combos(final Composite c, final List<Combo> result) {
		for (final Control e : c.getChildren()) {
			if (e instanceof Combo) {
				result.add((Combo) e);
			} else if (e instanceof Composite) {
				combos((Composite) e, result);
			}
		}
		return result;
	}

	/**
	 * Depth-first search that returns the first button whose label equals texte, or null if none
	 * matches.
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
