/*
 * Tests the label font zoom and the visualisation level chosen in the toolbar combo, on a platform
 * drawn in a bare shell. Setup opens a new H2 site and applies the default graphic configuration.
 * It then adds one block holding one plot with one individual at (1,1), and configures the viewer
 * in visualisation mode. The font test builds top and left rulers by hand and gives them to the
 * zoom actions through a ruler composite. The level test links the combo to the level action
 * through a retarget action, then checks whether each model object's figure is visible.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.internal.ui.rulers.RulerRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.rulers.RulerProvider;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.actions.RetargetAction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bouchon.StartBouchon;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.rulers.AdonisRulerProvider;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerEditPart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Taille de la fonte des libellés (ZoomInFontAction, ZoomOutFontAction) et niveau de visualisation choisi dans la
 * combo de la barre d'outils (NiveauVisualisationComboContributionItem, NiveauVisualisationAction) : B-GE-11, sur le
 * dessin d'une plateforme du site H2 de BureauSansEquinox monté comme l'éditeur graphique le monte, dans un Shell sous
 * Xvfb. Hors workbench : l'éditeur rend ce viewer, la combo reçoit l'action de reciblage et un service de parts
 * vide ; les règles sont faites comme ExportImageTest les fait (celles d'AdonisRulerComposite passent par le bundle de
 * compatibilité de JFace). La grille est l'action de GEF (ToggleGridAction) : elle n'est pas rejouée ici.
 */
class ZoomEtNiveauTest {

	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private Bloc bloc;
	private Individu individu;

	@BeforeEach
	void dessin() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		BureauSansEquinox.ouvrir(new SiteDescription("zoom" + System.currentTimeMillis(), "AdonisDB"));
		new StartBouchon().earlyStartup(); // la configuration graphique par défaut d'un site neuf
		final SiteDAOTeneoResource site = (SiteDAOTeneoResource) AbstractDAOFactory.getInstance().getSiteDAO();
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// The new block, plot and individual are added inside one transaction and committed before
		// the viewer draws the platform.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		plateforme.getDispositifs().get(0).getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		individu = PlateformeFactory.eINSTANCE.createIndividu();
		individu.setNumero(1);
		individu.setX(1);
		individu.setY(1);
		pu.getIndividus().add(individu);
		transaction.commit();

		shell = new Shell(Display.getDefault());
		shell.setSize(800, 600);
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		viewer.setEditDomain(new DefaultEditDomain(null));
		// Sets up the viewer's properties before setContents creates the parts; these include the
		// graphical properties and the ruler providers that this class reads later.
		GraphicalConfigurator.configureGraphicalViewer(viewer, EditorModeEnum.VISUALISATION, plateforme);
		viewer.setContents(plateforme);
	}

	@AfterEach
	void fermer() {
		shell.dispose();
		UtilisateurCourant.setInstance(null);
	}

	/**
	 * Font height of a ruler, taken from the first FontData of the figure font of the ruler edit
	 * part under the root.
	 */
	private int hauteurFonte(final GraphicalViewer regle) {
		return ((AdonisRulerEditPart) regle.getContents().getRoot().getContents()).getFigure().getFont().getFontData()[0]
				.getHeight();
	}

	@Test
	void fonteDesReglesEtDesLibellesGrossiePuisReduite() {
		final GraphicalViewer haut = regle(true);
		final GraphicalViewer gauche = regle(false);
		// The overrides make the composite return the hand-made rulers, so the zoom actions reach
		// those two viewers.
		final AdonisRulerComposite regles = new AdonisRulerComposite(shell, SWT.NONE) {
			@Override
			public GraphicalViewer getTop() {
				return haut;
			}

			@Override
			public GraphicalViewer getLeft() {
				return gauche;
			}
		};
		// Each zoom step changes the font factor and the ruler font height by one: two steps in
		// give factor 2 and height avant+2 on both rulers, and one step out gives factor 1 and
		// height avant+1.
		final int avant = hauteurFonte(haut);
		new ZoomInFontAction(viewer, regles).run();
		new ZoomInFontAction(viewer, regles).run();
		final GraphicalProperties proprietes = (GraphicalProperties) viewer.getProperty(GraphicalConfigurator.GRAPHICAL_PROPERTIES);
		assertEquals(2, proprietes.getFacteurFont(), "le facteur que les figures appliquent à leurs libellés");
		assertEquals(List.of(avant + 2, avant + 2), List.of(hauteurFonte(haut), hauteurFonte(gauche)));
		new ZoomOutFontAction(viewer, regles).run();
		assertEquals(1, proprietes.getFacteurFont());
		assertEquals(avant + 1, hauteurFonte(haut));
	}

	@Test
	void niveauBlocChoisiMasqueParcellesEtIndividus() {
		final NiveauVisualisationAction action = new NiveauVisualisationAction(new AdonisGraphicalEditor() {
			@Override
			public GraphicalViewer getGraphicalViewer() {
				return viewer;
			}

			@Override
			protected PaletteRoot getPaletteRoot() {
				return null; // la palette demande le bundle de compatibilité de JFace
			}
		});
		// The combo drives the level action through this retarget action, whose handler is set at
		// construction as the active part would set it.
		final RetargetAction reciblage = new RetargetAction(NiveauVisualisationAction.ID, null) {
			{
				setActionHandler(action); // ce que fait la part active quand l'éditeur graphique s'active
			}
		};
		// Part service stub: every method call on it returns null, which lets the combo get a part
		// service without a workbench.
		final IPartService parts = (IPartService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IPartService.class}, (p, m, a) -> null);
		final ToolBar barre = new ToolBar(shell, SWT.NONE);
		new NiveauVisualisationComboContributionItem(reciblage, parts).fill(barre, 0);
		// The tool item's control is a composite whose second child is the level combo.
		final Combo combo = (Combo) ((Composite) barre.getItem(0).getControl()).getChildren()[1];
		assertTrue(visible(individu), "niveau Individu au départ");

		// Combo.select sends no Selection event, so the listener is fired by hand; choosing BLOC
		// hides the plot and the individual while the block stays visible.
		combo.select(combo.indexOf(TypeUniteParcours.BLOC.toString()));
		combo.notifyListeners(SWT.Selection, null);
		assertTrue(visible(bloc));
		assertFalse(visible(bloc.getParcellesUnitaire().get(0)));
		assertFalse(visible(individu));

		// Choosing INDIVIDU again makes the individual visible once more, so the level change can
		// be reversed.
		combo.select(combo.indexOf(TypeUniteParcours.INDIVIDU.toString()));
		combo.notifyListeners(SWT.Selection, null);
		assertTrue(visible(individu));
	}

	/**
	 * Finds the edit part drawn for the object and returns its figure's visibility; an object with
	 * no part would fail on the null result.
	 */
	private boolean visible(final ObjetMetier objet) {
		return ((GraphicalEditPart) ObjectSelectionUtil.parcoursEditParts(viewer.getContents(), objet)).getFigure().isVisible();
	}

	/**
	 * Une règle comme la crée AdonisRulerComposite, sans l'enregistrement d'accessibilité de GEF 3.2
	 * (org.eclipse.jface.util.Assert n'est que dans le bundle de compatibilité du programme).
	 */
	private GraphicalViewer regle(final boolean horizontale) {
		final ScrollingGraphicalViewer regle = new ScrollingGraphicalViewer() {
			@Override
			public void registerAccessibleEditPart(final AccessibleEditPart acc) {
			}

			@Override
			public void unregisterAccessibleEditPart(final AccessibleEditPart acc) {
			}
		};
		// The boolean selects a horizontal or a vertical ruler root, and the factory gives every
		// model an AdonisRulerEditPart.
		regle.setRootEditPart(new RulerRootEditPart(horizontale));
		regle.setEditPartFactory((context, model) -> new AdonisRulerEditPart(model));
		regle.createControl(shell);
		// The main viewer is stored under the GraphicalViewer class name as key. The contents are
		// the ruler from the provider that the main viewer holds for this orientation.
		regle.setProperty(GraphicalViewer.class.toString(), viewer);
		regle.setContents(((AdonisRulerProvider) viewer.getProperty(horizontale ? RulerProvider.PROPERTY_HORIZONTAL_RULER
				: RulerProvider.PROPERTY_VERTICAL_RULER)).getRuler());
		return regle;
	}
}
