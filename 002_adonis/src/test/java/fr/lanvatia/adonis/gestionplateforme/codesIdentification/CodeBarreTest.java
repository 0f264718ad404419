package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * La génération des images de codes barres (B-PF-25) : CodeBarreHandler et son assistant, sur le petit site H2 de
 * BureauSansEquinox. L'assistant est rempli par un minuteur du Display ; le choix natif du répertoire (GTK) reçoit le
 * répertoire temporaire du test puis la réponse « accepter ».
 */
class CodeBarreTest {

	/** Ce que fait chaque boîte SWT qui passe au premier plan, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	/**
	 * Static because the timer callback reads it.
	 */
	private static File repertoire;
	/** Passages du minuteur sur le choix natif du répertoire. */
	private static int choix;

	@Test
	void uneImageCode39ParIndividuCode(@TempDir final File dossier) throws Exception {
		repertoire = dossier;
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("codebarre" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Dispositif d1 = site.getPlateformeDAO().getPlateformes().iterator().next().getDispositifs().get(0);
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		d1.getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		bloc.getParcellesUnitaire().add(pu);
		// The individual without a code gets no image, so exactly two files are expected.
		for (String code : new String[] {"AB12", "AB13", null}) { // le dernier, sans code, n'a pas d'image
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setIdRfidCodeBarre(code);
			pu.getIndividus().add(individu);
		}
		transaction.commit();
		// Armed before execute so the timer fires while the handler's dialogs run their event
		// loops.
		repondre(Display.getDefault());

		final boolean[] termine = new boolean[1];
		// When several items contain "P1", the last one is selected.
		boites.add(s -> { // P1 choisie, cochée avec tout ce qu'elle contient, puis Terminer
			final Combo plateformes = chercher(s, Combo.class);
			for (int i = 0; i < plateformes.getItemCount(); i++) {
				if (plateformes.getItem(i).contains("P1")) {
					plateformes.select(i);
				}
			}
			plateformes.notifyListeners(SWT.Selection, null);
			final Tree arbre = chercher(s, Tree.class);
			// setChecked sends no event, so a CHECK selection on that item is sent by hand for the
			// wizard to react.
			arbre.getItem(0).setChecked(true);
			final Event e = new Event();
			e.item = arbre.getItem(0);
			e.detail = SWT.CHECK;
			arbre.notifyListeners(SWT.Selection, e);
			// Read before pressing and asserted after execute returns.
			termine[0] = s.getDefaultButton().isEnabled();
			s.getDefaultButton().notifyListeners(SWT.Selection, null);
		});
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		// The handler's parent shell comes from this variable.
		contexte.addVariable(ISources.ACTIVE_SHELL_NAME, new Shell());
		assertEquals(true, new CodeBarreHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, contexte)));

		assertTrue(termine[0], "deux individus codés cochés");
		final List<String> fichiers = new ArrayList<>(List.of(dossier.list()));
		Collections.sort(fichiers);
		assertEquals(List.of("AB12.jpg", "AB13.jpg"), fichiers);
		// More than 50 pixels wide, so the file holds a drawn image and not an empty one.
		assertTrue(ImageIO.read(new File(dossier, "AB12.jpg")).getWidth() > 50, "une image de barres");
	}

	/**
	 * Toutes les 100 ms (le minuteur suivant posé avant) : la boîte SWT du premier plan, ou le choix natif de
	 * répertoire, placé sur le répertoire du test puis accepté.
	 */
	private static void repondre(final Display display) {
		// Re-armed first so the timer keeps firing even when this pass returns early or a consumer
		// throws.
		display.timerExec(100, () -> {
			repondre(display);
			// The native chooser is not an SWT Shell, so the GTK toplevel windows are searched for
			// it.
			for (long l = GTK.gtk_window_list_toplevels(); l != 0; l = OS.g_list_next(l)) {
				final long fenetre = OS.g_list_data(l);
				if ("GtkFileChooserDialog".equals(Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(fenetre), false))
						&& GTK.gtk_widget_get_visible(fenetre)) {
					// Pass 1 sets the folder; passes 2 to 5 leave time for its contents to load;
					// from pass 6, about 500 ms later, accept is sent on every pass while the
					// chooser remains visible.
					if (choix++ == 0) { // le répertoire, puis « accepter » une fois son contenu lu
						final byte[] chemin = Converter.javaStringToCString(repertoire.getAbsolutePath());
						// The C string is copied into g_malloc memory for the call and freed right
						// after.
						final long c = OS.g_malloc(chemin.length);
						C.memmove(c, chemin, chemin.length);
						GTK3.gtk_file_chooser_set_current_folder(fenetre, c);
						OS.g_free(c);
					} else if (choix > 5) {
						OS.g_signal_emit_by_name(fenetre, Converter.javaStringToCString("response"), GTK.GTK_RESPONSE_ACCEPT);
					}
					// While the chooser is visible, no SWT dialog is answered.
					return;
				}
			}
			Shell dessus = null;
			for (Shell s : display.getShells()) {
				// The last visible shell in getShells order is taken as the one in front.
				dessus = s.isVisible() ? s : dessus;
			}
			// Nothing happens when no shell is visible or no answer remains.
			if (dessus != null && !boites.isEmpty()) {
				boites.poll().accept(dessus);
			}
		});
	}

	private static <T> T chercher(final Control c, final Class<T> type) {
		final List<T> trouves = new ArrayList<>();
		tous(c, type, trouves);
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

}
