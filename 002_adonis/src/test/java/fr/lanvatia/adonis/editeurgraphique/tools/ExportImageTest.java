package fr.lanvatia.adonis.editeurgraphique.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.internal.ui.rulers.RulerRootEditPart;
import org.eclipse.gef.rulers.RulerProvider;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.editeurgraphique.rulers.AdonisRulerProvider;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerEditPart;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

/**
 * Export PNG du dessin avec ses règles (B-GE-12) par ExportImageUtil, avec les figures que lui passe
 * ExportImageAction, sous Xvfb : le viewer et ses règles graduées en mailles, dont le contenu est un rectangle
 * rouge plein à la place du dessin de la plateforme (qui demande OSGi pour ses textures) ; les viewers des
 * règles sont faits ici comme AdonisRulerComposite les fait (les siens passent par org.eclipse.jface.util.Assert,
 * du bundle de compatibilité du programme) ; le choix du fichier (FileDialog) n'est pas joué. L'image doit être
 * le dessin encadré d'une règle de chaque côté.
 */
class ExportImageTest {

	/**
	 * The drawing is a plain red rectangle of L by H pixels. The checks expect it centred in the
	 * exported image, with a ruler of equal width on each side.
	 */
	private static final int L = 200;
	private static final int H = 100;
	private Shell shell;

	@AfterEach
	void fermer() {
		shell.dispose();
	}

	@Test
	void pngAvecUneRegleDeChaqueCoteDuDessin() {
		shell = new Shell(Display.getDefault());
		shell.setSize(600, 400);
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		final StructureGraphique structure = GraphiqueFactory.eINSTANCE.createStructureGraphique();
		structure.setOrigine(Origine.HAUT_GAUCHE);
		structure.setLargeurMaille(20);
		structure.setHauteurMaille(20);
		final GraphicalProperties props = new GraphicalProperties(EditorModeEnum.VISUALISATION, structure,
				GraphiqueFactory.eINSTANCE.createConfigurationGraphique());
		viewer.setProperty(GraphicalConfigurator.GRAPHICAL_PROPERTIES, props);
		viewer.setProperty(RulerProvider.PROPERTY_HORIZONTAL_RULER, props.getHorizontalRulerProvider());
		viewer.setProperty(RulerProvider.PROPERTY_VERTICAL_RULER, props.getVerticalRulerProvider());
		final AdonisRootEditPart racine = new AdonisRootEditPart();
		viewer.setRootEditPart(racine);
		final NodePart dessin = new NodePart() {
			@Override
			protected IFigure createFigure() {
				final RectangleFigure rectangle = new RectangleFigure();
				rectangle.setBackgroundColor(ColorConstants.red);
				rectangle.setForegroundColor(ColorConstants.red);
				rectangle.setBounds(new Rectangle(0, 0, L, H));
				return rectangle;
			}

			@Override
			public void refreshVisuals() {
			}
		};
		dessin.setModel(PlateformeFactory.eINSTANCE.createPlateforme());
		viewer.setContents(dessin);
		final GraphicalViewer regleHaut = regle(viewer, true);
		final GraphicalViewer regleGauche = regle(viewer, false);
		final AdonisRulerComposite regles = new AdonisRulerComposite(shell, SWT.NONE) {
			@Override
			public GraphicalViewer getTop() {
				return regleHaut;
			}

			@Override
			public GraphicalViewer getLeft() {
				return regleGauche;
			}
		};
		shell.open();
		// The loop stops as soon as no event is pending, so the ruler layout must be queued by
		// now. Without it the rulers may still have no size when they are exported.
		while (Display.getDefault().readAndDispatch()) {
			// mise en page des règles
		}

		// These are the figures the export receives: every child of the printable layers, then the
		// grid layer.
		final List<IFigure> figures = new ArrayList<IFigure>();
		for (Object fig : racine.getPrintableLayers().getChildren()) {
			figures.add((IFigure) fig);
		}
		figures.add(racine.getGridLayer());
		final byte[] png = ExportImageUtil.createImageWithRuler(racine, regles, SWT.IMAGE_PNG, Display.getDefault(), figures,
				4000, 4000);

		final ImageData image = new ImageLoader().load(new ByteArrayInputStream(png))[0];
		// The drawing is found by centring. With an image 260 pixels wide and L = 200, gauche is
		// 30, and each ruler is then 30 pixels wide.
		final int gauche = (image.width - L) / 2;
		final int haut = (image.height - H) / 2;
		assertTrue(gauche > 0 && haut > 0, "une règle de chaque côté");
		// This is the middle row of the drawing, 50 rows below its top for H = 100. The 20 rows
		// scanned around it stay inside the rectangle.
		final int milieu = haut + H / 2;
		// Pure red sums to 255, above the threshold, so the rectangle alone gives no dark pixel.
		// Any count here means a ruler or grid mark was painted over the drawing.
		assertEquals(0, sombres(image, gauche, gauche + L, milieu), "le dessin, sans règle par-dessus");
		assertTrue(sombres(image, 0, gauche, milieu) > 0, "la règle de gauche");
		// The right-hand band is checked just like the left one: it must carry graduation marks.
		assertTrue(sombres(image, gauche + L, image.width, milieu) > 0, "sa copie à droite");
	}

	/**
	 * Une règle comme la crée AdonisRulerComposite, sans l'enregistrement d'accessibilité de GEF 3.2
	 * (org.eclipse.jface.util.Assert n'est que dans le bundle de compatibilité du programme).
	 */
	private GraphicalViewer regle(final GraphicalViewer diagramme, final boolean horizontale) {
		// Registration and unregistration do nothing here, so creating the ruler viewer never
		// reaches the accessibility code.
		final ScrollingGraphicalViewer regle = new ScrollingGraphicalViewer() {
			@Override
			public void registerAccessibleEditPart(final AccessibleEditPart acc) {
			}

			@Override
			public void unregisterAccessibleEditPart(final AccessibleEditPart acc) {
			}
		};
		regle.setRootEditPart(new RulerRootEditPart(horizontale));
		regle.setEditPartFactory((context, model) -> new AdonisRulerEditPart(model));
		regle.createControl(shell);
		// The diagram viewer is stored in the ruler viewer under the class name of
		// GraphicalViewer, as the key string.
		regle.setProperty(GraphicalViewer.class.toString(), diagramme);
		// The ruler model comes from the provider set on the diagram viewer. The matching provider
		// property must be set before this call.
		regle.setContents(((AdonisRulerProvider) diagramme.getProperty(horizontale ? RulerProvider.PROPERTY_HORIZONTAL_RULER
				: RulerProvider.PROPERTY_VERTICAL_RULER)).getRuler());
		return regle;
	}

	/** Pixels sombres (graduations) d'une bande de colonnes, sur les lignes d'une maille autour de y. */
	private static int sombres(final ImageData image, final int de, final int a, final int y) {
		int n = 0;
		// The band covers 20 rows, from y - 10 to y + 9, which is one 20-pixel mesh. Every scanned
		// row must lie inside the image.
		for (int ligne = y - 10; ligne < y + 10; ligne++) {
			for (int x = de; x < a; x++) {
				final RGB rgb = image.palette.getRGB(image.getPixel(x, ligne));
				// A pixel counts as dark when red, green and blue add up to less than 200. White
				// (765) and pure red (255) never count.
				if (rgb.red + rgb.green + rgb.blue < 200) {
					n++;
				}
			}
		}
		return n;
	}
}
