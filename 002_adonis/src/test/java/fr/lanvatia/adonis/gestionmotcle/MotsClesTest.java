package fr.lanvatia.adonis.gestionmotcle;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.edition.suppression.SuppressionHandler;
import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionmotcle.add.AddMotCleDialog;
import fr.lanvatia.adonis.gestionplateforme.motcle.creation.handler.CreationMotCleHandler;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Mots clés : création d'un mot clé dans la bibliothèque (B-MC-1), liste des mots clés d'un objet et ses
 * propositions d'autocomplétion (B-MC-2), Annuler et Rétablir d'une création et d'une suppression (B-ED-2, B-ED-3), sur
 * le petit site H2 de BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement, sans le rafraîchissement des property testers qui suit et demande un
 * workbench. Les boîtes sont remplies par un minuteur du Display, puis validées par leur bouton par défaut
 * quand il est actif. Les propositions d'autocomplétion sont lues auprès du ContentProposalAdapter du champ,
 * sans ouvrir sa fenêtre.
 */
class MotsClesTest {

	/** Boîtes fermées par repondre faute de bouton actif, ou ouvertes une fois les réponses données. */
	private static final List<String> inattendues = new ArrayList<>();
	/**
	 * Stays null until the first repondre, which arms the timer chain once. Later calls only
	 * replace the list.
	 */
	private static List<Consumer<Shell>> reponses;
	private static Bibliotheque bibliotheque;
	/**
	 * Kept so the last test can reopen the same site under the same name.
	 */
	private static String nomSite;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		nomSite = "biblio" + System.currentTimeMillis();
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription(nomSite, "AdonisDB"));
		BureauSansEquinox.remplir(site);
		bibliotheque = site.getBibliotheque();
	}

	@Test
	void motCleCreeDansLaBibliothequeSansVirgule() throws Exception {
		final int avant = bibliotheque.getMotscles().size();
		// Two answers for one wizard. The first types "  blé, orge " and picks the type; Finish is
		// pressed but refused because of the comma. The second answer then fills the same open
		// wizard with "  blé tendre ", which is stored trimmed.
		repondre(s -> {
			saisir(s, "  blé, orge ");
			final Combo type = chercher(((WizardDialog) s.getData()).getCurrentPage().getControl(), Combo.class);
			// Index 1 gives TypeMotCle.VARIABLE, as checked at the end of the test.
			type.select(1);
			// SWT's select does not notify listeners, so the wizard learns of the choice only
			// through this event.
			type.notifyListeners(SWT.Selection, null);
		}, s -> saisir(s, "  blé tendre ")); // la virgule refuse la fin : l'assistant reste ouvert
		lancer(new CreationMotCleHandler());
		assertEquals(List.of(), inattendues);
		assertEquals(avant + 1, bibliotheque.getMotscles().size());
		// The new keyword is appended, so it sits at the old size.
		final MotCle motCle = bibliotheque.getMotscles().get(avant);
		assertEquals("blé tendre", motCle.getText());
		assertEquals(TypeMotCle.VARIABLE, motCle.getType());
	}

	@Test
	void motsClesDUnObjetAjoutesRetiresEtProposesSelonLeType() throws Exception {
		final MotCle sol = motCle("Sol", TypeMotCle.VARIABLE);
		final MotCle semis = motCle("Semis", TypeMotCle.METADONNEE);
		final MotCle serre = motCle("Serre", TypeMotCle.DISPOSITIF);
		modifier(() -> bibliotheque.getMotscles().addAll(List.of(sol, semis, serre)));
		// Two spellings of one word. Removing "Azote" must also remove "azote".
		final List<String> motsCles = new ArrayList<>(List.of("Azote", "azote"));
		final List<String> proposes = new ArrayList<>();
		repondre(s -> {
			final Text texte = chercher(s, Text.class);
			// Read before any typing: prefix "s", cursor at 1. Only Sol is of the dialog's
			// VARIABLE type; Semis and Serre also start with "s" but have other types.
			for (IContentProposal p : proposeur(texte).getProposals("s", 1)) {
				proposes.add(p.getContent());
			}
			texte.setText("Sol");
			final org.eclipse.swt.widgets.List liste = chercher(s, org.eclipse.swt.widgets.List.class);
			final List<Button> boutons = new ArrayList<>();
			// The buttons are the text field's siblings, in creation order: Add first, then
			// Remove.
			for (Control c : texte.getParent().getChildren()) {
				if (c instanceof Button) {
					boutons.add((Button) c);
				}
			}
			// The dialog's buttons react to MouseDown, not to Selection.
			boutons.get(0).notifyListeners(SWT.MouseDown, new Event()); // Ajouter
			// The list now reads Azote, azote, Sol, so index 0 is "Azote".
			liste.setSelection(0);
			boutons.get(1).notifyListeners(SWT.MouseDown, new Event()); // Retirer « Azote »
		});
		final AddMotCleDialog dialogue = new AddMotCleDialog(null, motsCles, TypeMotCle.VARIABLE);
		// The timer armed above fills the dialog and presses its default button, so open returns
		// OK.
		assertEquals(Window.OK, dialogue.open());
		assertEquals(List.of(), inattendues);
		assertEquals(List.of("Sol"), proposes, "du type de l'objet et commençant par « s »");
		assertEquals(List.of("Sol"), dialogue.getArrayListMotsCles(), "« azote » part avec « Azote »");
		// The dialog edits the list passed to it in place.
		assertEquals(List.of("Sol"), motsCles, "la liste donnée est modifiée");
	}

	/**
	 * B-ED-2 et B-ED-3 sur un site tout juste créé : un mot clé créé (CreationMotCleHandler), annulé, rétabli, puis
	 * supprimé (SuppressionHandler) et la suppression annulée, par la pile de commandes qu'appellent UndoHandler et
	 * RedoHandler ; Enregistrer, puis la base relue a les mots clés de la bibliothèque.
	 */
	@Test
	void creationEtSuppressionAnnuleesPuisEnregistrees() throws Exception {
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf()); // Enregistrer suspend son TraceManager
		final CommandStack pile = BureauSansEquinox.domaine().getCommandStack();
		repondre(s -> {
			saisir(s, "orge");
			final Combo type = chercher(((WizardDialog) s.getData()).getCurrentPage().getControl(), Combo.class);
			type.select(1);
			type.notifyListeners(SWT.Selection, null);
		});
		lancer(new CreationMotCleHandler());
		// The created keyword is the library's last one.
		final MotCle orge = bibliotheque.getMotscles().get(bibliotheque.getMotscles().size() - 1);
		assertEquals("orge", orge.getText());
		// Undo and redo go straight to the domain's command stack, as UndoHandler and RedoHandler
		// do.
		pile.undo();
		assertFalse(bibliotheque.getMotscles().contains(orge));
		pile.redo();
		assertTrue(bibliotheque.getMotscles().contains(orge));
		lancer(new SuppressionHandler(), orge);
		assertFalse(bibliotheque.getMotscles().contains(orge));
		pile.undo();
		assertTrue(bibliotheque.getMotscles().contains(orge));
		// Taken before saving, to compare with the base once it is reread.
		final List<String> textes = textes(bibliotheque);
		assertTrue(MenusUtils.save());

		BureauSansEquinox.demarrer();
		// une autre description du même site : la base est relue, comme par Login
		bibliotheque = BureauSansEquinox.ouvrir(new SiteDescription(nomSite, "AdonisDB")).getBibliotheque();
		assertEquals(textes, textes(bibliotheque));
	}

	private static List<String> textes(final Bibliotheque b) {
		final List<String> textes = new ArrayList<>();
		b.getMotscles().forEach(m -> textes.add(m.getText()));
		return textes;
	}

	private static MotCle motCle(final String texte, final TypeMotCle type) {
		final MotCle motCle = SiteFactory.eINSTANCE.createMotCle();
		motCle.setText(texte);
		motCle.setType(type);
		return motCle;
	}

	/** Le fournisseur de propositions que ContentProposalAdapter a posé sur ce champ. */
	private static IContentProposalProvider proposeur(final Text texte) {
		// ContentProposalAdapter listens on KeyDown through an inner class, whose class name
		// starts with the adapter's name. Its synthetic field this$0 holds the adapter itself.
		for (Listener l : texte.getListeners(SWT.KeyDown)) {
			if (l.getClass().getName().startsWith(ContentProposalAdapter.class.getName())) {
				try {
					final java.lang.reflect.Field adaptateur = l.getClass().getDeclaredField("this$0");
					adaptateur.setAccessible(true);
					return ((ContentProposalAdapter) adaptateur.get(l)).getContentProposalProvider();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// Fails the test when the field has no content proposal adapter.
		throw new AssertionError("pas d'autocomplétion");
	}

	/**
	 * Répond aux boîtes qui s'ouvrent : la réponse suivante remplit la boîte, puis son bouton par défaut est pressé
	 * s'il est actif ; sinon la boîte est notée « OK grisé » et fermée. Une boîte ouverte une fois les réponses
	 * données est notée dans inattendues et fermée.
	 */
	@SafeVarargs
	private static void repondre(final Consumer<Shell>... actions) {
		// The timer chain is armed only on the first call. Arming it again would start a second
		// chain answering the same boxes.
		final boolean premier = reponses == null;
		reponses = new ArrayList<>(List.of(actions));
		inattendues.clear();
		if (premier) {
			repondreAuxBoites(Display.getDefault());
		}
	}

	private static void repondreAuxBoites(final Display display) {
		// Every 100 ms, on the UI thread, for as long as the JVM runs.
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				// Only a visible shell with a default button is answered. Other shells are left
				// alone.
				if (s.isVisible() && s.getDefaultButton() != null) {
					final Button ok = s.getDefaultButton();
					if (reponses.isEmpty()) {
						inattendues.add(s.getText());
						s.close();
					} else {
						// The answer is used up before OK is checked, so a box whose OK stays grey
						// does not get the same answer again.
						reponses.remove(0).accept(s);
						if (ok.isEnabled()) {
							// Pressed even when the dialog then refuses to close. On the next tick
							// the same dialog receives the next answer.
							ok.notifyListeners(SWT.Selection, null);
						} else {
							inattendues.add(s.getText() + " : OK grisé");
							s.close();
						}
					}
					// At most one box is handled per tick.
					break;
				}
			}
			repondreAuxBoites(display);
		});
	}

	/** Écrit ces valeurs dans les champs de texte de la page de l'assistant, dans l'ordre, lecture seule comprise. */
	private static void saisir(final Shell s, final String... valeurs) {
		final List<Text> champs = new ArrayList<>();
		// JFace sets a window as the data of its shell, so getData gives the WizardDialog. Fields
		// are taken depth-first, in widget tree order.
		textes(((WizardDialog) s.getData()).getCurrentPage().getControl(), champs);
		for (int i = 0; i < valeurs.length; i++) {
			// More values than fields throws IndexOutOfBoundsException.
			champs.get(i).setText(valeurs[i]);
		}
	}

	private static void textes(final Control c, final List<Text> champs) {
		if (c instanceof Text) {
			champs.add((Text) c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				textes(enfant, champs);
			}
		}
	}

	/**
	 * Returns the first match found depth-first, or null when there is none.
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
