/*
 * Drives the object-rights handler against an H2-backed site opened through BureauSansEquinox,
 * with no workbench. The site is filled, a plain user and a site administrator are added in a
 * recorded command, and the handler is run on the first platform through lancer. A timer armed
 * beforehand answers the wizard: it records which rows may be edited, ticks edit for the plain
 * user and presses the default button. After saving, the site is reopened from the same
 * description and every reloaded user's rights on the platform are checked.
 */
package fr.lanvatia.adonis.droitsacces.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.util.ActionUtil;
import fr.lanvatia.adonis.droitsacces.wizard.DroitsForObjetPage;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-USR-7 (Droits d'accès sur un objet) : DroitsAccesObjetHandler ouvre l'assistant sur la plateforme choisie ; la page
 * liste les utilisateurs sans l'utilisateur courant (la ligne d'un administrateur du site est figée), la case « éditer » cochée pour l'un d'eux lui donne aussi la
 * visualisation, et ses droits, appliqués dans une commande du domaine d'édition, sont relus après enregistrement et
 * réouverture du site H2.
 */
class DroitsAccesObjetTest {

	@Test
	void droitEditerDonneSurLaPlateforme() throws Exception {
		// The bureau is started and the log activator and fragment images are set up before any
		// site is opened.
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		BureauSansEquinox.imagesDesFragments();
		// The timestamp gives each run a new site name; the same description is reused later to
		// reopen it.
		final SiteDescription description = new SiteDescription("siteDroitsObjet" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final Utilisateur marie = UtilisateurFactory.eINSTANCE.createUtilisateur();
		marie.setLogin("mmartin");
		marie.setNom("Martin");
		marie.setPrenom("Marie");
		final Utilisateur admin = UtilisateurFactory.eINSTANCE.createUtilisateur();
		admin.setLogin("admin");
		admin.setRole(TypeRole.ADMINISTRATEUR_SITE);
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// Both users join the site through a recorded command on the domain's stack, as every
		// model change in this test is made.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				site.getGestionUtilisateurDAO().addUtilisateur(marie);
				site.getGestionUtilisateurDAO().addUtilisateur(admin);
			}
		});
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// Precondition: the plain user starts with no view right, so any right found later comes
		// from the wizard.
		assertFalse(ActionUtil.getBooleanValue(plateforme, marie.getDroitsAcces(), TypeAction.VISUALISER));

		final List<String> lignes = new ArrayList<String>();
		// Armed before the handler starts, so it fires 300 ms later from the event loop while the
		// wizard is open and can answer it.
		Display.getDefault().timerExec(300, () -> {
			for (final Shell s : Display.getDefault().getShells()) {
				if (s.getData() instanceof WizardDialog) {
					final TableViewer table = table((DroitsForObjetPage) ((WizardDialog) s.getData()).getCurrentPage());
					for (final TableItem ligne : table.getTable().getItems()) {
						final Object qui = ((DroitsObjet) ligne.getData()).getUserOrGroup();
						// Column property 2 is the edit column; each row records the login and
						// whether that cell may be changed.
						final String editer = (String) table.getColumnProperties()[2];
						// la ligne d'un administrateur du site ne se modifie pas
						lignes.add(((Utilisateur) qui).getLogin() + " " + table.getCellModifier().canModify(ligne, editer));
						if (qui == marie) {
							// Edit is ticked for the plain user only; the default button then
							// finishes the wizard.
							table.getCellModifier().modify(ligne, editer, true);
						}
					}
					s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		lancer(new DroitsAccesObjetHandler(), plateforme);
		// Sorted because row order is not what is checked; the current user has no row, only the
		// two added users do.
		lignes.sort(null);
		assertEquals(List.of("admin false", "mmartin true"), lignes, "sans l'utilisateur courant");
		assertTrue(MenusUtils.save());

		// Restarting before reopening the same description makes the checks run on objects read
		// again from the site.
		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource relu = BureauSansEquinox.ouvrir(description);
		final Plateforme plateformeRelue = relu.getPlateformeDAO().getPlateformes().iterator().next();
		for (final Utilisateur u : relu.getGestionUtilisateurDAO().getUtilisateurs()) {
			final boolean estMarie = "mmartin".equals(u.getLogin());
			// Every reloaded user other than the plain one, the administrator included, must hold
			// neither right; the plain one holds both, view coming with edit.
			assertEquals(estMarie, ActionUtil.getBooleanValue(plateformeRelue, u.getDroitsAcces(), TypeAction.EDITER), u.getLogin());
			assertEquals(estMarie, ActionUtil.getBooleanValue(plateformeRelue, u.getDroitsAcces(), TypeAction.VISUALISER));
		}
	}

	/**
	 * Ce que fait AbstractAdonisHandler.execute avec cet objet sélectionné : canExecute, preExecution (l'assistant et
	 * le verrou), puis executeCommande dans une RecordingCommand.
	 */
	private static void lancer(final DroitsAccesObjetHandler handler, final EObject objet) {
		// The platform is stored as the current-selection variable so code reading the selection
		// from the event sees it.
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(objet));
		final ExecutionEvent event = new ExecutionEvent(null, Collections.emptyMap(), null, contexte);
		final List<EObject> selection = List.of(objet);
		// preExecution runs only when canExecute is true, and executeCommande only when both are,
		// inside one recorded command.
		if (handler.canExecute(selection, event) && handler.preExecution(selection, event)) {
			final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
			domaine.getCommandStack().execute(new RecordingCommand(domaine) {
				@Override
				protected void doExecute() {
					handler.executeCommande(selection, event);
				}
			});
		}
	}

	private static TableViewer table(final DroitsForObjetPage page) {
		try {
			// The page keeps its viewer in a private field, read by reflection; any reflection
			// failure becomes an IllegalStateException.
			final Field champ = DroitsForObjetPage.class.getDeclaredField("tableViewer");
			champ.setAccessible(true);
			return (TableViewer) champ.get(page);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
