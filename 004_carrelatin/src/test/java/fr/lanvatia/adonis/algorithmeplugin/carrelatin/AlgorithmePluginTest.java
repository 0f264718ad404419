package fr.lanvatia.adonis.algorithmeplugin.carrelatin;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tirage en carré latin par le script R, lancé par Rscript comme dans le programme. */
class AlgorithmePluginTest {

	static {
		// Sur le class path, le paquet org.eclipse.core.runtime vient de jars signés par deux certificats et seul le
		// premier chargé est admis : celui d'equinox.common (suivi de progression, journal) ; EMF, qui sonde Platform, s'en passe.
		org.eclipse.core.runtime.IProgressMonitor.class.getName();
	}

	@Test
	void chaqueTraitementUneFoisParLigneEtParColonne(@TempDir final File dossier) throws Exception {
		final Display display = Display.getDefault();
		installeGestionnaire(dossier);
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		// Four treatments with four repetitions give 16 PUs on a 4 by 4 grid.
		for (int i = 1; i <= 4; i++) {
			final Traitement t = ProtocoleFactory.eINSTANCE.createTraitement();
			t.setNomCourt("T" + i);
			t.setNbRepetitions(4);
			protocole.getTraitements().add(t);
		}
		final List<String> erreurs = new ArrayList<String>();
		// Scheduled before the draw, since the draw waits on the dialog. Cancelled in finally
		// whatever happens.
		final Runnable reponse = repondre(display, erreurs);
		final EList<Bloc> blocs;
		try {
			blocs = new AlgorithmePlugin().tirageAleatoire(protocole, false, TypeSpatialisation.BUREAU);
		} finally {
			display.timerExec(-1, reponse);
		}
		assertEquals(List.of(), erreurs);
		// placées sur la grille : x la colonne (le bloc), y la ligne
		final Map<Integer, Set<Traitement>> lignes = new HashMap<Integer, Set<Traitement>>();
		final Map<Integer, Set<Traitement>> colonnes = new HashMap<Integer, Set<Traitement>>();
		int nbPu = 0;
		for (final Bloc bloc : blocs) {
			for (final ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
				nbPu++;
				// Grouped by coordinate. Sets hide repeats, but 16 PUs over 4 lines that each hold
				// all 4 treatments leave exactly 4 per line, so none repeats. Columns work the
				// same way.
				lignes.computeIfAbsent(pu.getY(), k -> new HashSet<Traitement>()).add(pu.getTraitement());
				colonnes.computeIfAbsent(pu.getX(), k -> new HashSet<Traitement>()).add(pu.getTraitement());
			}
		}
		final Set<Traitement> tous = new HashSet<Traitement>(protocole.getTraitements());
		assertEquals(16, nbPu);
		assertEquals(4, lignes.size());
		assertEquals(4, colonnes.size());
		lignes.values().forEach(l -> assertEquals(tous, l));
		colonnes.values().forEach(c -> assertEquals(tous, c));
	}

	/** Hors OSGi l'espace de travail, d'où le gestionnaire tire son dossier, n'existe pas : il est créé sans son constructeur. */
	static void installeGestionnaire(final File dossier) throws Exception {
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final AlgorithmePluginManager m = (AlgorithmePluginManager) ((sun.misc.Unsafe) f.get(null))
				.allocateInstance(AlgorithmePluginManager.class);
		m.setPluginDirectory(dossier);
		final Field instance = AlgorithmePluginManager.class.getDeclaredField("instance");
		// The private static instance is replaced and stays so for the JVM.
		instance.setAccessible(true);
		instance.set(null, m);
	}

	/** Valide la boîte de paramètres de l'algorithme dès qu'elle s'ouvre ; toute boîte d'erreur est notée puis fermée. */
	static Runnable repondre(final Display display, final List<String> erreurs) {
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					// A dialog not yet shown is answered on a later tick.
					if (s.getData() instanceof AlgoDialog && s.isVisible()) {
						bouton(s, IDialogConstants.OK_LABEL).notifyListeners(SWT.Selection, new Event());
					} else if (s.getData() instanceof MessageDialog) {
						erreurs.add(s.getText());
						s.close();
					}
				}
				// Runs again every 100 ms until the caller cancels this same runnable.
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, r);
		return r;
	}

	/**
	 * Depth-first by exact button text. Null when absent.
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
