package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.editeurgraphique.figure.NodeFigure;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Polygon;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Part objet métier (element noda) de base dans noda
 * 
 */
public class NodePart extends ObjetMetierPart {

	/** les polygones */
	private final List<Polygon> polygons = new ArrayList<Polygon>();
	
	/**
	 * Set by descendant parts when their shape changes. While true, getPolygons() rebuilds the
	 * list.
	 */
	private boolean hasToRefresh = false;

	@Override
	protected IFigure createFigure() {
		return new NodeFigure();
	}

	@Override
	public void propertyChanged(final Notification notification) {
		// On verifie la notification et si ce n'est pas un changement on return
		// (si l'ancienne valeur est la même que la nouvelle)
		if (notification.getEventType() == Notification.SET
				&& notification.getOldValue() == notification.getNewValue()) {
			return;
		}

		// On doit propager les modifications sur les individus et les peuplements aux NODA
		// (car c'est le NODA qui les contient et ils sont considérés comme des enfants)
		if ((notification.getNotifier() instanceof ObjetMetier || notification
				.getNotifier() instanceof ZoneDeTexte)
				&& (notification.getEventType() == Notification.ADD
						|| notification.getEventType() == Notification.ADD_MANY
						|| notification.getEventType() == Notification.REMOVE
						|| notification.getEventType() == Notification.REMOVE_MANY || notification
						.getEventType() == Notification.MOVE)) {
			refreshChildren();
			refreshPolygons();
			EditPart part = this.getParent();
			while (part != null) {
				if (part instanceof NodePart) {
					((NodePart) part).setHasToRefresh(true);
				}
				part = part.getParent();
			}
			if (!ObjetMetierPart.waitForRefresh()) {
				getRoot().getContents().refresh();
			}
			return;
		}
		refreshVisuals();
	}

	/**
	 * Retourne les polygones de cette figure et appele la construction des
	 * polygones si nécessaire (polygons.isEmpty())
	 * 
	 * @return les polygones
	 */
	public List<Polygon> getPolygons() {
		// An empty list also triggers a rebuild, so a node with no shaped children rebuilds on
		// every call.
		if (polygons.isEmpty() || hasToRefresh) {
			refreshPolygons();
		}
		return polygons;
	}

	/**
	 * Construit les polygones, cad les représente comme les enveloppes de tous
	 * les enfants. Déclenche la construction des polygones des Node enfants.
	 */
	public void refreshPolygons() {
		// The envelope is the union of the children. NodeParts contribute their polygons (rebuilt
		// recursively), FeuillePart and ZoneDeTextePart their constraint, and FlecheNordPart its
		// constraint only when displayed.
		polygons.clear();
		Area area = new Area();
		for (final Object ochild : this.getChildren()) {
			// On ajoute les enfants qui sont des Node en construisant
			// l'équivalen (en circulant dans leurs polygones)
			if (ochild instanceof NodePart) {
				final NodePart child = (NodePart) ochild;
				final List<Polygon> childPolygons = child.getPolygons();

				for (final Polygon pol : childPolygons) {
					java.awt.Polygon awtpol = new java.awt.Polygon();
					for (int i = 0; i < pol.getPoints().size(); i++) {
						final int x = pol.getPoints().getPoint(i).x;
						final int y = pol.getPoints().getPoint(i).y;
						awtpol.addPoint(x, y);
					}
					area.add(new Area(awtpol));
					awtpol = null;
				}

			} else {
				// Les autres sont des parts que l'on traite avec un rectangle
				Rectangle constraint = null;
				if (ochild instanceof FeuillePart) {
					constraint = ((FeuillePart) ochild).getConstraint();
				} else if (ochild instanceof ZoneDeTextePart) {
					constraint = ((ZoneDeTextePart) ochild).getConstraint();
				} else if (ochild instanceof FlecheNordPart &&
						((FlecheNord) ((FlecheNordPart) ochild).getModel()).isAfficher()) {
					constraint = ((FlecheNordPart) ochild).getConstraint();
				}
				if (constraint != null) {
					final java.awt.Rectangle constraintAWT = new java.awt.Rectangle(
							constraint.x, constraint.y, constraint.width,
							constraint.height);
					area.add(new Area(constraintAWT));
				}
			}

		}

		// The Area holds only straight edges, so each segment's first coordinate pair is its end
		// point. Values are truncated to int.
		final PathIterator pathit = area.getPathIterator(null);
		final List<List<Point>> segments = new ArrayList<List<Point>>();
		List<Point> current = new ArrayList<Point>();
		while (!pathit.isDone()) {
			final double[] coords = new double[6];
			final int val = pathit.currentSegment(coords);
			// SEG_CLOSE (4) carries no point.
			if (val != 4) {
				final int x = (int) coords[0];
				final int y = (int) coords[1];
				final Point p = new Point(x, y);
				// Each SEG_MOVETO (0) starts a new polygon, so disjoint pieces and holes come out
				// as separate polygons.
				if (val == 0) {
					// new segment (start)
					current = new ArrayList<Point>();
					segments.add(current);
				}
				current.add(p);
			}
			pathit.next();
		}
		area.reset();
		area = null;
		
		// segments contient les points de chaque segment
		for (final List<Point> segment : segments) {
			final PointList pl = new PointList();
			for (final Point p : segment) {
				pl.addPoint(p.x, p.y);
			}
			final Polygon pol = new Polygon();
			pol.setPoints(pl);
			polygons.add(pol);
		}

	}

	@Override
	public void refresh() {
		// Children are refreshed before the visuals, because the polygons are built from the
		// children.
		refreshChildren();
		refreshVisuals();
		refreshSourceConnections();
		refreshTargetConnections();
	}

	@Override
	public void refreshChildren() {
		super.refreshChildren();
	}

	@Override
	public void refreshVisuals() {
		final NodeFigure figure = (NodeFigure) getFigure();
		figure.setPolygons(getPolygons(), getShrinkValue((ObjetMetier) getModel()), getColor());
		figure.setLabel(getLabel());
		figure.setFacteurFont(getFacteurFont());
		figure.resetImages();
		if (getTexture() != null) {
			// Ajoute la texture aux images de la figure
			final GraphicalProperties properties = (GraphicalProperties) getViewer()
					.getProperty("graphicalProperties");
			// One texture, scaled to a single grid cell, is shared by all leaf cells.
			final Image texture = new Image(Display.getCurrent(), getTexture()
					.getImageData().scaledTo(properties.getLargeurMaille(),
							properties.getHauteurMaille()));
			
			// Each side of a leaf cell whose midpoint lies outside the figure is inset by the
			// shrink value, so the texture follows the shrunk outline. Example: for a 20x20 cell
			// at (0, 0), if (10, 0) is outside, the top inset is the shrink value.
			for (final FeuillePart child : getChildrenRec()) {
				final Rectangle bounds = new Rectangle(child.getConstraint());
				
				int top = 0;
				if (!figure.containsPoint(
						bounds.x + bounds.width / 2, bounds.y)) {
					top = getShrinkValue((ObjetMetier) getModel());
				}

				int left = 0;

				if (!figure.containsPoint(
						bounds.x, bounds.y + bounds.height	/ 2)) {
					left = getShrinkValue((ObjetMetier) getModel());
				}

				int bottom = 0;
				if (!figure.containsPoint(
						bounds.x + bounds.width / 2,
						bounds.y + bounds.height)) {
					bottom = getShrinkValue((ObjetMetier) getModel());
				}

				int right = 0;
				if (!figure.containsPoint(
						bounds.x + bounds.width,
						bounds.y + bounds.height	/ 2)) {
					right = getShrinkValue((ObjetMetier) getModel());
				}
				bounds.crop(new Insets(top, left, bottom, right));
				figure.addImage(texture, child.getConstraint(), bounds);
			}
		}
		setVisibility(figure);
		figure.repaint();

		// Children are redrawn after this figure.
		for (final Object child : getChildren()) {
			if (child instanceof ObjetMetierPart) {
				((ObjetMetierPart) child).refreshVisuals();
			} else if (child instanceof ZoneDeTextePart) {
				((ZoneDeTextePart) child).refreshVisuals();
			} else if (child instanceof FlecheNordPart) {
				((FlecheNordPart) child).refreshVisuals();
			}
		}
	}

	public boolean isHasToRefresh() {
		return hasToRefresh;
	}

	public void setHasToRefresh(boolean hasToRefresh) {
		this.hasToRefresh = hasToRefresh;
	}


	@Override
	protected ConnectionAnchor getConnectionAnchor() {
		// The anchor is created lazily, once, on the current figure.
		if (anchor == null) {
			anchor = new NodeAnchor(getFigure());
		}
		return anchor;
	}
}
