/*
 * Tests four palette tool entries against a platform loaded from an H2 site that is opened freshly
 * for each test. Inside a transaction, the site's first device gets blocks 1 and 2, each with one
 * parcel and one individual at x = 1 and x = 2 on row 1. The drawing is built by
 * `GraphicalConfigurator` in a viewer. An editor subclass returns that viewer, the platform, and a
 * proxy site whose `getShell` gives the test shell. Each entry runs with that editor. Its dialog
 * is answered by `repondre`, which must be scheduled before the entry is executed because it is
 * served from the Display timer. `repondre` also records each dialog's title in `boites`, which
 * the tests compare.
 */
package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bouchon.StartBouchon;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Outils de la palette de l'éditeur graphique (B-GE-13) : filtre avancé, sélection avancée, filtre par couche et
 * échange des traitements de deux parcelles, joués par l'execute de leur entrée comme le fait l'écouteur de palette
 * d'AdonisGraphicalEditor, sur le dessin d'une plateforme du site H2 de BureauSansEquinox (D1 : deux blocs d'une
 * parcelle d'un individu, en x = 1 et x = 2) monté comme l'éditeur le monte, dans un Shell sous Xvfb. Hors workbench :
 * l'éditeur rend ce viewer, sa plateforme et un site dont la fenêtre est le Shell ; les boîtes sont remplies par un
 * minuteur du Display puis validées.
 */
class OutilsDeLaPaletteTest {

	/**
	 * Static, so it persists across tests. A shell that has been answered once is never answered
	 * again by any later polling.
	 */
	private static final List<Shell> repondues = new ArrayList<Shell>();
	/**
	 * Titles of the dialogs answered in this test, plus the text of any exception raised while
	 * filling one.
	 */
	private final List<String> boites = new ArrayList<String>();
	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private AdonisGraphicalEditor editeur;
	private Dispositif d1;
	/**
	 * Index 0 is block 1 and index 1 is block 2, both for parcels and for individuals.
	 */
	private final List<PuIndividuel> pus = new ArrayList<PuIndividuel>();
	private final List<Individu> individus = new ArrayList<Individu>();

	@BeforeEach
	void dessin() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The time in the name gives each test its own site.
		BureauSansEquinox.ouvrir(new SiteDescription("palette" + System.currentTimeMillis(), "AdonisDB"));
		new StartBouchon().earlyStartup(); // la configuration graphique par défaut d'un site neuf
		final SiteDAOTeneoResource site = (SiteDAOTeneoResource) AbstractDAOFactory.getInstance().getSiteDAO();
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		d1 = plateforme.getDispositifs().get(0);
		// Changes to the device are made inside a domain transaction and committed after the loop.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		UtilisateurCourant.getInstance().setRole(TypeRole.ADMINISTRATEUR_SITE);
		// Block b gets parcel b and an individual numbered 1 at (b, 1). Individual 0 is therefore
		// at x = 1 and individual 1 at x = 2.
		for (int b = 1; b <= 2; b++) {
			final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
			bloc.setNumero(b);
			d1.getBlocs().add(bloc);
			final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
			pu.setNumero(b);
			bloc.getParcellesUnitaire().add(pu);
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setNumero(1);
			individu.setX(b);
			individu.setY(1);
			pu.getIndividus().add(individu);
			pus.add(pu);
			individus.add(individu);
		}
		transaction.commit();

		shell = new Shell(Display.getDefault());
		shell.setSize(800, 600);
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		viewer.setEditDomain(new DefaultEditDomain(null));
		// Builds the viewer's parts and properties in platform-editing mode, as the editor does,
		// before the contents are set.
		GraphicalConfigurator.configureGraphicalViewer(viewer, EditorModeEnum.EDITION_PLATEFORME, plateforme);
		viewer.setContents(plateforme);
		// The proxy site returns the shell for `getShell` and null for every other method.
		final IEditorSite site2 = (IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IEditorSite.class}, (p, m, a) -> "getShell".equals(m.getName()) ? shell : null);
		editeur = new AdonisGraphicalEditor() {
			@Override
			public GraphicalViewer getGraphicalViewer() {
				return viewer;
			}

			@Override
			public ObjetMetier getRootObjetMetier() {
				return plateforme;
			}

			@Override
			public IWorkbenchPartSite getSite() {
				return site2;
			}

			@Override
			protected PaletteRoot getPaletteRoot() {
				return null; // la palette demande le bundle de compatibilité de JFace
			}
		};
	}

	@AfterEach
	void fermer() {
		shell.dispose();
		UtilisateurCourant.setInstance(null);
	}

	/**
	 * Finds the viewer part of a model object by walking the parts from the contents down.
	 */
	private GraphicalEditPart part(final ObjetMetier objet) {
		return (GraphicalEditPart) ObjectSelectionUtil.parcoursEditParts(viewer.getContents(), objet);
	}

	@Test
	void filtreAvanceNeLaisseVoirQueLIndividuRetenu() {
		// X = 2 keeps only individual 1, so only its figure stays visible.
		repondre(s -> filtrer(s, "X", "=", "2"));
		new AdvancedFilterToolEntry().execute(editeur);
		assertEquals(List.of("Filtres avancés"), boites);
		assertEquals(List.of(individus.get(1)), viewer.getProperty(GraphicalConfigurator.INDS_TO_DISPLAY));
		assertFalse(part(individus.get(0)).getFigure().isVisible());
		assertTrue(part(individus.get(1)).getFigure().isVisible());
		assertTrue(part(pus.get(0)).getFigure().isVisible(), "les autres niveaux restent affichés");
	}

	@Test
	void selectionAvanceeSelectionneLIndividuRetenu() {
		// With x values of 1 and 2, X >= 2 again keeps only the second individual.
		repondre(s -> filtrer(s, "X", ">=", "2"));
		new AdvancedSelectionToolEntry().execute(editeur);
		assertEquals(List.of("Sélection avancée"), boites);
		assertEquals(List.of(part(individus.get(1))), viewer.getSelectedEditParts());
	}

	@Test
	void filtreParCoucheMasqueLesIndividus() {
		// The parcel layer shows parcels and hides individuals.
		new LayerFilterToolEntry(fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.PARCELLE).execute(editeur);
		assertTrue(part(pus.get(0)).getFigure().isVisible());
		assertFalse(part(individus.get(0)).getFigure().isVisible());
	}

	@Test
	void traitementsDeDeuxParcellesEchangesSaufDispositifValide() throws Exception {
		// Each parcel gets a treatment named after its number, T1 or T2, in the device's protocol.
		InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		for (PuIndividuel pu : pus) {
			final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
			traitement.setNom("T" + pu.getNumero());
			d1.getProtocoles().getTraitements().add(traitement);
			pu.setTraitement(traitement);
		}
		transaction.commit();
		viewer.setSelection(new StructuredSelection(List.of(part(pus.get(0)), part(pus.get(1)))));
		// Nothing to fill; the dialog is only confirmed with its default button.
		repondre(s -> {
		});
		new SwitchTraitementsToolEntry().execute(editeur);
		assertEquals(List.of("Echanger les traitements"), boites);
		assertEquals(List.of("T2", "T1"), List.of(pus.get(0).getTraitement().getNom(), pus.get(1).getTraitement().getNom()));

		transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		d1.setEtat(EtatDispositif.VALIDE);
		transaction.commit();
		// Clears the earlier title so that only the dialog from the second run is compared.
		boites.clear();
		repondre(s -> {
		});
		new SwitchTraitementsToolEntry().execute(editeur);
		assertEquals(List.of("Opération impossible"), boites);
		// A validated device leaves the treatments as swapped by the first run.
		assertEquals("T2", pus.get(0).getTraitement().getNom());
	}

	/** Un critère de filtre au niveau Individu : colonne, opérateur et valeur, ajouté par le bouton d'ajout. */
	private static void filtrer(final Shell s, final String colonne, final String operateur, final String valeur) {
		// Relies on the order of the dialog's controls found depth-first: the second and third
		// combos, then the first Text and first Button of the first group.
		final List<Combo> combos = new ArrayList<Combo>();
		chercher(s, combos, Combo.class);
		// `indexOf` gives -1 when the entry is missing, and SWT ignores an out-of-range `select`.
		combos.get(1).select(combos.get(1).indexOf(colonne));
		combos.get(2).select(combos.get(2).indexOf(operateur));
		final List<Group> groupes = new ArrayList<Group>();
		chercher(s, groupes, Group.class);
		final List<Text> textes = new ArrayList<Text>();
		chercher(groupes.get(0), textes, Text.class);
		textes.get(0).setText(valeur);
		final List<Button> boutons = new ArrayList<Button>();
		chercher(groupes.get(0), boutons, Button.class);
		boutons.get(0).notifyListeners(SWT.Selection, null);
	}

	/**
	 * Répond à la prochaine boîte qui s'ouvre, notée par son titre : elle est remplie, puis validée par son bouton par
	 * défaut.
	 */
	private void repondre(final Consumer<Shell> remplir) {
		// Polls every 100 ms until a visible shell with a default button that has not yet been
		// answered appears.
		final Display display = Display.getDefault();
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				// The default button identifies a dialog, and `repondues` prevents answering the
				// same shell twice.
				if (s.isVisible() && s.getDefaultButton() != null && !repondues.contains(s)) {
					repondues.add(s);
					boites.add(s.getText());
					try {
						remplir.accept(s);
					} catch (RuntimeException e) { // noté, et la boîte fermée plutôt que laissée ouverte
						boites.add(e.toString());
						s.close();
						return;
					}
					s.getDefaultButton().notifyListeners(SWT.Selection, null);
					return;
				}
			}
			repondre(remplir);
		});
	}

	/**
	 * Collects every matching control depth-first in child order, the control itself first, which
	 * is the order `filtrer` indexes into.
	 */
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
