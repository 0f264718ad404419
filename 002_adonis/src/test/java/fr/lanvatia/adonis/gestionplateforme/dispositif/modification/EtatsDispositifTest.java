package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les changements d'état d'un dispositif : B-PF-14 (EtatsDialog), B-PF-15 validation (avec la question sur la
 * cohérence au protocole) et B-PF-16 dévalidation, sur le dispositif D1 du petit site H2 de BureauSansEquinox.
 * <p>
 * Les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute, preExecution, puis
 * executeCommande et la validation dans une RecordingCommand du domaine), sans le rafraîchissement des property
 * testers qui demande un workbench. Les MessageBox natives reçoivent la réponse de leur bouton (signal GTK
 * « response »), la boîte JFace est remplie par un minuteur du Display.
 */
class EtatsDispositifTest {

	/** Réponses (SWT.YES, SWT.NO, SWT.OK) aux MessageBox natives, dans l'ordre ; OK une fois épuisées. */
	private static final Deque<Integer> reponses = new ArrayDeque<>();
	/** Les messages des MessageBox, dans l'ordre d'ouverture. */
	private static final List<String> messages = new ArrayList<>();
	/** L'état à choisir dans la boîte EtatsDialog. */
	private static EtatDispositif choix;
	/**
	 * Shared by all tests. Each test first sets the state it needs through modifier, so test order
	 * does not matter.
	 */
	private static Dispositif d1;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("etats" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme p1 = site.getPlateformeDAO().getPlateformes().iterator().next();
		d1 = p1.getDispositifs().get(0);
		BureauSansEquinox.demarrerActivateurs(new EditeurGraphiqueActivator());
		// Started once for the whole class. The loop re-arms itself every 100 ms.
		repondre(Display.getDefault());
	}

	@Test
	void etatChoisiDansLaBoite() throws Exception {
		modifier(() -> d1.setEtat(EtatDispositif.VALIDE));
		choix = EtatDispositif.VERROUILLE;
		// The handler is played with D1 as the selection. The polling loop selects the choix label
		// in EtatsDialog.
		lancer(new ChangeEtatHandler(), d1);
		assertEquals(EtatDispositif.VERROUILLE, d1.getEtat());
		choix = EtatDispositif.VALIDE;
		lancer(new ChangeEtatHandler(), d1);
		assertEquals(EtatDispositif.VALIDE, d1.getEtat());
	}

	@Test
	void validationPuisDevalidation() throws Exception {
		modifier(() -> d1.setEtat(EtatDispositif.CREE));
		// Cleared so only this validation's boxes are counted. reponses is empty, so the success
		// box gets OK.
		messages.clear();
		lancer(new ValidationHandler(), d1);
		assertEquals(EtatDispositif.VALIDE, d1.getEtat());
		assertNotNull(d1.getDateValidation());
		assertEquals(List.of("Le dispositif D1 a bien été validé."), messages);

		// Any box opened here gets OK.
		lancer(new DevalidationHandler(), d1);
		assertEquals(EtatDispositif.DEVALIDE, d1.getEtat());
	}

	@Test
	void validationMalgreLeProtocoleSeulementSurAccord() throws Exception {
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		// The extra block departs from the protocol's empty initial structure, which makes
		// validation ask for confirmation.
		modifier(() -> { // un bloc que la structure initiale (vide) du protocole n'a pas
			d1.setEtat(EtatDispositif.CREE);
			d1.getBlocs().add(bloc);
		});
		messages.clear();
		// NO refuses the validation, so the state must stay CREE.
		reponses.add(SWT.NO);
		lancer(new ValidationHandler(), d1);
		assertEquals(EtatDispositif.CREE, d1.getEtat());
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).startsWith("Le dispositif ne suit pas la structure initiale"), messages.get(0));
		reponses.add(SWT.YES);
		lancer(new ValidationHandler(), d1);
		assertEquals(EtatDispositif.VALIDE, d1.getEtat());
		// The block is removed so the other tests see D1 without it. This is skipped if an
		// assertion above fails.
		modifier(() -> d1.getBlocs().remove(bloc));
	}

	/**
	 * Toutes les 100 ms : la MessageBox native ouverte reçoit la réponse suivante ; dans EtatsDialog, l'état choisi
	 * est sélectionné dans la liste, puis le changement validé.
	 */
	private static void repondre(final Display display) {
		// Runs as long as the display lives: each tick ends by arming the next one.
		display.timerExec(100, () -> {
			// getModalDialog is private in Display and is reached by reflection. It returns null
			// when no SWT dialog is modal.
			final Dialog dialogue = boiteModale(display);
			if (dialogue instanceof MessageBox boite) {
				messages.add(boite.getMessage());
				final int reponse = reponses.isEmpty() ? SWT.OK : reponses.poll();
				// Emits the GTK "response" signal on the native box with the SWT constant, closing
				// it with that answer. With no queued answer, OK is sent.
				OS.g_signal_emit_by_name(poignee(boite), Converter.javaStringToCString("response"), reponse);
			}
			for (Shell s : display.getShells()) {
				// The EtatsDialog is recognised by its title. It can be handled in the same tick
				// as a MessageBox.
				if (s.isVisible() && "Changer l'état du dispositif".equals(s.getText())) {
					final Combo liste = chercher(s, Combo.class);
					// indexOf returns -1 for an unknown label. Combo.select ignores it and keeps
					// the current entry.
					liste.select(List.of(liste.getItems()).indexOf(libelle(choix)));
					liste.notifyListeners(SWT.Selection, null);
					s.getDefaultButton().notifyListeners(SWT.Selection, null);
				}
			}
			repondre(display);
		});
	}

	/**
	 * Labels as listed in the combo. Any state other than VALIDE or VERROUILLE maps to "Créé".
	 */
	private static String libelle(final EtatDispositif etat) {
		return switch (etat) {
			case VALIDE -> "Validé";
			case VERROUILLE -> "Verrouillé";
			default -> "Créé";
		};
	}

	private static Dialog boiteModale(final Display display) {
		try {
			final Method methode = Display.class.getDeclaredMethod("getModalDialog");
			methode.setAccessible(true);
			return (Dialog) methode.invoke(display);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The native handle of the box, read from MessageBox's private field.
	 */
	private static long poignee(final MessageBox boite) {
		try {
			final Field champ = MessageBox.class.getDeclaredField("handle");
			champ.setAccessible(true);
			return champ.getLong(boite);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the first match, depth-first, or null if there is none.
	 */
	private static <T> T chercher(final Control c, final Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final T t = chercher(enfant, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
