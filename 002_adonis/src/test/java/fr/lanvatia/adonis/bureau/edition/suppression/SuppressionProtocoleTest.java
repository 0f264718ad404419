/*
 * Deletes a protocol in two passes of SuppressionHandler and checks the site's protocol lists, the
 * dialog titles seen and, after a save and a reopening, the remaining access rights. Every change
 * runs through executer, inside a RecordingCommand on the editing domain. Dialogs are answered by
 * a self-rescheduling timer that presses the first button of each open MessageDialog. The first
 * pass moves the protocol to the disabled list; the second removes it from there together with the
 * right that named it.
 */
package fr.lanvatia.adonis.bureau.edition.suppression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.util.DroitsObjetUtil;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Supprimer (menu Édition) un protocole du site H2 sur lequel l'utilisateur a un droit (posé comme l'assistant des
 * droits) : SuppressionHandler, dans la commande du domaine d'édition comme AbstractAdonisHandler la lance, le
 * désactive d'abord, puis le supprime pour de bon après confirmation en retirant le droit qui le visait ; le site
 * s'enregistre et se relit sans lui. Le test répond oui aux boîtes de message.
 */
class SuppressionProtocoleTest {

	@Test
	void protocoleDesactivePuisSupprime() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		final SiteDescription description = new SiteDescription("siteSuppression" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final Protocole protocole = site.getPlateformeDAO().getProtocoles().iterator().next();
		// A right granting EDITER on the protocol to the current user, applied through
		// updateDroitsAcces inside a command and saved, so the deletion starts from a stored
		// right.
		final HashMap<TypeAction, Boolean> editer = new HashMap<TypeAction, Boolean>();
		editer.put(TypeAction.EDITER, true);
		final DroitsObjet droit = new DroitsObjet(UtilisateurCourant.getInstance(), protocole, editer);
		executer(() -> DroitsObjetUtil.updateDroitsAcces(List.of(droit)));
		assertEquals(List.of(protocole), droitsSurProtocoles(UtilisateurCourant.getInstance()));
		assertTrue(MenusUtils.save());
		final List<String> messages = new ArrayList<String>();
		// Armed before the first deletion; it keeps answering until the test ends.
		repondreOui(messages);

		supprimer(protocole);
		assertTrue(site.getPlateformeDAO().isProtocolesDesactive(protocole));
		// Disabled protocols no longer appear among getProtocoles.
		assertFalse(site.getPlateformeDAO().getProtocoles().iterator().hasNext());
		supprimer(protocole);
		// Dialogs appear in this order: one titled Désactivation in the first pass, one titled
		// Suppression in the second.
		assertEquals(List.of("Désactivation", "Suppression"), messages);
		assertFalse(site.getPlateformeDAO().getProtocolesDesactives().iterator().hasNext());
		assertTrue(MenusUtils.save());

		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource relu = BureauSansEquinox.ouvrir(description);
		assertFalse(relu.getPlateformeDAO().getProtocoles().iterator().hasNext());
		assertFalse(relu.getPlateformeDAO().getProtocolesDesactives().iterator().hasNext());
		// The first stored user is expected to keep exactly two rights, none on a protocol.
		final Utilisateur jdupont = relu.getGestionUtilisateurDAO().getUtilisateurs().iterator().next();
		assertEquals(List.of(), droitsSurProtocoles(jdupont));
		assertEquals(2, jdupont.getDroitsAcces().size());
	}

	/** Les protocoles que visent les droits de l'utilisateur. */
	private static List<Protocole> droitsSurProtocoles(final Utilisateur utilisateur) {
		final List<Protocole> protocoles = new ArrayList<Protocole>();
		for (final Action action : utilisateur.getDroitsAcces()) {
			if (action instanceof ActionProtocole) {
				protocoles.addAll(((ActionProtocole) action).getProtocoles());
			}
		}
		return protocoles;
	}

	/** Ce que fait SuppressionHandler pour la sélection, avec le shell que lui donne execute. */
	private static void supprimer(final Protocole protocole) throws Exception {
		// execute would set the inherited shell field; here it is set by reflection and
		// executeCommande is called directly with the selection and a null second argument.
		final SuppressionHandler suppression = new SuppressionHandler();
		final Field shell = AbstractAdonisHandler.class.getDeclaredField("shell");
		shell.setAccessible(true);
		shell.set(suppression, new Shell(Display.getDefault()));
		executer(() -> suppression.executeCommande(List.of(protocole), null));
	}

	/**
	 * Wraps a change in a RecordingCommand so that it runs in a write transaction of the domain
	 * and goes onto its command stack.
	 */
	private static void executer(final Runnable modification) {
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				modification.run();
			}
		});
	}

	/** Répond par le premier bouton (OK, Oui) aux boîtes de message ouvertes, en notant leur titre. */
	private static void repondreOui(final List<String> titres) {
		final Display display = Display.getDefault();
		// Fires on the UI thread while a blocking MessageDialog.open runs its own event loop; it
		// records the shell title and presses button 0 through the private buttonPressed, JFace
		// windows storing themselves as their shell's data.
		display.timerExec(200, () -> {
			for (final Shell shell : display.getShells()) {
				if (shell.getData() instanceof MessageDialog) {
					titres.add(shell.getText());
					try {
						final Method bouton = MessageDialog.class.getDeclaredMethod("buttonPressed", int.class);
						bouton.setAccessible(true);
						bouton.invoke(shell.getData(), 0);
					} catch (final ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			// Rescheduling after each round keeps the responder alive for every later dialog; it
			// never stops by itself.
			repondreOui(titres);
		});
	}
}
