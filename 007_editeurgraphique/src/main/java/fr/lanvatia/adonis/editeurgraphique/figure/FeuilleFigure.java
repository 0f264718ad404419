package fr.lanvatia.adonis.editeurgraphique.figure;

import com.swtdesigner.SWTResourceManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;

/**
 * Classe graphique de l'affichage d'une feuille (noeud non contour)
 * 
 * 
 */
public class FeuilleFigure extends RectangleFigure {

	/** Label de texte (positionné au centre de l'objet) */
	private final Label txtLabel;

	/** Eventuel label-image */
	private final Label imgLabel;

	/** Modification de la taille de la font relativement à la taille initiale */
	private int facteurFont = 0;

	/**
	 * Constructeur de la feuille
	 * @param bg couleur dont la feuille doit être remplie
	 */
	public FeuilleFigure(Color bg) {
		// Paramètrage du layotu manager
		final XYLayout layout = new XYLayout();
		setLayoutManager(layout);

		// Paramétrage esthétique de la figure
		setOpaque(true);
		setFill(true);
		setForegroundColor(ColorConstants.black);
		setBackgroundColor(bg);

		txtLabel = new Label("*");		
		imgLabel = new Label();

	}

	/**
	 * Définition des points
	 * @param rect définition du rectangle dans lequel la feuille sera inscrite
	 */
	public void setPoints(Rectangle rect, int shrinkValue) {
		if (rect != null) {

			// Ajustement du rectangle (prise en compte des coeff d'épaisseur)
			final Rectangle constraint = new Rectangle();
			// The shrink is taken off every side, so x and y move in by shrinkValue and the size
			// loses twice that. The +1 keeps the far edge: a 100-wide rectangle with shrinkValue 5
			// gives x+5 and width 91.
			constraint.x = rect.x + shrinkValue;
			constraint.y = rect.y + shrinkValue;
			constraint.height = rect.height - (shrinkValue * 2) + 1;
			constraint.width = rect.width - (shrinkValue * 2) + 1;
			
			// The figure and both labels share the same bounds, so the text and the image are laid
			// over the whole inner rectangle.
			setBounds(constraint);							
			txtLabel.setBounds(constraint);
			imgLabel.setBounds(constraint);
		}
	}

	/**
	 * @see org.eclipse.draw2d.IFigure#paint(org.eclipse.draw2d.Graphics)
	 */
	public void paint(Graphics graphics) {

		// On dessine la figure de base 
		super.paint(graphics);

		// Dessin du label-image si existant
		graphics.pushState();
		// The image label takes the current graphics font on each paint, so it follows the zoomed
		// font of the viewer.
		imgLabel.setFont(graphics.getFont());
		imgLabel.paint(graphics);
		graphics.restoreState();
		
		// Dessin du label-txt au centre éventuel de l'image
		Font nouvelleFont=null;
		try {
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
				// If the font has no FontData, nouvelleFont stays null and the label falls back to
				// the font it inherits.
				txtLabel.setFont(nouvelleFont);
			} else {
				txtLabel.setFont(graphics.getFont());
			}

			txtLabel.paint(graphics);
		}

		finally{
			// Restores and then pops the state pushed before the image label, so a failure in
			// painting the text cannot leave the graphics state changed for the callers.
			graphics.restoreState();
			graphics.popState();
			// The font is reset after each paint so that the next paint picks up the current
			// graphics font or factor again.
			txtLabel.setFont(null);
		}
	}

	// ==========================
	// == Définition de labels ==
	// ==========================
	/**
	 * Permet de définir le texte positionnée au centre de la figure
	 * @param s label à afficher sur l'objetMetier
	 */
	public void setLabel(String s) {
		txtLabel.setText(s);
	}

	/**
	 * Définition de l'image à placer dans la feuille
	 * @param img l'image souhaitée
	 */
	public void setImage(Image img) {
		imgLabel.setIcon(img);
	}

	/**
	 * A relative change in points added to the current font height at paint time; 0 keeps the
	 * graphics font.
	 */
	public void setFacteurFont(int facteurFont) {
		this.facteurFont = facteurFont;
	}


}
