package fr.lanvatia.adonis.impression.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * Impression du rapport de modification du dispositif d'une saisie (B-PRN-2) : ModificationSaisiePrintHandler
 * retrouve le PDF que le retour du terrain a rangé dans le dossier des rapports du site (RetourSaisie garde son
 * chemin relatif à ce dossier) et l'ouvre ; un rapport absent du dossier est signalé « Aucun rapport de
 * modification ». Le PDF lui-même est vérifié par RapportsTest.
 * <p>
 * Hors du bureau lancé : l'ouverture de l'éditeur de synthèse (PlatformUI) échoue une fois le rapport trouvé, ce que
 * le handler signale « Impossible d'ouvrir le rapport généré » ; les boîtes de message sont relevées et fermées par
 * un minuteur du Display.
 */
class ModificationSaisiePrintTest {

	@Test
	void rapportRangeParLeRetourTrouveEtRapportAbsentSignale() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImpressionActivator());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		BureauSansEquinox.ouvrir(new SiteDescription("siteModif" + System.nanoTime(), "AdonisDB"));
		final File rapports = new File(SiteUtil.getRapportBirtPath());
		rapports.mkdirs();
		final File pdf = new File(rapports, "modification_Saisie1.pdf");
		Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		// comme RetourSaisie : le chemin complet moins celui du dossier des rapports
		saisie.setRapportModificationDispositif(pdf.getAbsolutePath().replace(rapports.getAbsolutePath(), ""));

		final List<String> messages = new ArrayList<String>();
		repondre(messages);
		lancer(saisie);
		saisie.setRapportModificationDispositif("/absent.pdf");
		lancer(saisie);
		assertEquals(List.of("Impossible d'ouvrir le rapport généré", "Aucun rapport de modification"), messages);
	}

	/** Le handler exécuté avec la saisie sélectionnée, comme par le menu de l'explorateur. */
	private static void lancer(final Saisie saisie) {
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(saisie));
		new ModificationSaisiePrintHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, contexte));
	}

	/** Relève le texte de chaque boîte de message ouverte, puis la ferme par son bouton par défaut. */
	private static void repondre(final List<String> messages) {
		final Display display = Display.getDefault();
		display.timerExec(100, new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof MessageDialog && s.isVisible()) {
						messages.add(texte(s));
						s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
					}
				}
				display.timerExec(100, this);
			}
		});
	}

	/** Le texte du message : le libellé non vide de la boîte. */
	private static String texte(final Control c) {
		if (c instanceof Label && !((Label) c).getText().isEmpty()) {
			return ((Label) c).getText();
		}
		if (c instanceof Composite) {
			for (final Control enfant : ((Composite) c).getChildren()) {
				final String t = texte(enfant);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
