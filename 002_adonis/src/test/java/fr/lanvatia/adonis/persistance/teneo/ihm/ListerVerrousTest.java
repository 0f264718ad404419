/*
 * Runs ListerVerrouHandler without a workbench. Proxy window and page objects capture the
 * openEditor call, and the captured input is then fed to a real GestionVerrouEditorPart built
 * inside a plain Shell. The lock this machine takes beforehand must be the single table row, and
 * the only button found in the editor must be Rafraichir. The site lock is released and the shell
 * disposed in finally. The test is skipped when no local PostgreSQL answers.
 */
package fr.lanvatia.adonis.persistance.teneo.ihm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.VerrouManager;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-USR-9 (Lister les verrous) sur un site collaboratif du PostgreSQL local (base adonistest, rôle adonis/adonis) :
 * ListerVerrouHandler ouvre l'éditeur des verrous en lecture seule ; ouvert sur cette entrée, il liste le verrou pris
 * par ce poste (en bleu) et n'a pas de bouton de suppression. Sauté sans serveur.
 */
class ListerVerrousTest {

	@Test
	void verrouListeSansSuppression(@TempDir final File partage) throws Exception {
		boolean serveur;
		try (Connection connexion = DriverManager.getConnection("jdbc:postgresql://127.0.0.1/adonistest", "adonis", "adonis")) {
			serveur = true;
		} catch (final Exception e) {
			serveur = false;
		}
		assumeTrue(serveur, "aucun PostgreSQL sur 127.0.0.1");

		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		// The site has a name of its own, apart from the other collaborative tests on adonistest.
		final SiteDescription description = new SiteDescription("siteCollaboratifVerrous", "adonistest");
		description.setCollaboratif(partage.getPath(), "127.0.0.1", "adonis", "adonis");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		UtilisateurCourant.setInstance(UtilisateurFactory.eINSTANCE.createUtilisateur());
		final VerrouManager verrous = site.getVerrouManager();
		final Shell shell = new Shell(Display.getDefault());
		try {
			assertTrue(verrous.verrouillePlateformes(null, false));

			// le gestionnaire ouvre l'éditeur dans la page active de la fenêtre
			final List<Object[]> ouverts = new ArrayList<Object[]>();
			final ClassLoader cl = getClass().getClassLoader();
			// This proxy stands in for the active page: it keeps each openEditor argument array
			// and returns null for every call.
			final IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(cl, new Class<?>[] {IWorkbenchPage.class},
					(p, m, a) -> {
						if ("openEditor".equals(m.getName())) {
							ouverts.add(a);
						}
						return null;
					});
			// The window proxy answers only getActivePage, with the page proxy; every other method
			// returns null.
			final IWorkbenchWindow fenetre = (IWorkbenchWindow) Proxy.newProxyInstance(cl,
					new Class<?>[] {IWorkbenchWindow.class}, (p, m, a) -> "getActivePage".equals(m.getName()) ? page : null);
			// The handler reads the window from this context under ACTIVE_WORKBENCH_WINDOW_NAME;
			// the default variable is a bare Object.
			final EvaluationContext contexte = new EvaluationContext(null, new Object());
			contexte.addVariable(ISources.ACTIVE_WORKBENCH_WINDOW_NAME, fenetre);
			new ListerVerrouHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, contexte));
			assertEquals(1, ouverts.size());
			// Argument 1 of openEditor is the editor id; argument 0, the editor input, is reused
			// below.
			assertEquals(GestionVerrouEditorPart.ID, ouverts.get(0)[1]);

			final GestionVerrouEditorPart editeur = new GestionVerrouEditorPart();
			// The editor is built by hand from the captured input, with a site proxy that returns
			// null for every call.
			editeur.init((IEditorSite) Proxy.newProxyInstance(cl, new Class<?>[] {IEditorSite.class}, (p, m, a) -> null),
					(IEditorInput) ouverts.get(0)[0]);
			editeur.createPartControl(shell);
			assertEquals("Liste des verrous", editeur.getPartName());
			final List<String> boutons = new ArrayList<String>();
			// table() walks the shell's widget tree and notes each button label it passes.
			final Table table = table(shell, boutons);
			// Rafraichir is the only button, so the read-only editor has no delete button.
			assertEquals(List.of("Rafraichir"), boutons);
			assertEquals(1, table.getItemCount());
			// Column 1 holds the machine that took the lock, here this host.
			assertEquals(SystemUtils.getHostname(), table.getItem(0).getText(1));
			assertEquals(Display.getDefault().getSystemColor(SWT.COLOR_BLUE), table.getItem(0).getForeground(1));
		} finally {
			verrous.deVerrouilleSite();
			shell.dispose();
			// Only the data store is closed here, after the site lock has been released.
			site.getDataStore().close();
		}
	}

	/** La table de l'éditeur ; note les libellés des boutons rencontrés. */
	private static Table table(final Control c, final List<String> boutons) {
		// A Table is returned at once, without visiting its children.
		if (c instanceof Table) {
			return (Table) c;
		}
		if (c instanceof Button) {
			boutons.add(((Button) c).getText());
		}
		Table trouvee = null;
		if (c instanceof Composite) {
			for (final Control enfant : ((Composite) c).getChildren()) {
				final Table t = table(enfant, boutons);
				// The first table found is kept, but the loop goes on so that buttons in later
				// children are still noted.
				trouvee = trouvee == null ? t : trouvee;
			}
		}
		// Returns null when no Table lies under this control.
		return trouvee;
	}
}
