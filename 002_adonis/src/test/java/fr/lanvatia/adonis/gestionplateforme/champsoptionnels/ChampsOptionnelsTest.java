package fr.lanvatia.adonis.gestionplateforme.champsoptionnels;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreAuPremierPlan;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FilteredList;
import org.eclipse.ui.progress.UIJob;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les champs optionnels d'un dispositif (B-PF-26) : GestionChampsOptionnelsHandler, ChampsOptionnelsDialog et
 * ChampOptionnelDetailDialog, sur le dispositif D1 du petit site H2 de BureauSansEquinox. Le handler est joué comme
 * AbstractAdonisHandler.execute le joue ; les boîtes imbriquées sont remplies par un minuteur du Display, toujours
 * dans la dernière ouverte.
 */
class ChampsOptionnelsTest {

	/** Ce que fait chaque boîte qui passe au premier plan, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	/**
	 * Shared by both tests, so the empty-field test compares against the count read at its start
	 * rather than a fixed number.
	 */
	private static Dispositif d1;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("champsopt" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		d1 = site.getPlateformeDAO().getPlateformes().iterator().next().getDispositifs().get(0);
		// Installed once for the class; each test queues its answers, and they are consumed one
		// per dialog in the order the dialogs come to the front.
		repondreAuPremierPlan(Display.getDefault(), boites);
	}

	@Test
	void champComposeAjouteAuDispositifVerrouille() throws Exception {
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		d1.setEtat(EtatDispositif.VERROUILLE);
		transaction.commit();
		// One entry per dialog, in opening order; an entry that runs in the wrong dialog fails its
		// search there.
		boites.add(s -> bouton(s, "Ajouter")); // la liste des champs du dispositif
		boites.add(s -> { // le détail du nouveau champ
			textes(s).get(0).setText("Repère");
			textes(s).get(1).setText("-");
			bouton(s, "Ajouter");
		});
		boites.add(ChampsOptionnelsTest::premierChoisi); // le choix parmi les champs de base
		boites.add(s -> bouton(s, IDialogConstants.OK_LABEL)); // le détail, OK
		boites.add(s -> s.getDefaultButton().notifyListeners(SWT.Selection, null)); // la liste, OK
		lancer(new GestionChampsOptionnelsHandler(), d1);
		// An empty queue shows the handler reached every expected dialog; leftovers mean it
		// stopped earlier.
		assertEquals(List.of(), List.copyOf(boites), "toutes les boîtes attendues se sont ouvertes");
		assertEquals(1, d1.getChampsOptionnels().size());
		final ChampOptionnel champ = d1.getChampsOptionnels().get(0);
		// The 1 is the single base field picked by premierChoisi.
		assertEquals(List.of("Repère", "-", 1), List.of(champ.getNom(), champ.getSeparateur(), champ.getChamps().size()));
	}

	@Test
	void nouveauChampVideSansOK() throws Exception {
		BureauSansEquinox.modifier(() -> d1.setEtat(EtatDispositif.VERROUILLE));
		final int avant = d1.getChampsOptionnels().size();
		final List<Boolean> okActif = new ArrayList<>();
		final List<String> parDefaut = new ArrayList<>();
		boites.add(s -> bouton(s, "Ajouter")); // la liste des champs du dispositif
		boites.add(s -> { // le détail du nouveau champ, ni nom, ni séparateur, ni sous-champ
			final List<Button> boutons = new ArrayList<>();
			tous(s, Button.class, boutons);
			// Only one OK button is expected in the detail dialog, so the list should hold exactly
			// one value.
			boutons.stream().filter(b -> IDialogConstants.OK_LABEL.equals(b.getText())).forEach(b -> okActif.add(b.isEnabled()));
			parDefaut.add(s.getDefaultButton().getText());
			// Cancel closes the detail without adding a field, which is why the count must equal
			// avant.
			bouton(s, IDialogConstants.CANCEL_LABEL);
		});
		boites.add(s -> s.getDefaultButton().notifyListeners(SWT.Selection, null)); // la liste, OK
		lancer(new GestionChampsOptionnelsHandler(), d1);
		assertEquals(List.of(false), okActif, "OK du détail inactif tant que rien n'est renseigné");
		assertEquals(List.of(IDialogConstants.OK_LABEL), parDefaut, "Entrée valide le détail, elle ne l'annule pas");
		assertEquals(avant, d1.getChampsOptionnels().size());
	}

	/** Le premier champ proposé, la liste remplie. */
	private static void premierChoisi(final Shell s) {
		final Table liste = remplie(s);
		liste.select(0);
		// Selecting a row in code fires no event, so Selection is sent for the dialog to record
		// the choice before OK.
		liste.notifyListeners(SWT.Selection, null);
		s.getDefaultButton().notifyListeners(SWT.Selection, null);
	}

	private static void bouton(final Shell s, final String texte) {
		final List<Button> boutons = new ArrayList<>();
		tous(s, Button.class, boutons);
		// The first button with that exact label in tree order; throws NoSuchElementException when
		// none matches.
		boutons.stream().filter(b -> texte.equals(b.getText())).findFirst().orElseThrow().notifyListeners(SWT.Selection, null);
	}

	/**
	 * La liste de l'ElementListSelectionDialog, remplie par le WorkbenchJob de sa FilteredList : seul un workbench
	 * lancé le planifie, il est joué ici comme il le serait.
	 */
	private static Table remplie(final Shell s) {
		final FilteredList liste = chercher(s, FilteredList.class);
		try {
			// Private field of JFace's FilteredList, looked up by name; if it is absent, the test
			// fails with IllegalStateException.
			final Field job = FilteredList.class.getDeclaredField("fUpdateJob");
			job.setAccessible(true);
			((UIJob) job.get(liste)).runInUIThread(new NullProgressMonitor());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// The search starts at the list, so no other table in the shell can be returned.
		return chercher(liste, Table.class);
	}

	private static <T> T chercher(final Control c, final Class<T> type) {
		final List<T> trouves = new ArrayList<>();
		tous(c, type, trouves);
		// The first match in depth-first order, with a parent before its children;
		// IndexOutOfBoundsException when none exists.
		return trouves.get(0);
	}

	private static <T> void tous(final Control c, final Class<T> type, final List<T> trouves) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				tous(enfant, type, trouves);
			}
		}
	}

	private static List<Text> textes(final Control c) {
		final List<Text> champs = new ArrayList<>();
		// With read-only texts skipped, index 0 is the name and index 1 is the separator.
		if (c instanceof Text && (c.getStyle() & SWT.READ_ONLY) == 0) { // pas le message de la boîte
			champs.add((Text) c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				champs.addAll(textes(enfant));
			}
		}
		return champs;
	}
}
