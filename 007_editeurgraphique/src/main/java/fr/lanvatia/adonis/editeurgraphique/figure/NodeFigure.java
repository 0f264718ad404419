package fr.lanvatia.adonis.editeurgraphique.figure;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.editeurgraphique.tools.ShrinkPolygon;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.Polygon;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;

/**
 * Classe graphique de l'affichage d'un noeud
 * 
 * 
 */
public class NodeFigure extends Figure {

	/** Label de texte (positionné au centre de l'objet) */
	private final Label txtLabel;

	/** List des polygones */
	private final List<Polygon> polygons;

	/** List des figures des  textures */
	private final List<Figure> textures;

	/** Modification de la taille de la font relativement à la taille initiale */
	private int facteurFont = 0;

	/**
	 * Constructeur du noeudPar Défaut
	 */
	public NodeFigure() {

		// Paramètrage du layotu manager
		final XYLayout layout = new XYLayout();
		setLayoutManager(layout);

		// Paramétrage esthétique de la figure
		setOpaque(false);

		polygons = new ArrayList<Polygon>();
		textures = new ArrayList<Figure>();

		// Label
		txtLabel = new Label();
	}

	/**
	 * Définition des polygones de la figure
	 * @param pols polygones à rétrécir
	 * @param shrinkValue valeur de l'offset entre les points
	 * @param bg couleur de remplissage des polygones
	 */
	public void setPolygons(List<Polygon> pols, int shrinkValue, Color bg) {
		
		// The previous polygons are replaced and not added to; the input polygons are only read,
		// and shrunk copies are stored.
		polygons.clear();
		
		for(Polygon polygon : pols) {
		
			// On recule de "shrinkValue" sous tous les points
			ShrinkPolygon shrinkPolygone = new ShrinkPolygon(polygon.getPoints());
			// Each point is moved inward by shrinkValue, so adjacent figures leave a visible gap
			// between them.
			List<Point> listPointPolygone = shrinkPolygone.getShrinkedPolygon(shrinkValue);

			PointList pl = new PointList();
			for (Point p : listPointPolygone) {
				pl.addPoint(p.x, p.y);
			}
			
			Polygon shrinkedPolygon = new Polygon();
			shrinkedPolygon.setPoints(pl);			
		
			// Paramétrage esthétique du polygone
			shrinkedPolygon.setOpaque(true);
			shrinkedPolygon.setFill(true);
			shrinkedPolygon.setForegroundColor(ColorConstants.black);
			shrinkedPolygon.setBackgroundColor(bg);
			polygons.add(shrinkedPolygon);
		}
		// The bounds of the figure must be recomputed from the new polygons, otherwise hit testing
		// and repaint would use the old area.
		refresh();
	}

	/**
	 * Permet de définir le texte positionnée au centre de la figure
	 * @param s label à afficher sur l'objetMetier
	 */
	public void setLabel(String s) {
		txtLabel.setText(s);
	}

	/**
	 * A relative change in points added to the current font height at paint time; 0 keeps the
	 * graphics font.
	 */
	public void setFacteurFont(int facteurFont) {
		this.facteurFont = facteurFont;
	}

	/**
	 * Suppression des figures d'images
	 */
	public void resetImages() {
		// Only the list is cleared; the images given to addImage are not disposed here.
		textures.clear();
	}

	/**
	 * Ajout d'une figure image
	 * @param texture image à ajouter
	 * @param constraint position de l'image
	 * @param bounds clip de l'image
	 */
	public void addImage(Image texture, final Rectangle constraint, final Rectangle bounds) {
		// The texture is clipped to bounds while it is placed at constraint, so a larger tiled
		// image shows only within the given area (Draw2d 3.2 has no IClippingStrategy).
		Figure fig = new Figure() {
			protected void paintChildren(Graphics graphics) {
				for (Object child : getChildren()) {
					graphics.clipRect(bounds);
					((IFigure) child).paint(graphics);
					graphics.restoreState();
				}
			}
		};

		fig.setBounds(constraint);
		
		ImageFigure img = new ImageFigure(texture);
		fig.add(img);
		fig.setLayoutManager(new XYLayout());
		img.setBounds(constraint);
		
		textures.add(fig);
	}

	public void refresh(){

		// Calcul du rectangle de la figure (sur la base de tous les polygone)		
		Rectangle rect = null;
		// The figure bounds are the union of the bounds of all its polygons; with no polygons the
		// bounds are left unchanged.
		for (Polygon p : polygons) {
			if (rect == null) {
				rect = p.getBounds().getCopy();
			} else {
				rect.union(p.getBounds());
			}
		}
		if (rect != null) {			
			this.setBounds(rect);
			// Positionnement des labels impactés
			txtLabel.setBounds(rect);

		}
	}

	/**
	 * The polygons, textures and label are not children; they are painted here by hand before the
	 * real children.
	 */
	protected void paintChildren(Graphics graphics) {

		// Each piece restores the state pushed here, so colours and clips set by one polygon or
		// texture never leak into the next.
		graphics.pushState();
		// Dessin des polygones
		for (Polygon pol : polygons) {
			pol.paint(graphics);

			// Remise à l'état initial
			graphics.restoreState();
		}

		// Dessin des textures
		for (Figure texture : textures) {
			texture.paint(graphics);

			// Remise à l'état initial
			graphics.restoreState();
		}

		// Dessin du label au centre éventuel de l'image
		Font nouvelleFont=null;
		if (facteurFont != 0) {
			FontData[] fds =  graphics.getFont().getFontData();
			if (fds.length != 0){
				FontData fd = fds[0];
				// The height is kept within 2 to 50 points: a base of 10 with facteurFont -12
				// gives 2, and with +60 gives 50.
				int h = Math.max(2, fd.getHeight() + facteurFont); // Ne jamais avoir une trop petite fonte
				h = Math.min(50, h); // Ne jamais avoir une fonte démesurable
				nouvelleFont = SWTResourceManager.getFont(fd.getName(), h, fd.getStyle());
			}
			txtLabel.setFont(nouvelleFont);
		} else {
			txtLabel.setFont(graphics.getFont());
		}
		
		txtLabel.paint(graphics);
		graphics.restoreState();
		graphics.popState();

		super.paintChildren(graphics);
	}

	/**
	 * 
	 * @see org.eclipse.draw2d.Figure#containsPoint(int, int)
	 */
	@Override
	public boolean containsPoint(int x, int y) {
		// Hit testing uses the actual polygon shapes, not the bounding rectangle, so clicks in the
		// gaps between polygons fall through.
		for(Polygon p : this.polygons) {
			if(p.containsPoint(x,y)) {
				return true;
			}
		}
		return false;
	}

}
