package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.editeurgraphique.figure.NodeFigure;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Classe qui aide à placer les connexions sur les bords des NodeFigure
 */
public class NodeAnchor extends ChopboxAnchor {

	/**
	 * Constructeur
	 * 
	 * @param owner
	 *            : le propriétaire (le figure)
	 */
	public NodeAnchor(final IFigure owner) {
		super(owner);
	}

	@Override
	public Point getLocation(final Point reference) {
		// Start from the chopbox point on the bounding box, which can lie outside the polygons.
		Point point = super.getLocation(reference);
		if (getOwner() instanceof NodeFigure) {
			final NodeFigure nodeFigure = (NodeFigure) getOwner();

			Point center = getReferencePoint();

			// If the box centre is outside the figure, diagonal probes at 4, 8, 12... pixels look
			// for an inside point. The search stops once a probe leaves the bounding box.
			if (!nodeFigure.containsPoint(center)) {
				final Rectangle bbox = nodeFigure.getBounds();
				// Cas anormal ou la reference point est en dehors du
				// NodeFigure. On déplace le point au centre le plus proche
				// de la figure, quitte à ne pas positionner de connexion
				// terminale dans ce cas.
				Point newPoint = center;
				int step = 4;
				while (!nodeFigure.containsPoint(newPoint) && bbox.contains(newPoint)) {
					for (int x = -1; x < 2; x += 2) {
						for (int y = -1; y < 2; y += 2) {
							newPoint = center.getTranslated(step * x, step * y);
							if (nodeFigure.containsPoint(newPoint)) {
								center = newPoint;
								// Setting x and y to 3 ends both probe loops.
								x = 3;
								y = 3;
								break;
							}
						}
					}
					step += 4;
				}
			}

			// Walk from the reference distance back toward the centre, 3 pixels per step, until
			// the point falls inside the figure or the distance reaches 0.
			double distance = center.getDistance(reference);

			double vx = point.x - center.x;
			double vy = point.y - center.y;
			final double norme = Math.sqrt(vx * vx + vy * vy);
			vx = vx / norme;
			vy = vy / norme;

			Point newPoint;
			do {

				newPoint = new Point(Math.round(center.x + distance * vx), Math.round(center.y + distance * vy));
				if (distance > 0) {
					distance -= 3;
				}

			} while (distance > 0 && !nodeFigure.containsPoint(newPoint));

			return newPoint;
		}
		return point;
	}
}
