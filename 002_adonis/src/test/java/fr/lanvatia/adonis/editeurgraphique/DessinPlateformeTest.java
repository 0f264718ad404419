package fr.lanvatia.adonis.editeurgraphique;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.lancer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bouchon.StartBouchon;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.TranslateCommand;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Dessin d'une plateforme du site H2 de BureauSansEquinox (textures des fragments d'images), tel que
 * l'éditeur graphique le monte : GraphicalConfigurator.configureGraphicalViewer puis setContents, dans un Shell
 * sous Xvfb. EditionGraphiqueCommand et VisualisationGraphiqueCommand ouvrent l'éditeur par le workbench
 * (PlatformUI), que l'éditeur lit aussi pour l'explorateur et les icônes de sa palette : ce qui est joué ici est
 * le dessin de leur mode, en édition (B-GE-1, un bloc déplacé par la politique de placement ; le verrou que prend
 * EditionGraphiqueCommand : EditionGraphiqueVerrouTest) et en visualisation
 * (B-GE-2, chaque objet placé à sa maille, sans déplacement possible). Le positionnement de l'origine et de la
 * maille (B-GE-3) est joué par PlateformeGraphiquePositionHandler comme AbstractAdonisHandler.execute le joue,
 * sans le rafraîchissement des property testers qui suit ; la réouverture des éditeurs qui suit l'accord
 * demande le workbench : son échec est journalisé par le handler.
 */
class DessinPlateformeTest {

	private Shell shell;
	private Plateforme plateforme;
	private Bloc bloc;

	@BeforeEach
	void site() throws Exception {
		BureauSansEquinox.demarrer();
		// Activators are started only while the logger is still null, so a second set-up in the
		// same JVM does not start them again.
		if (EditeurGraphiqueActivator.getLogger() == null) {
			BureauSansEquinox.demarrerActivateurs(new EditeurGraphiqueActivator());
		}
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The time in the name gives each set-up a site of its own.
		BureauSansEquinox.ouvrir(new SiteDescription("dessin" + System.currentTimeMillis(), "AdonisDB"));
		new StartBouchon().earlyStartup(); // la configuration graphique par défaut d'un site neuf
		final SiteDAOTeneoResource site = (SiteDAOTeneoResource) AbstractDAOFactory.getInstance().getSiteDAO();
		BureauSansEquinox.remplir(site);
		plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final Dispositif d1 = plateforme.getDispositifs().get(0);
		// Changes to the site's model go through an explicit write transaction. It is committed
		// before anything is drawn.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		UtilisateurCourant.getInstance().setRole(TypeRole.ADMINISTRATEUR_SITE);
		bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		d1.getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		// Two individuals at (1,1) and (2,1), one cell apart.
		for (int x = 1; x <= 2; x++) {
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setNumero(x);
			individu.setX(x);
			individu.setY(1);
			pu.getIndividus().add(individu);
		}
		transaction.commit();
		shell = new Shell(Display.getDefault());
		shell.setSize(800, 600);
	}

	@AfterEach
	void fermer() {
		shell.dispose();
		UtilisateurCourant.setInstance(null);
	}

	/** Le viewer de l'éditeur graphique, configuré et rempli comme AdonisGraphicalEditor le fait pour ce mode. */
	private ScrollingGraphicalViewer dessin(final EditorModeEnum mode) {
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// The viewer needs an edit domain; there is no editor part here, hence null.
		viewer.setEditDomain(new DefaultEditDomain(null));
		GraphicalConfigurator.configureGraphicalViewer(viewer, mode, plateforme);
		viewer.setProperty(GraphicalConfigurator.SHIFT_PRESSED, false);
		viewer.setContents(plateforme);
		// The control is sized and the layout validated now, so that the figure bounds read by the
		// tests hold their final values rather than layout defaults.
		viewer.getControl().setSize(800, 600);
		((FigureCanvas) viewer.getControl()).getLightweightSystem().getUpdateManager().performValidation();
		return viewer;
	}

	private static GraphicalEditPart part(final ScrollingGraphicalViewer viewer, final ObjetMetier objet) {
		return (GraphicalEditPart) ObjectSelectionUtil.parcoursEditParts(viewer.getContents(), objet);
	}

	/** La commande que la politique de placement du dispositif donne au glissement du bloc de dx pixels à droite. */
	private static Command glisser(final ScrollingGraphicalViewer viewer, final GraphicalEditPart partBloc, final int dx) {
		// A move of children is answered by the placement policy of the parent, the dispositif's
		// part, so the request goes to the parent.
		final ChangeBoundsRequest glissement = new ChangeBoundsRequest(RequestConstants.REQ_MOVE_CHILDREN);
		glissement.setEditParts(partBloc);
		glissement.setMoveDelta(new Point(dx, 0));
		return partBloc.getParent().getCommand(glissement);
	}

	private Individu individu(final int rang) {
		return ((PuIndividuel) bloc.getParcellesUnitaire().get(0)).getIndividus().get(rang);
	}

	@Test
	void visualisationPlaceChaqueObjetASaMailleSansDeplacement() {
		final ScrollingGraphicalViewer viewer = dessin(EditorModeEnum.VISUALISATION);
		for (ObjetMetier objet : List.<ObjetMetier>of(plateforme.getDispositifs().get(0), bloc, bloc.getParcellesUnitaire().get(0), individu(0), individu(1))) {
			assertNotNull(part(viewer, objet), objet.eClass().getName() + " dessiné");
			assertTrue(part(viewer, objet).getFigure().isVisible());
		}
		final Rectangle ind1 = part(viewer, individu(0)).getFigure().getBounds();
		final Rectangle ind2 = part(viewer, individu(1)).getFigure().getBounds();
		// With the default cell width of 50 px, the individuals at x 1 and 2 are drawn 50 px apart
		// on the same row.
		assertEquals(50, ind2.x - ind1.x, "une maille (50 par défaut) entre (1,1) et (2,1)");
		assertEquals(ind1.y, ind2.y);
		final Command c = glisser(viewer, part(viewer, bloc), 50);
		// In visualisation the parent may give no command at all, or one that cannot run; either
		// counts as no move.
		assertTrue(c == null || !c.canExecute(), "rien ne se déplace en visualisation");
	}

	@Test
	void editionDeplaceLeBlocDUneMaille() {
		final ScrollingGraphicalViewer viewer = dessin(EditorModeEnum.EDITION_PLATEFORME);
		// 50 px is one cell, so the individuals at x 1 and 2 should end at x 2 and 3.
		final Command c = glisser(viewer, part(viewer, bloc), 50);
		assertTrue(c instanceof TranslateCommand && c.canExecute());
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// The command changes the model, so it runs inside a write transaction on the site's
		// domain.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				((TranslateCommand) c).executeCommand();
			}
		});
		assertEquals(List.of(2, 3), List.of(individu(0).getX(), individu(1).getX()));
	}

	/** Remplit la boîte du positionnement : origine en bas à droite, maille de 60 de haut sur 40 de large. */
	private static void positionner(final Shell s, final List<String> boites) {
		final List<Combo> combos = new ArrayList<Combo>();
		final List<Spinner> mailles = new ArrayList<Spinner>();
		chercher(s, combos, Combo.class);
		chercher(s, mailles, Spinner.class);
		// Records the first combo's preselected text, which shows which platform the dialog opened
		// on.
		boites.add("présélection " + combos.get(0).getText());
		combos.get(1).select(2); // Bas Droite
		mailles.get(0).setSelection(60); // hauteur
		mailles.get(1).setSelection(40); // largeur
	}

	@Test
	void origineEtMailleDeLaPlateformePositionneesPuisDessinees() throws Exception {
		final List<String> boites = new ArrayList<String>();
		// The dialogs are modal and block inside lancer, so the answers are scheduled before it.
		repondre(Display.getDefault(), boites, s -> positionner(s, boites), IDialogConstants.OK_ID);
		lancer(new PlateformeGraphiquePositionHandler(), plateforme);
		// Three boxes in order: the preselection read from the first one, the positioning dialog,
		// then the refresh message.
		assertEquals(List.of("présélection Plateforme P1", "Positionnement origine", "Rafraichissement de la visualisation graphique"), boites);
		final StructureGraphique structure = plateforme.getStructureGraphique();
		assertEquals(List.of(Origine.BAS_DROITE, 60, 40),
				List.of(structure.getOrigine(), structure.getHauteurMaille(), structure.getLargeurMaille()));

		final ScrollingGraphicalViewer viewer = dessin(EditorModeEnum.VISUALISATION);
		final Rectangle ind1 = part(viewer, individu(0)).getFigure().getBounds();
		final Rectangle ind2 = part(viewer, individu(1)).getFigure().getBounds();
		// With the origin at the right and a cell 40 wide, the individual at x 2 is drawn 40 px to
		// the left of the one at x 1.
		assertEquals(-40, ind2.x - ind1.x, "origine à droite : les abscisses croissent vers la gauche, d'une maille de 40");
	}

	@Test
	void dispositifValideSansConfirmationLaissePlateformeSansPositionnement() throws Exception {
		// The dispositif is switched to VALIDE inside a transaction. After the positioning dialog,
		// the third box is then the Attention question.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		plateforme.getDispositifs().get(0).setEtat(EtatDispositif.VALIDE);
		transaction.commit();
		final List<String> boites = new ArrayList<String>();
		repondre(Display.getDefault(), boites, s -> positionner(s, boites), 1); // « Non »
		lancer(new PlateformeGraphiquePositionHandler(), plateforme);
		assertEquals(List.of("présélection Plateforme P1", "Positionnement origine", "Attention"), boites);
		// Answering no to the question leaves the platform without a graphic structure, even
		// though the dialog built one.
		assertNull(plateforme.getStructureGraphique(), "la commande annulée ne garde pas la structure créée par la boîte");
	}

	/**
	 * Répond aux boîtes qui s'ouvrent, notées par leur titre : la première est remplie, puis chacune est validée par
	 * son bouton OK (celui du positionnement n'est pas son bouton par défaut), ou à défaut par son bouton par défaut ;
	 * la question sur les dispositifs verrouillés reçoit la réponse donnée.
	 */
	private static final List<Shell> repondues = new ArrayList<Shell>();

	private static void repondre(final Display display, final List<String> boites, final java.util.function.Consumer<Shell> remplir,
			final int reponseAttention) {
		display.timerExec(100, () -> {
			// Stops once three titles are recorded.
			if (boites.size() >= 3) { // la dernière boîte est répondue
				return;
			}
			repondre(display, boites, remplir, reponseAttention); // la boîte suivante s'ouvre pendant que celle-ci se valide
			for (Shell s : display.getShells()) {
				// A shell being closed can still be visible on the next tick. repondues is static
				// and never cleared, so a shell is answered only once, across all tests.
				if (s.isVisible() && s.getDefaultButton() != null && !repondues.contains(s)) {
					repondues.add(s);
					// Only the first box is filled; later boxes are just validated.
					if (boites.isEmpty()) {
						remplir.accept(s);
					}
					boites.add(s.getText());
					final List<Button> boutons = new ArrayList<Button>();
					chercher(s, boutons, Button.class);
					Button ok = s.getDefaultButton();
					for (Button b : boutons) {
						// For the Attention box the given answer is the button ID sought, for any
						// other box OK_ID. When no button carries that ID, the default button is
						// pressed.
						if (Integer.valueOf("Attention".equals(s.getText()) ? reponseAttention : IDialogConstants.OK_ID).equals(b.getData())) {
							ok = b;
						}
					}
					ok.notifyListeners(SWT.Selection, null);
					// One box per tick; the next one is handled by the tick already scheduled.
					break;
				}
			}
		});
	}

	private static <T> void chercher(final Control c, final List<T> trouves, final Class<T> type) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				chercher(enfant, trouves, type);
			}
		}
	}
}
