/*
 * Drives one user's life cycle on a new H2 site through the same wizard pages and editing-domain
 * commands that the editors use, then saves, reopens the site and checks what was stored. The
 * wizard pages are built on a plain Shell, and their private widgets are reached by reflection
 * through the helpers at the end. Every model change goes through executer, so it runs inside a
 * RecordingCommand on the shared domain. The order matters: the user is added before the group
 * that lists her, she is deactivated and reactivated before the save, and MenusUtils.save runs
 * only after the last command.
 */
package fr.lanvatia.adonis.gestionutilisateurs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.gestionutilisateurs.util.UserUtil;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.MonCompteWizard;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.UtilisateurWizard;
import fr.lanvatia.adonis.gestionutilisateurs.wizard.pages.UtilisateurDetailsPage;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.vues.explorateur.administration.model.UtilisateursDesactives;

/**
 * Les utilisateurs d'un site H2, comme les éditeurs Utilisateurs et Groupes, « Mon compte » et « Réactiver »
 * les changent : l'assistant d'utilisateur (login unique, mot de passe en MD5), l'ajout au site, un groupe,
 * la désactivation (vue dans le nœud de l'explorateur d'administration), la réactivation, mon compte sans nouveau
 * mot de passe ; tout relu après enregistrement et réouverture. La page de groupe demande le bundle d'icônes
 * (Equinox) : le groupe est fait comme l'éditeur l'ajoute.
 */
class GestionUtilisateursTest {

	@Test
	void utilisateurCreeGroupeDesactiveReactive() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		// The timestamp gives each run its own site and database; the same description is used
		// again at the reopening, so the checks read this site back.
		final SiteDescription description = new SiteDescription("siteUtilisateurs" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final IGestionUtilisateurDAO utilisateurs = site.getGestionUtilisateurDAO();
		final Shell shell = new Shell(Display.getDefault());

		final UtilisateurWizard creation = new UtilisateurWizard();
		final UtilisateurDetailsPage page = page(creation, shell);
		texte(page, "txtNom").setText("Martin");
		texte(page, "txtPrenom").setText("Marie");
		texte(page, "txtPassword").setText("admin");
		// This login is already taken by the data that remplir loads, so the page must stay
		// incomplete until the login is changed.
		texte(page, "txtLogin").setText("jdupont");
		role(page).setSelection(new StructuredSelection(UserUtil.getRoleDescription(TypeRole.GESTIONNAIRE_PLATEFORME)));
		assertFalse(page.isPageComplete(), "login déjà pris");
		texte(page, "txtLogin").setText("mmartin");
		assertTrue(page.isPageComplete());
		assertTrue(creation.performFinish());
		final Utilisateur marie = creation.getUtilisateur();
		// The stored password is the fixed hash string asserted here, not the text typed into the
		// page.
		assertEquals("21232f297a57a5a743894a0e4a801fc3", marie.getMotDePasse());
		assertEquals(TypeRole.GESTIONNAIRE_PLATEFORME, marie.getRole());
		final Groupe groupe = UtilisateurFactory.eINSTANCE.createGroupe();
		groupe.setNom("Equipe");
		// All three steps run in one command, so the user is in the site before the group that
		// references her is added.
		executer(() -> {
			utilisateurs.addUtilisateur(marie);
			groupe.getUtilisateurs().add(marie);
			utilisateurs.addGroupe(groupe);
		});

		// désactivée puis réactivée
		executer(() -> utilisateurs.addUtilisateurDesactive(marie));
		// While she is deactivated she is left out of the count; after reactivation the reopened
		// site counts 2.
		assertEquals(1, utilisateurs.nombreUtilisateur());
		assertEquals(List.of(marie), ECollections.toEList(new UtilisateursDesactives(site).getContent()));
		// Reactivation is the same addUtilisateur call, and it takes her off the deactivated list.
		executer(() -> utilisateurs.addUtilisateur(marie));
		assertFalse(utilisateurs.isUtilisateursDesactives(marie));

		// mon compte : nom changé, mot de passe laissé vide, rôle non modifiable
		UtilisateurCourant.setInstance(marie);
		// The account wizard is built for marie herself, and its page greys out the role combo.
		final MonCompteWizard monCompte = new MonCompteWizard(marie);
		final UtilisateurDetailsPage page2 = page(monCompte, shell);
		assertFalse(role(page2).getCombo().isEnabled());
		texte(page2, "txtNom").setText("Martin-Durand");
		assertTrue(page2.isPageComplete());
		assertTrue(monCompte.performFinish());
		final Utilisateur saisi = monCompte.getUtilisateur();
		// performFinish only fills the wizard's own user object, so its fields are copied onto the
		// real user in a command; the empty password field leaves the hash unchanged, as the check
		// after reopening shows.
		executer(() -> {
			marie.setNom(saisi.getNom());
			marie.setMotDePasse(saisi.getMotDePasse());
			marie.setRole(saisi.getRole());
		});
		assertTrue(MenusUtils.save());

		// Restarting before reopening with the same description makes the assertions below read
		// the saved site.
		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource relu = BureauSansEquinox.ouvrir(description);
		final IGestionUtilisateurDAO utilisateursRelus = relu.getGestionUtilisateurDAO();
		assertEquals(2, utilisateursRelus.nombreUtilisateur());
		assertFalse(utilisateursRelus.getUtilisateursDesactives().iterator().hasNext());
		final Groupe groupeRelu = utilisateursRelus.getGroupes().iterator().next();
		// Only marie was added to the group, so she is its first member.
		final Utilisateur marieRelue = groupeRelu.getUtilisateurs().get(0);
		assertEquals("mmartin", marieRelue.getLogin());
		assertEquals("Martin-Durand", marieRelue.getNom());
		assertEquals("21232f297a57a5a743894a0e4a801fc3", marieRelue.getMotDePasse());
		assertEquals(TypeRole.GESTIONNAIRE_PLATEFORME, marieRelue.getRole());
	}

	/** Une modification dans une commande du domaine d'édition, comme les éditeurs la font. */
	private static void executer(final Runnable modification) {
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// Model changes on a transactional editing domain need a write transaction, and executing
		// a RecordingCommand on the command stack provides one.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				modification.run();
			}
		});
	}

	private static UtilisateurDetailsPage page(final Wizard assistant, final Shell shell) {
		// addPages must run before getPages; the details page is the first page, and createControl
		// builds the widgets that the reflective helpers read.
		assistant.addPages();
		final UtilisateurDetailsPage page = (UtilisateurDetailsPage) assistant.getPages()[0];
		page.createControl(shell);
		return page;
	}

	private static Text texte(final UtilisateurDetailsPage page, final String nom) throws Exception {
		return (Text) champ(nom).get(page);
	}

	private static ComboViewer role(final UtilisateurDetailsPage page) throws Exception {
		return (ComboViewer) champ("roleComboViewer").get(page);
	}

	private static Field champ(final String nom) throws Exception {
		// The widgets are private fields of the page, so they are read through reflection.
		final Field champ = UtilisateurDetailsPage.class.getDeclaredField(nom);
		champ.setAccessible(true);
		return champ;
	}
}
