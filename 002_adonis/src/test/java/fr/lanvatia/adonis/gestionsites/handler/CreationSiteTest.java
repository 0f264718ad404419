/*
 * Runs the create-site handler with a one-shot Display timer that fills its first wizard page
 * while execute blocks. The test records the proposed database name and the error and Finish state
 * before and after the shared directory exists. It then reads adonis.ini back through a fresh
 * AdonisProperties to compare the last site with the expected collaborative description.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionsites.creationmodification.CreationModicationSitePage1;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * B-SIT-1 (Créer un site) : CreationSiteHandler ouvre l'assistant ; la page refuse un répertoire partagé qui n'existe
 * pas, puis le site collaboratif saisi est écrit dans adonis.ini et relu tel quel (nom accentué compris). Hors du plan de travail, le rafraîchissement de
 * l'explorateur d'administration qui suit l'écriture échoue : il est attendu.
 */
class CreationSiteTest {

	@Test
	void siteCollaboratifEcritDansAdonisIni(@TempDir final File dossier) throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		BureauSansEquinox.ouvrir(new SiteDescription("siteCourant", "AdonisDB"));
		final File ini = new File(dossier, "adonis.ini");
		// adonis.ini is redirected into the temporary directory, so the site entry is written
		// there.
		AdonisProperties.setFile(ini);
		final File partage = new File(dossier, "partage");
		final Shell shell = new Shell(Display.getDefault());
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		// The handler takes its parent shell from the active shell variable of this context.
		contexte.addVariable(ISources.ACTIVE_SHELL_NAME, shell);

		final List<String> vus = new ArrayList<String>();
		// Fires once, 300 ms later, while execute is blocked in the wizard's modal loop. That is
		// why all the page input happens inside this callback.
		Display.getDefault().timerExec(300, () -> {
			for (final Shell s : Display.getDefault().getShells()) {
				if (s.getData() instanceof WizardDialog) {
					final CreationModicationSitePage1 page = (CreationModicationSitePage1) ((WizardDialog) s.getData())
							.getCurrentPage();
					vus.add(texte(page, "txtNomDB").getText());
					texte(page, "txtNomSite").setText(" Site partagé ");
					final Button collaboratif = (Button) champ(page, "chkBD");
					collaboratif.setSelection(true);
					// The page reacts to MouseUp on the checkbox, and setSelection alone sends no
					// event.
					collaboratif.notifyListeners(SWT.MouseUp, new Event());
					texte(page, "txtBDUrl").setText("127.0.0.1");
					texte(page, "txtBDLogin").setText("adonis");
					texte(page, "txtBDPassword").setText("secret");
					// The directory does not exist yet, which gives the second entry of vus: the
					// error, with Finish disabled ("false").
					texte(page, "txtRepertoireTravailSite").setText(partage.getPath());
					vus.add(page.getErrorMessage() + " " + s.getDefaultButton().isEnabled());
					partage.mkdir();
					// Setting the same path again makes the page revalidate now that the directory
					// exists, which gives "null true".
					texte(page, "txtRepertoireTravailSite").setText(partage.getPath());
					vus.add(page.getErrorMessage() + " " + s.getDefaultButton().isEnabled());
					// Sending Selection to the default button finishes the wizard, and that writes
					// adonis.ini.
					s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
				}
			}
		});
		assertThrows(IllegalStateException.class,
				() -> new CreationSiteHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, contexte)));

		assertEquals(List.of("AdonisDB", "Le repertoire du site n'existe pas ! false", "null true"), vus);
		final SiteDescription attendu = new SiteDescription("Site partagé", "AdonisDB");
		attendu.setCollaboratif(partage.getPath(), "127.0.0.1", "adonis", "secret");
		// relu comme au prochain démarrage du bureau
		final Constructor<AdonisProperties> lecture = AdonisProperties.class.getDeclaredConstructor(File.class);
		lecture.setAccessible(true);
		final AdonisProperties relu = lecture.newInstance(ini);
		final List<SiteDescription> sites = relu.getSitesList();
		// The new site is expected as the last entry of the list.
		assertEquals(attendu, sites.get(sites.size() - 1));
		shell.dispose();
	}

	private static Text texte(final CreationModicationSitePage1 page, final String nom) {
		return (Text) champ(page, nom);
	}

	/**
	 * Reads a private field of the page by name. A missing or renamed field makes this throw
	 * IllegalStateException with the reflection error as its cause.
	 */
	private static Object champ(final CreationModicationSitePage1 page, final String nom) {
		try {
			final Field champ = CreationModicationSitePage1.class.getDeclaredField(nom);
			champ.setAccessible(true);
			return champ.get(page);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
