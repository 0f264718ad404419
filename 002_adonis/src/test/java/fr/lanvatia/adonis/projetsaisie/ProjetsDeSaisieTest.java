package fr.lanvatia.adonis.projetsaisie;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.gestionprotocole.handler.ActiverProtocoleCommand;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.IProjetSaisieDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.projetsaisie.ui.gestionprojetsaisie.DupliquerProjetDeSaisieHandler;
import fr.lanvatia.adonis.projetsaisie.ui.gestionprojetsaisie.ReactiverProjetSaisieHandler;
import fr.lanvatia.adonis.validation.constraint.ProjetDeSaisieUniqueNameConstraint;

/**
 * Projets de saisie et protocoles : duplication d'un projet (B-PDS-2), réactivation d'un projet (B-PDS-3) et d'un
 * protocole (B-PR-6), contrainte de nom des projets (B-PF-29), sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement, sans le rafraîchissement des property testers qui suit et demande un
 * workbench ; les boîtes de saisie JFace sont remplies par un minuteur du Display. La contrainte reçoit le
 * contexte de validation que lui passerait EMF Validation (enregistrée par plugin.xml).
 */
class ProjetsDeSaisieTest {

	/** Boîtes fermées par repondre : ouvertes une fois les réponses données, ou restées « OK grisé ». */
	private static final List<String> inattendues = new ArrayList<>();
	private static List<String> reponses;
	private static boolean repondu;
	private static IProjetSaisieDAO dao;
	private static IPlateformeDAO plateformes;
	private static ProjetDeSaisie notation;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The time suffix gives each run a site under a new name.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("projets" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		dao = site.getProjetSaisieDAO();
		plateformes = site.getPlateformeDAO();
		final Plateforme plateforme = plateformes.getPlateformes().iterator().next();
		notation = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		notation.setNom("Notation");
		notation.setTypeSaisie(TypeDeSaisie.SAISIE);
		notation.setEtat(ProjetDeSaisieEtat.TRANSFERER);
		notation.setCreateur(plateforme.getCreateur());
		notation.setDateCreation(new Date(0));
		notation.setPlateforme(plateforme);
		notation.getDispositifs().add(plateforme.getDispositifs().get(0));
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setNomCourt("H");
		hauteur.setTypeVariable(TypeVariable.REEL);
		hauteur.setDateCreation(new Date(0));
		notation.getVariables().add(hauteur);
		// Notation is shared by all three tests: it is what the duplication copies and the name
		// the constraint must refuse.
		modifier(() -> dao.ajouteProjet(notation));
	}

	@Test
	void projetDupliqueEnCreationSousUnNomLibre() throws Exception {
		repondre("Notation", "Notation 2"); // Notation est refusé : le bouton OK reste grisé
		lancer(new DupliquerProjetDeSaisieHandler(), notation);
		// Empty means no box was left with OK disabled and no error box opened after the last
		// answer.
		assertEquals(List.of(), inattendues);
		final ProjetDeSaisie copie = dao.getProjetsDeSaisie("Notation 2");
		assertEquals(ProjetDeSaisieEtat.EN_CREATION, copie.getEtat());
		assertEquals(ProjetDeSaisieEtat.TRANSFERER, notation.getEtat());
		// The copy's creator is the current user, not Notation's creator.
		assertEquals(UtilisateurCourant.getInstance(), copie.getCreateur());
		assertEquals("Hauteur", copie.getVariables().get(0).getNom());
		// Variables are copied, not shared with the original.
		assertNotSame(notation.getVariables().get(0), copie.getVariables().get(0));
		assertEquals(notation.getDispositifs(), copie.getDispositifs(), "les dispositifs sont partagés, pas copiés");
	}

	@Test
	void projetEtProtocoleReactives() throws Exception {
		final ProjetDeSaisie ancien = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		ancien.setNom("Ancien");
		ancien.setTypeSaisie(TypeDeSaisie.SAISIE);
		ancien.setCreateur(notation.getCreateur());
		ancien.setDateCreation(new Date(0));
		ancien.setPlateforme(notation.getPlateforme());
		modifier(() -> dao.ajouteProjetDeactive(ancien));
		assertTrue(dao.estDesactive(ancien));
		lancer(new ReactiverProjetSaisieHandler(), ancien);
		assertFalse(dao.estDesactive(ancien));
		assertEquals(ancien, dao.getProjetsDeSaisie("Ancien"));

		final Protocole protocole = plateformes.getProtocoles().iterator().next();
		modifier(() -> plateformes.ajouteProtocoleDesactives(protocole));
		assertTrue(plateformes.isProtocolesDesactive(protocole));
		lancer(new ActiverProtocoleCommand(), protocole);
		assertFalse(plateformes.isProtocolesDesactive(protocole));
		assertEquals(protocole, plateformes.getProtocoles().iterator().next());
	}

	@Test
	void nomDeProjetRefuseParLaContrainte() {
		final ProjetDeSaisie autre = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		autre.setNom("NOTATION");
		assertFalse(contrainte(autre).isOK(), "même nom qu'un projet, à la casse près");
		autre.setNom("Notation/bis");
		assertFalse(contrainte(autre).isOK(), "caractère interdit");
		autre.setNom("Notation bis");
		assertTrue(contrainte(autre).isOK());
		// A project is not compared with itself, so its own name passes.
		assertTrue(contrainte(notation).isOK(), "le projet lui-même ne compte pas");
	}

	/** La contrainte sur ce projet, avec le contexte que lui passe EMF Validation. */
	private static IStatus contrainte(final ProjetDeSaisie projet) {
		// Only the three methods below are answered; every other method of the context returns
		// null.
		final IValidationContext contexte = (IValidationContext) Proxy.newProxyInstance(
				ProjetsDeSaisieTest.class.getClassLoader(), new Class<?>[] {IValidationContext.class},
				(p, m, a) -> switch (m.getName()) {
					case "getTarget" -> projet;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// createFailureStatus receives its message arguments as one varargs array; the
					// first argument becomes the status message.
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", String.valueOf(((Object[]) a[0])[0]));
					default -> null;
				});
		return new ProjetDeSaisieUniqueNameConstraint().validate(contexte);
	}

	/**
	 * Répond aux boîtes JFace qui s'ouvrent : une boîte dont le bouton par défaut est actif est validée ; sinon la
	 * réponse suivante va dans son champ de saisie, et s'il n'y en a plus la boîte est notée « OK grisé » et
	 * fermée. Les boîtes qui s'ouvrent une fois les réponses données (erreur de validation) sont notées dans
	 * inattendues et fermées.
	 */
	static void repondre(final String... textes) {
		// The Display timer is started only on the first call, because repondreAuxBoites
		// reschedules itself forever. Later calls only reset the answers and flags that the
		// running timer reads, so a second timer never answers the same box twice.
		final boolean premier = reponses == null;
		reponses = new ArrayList<>(List.of(textes));
		inattendues.clear();
		repondu = false;
		if (premier) {
			repondreAuxBoites(Display.getDefault());
		}
	}

	private static void repondreAuxBoites(final Display display) {
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				// Once repondu is set, every visible shell is recorded in inattendues and closed,
				// whatever it is. Any box opened after the last answer therefore fails the
				// assertion on inattendues.
				if (s.isVisible() && repondu) {
					inattendues.add(s.getText() + detail(s.getData()));
					s.close();
				} else if (s.isVisible() && s.getDefaultButton() != null) {
					final Button ok = s.getDefaultButton();
					final Text texte = chercher(s, Text.class);
					if (ok.isEnabled()) {
						ok.notifyListeners(SWT.Selection, null);
						// repondu becomes true only when OK is pressed with no answers left. For
						// repondre("Notation", "Notation 2"): "Notation" is typed and OK stays
						// disabled; next tick "Notation 2" is typed; next tick OK is enabled and
						// pressed with the list empty.
						repondu = reponses.isEmpty();
					} else if (reponses.isEmpty() || texte == null) {
						inattendues.add(s.getText() + " : OK grisé");
						s.close();
					} else {
						// Only one answer is typed per tick. The enablement of OK is judged on the
						// next tick, 100 ms later, after the dialog has reacted to the text.
						texte.setText(reponses.remove(0));
					}
					// Only one shell is handled per tick, so each tick sees the state left by the
					// previous action.
					break;
				}
			}
			repondreAuxBoites(display);
		});
	}

	/** Les messages d'une boîte d'erreur de validation (ErrorDialog), pour le rapport d'échec. */
	private static String detail(final Object boite) {
		try {
			// The status is read from the dialog's private "status" field by reflection. Data of
			// another type gives an empty detail instead of an exception.
			final java.lang.reflect.Field champ = org.eclipse.jface.dialogs.ErrorDialog.class.getDeclaredField("status");
			champ.setAccessible(true);
			final IStatus statut = (IStatus) champ.get(boite);
			final StringBuilder detail = new StringBuilder();
			for (IStatus enfant : statut.getChildren()) {
				detail.append(" / ").append(enfant.getMessage());
			}
			return detail.toString();
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			return "";
		}
	}

	private static <T> T chercher(final Control c, final Class<T> type) {
		// Read-only widgets of the type are skipped. The first editable one is returned in
		// depth-first order, or null if there is none.
		if (type.isInstance(c) && (c.getStyle() & SWT.READ_ONLY) == 0) {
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
