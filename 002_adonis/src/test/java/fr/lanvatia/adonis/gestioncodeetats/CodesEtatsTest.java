package fr.lanvatia.adonis.gestioncodeetats;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestioncodeetats.handler.AddCodeEtatHandler;
import fr.lanvatia.adonis.gestioncodeetats.handler.EditCodeEtatHandler;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Codes états de la bibliothèque : ajout (B-CE-1) et modification (B-CE-2) par l'assistant du code, qui refuse un
 * code mal formé, un code ou un intitulé déjà pris (casse et é/è confondus), sur le petit site H2 de
 * BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : les handlers sont joués comme AbstractAdonisHandler.execute les joue (canExecute,
 * preExecution, puis executeCommande et la validation dans une RecordingCommand du domaine), la sélection posée
 * dans le contexte de l'événement, sans le rafraîchissement des property testers qui suit et demande un
 * workbench ; l'assistant est rempli (code et intitulé) par un minuteur du Display.
 */
class CodesEtatsTest {

	/** Après chaque saisie, si Terminer est actif. */
	private static final List<Boolean> terminerActif = new ArrayList<>();
	private static List<String> saisies;
	private static boolean attente;
	private static Bibliotheque bibliotheque;
	private static CodeEtat secheresse;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The time in the name gives each run its own new site.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("codes" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		bibliotheque = site.getBibliotheque();
		secheresse = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		// Code -1 and the title "Sécheresse" are already taken when the inputs below are tried.
		secheresse.setCode(-1);
		secheresse.setIntitule("Sécheresse");
		secheresse.setSignification("");
		modifier(() -> bibliotheque.getCodeEtats().add(secheresse));
		// Armed once for both tests. The timer re-arms itself for good, so each test only has to
		// set saisies before launching its handler.
		saisir(Display.getDefault());
	}

	@Test
	void codeAjouteALaBibliothequeSansDoublon() throws Exception {
		saisies = new ArrayList<>(List.of("-1|Grêle", "-2|secheresse", "2|Grêle", "-2|Grêle"));
		terminerActif.clear();
		lancer(new AddCodeEtatHandler());
		// "-1" is taken by Sécheresse. "secheresse" equals "Sécheresse" once case and accents are
		// ignored. "2" has no minus sign. Only "-2|Grêle" is accepted.
		assertEquals(List.of(false, false, false, true), terminerActif, "code pris, intitulé pris, code sans signe moins");
		// The new code is expected at the end of the library's list.
		final CodeEtat grele = bibliotheque.getCodeEtats().get(bibliotheque.getCodeEtats().size() - 1);
		assertEquals(List.of(-2, "Grêle"), List.of(grele.getCode(), grele.getIntitule()));
	}

	@Test
	void codeModifieSansSeHeurterALuiMeme() throws Exception {
		final CodeEtat gel = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		gel.setCode(-3);
		gel.setIntitule("Gel");
		gel.setSignification("gel de printemps");
		modifier(() -> bibliotheque.getCodeEtats().add(gel));
		// "Sécheresse" belongs to another code and is refused. "-3" is the edited code's own, so
		// "-3|GEL précoce" is accepted.
		saisies = new ArrayList<>(List.of("-3|Sécheresse", "-3|GEL précoce"));
		terminerActif.clear();
		lancer(new EditCodeEtatHandler(), gel);
		assertEquals(List.of(false, true), terminerActif);
		assertEquals("GEL précoce", gel.getIntitule());
	}

	/**
	 * Remplit l'assistant ouvert : chaque saisie "code|intitulé" va dans ses deux premiers champs, puis l'état de
	 * Terminer est noté ; les saisies faites, Terminer est pressé s'il est actif, sinon l'assistant est fermé.
	 */
	private static void saisir(final Display display) {
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				if (s.isVisible() && s.getDefaultButton() != null) {
					final List<Text> champs = new ArrayList<>();
					textes(s, champs);
					// The state of Finish is read one tick after an input, which gives the wizard
					// time to validate it.
					if (attente) {
						terminerActif.add(s.getDefaultButton().isEnabled());
						attente = false;
					}
					if (!saisies.isEmpty()) {
						// The pipe is escaped because split takes a regex. An input title must not
						// contain a pipe.
						final String[] saisie = saisies.remove(0).split("\\|");
						champs.get(0).setText(saisie[0]);
						champs.get(1).setText(saisie[1]);
						attente = true;
					} else if (s.getDefaultButton().isEnabled()) {
						s.getDefaultButton().notifyListeners(SWT.Selection, null);
					} else {
						// Closing the wizard when Finish stays disabled lets the launched handler
						// return.
						s.close();
					}
					break;
				}
			}
			// Re-armed after every tick, even when no wizard is open.
			saisir(display);
		});
	}

	private static void textes(final Control c, final List<Text> champs) {
		// Read-only texts are skipped, so fields 0 and 1 are the first two editable ones: the code
		// and the title.
		if (c instanceof Text && (c.getStyle() & SWT.READ_ONLY) == 0) {
			champs.add((Text) c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				textes(enfant, champs);
			}
		}
	}

}
