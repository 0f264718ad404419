/*
 * Starts a small desktop without Equinox from BureauSansEquinox on a fresh H2 site. It seeds it
 * once with a project holding one section: a snake path over a plot of four individuals and one
 * computed path for the current user. The first test runs EditSectionCheminementHandler through
 * `jouer`, whose Display timer answers each window in turn with the given gestures, and records
 * dialog titles in `vus`. The second test builds DisplayCheminementEditor by reflection on the
 * input that VisualiserChemUtil prepares. The static fields hold the seeded objects for both
 * tests.
 */
package fr.lanvatia.adonis.gestioncheminements;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appeler;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ISources;
import org.eclipse.ui.part.EditorPart;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.AdonisEditorInput;
import fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.cheminement.AbstractCheminementEditor;
import fr.lanvatia.adonis.editeurgraphique.cheminement.DisplayCheminementEditor;
import fr.lanvatia.adonis.gestioncheminements.handler.EditSectionCheminementHandler;
import fr.lanvatia.adonis.gestioncheminements.util.VisualiserChemUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Une section de cheminement d'un projet de saisie (un cheminement en serpentin sur une PU de quatre individus, un
 * cheminement calculé de l'expérimentateur) éditée par EditSectionCheminementHandler (B-CH-2 : l'assistant ouvert
 * sous sa barre de progression, renommée, son cheminement calculé refait), puis visualisée (B-CH-3), sur le petit
 * site H2 de BureauSansEquinox.
 * <p>
 * Hors du bureau lancé : le handler est joué comme AbstractAdonisHandler.execute le joue, l'assistant et les boîtes
 * remplis par un minuteur du Display. VisualiserChemUtil ouvre l'éditeur par la page du workbench, et GEF 3.2 y
 * enregistre ses actions (images du workbench, org.eclipse.jface.util.Assert du fragment de compatibilité du
 * programme) : ici l'entrée est faite par VisualiserChemUtil, le viewer comme GraphicalEditor le crée, configuré comme
 * DisplayCheminementEditor le configure (GraphicalConfigurator, mode visualisation), puis rempli par l'éditeur.
 */
class SectionEditeeEtVisualiseeTest {

	private static ProjetDeSaisie projet;
	private static SectionCheminement section;
	private static Plateforme plateforme;
	/**
	 * Titles of the dialogs seen, added by the gestures and by `jouer` for unexpected windows. It
	 * is cleared at the start of the test that checks it.
	 */
	private static final List<String> vus = new ArrayList<>();

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new CoreUtilActivator(), new EditeurGraphiqueActivator()); // leurs journaux
		BureauSansEquinox.imagesDesFragments();
		// A name stamped with the current time gives each run its own database.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("sections" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// First plateforme of the seeded site; its first dispositif gets the bloc built below.
		plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final Dispositif d1 = plateforme.getDispositifs().get(0);
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		// Two rows of two individuals, numbered 1 to 4 row by row: 1 and 2 on row 1, 3 and 4 on
		// row 2.
		for (int y = 1; y <= 2; y++) {
			for (int x = 1; x <= 2; x++) {
				final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
				individu.setNumero(pu.getIndividus().size() + 1);
				individu.setX(x);
				individu.setY(y);
				pu.getIndividus().add(individu);
			}
		}
		projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(d1);
		// The current user is the only experimenter, so the wizard step that shares out the work
		// has a single choice.
		projet.getExperimentateurs().add(UtilisateurCourant.getInstance());
		section = CheminementFactory.eINSTANCE.createSectionCheminement();
		section.setName("Section 1");
		section.setNiveau(plateforme);
		final Cheminement serpentin = CheminementFactory.eINSTANCE.createCheminement();
		serpentin.setNiveau(TypeUniteParcours.INDIVIDU);
		serpentin.setSensDeplacement(SensDeplacement.SERPENTIN);
		serpentin.setPointDepart(PointDepart.HAUT_GAUCHE);
		serpentin.setSensDepart(SensDepart.GAUCHE_DROITE);
		serpentin.getObjetsMetiers().addAll(pu.getIndividus());
		section.getCheminements().add(serpentin);
		final CheminementCalcule calcule = CheminementFactory.eINSTANCE.createCheminementCalcule();
		calcule.setUtilisateur(UtilisateurCourant.getInstance());
		calcule.setNom("Dupont");
		calcule.getObjets().addAll(pu.getIndividus()); // 1, 2, 3, 4 : pas encore en serpentin
		section.getCheminementCalcules().add(calcule);
		projet.getSectionCheminements().add(section);
		// The objects built above are still detached and can be changed freely. Attaching them to
		// d1 and the site changes objects already held by the editing domain, so it is done inside
		// a write transaction (readOnly false) committed at the end.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		d1.getBlocs().add(bloc);
		site.getProjetSaisieDAO().ajouteProjet(projet);
		site.getParametreSiteDAO().setConfigurationGraphique(GraphiqueFactory.eINSTANCE.createConfigurationGraphique()); // celle du site
		transaction.commit();
	}

	/**
	 * Gestures in the order the windows appear: four wizard pages, Finish, then two dialogs. Their
	 * titles are recorded, the first is answered with its default button and the second with No.
	 */
	@Test
	void sectionRenommeeEtCheminementRecalcule() {
		vus.clear();
		jouer(new EditSectionCheminementHandler(), section,
				s -> {
					((Text) premier(s, Text.class::isInstance)).setText("Section 1 bis");
					suivant(s);
				},
				SectionEditeeEtVisualiseeTest::suivant, // les individus
				SectionEditeeEtVisualiseeTest::suivant, // les niveaux et leur sens
				SectionEditeeEtVisualiseeTest::suivant, // les expérimentateurs
				s -> appuyer(bouton(s, IDialogConstants.FINISH_LABEL)), // tout à l'unique expérimentateur
				s -> {
					vus.add(s.getText());
					appuyer(s.getDefaultButton());
				},
				s -> {
					vus.add(s.getText());
					appuyer(bouton(s, IDialogConstants.NO_LABEL));
				});
		assertEquals(List.of("Modification section cheminement", "Visualisation"), vus);
		// The same section instance is kept, so the edit is applied in place rather than by
		// replacement.
		assertSame(section, projet.getSectionCheminements().get(0));
		assertEquals("Section 1 bis", section.getName());
		assertEquals(1, section.getCheminementCalcules().size());
		final CheminementCalcule calcule = section.getCheminementCalcules().get(0);
		assertSame(UtilisateurCourant.getInstance(), calcule.getUtilisateur());
		// Recomputed as a snake: row 1 left to right (1, 2), then row 2 right to left (4, 3).
		assertEquals(List.of(1, 2, 4, 3), calcule.getObjets().stream().map(ObjetMetier::getNumero).collect(Collectors.toList()));
	}

	@Test
	void cheminementCalculeVisualise() throws Exception {
		final CheminementCalcule calcule = section.getCheminementCalcules().get(0);
		// Private method, called by reflection. It returns whether an input could be built and
		// stores that input in a static field.
		final Method creer = VisualiserChemUtil.class.getDeclaredMethod("createEditorInput", CheminementCalcule.class);
		creer.setAccessible(true);
		// A computed path attached to no project gives false.
		assertEquals(false, creer.invoke(null, CheminementFactory.eINSTANCE.createCheminementCalcule()), "hors d'un projet : rien ne s'ouvre");
		assertEquals(true, creer.invoke(null, calcule));
		final Field champ = VisualiserChemUtil.class.getDeclaredField("editorInput");
		champ.setAccessible(true);
		final AdonisEditorInput entree = (AdonisEditorInput) champ.get(null);

		final DisplayCheminementEditor editeur = new DisplayCheminementEditor();
		// setInput is protected on EditorPart. Calling it directly avoids init, which needs a
		// workbench site.
		final Method input = EditorPart.class.getDeclaredMethod("setInput", IEditorInput.class);
		input.setAccessible(true);
		input.invoke(editeur, entree);
		// le viewer comme GraphicalEditor.createGraphicalViewer le fait et DisplayCheminementEditor le configure
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer() {
			@Override
			public void registerAccessibleEditPart(final AccessibleEditPart acc) {
			}

			@Override
			public void unregisterAccessibleEditPart(final AccessibleEditPart acc) {
			}
		};
		viewer.createControl(new Shell(Display.getDefault()));
		// Private on GraphicalEditor; the editor later reads the viewer set here.
		final Method poser = GraphicalEditor.class.getDeclaredMethod("setGraphicalViewer", GraphicalViewer.class);
		poser.setAccessible(true);
		poser.invoke(editeur, viewer);
		GraphicalConfigurator.configureGraphicalViewer(viewer, EditorModeEnum.VISUALISATION, entree.getRootObjetMetier());
		// The editor fills the viewer with the input's contents, which depends on the viewer and
		// configuration set just above.
		final Method remplir = AbstractCheminementEditor.class.getDeclaredMethod("initializeGraphicalViewer");
		remplir.setAccessible(true);
		remplir.invoke(editeur);

		assertEquals("Projet Notation / PF P1 / Chem. " + section.getName(), editeur.getContentDescription());
		assertSame(plateforme, viewer.getContents().getModel());
		// Connection parts in the viewer's registry. For 4 individuals the path draws 3 links.
		final long liens = viewer.getEditPartRegistry().values().stream().filter(ConnectionEditPart.class::isInstance).count();
		assertEquals(calcule.getObjets().size() - 1, liens, "un trait d'un individu au suivant");
	}
	/**
	 * First button, depth-first, whose label is exactly the given text; null if there is none.
	 */
	private static Button bouton(final Shell s, final String texte) {
		return (Button) premier(s, c -> c instanceof Button && texte.equals(((Button) c).getText()));
	}

	private static void suivant(final Shell s) {
		appuyer(bouton(s, IDialogConstants.NEXT_LABEL));
	}

	/**
	 * Runs the Selection listeners directly, as a click would, with a fresh event.
	 */
	private static void appuyer(final Control c) {
		c.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Pre-order depth-first search that also tests the starting control. Controls that are not
	 * composites have no children to visit.
	 */
	private static Control premier(final Control c, final Predicate<Control> filtre) {
		if (filtre.test(c)) {
			return c;
		}
		for (final Control enfant : c instanceof Composite ? ((Composite) c).getChildren() : new Control[0]) {
			final Control trouve = premier(enfant, filtre);
			if (trouve != null) {
				return trouve;
			}
		}
		return null;
	}

	/**
	 * Joue le handler sur cet objet sélectionné comme AbstractAdonisHandler.execute ; chaque geste s'applique, à un
	 * tour du minuteur, à la boîte du dessus (pas la barre de progression). Une boîte ouverte sans geste restant est
	 * notée et fermée.
	 */
	@SafeVarargs
	private static void jouer(final AbstractAdonisHandler h, final EObject selection, final Consumer<Shell>... gestes) {
		// Mutable copy; gestures are taken from the front, so they run in the order given.
		final List<Consumer<Shell>> aJouer = new ArrayList<>(List.of(gestes));
		final Display display = Display.getDefault();
		// A one-cell array lets the lambda reschedule itself by reference.
		final Runnable[] tour = new Runnable[1];
		tour[0] = () -> {
			// It reschedules before acting, because a gesture such as Finish can block in a nested
			// modal loop. The timer must keep running there to answer the next window.
			display.timerExec(100, tour[0]);
			for (final Shell s : display.getShells()) {
				// JFace stores the window as its shell's data. Only a visible dialog with no
				// visible child shell is taken, which is the one on top, and the progress dialog
				// is skipped.
				if (s.isVisible() && s.getData() instanceof Window && !(s.getData() instanceof ProgressMonitorDialog)
						&& List.of(s.getShells()).stream().noneMatch(Shell::isVisible)) {
					// With no gesture left, the window is recorded as unexpected and closed so
					// that the run can end.
					if (aJouer.isEmpty()) {
						vus.add("inattendue : " + s.getText());
						s.close();
					} else {
						aJouer.remove(0).accept(s);
					}
					// At most one window is handled per tick.
					break;
				}
			}
		};
		display.timerExec(100, tour[0]);
		try {
			final EvaluationContext contexte = new EvaluationContext(null, new Object());
			// The selection is handed over under the active current selection variable, the way
			// the handler reads it during execution.
			contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(selection));
			final ExecutionEvent e = new ExecutionEvent(null, Map.of(), null, contexte);
			final List<EObject> l = new ArrayList<>(List.of(selection));
			// The handler's methods are called by name through `appeler`. If canExecute or
			// preExecution returns false, nothing runs and the check on unused gestures fails.
			if ((Boolean) appeler(h, "canExecute", l, e) && (Boolean) appeler(h, "preExecution", l, e)) {
				// Run on the domain's command stack as a RecordingCommand, so the handler's model
				// changes happen inside a write transaction.
				BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
					@Override
					protected void doExecute() {
						appeler(h, "executeCommande", l, e);
						// The result of getObjectsToValidate is passed straight to
						// validateObjects.
						appeler(h, "validateObjects", appeler(h, "getObjectsToValidate"));
					}
				});
			}
		} finally {
			// The timer is cancelled even when the handler throws, so it cannot act on later
			// tests.
			display.timerExec(-1, tour[0]);
		}
		// Every gesture must have been used; leftovers mean a window expected by the test never
		// appeared.
		assertEquals(0, aJouer.size(), "gestes non joués");
	}
}
