/*
 * Runs the metadata association dialog end to end on an H2 site opened without the full workbench.
 * The test builds a finished saisie of a Notation project whose single session holds a photo and a
 * text note, stores both in one domain transaction, and then calls the handler twice. Before each
 * call a Display timer is set up: it waits for the visible dialog, records each table row as its
 * four columns joined by spaces, runs the supplied choice and closes the dialog. The first pass
 * copies a temporary file into the site and checks the new name and the bytes. The second pass,
 * with an empty choice, checks that the row now reads as associated.
 */
package fr.lanvatia.adonis.saisies.metadonnees;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

/**
 * Association de fichiers aux métadonnées d'une saisie (B-DS-5) : AssociationHandler ouvre le dialogue sur la
 * saisie choisie, qui liste ses photos, non associées ; le fichier choisi est copié dans le dossier metadonnees du
 * site sous un nom tiré du projet, que la métadonnée reprend ; rouvert, le dialogue la montre associée.
 * <p>
 * Hors du bureau lancé : le handler est joué comme AbstractAdonisHandler.execute le joue (canExecute, puis
 * executeCommande dans une RecordingCommand du domaine). Le choix du fichier (FileDialog natif, que le test ne peut
 * remplir) est remplacé par la copie qu'associeMetadonnee fait du fichier choisi.
 */
class AssociationMetadonneesTest {

	/**
	 * JUnit gives this test its own temporary folder, which holds the source file outside the
	 * site's metadonnees folder.
	 */
	@TempDir
	File dossier;

	@Test
	void photoCopieeDansLeSiteEtMontreeAssociee() throws Exception {
		// Setup runs in this order, and the H2 property is set before the site is opened.
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new SaisiesActivator());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The nanoTime suffix gives each run a site name of its own.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(
				new SiteDescription("siteMeta" + System.nanoTime(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// The project is added before the saisie that points to it, and both are added in the same
		// transaction.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Saisie saisie = saisie(site.getPlateformeDAO().getPlateformes().iterator().next());
		site.getProjetSaisieDAO().ajouteProjet(saisie.getProjetDeSaisie());
		site.getSaisieDAO().addSaisie(saisie);
		transaction.commit();
		// Index 0 is the photo because saisie() adds PHOTO before TEXTE.
		final Metadonnee photo = saisie.getSessions().get(0).getMetadonnees().get(0);
		final File choisi = new File(dossier, "IMG_0042.jpg");
		// These three bytes are compared byte for byte with the copy further down.
		Files.write(choisi.toPath(), new byte[] {1, 2, 3});

		final List<String> lignes = new ArrayList<String>();
		associer(saisie, lignes, () -> {
			// Runnable.run cannot throw checked exceptions, so any failure of the copy is wrapped
			// in an unchecked one.
			try {
				MetadonneesUtil.copieMetadonneeDansSite(saisie.getProjetDeSaisie(), photo, choisi.getPath(), true);
			} catch (final Exception e) {
				throw new IllegalStateException(e);
			}
		});
		// Rows are recorded before the choice runs, so they show the state before the association:
		// name, nature, donnee, then the associated flag.
		assertEquals(List.of("Photo1 photo photo1.jpg Non"), lignes); // la note TEXTE n'est pas listée
		// This path is built from the updated donnee, so reading it also checks that the metadata
		// now names the copied file.
		final File copie = new File(SiteUtil.getMetadonneeRessourcePath(), photo.getDonnee());
		assertTrue(photo.getDonnee().startsWith("Notation") && photo.getDonnee().endsWith("_photo1.jpg.jpg"), photo.getDonnee());
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copie.toPath()));

		lignes.clear();
		// The dialog is reopened with an empty choice only to read the row again.
		associer(saisie, lignes, () -> { });
		assertEquals(List.of("Photo1 photo " + photo.getDonnee() + " Oui"), lignes);
	}

	/** Lance le handler sur la saisie ; dans le dialogue ouvert, relève les lignes, fait le choix, puis le ferme. */
	private static void associer(final Saisie saisie, final List<String> lignes, final Runnable choix) {
		final Display display = Display.getDefault();
		// The timer checks every 200 ms until the dialog is visible. It stops rescheduling once it
		// has handled the dialog, so each call handles exactly one dialog.
		display.timerExec(200, new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof AssociationDialog && s.isVisible()) {
						// table() returns null when no Table exists, and that would fail here on
						// getItems.
						final Table table = table(s);
						for (final TableItem ligne : table.getItems()) {
							lignes.add(ligne.getText(0) + " " + ligne.getText(1) + " " + ligne.getText(2) + " " + ligne.getText(3));
						}
						choix.run();
						((AssociationDialog) s.getData()).close();
						return;
					}
				}
				display.timerExec(200, this);
			}
		});
		// The handler is driven as its execute method would drive it: canExecute first, then
		// executeCommande inside a RecordingCommand so that model changes happen in a write
		// transaction.
		final AssociationHandler handler = new AssociationHandler();
		final List<EObject> selection = List.of(saisie);
		assertTrue(handler.canExecute(selection, null));
		BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
			@Override
			protected void doExecute() {
				handler.executeCommande(selection, null);
			}
		});
	}

	/**
	 * Depth-first search that returns the first Table under c, or null.
	 */
	private static Table table(final Control c) {
		if (c instanceof Table) {
			return (Table) c;
		}
		if (c instanceof Composite) {
			for (final Control enfant : ((Composite) c).getChildren()) {
				final Table t = table(enfant);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Une saisie du projet Notation dont la session porte une photo et une note texte. */
	private static Saisie saisie(final Plateforme plateforme) {
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		// The project covers the first dispositif of the site's platform.
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(projet);
		saisie.setPlateforme(plateforme);
		saisie.setDateDebut(new Date());
		saisie.setDateFin(new Date());
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		session.setDateFin(new Date());
		session.setExperimentateur(plateforme.getCreateur());
		saisie.getSessions().add(session);
		for (final NatureMetadonnee nature : new NatureMetadonnee[] {NatureMetadonnee.PHOTO, NatureMetadonnee.TEXTE}) {
			final Metadonnee meta = ProjetDeSaisieFactory.eINSTANCE.createMetadonnee();
			meta.setNom(nature == NatureMetadonnee.PHOTO ? "Photo1" : "Note1");
			meta.setNature(nature);
			// The photo's donnee is "photo1.jpg", and this name shows up both in the first row and
			// inside the copied file's name.
			meta.setDonnee(nature == NatureMetadonnee.PHOTO ? "photo1.jpg" : "feuilles jaunes");
			meta.setDate(new Date());
			session.getMetadonnees().add(meta);
		}
		return saisie;
	}
}
