package fr.lanvatia.adonis.gestionsites.site;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Sauvegarde du site H2 courant modifié (ce que fait le bouton Sauvegarder de SaveSiteDialog : le site enregistré
 * puis sa base copiée aussitôt dans sauvegardes/&lt;site&gt;_&lt;date&gt;), puis restauration de cette sauvegarde
 * sous un autre nom (le bouton Restaurer de RestoreSiteDialog) : le site restauré, inscrit dans adonis.ini, s'ouvre
 * avec ses données et la modification. Les boîtes de message qui concluent chaque opération sont fermées par le
 * test.
 */
class SauvegardeRestaurationSiteTest {

	@Test
	void siteSauvegardePuisRestaureSousUnAutreNom() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final String nom = "siteSauve" + System.currentTimeMillis();
		final SiteDescription description = new SiteDescription(nom, "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		final Shell shell = new Shell(Display.getDefault());
		final List<String> messages = new ArrayList<String>();
		// The closing loop starts before any operation, because each message box is modal and
		// would block the test.
		fermerLesMessages(messages);

		// une modification pas encore enregistrée : le dialogue enregistre le site courant avant de copier sa base
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		// This change is committed but not saved. The saved copy must still contain P2.
		site.getPlateformeDAO().getPlateformes().iterator().next().setNom("P2");
		transaction.commit();
		final SaveSiteDialog sauvegarde = new SaveSiteDialog(shell);
		// The selected site is set directly, in place of choosing it in the dialog's list.
		champ(SaveSiteDialog.class, "siteSelected").set(sauvegarde, description);
		final Method sauver = SaveSiteDialog.class.getDeclaredMethod("sauveSite");
		sauver.setAccessible(true);
		final String destination = (String) sauver.invoke(sauvegarde);
		final String dossier = nom + "_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
		assertEquals(SiteUtil.getRepertoireApplication() + "/sauvegardes/" + dossier, destination);
		// The base is copied under REPERTOIRE_BASE with its H2 file name unchanged.
		assertTrue(new File(destination, SaveSiteDialog.REPERTOIRE_BASE + "/AdonisDB.h2.db").isFile());

		final RestoreSiteDialog restauration = new RestoreSiteDialog(shell, 0);
		// Messages from the restoration open over this child shell.
		champ(RestoreSiteDialog.class, "shell").set(restauration, new Shell(shell));
		champ(RestoreSiteDialog.class, "saveSelected").set(restauration, dossier);
		final Method restaurer = RestoreSiteDialog.class.getDeclaredMethod("restoreSite", String.class);
		restaurer.setAccessible(true);
		restaurer.invoke(restauration, nom + "Restaure");
		assertEquals(List.of("Restauration réussie"), messages);
		// The restored site's base name is REPERTOIRE_BASE, not AdonisDB.
		final SiteDescription restaure = new SiteDescription(nom + "Restaure", SaveSiteDialog.REPERTOIRE_BASE);
		assertEquals(List.of(restaure), AdonisProperties.getAdonisProperties().getSitesList());

		// The desk is restarted so the restored base is opened from disk.
		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource relu = BureauSansEquinox.ouvrir(restaure);
		assertEquals("jdupont", relu.getGestionUtilisateurDAO().getUtilisateurs().iterator().next().getLogin());
		assertEquals("P2", relu.getPlateformeDAO().getPlateformes().iterator().next().getNom());
	}

	/** Ferme les boîtes de message ouvertes sur le Display en notant leur titre. */
	private static void fermerLesMessages(final List<String> titres) {
		final Display display = Display.getDefault();
		// The timer re-arms itself every 200 ms for the rest of the run, so message boxes opened
		// at any later point are noted and closed too.
		display.timerExec(200, () -> {
			for (final Shell shell : display.getShells()) {
				if (shell.getData() instanceof MessageDialog) {
					titres.add(shell.getText());
					shell.close();
				}
			}
			fermerLesMessages(titres);
		});
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field champ = classe.getDeclaredField(nom);
		champ.setAccessible(true);
		return champ;
	}
}
