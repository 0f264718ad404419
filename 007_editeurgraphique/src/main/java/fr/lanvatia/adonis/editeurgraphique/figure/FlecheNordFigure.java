package fr.lanvatia.adonis.editeurgraphique.figure;

import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Figure représentant une flèche indiquant la direction du nord
 * 
 * 
 */
public class FlecheNordFigure extends Label {

	/** Rotation effectuée sur l'image */
	private int degrees;

	/** Image contenant le dessin roatée */
	private Image imgDrawing;


	/**
	 * Constructeur du label de la flêche Nord
	 */
	public FlecheNordFigure() {
		setIconAlignment(PositionConstants.CENTER);
		setBorder(null);

		// Paramétrage propre à la Flêche nord
		setOpaque(true);
		setIcon(IconsRegistry.IMG_FLECHE_NORD);

	}

	/**
	 * Définition finale de la rotation à faire sur l'image
	 * @param deg degres de la rotation
	 */
	public void setRotationDegrees(int deg) {

		// Pas de raison de faire ce traitement si la rotation est identique
		if (degrees != deg || imgDrawing == null) {
			
			degrees = deg;
			
			// Dispose l'image précédent
			if (imgDrawing != null) {
				// SWT images hold native resources, so the previous drawing is disposed before the
				// field is replaced.
				imgDrawing.dispose();
			}

			Rectangle bbox = getIcon().getBounds();
			imgDrawing = new Image(Display.getCurrent(), bbox);
			GC gc = null;
			SWTGraphics swtG = null;
			try {
				gc = new GC(imgDrawing);
				swtG = new SWTGraphics(gc);
				// The rotation is done about the centre of the icon: translate to the centre,
				// rotate, then translate back before drawing at 0,0.
				swtG.translate(bbox.width/2, bbox.height/2);
				swtG.rotate(degrees);
				
				swtG.translate(-bbox.width/2, -bbox.height/2);
				swtG.drawImage(getIcon(), 0,0);
			}
			finally {
				// Dispose le GC
				if (gc != null) {
					// Both native resources are released even when drawing fails.
					gc.dispose();
				}
				
				// Dispose le SWTGraphics
				if (swtG != null) {
					swtG.dispose();
				}	
			}
				
		}

	}

	/**
	 * @see org.eclipse.draw2d.Label#paintFigure(org.eclipse.draw2d.Graphics)
	 */
	protected void paintFigure(Graphics graphics) {
		org.eclipse.draw2d.geometry.Rectangle b = getBounds();
		if (isOpaque())
			graphics.fillRectangle(b);

		// Drawing is done in coordinates local to the figure and is translated back at the end, so
		// the origin seen by the caller is unchanged.
		graphics.translate(b.x, b.y);
		
		// The rotated copy is drawn in place of the icon, which keeps the same size and location.
		graphics.drawImage(imgDrawing, getIconLocation());
		
		if (!isEnabled()) {
			// A disabled label draws its text first in a light colour one pixel lower-right, then
			// in a darker colour on top, giving an embossed look.
			graphics.translate(1, 1);
			graphics.setForegroundColor(ColorConstants.buttonLightest);
			graphics.drawText(getSubStringText(), getTextLocation());
			graphics.translate(-1, -1);
			graphics.setForegroundColor(ColorConstants.buttonDarker);
		}

		graphics.drawText(getSubStringText(), getTextLocation());
		
		graphics.translate(-b.x, -b.y);
	}

}
