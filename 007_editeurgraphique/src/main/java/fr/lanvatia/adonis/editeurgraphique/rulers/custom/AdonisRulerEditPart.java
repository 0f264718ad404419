package fr.lanvatia.adonis.editeurgraphique.rulers.custom;

import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.rulers.AdonisRulerProvider;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.internal.ui.rulers.RulerEditPart;
import org.eclipse.gef.internal.ui.rulers.RulerFigure;
import org.eclipse.gef.rulers.RulerProvider;

/**
 * Part d'une règle de l'éditeur graphique : graduée en mailles de la structure graphique, chaque maille
 * étant numérotée comme les coordonnées des objets (à partir de 1 depuis l'origine du repère).
 */
public class AdonisRulerEditPart extends RulerEditPart {

	public AdonisRulerEditPart(Object model) {
		super(model);
	}

	@Override
	protected IFigure createFigure() {
		return new MailleRulerFigure();
	}

	/**
	 * Figure de la règle : un trait par limite de maille, le numéro de maille au milieu de chaque maille
	 * (ou d'une maille sur n quand les mailles sont trop petites pour le texte).
	 */
	private class MailleRulerFigure extends RulerFigure {

		MailleRulerFigure() {
			// Pixel unit, because the graduations are computed here from the mesh size.
			super(AdonisRulerEditPart.this.isHorizontal(), RulerProvider.UNIT_PIXELS);
		}

		@Override
		protected void paintFigure(Graphics graphics) {
			// coordonnees transposees pour la regle horizontale : y le long de la regle, x en travers
			Rectangle clip = transposer.t(graphics.getClip(new Rectangle()));
			Rectangle area = transposer.t(getClientArea());
			if (isOpaque()) {
				graphics.fillRectangle(transposer.t(new Rectangle(area.x, clip.y, area.width, clip.height)));
			}
			// pas des graduations a l'ecran : une maille au zoom du viewer graphique
			double zoom = zoomManager == null ? 1 : zoomManager.getZoom();
			double pas = ((AdonisRulerProvider) getRulerProvider()).getTailleMaille() * zoom;
			// A zero step would otherwise divide by zero in the loop bounds below.
			if (pas <= 0) {
				return;
			}
			// Precondition: the diagram viewer carries GraphicalProperties. The sign of the
			// coefficient sets the numbering direction.
			GraphicalProperties props = (GraphicalProperties) diagramViewer.getProperty(GraphicalConfigurator.GRAPHICAL_PROPERTIES);
			int coeff = isHorizontal() ? props.getCoeffX() : props.getCoeffY();

			// un numero toutes les n mailles (1, 2, 5, 10, 20...) pour que des numeros de 3 chiffres ne se
			// chevauchent pas
			int hauteurTexte = FigureUtilities.getFontMetrics(getFont()).getHeight();
			int tailleNumero = (isHorizontal() ? FigureUtilities.getTextWidth("000", getFont()) : 3 * hauteurTexte) + 2 * textMargin;
			int n = 1;
			// n runs 1, 2, 5, 10, 20, 50, 100... until n meshes fit a label. Example: a step of 8
			// and a label size of 30 give n = 5 (40 ≥ 30).
			for (int i = 0; n * pas < tailleNumero; i++) {
				n = new int[] { 2, 5, 10 }[i % 3] * (int) Math.pow(10, i / 3);
			}

			graphics.setForegroundColor(getForegroundColor());
			int bord = area.right() - 1;
			// One extra mesh before the clip and up to its bottom, so partly visible meshes at the
			// edges are drawn.
			for (int k = (int) Math.floor(clip.y / pas) - 1; k <= (int) Math.ceil(clip.bottom() / pas); k++) {
				// maille [k*pas, (k+1)*pas[ : un objet de coordonnee X est place en coeff * taille * (X - coeff)
				int numero = coeff > 0 ? k + 1 : -k - 1;
				int debut = (int) Math.round(k * pas);
				// Below 4 pixels per mesh, only every n-th boundary gets a tick, so ticks do not
				// merge into a solid band.
				if (pas >= 4 || numero % n == 0) {
					graphics.drawLine(transposer.t(new Point(bord, debut)), transposer.t(new Point(bord - area.width / 3, debut)));
				}
				// Numbers below 1 are never drawn. With a negative coefficient numbering runs
				// backwards: k = -2 is mesh 1.
				if (numero >= 1 && numero % n == 0) {
					drawNumero(graphics, String.valueOf(numero), (int) Math.round((k + 0.5) * pas), area, hauteurTexte);
				}
			}
		}

		/**
		 * Ecrit un numero centre sur la position donnee le long de la regle ; sur la regle verticale les
		 * chiffres sont empiles.
		 */
		private void drawNumero(Graphics graphics, String numero, int milieu, Rectangle area, int hauteurTexte) {
			if (isHorizontal()) {
				graphics.drawText(numero, milieu - FigureUtilities.getTextWidth(numero, getFont()) / 2, area.x + textMargin);
				return;
			}
			// Digits are centered as a block on milieu. Example: 3 digits with a text height of 12
			// start 18 pixels above it.
			int debut = milieu - numero.length() * hauteurTexte / 2;
			for (int i = 0; i < numero.length(); i++) {
				String chiffre = numero.substring(i, i + 1);
				graphics.drawText(chiffre, area.x + (area.width - FigureUtilities.getTextWidth(chiffre, getFont())) / 2, debut + i * hauteurTexte);
			}
		}
	}
}
