package fr.lanvatia.adonis.editeurgraphique.tools;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Classe permettant d'obtenir une approximation d'un polygone intérieur. Pour chaque point du polygone, on retourne
 * le point correspondant à l'intersection dans le cadre d'un modèle de plus fort pente pour le polygone interne.
 */
public class ShrinkPolygon {
	private final PointList points;

	/**
	 * Construit un polygone à l'aide d'une liste de points. Le polygone est sensé ne pas avoir de boucle.
	 * @param points description du polygone
	 */
	public ShrinkPolygon(PointList points) {
		this.points = points;
	}

	/**
	 * Normalise de façon uniforme un vecteur.
	 * @param p une paire de deux éléments donnant les coordonnées du vecteur
	 */
	private void normalize(double[] p) {
		// A zero length (two equal consecutive vertices) yields NaN components, which then spread
		// into every result built from this vector.
		double length = Math.sqrt(p[0] * p[0] + p[1] * p[1]);
		p[0] = p[0] / length;
		p[1] = p[1] / length;
	}

	/**
	 * Donne le vecteur entre deux sommets du polygone.
	 * @param index indice du premier sommet
	 * @return un vecteur normalisé
	 */
	private double[] getDirectorVector(int index) {
		double[] res = new double[2];
		// Adding size before the modulo lets index -1 wrap to the last vertex, so the first vertex
		// gets its incoming edge; only an index no lower than -size wraps correctly.
		int nextPoint = (index + this.points.size() + 1) % this.points.size();
		int currentPoint = (index + this.points.size()) % this.points.size();

		res[0] = this.points.getPoint(nextPoint).x - this.points.getPoint(currentPoint).x;
		res[1] = this.points.getPoint(nextPoint).y - this.points.getPoint(currentPoint).y;

		normalize(res);
		return res;
	}

	/**
	 * Donne le produit vectoriel dirigé vers l'axe z entre deux vecteurs de dimensions 2 (comme si on projetait dans le
	 * plan z=0).
	 *
	 * @param a un vecteur de dimension 2
	 * @param b un vecteur de dimension 2
	 * @return un scalaire
	 */
	private double crossProductZ(double[] a, double[] b) {
		return a[0] * b[1] - a[1] * b[0];
	}

	/**
	 * Donne une approximation du polygone intérieur de celui-ci dans le cadre du modele de morphing de plus
	 * forte pente confondue avec chaque arête.
	 *
	 * @param innerMargin marge interne souhaitée
	 * @return une liste de point en parcours trigo décrivant le polygone intérieur.
	 */
	public List<Point> getShrinkedPolygon(double innerMargin) {
		List<Point> res = new ArrayList<Point>();
		if (this.points.size() == 0) {
			return res;
		}

		// Signing the margin by orientation makes the offset go inward for both clockwise and
		// anticlockwise vertex order.
		innerMargin = getOrientation() * innerMargin;

		for (int i = 0; i < this.points.size(); i++) {
			double[] v = getDirectorVector(i);
			double[] u = getDirectorVector(i - 1);

			// For unit vectors u (incoming edge) and v (outgoing edge), this is the sine of the
			// turn angle at the vertex; its sign follows the turn direction.
			double sinAlpha = -crossProductZ(v, u);

			// Collinear edges give a near-zero sine and no defined corner offset, so such vertices
			// are dropped and the result can have fewer points than the input.
			if (Math.abs(sinAlpha) > 0.000000000001) {
				// Dividing by the sine pushes sharp corners further out: with a margin of 10 and a
				// sine of 0.5, k is 20.
				double k = innerMargin / sinAlpha;
				double dx = k * v[0] - k * u[0];
				double dy = k * v[1] - k * u[1];

				double x = this.points.getPoint(i).x;
				double y = this.points.getPoint(i).y;

				Point p = new Point();
				// The cast truncates toward zero, so each coordinate can be off by up to one
				// pixel.
				p.x = (int) (x + dx);
				p.y = (int) (y + dy);

				res.add(p);
			}
		}
		return res;
	}

	/**
	 * Donne l'orientation du polygone: parcours trigo = +1 sinon -1.
	 *
	 * @return 1 ou -1
	 */
	private int getOrientation() {
		// on récupère l'indice d'un sommet extrémal
		int indexMini = 0;
		for (int i = 1; i < this.points.size(); i++) {

			// The lowest x, then lowest y among ties, is always a convex vertex, so the turn sign
			// there gives the orientation of the whole polygon.
			if (this.points.getPoint(i).x < this.points.getPoint(indexMini).x) {
				indexMini = i;
			} else
				if (this.points.getPoint(i).x == this.points.getPoint(indexMini).x) {
					if (this.points.getPoint(i).y < this.points.getPoint(indexMini).y) {
						indexMini = i;
					}
				}

		}
		double[] a = getDirectorVector(indexMini);
		double[] b = getDirectorVector(indexMini - 1);
		// With a single vertex both vectors are NaN, the test is false and -1 is returned.
		if (crossProductZ(a, b) < 0) {
			return 1;
		}
		return -1;
	}

}
