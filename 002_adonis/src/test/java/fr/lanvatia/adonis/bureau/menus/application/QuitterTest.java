/*
 * Runs the quit steps without a workbench. A preferred perspective is stored for a user in a
 * temporary adonis.ini and then read back from disk. Next, an H2 site is opened, filled and
 * changed through the editing domain so that the save question has something to ask about.
 * Scripted button answers drive that question: Cancel keeps the change unsaved and blocks
 * quitting, while Yes saves it and lets quitting go on. A restart then confirms that the saved
 * name was stored.
 */
package fr.lanvatia.adonis.bureau.menus.application;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.repondreParLeBouton;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-APP-6 (Quitter) sans le plan de travail, que ApplicationQuitterHandler ferme : ce qu'il fait avant, la perspective
 * de l'utilisateur retenue dans adonis.ini (relue au démarrage suivant), puis la question de sauvegarde de MenusUtils
 * sur un site H2 modifié : Annuler empêche de quitter sans rien enregistrer, Oui enregistre puis laisse quitter.
 */
class QuitterTest {

	@Test
	void perspectiveRetenueEtSauvegardeDemandee(@TempDir final File dossier) throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		final File ini = new File(dossier, "adonis.ini");
		// Must come before getAdonisProperties so the perspective is written to the temporary
		// file.
		AdonisProperties.setFile(ini);
		AdonisProperties.getAdonisProperties().addPerspective("fr.lanvatia.adonis.bureau.perspective.administration", "jdupont");
		// The private File constructor builds a second instance that reads the file itself,
		// proving the perspective reached disk and not only the cached instance.
		final Constructor<AdonisProperties> lecture = AdonisProperties.class.getDeclaredConstructor(File.class);
		lecture.setAccessible(true);
		assertEquals("fr.lanvatia.adonis.bureau.perspective.administration",
				lecture.newInstance(ini).getPreferredPerspective("jdupont"));

		// The time suffix gives a new site name each run, so data left by an earlier run does not
		// count as a change.
		final SiteDescription description = new SiteDescription("siteQuitter" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		// Before any edit, the site has nothing to save, so the call returns true without asking.
		assertTrue(MenusUtils.askForSave(), "rien à enregistrer : on quitte sans question");
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// The rename runs as a RecordingCommand on the command stack, which is what marks the site
		// as changed.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				plateforme.setNom("P1 renommée");
			}
		});

		// The answer is queued before the call that opens the question.
		repondreParLeBouton(IDialogConstants.CANCEL_LABEL);
		assertFalse(MenusUtils.askForSave());
		assertTrue(site.hasChanged());
		repondreParLeBouton(IDialogConstants.YES_LABEL);
		assertTrue(MenusUtils.askForSave());
		assertFalse(site.hasChanged());

		// Restarts, then reopens the same description, so the name is read back from the stored
		// database.
		BureauSansEquinox.demarrer();
		assertEquals("P1 renommée", BureauSansEquinox.ouvrir(description).getPlateformeDAO().getPlateformes().iterator()
				.next().getNom());
	}
}
