/*
 * Shrinks the fonts of the top and left rulers by one point each run. It then subtracts one from
 * the font factor kept in the viewer's shared graphical properties and refreshes the viewer
 * contents. The step applied is the difference between the new factor and the old one, so it is
 * always −1 here.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerEditPart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

public class ZoomOutFontAction extends Action {
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.ZoomOutFontAction";

	private GraphicalViewer viewer;
	private AdonisRulerComposite rulerComposite;

	/**
	 * The action is enabled from construction; nothing here ever disables it.
	 */
	public ZoomOutFontAction(GraphicalViewer viewer, AdonisRulerComposite adonisRulerComposite) {
		this.viewer = viewer;
		this.rulerComposite = adonisRulerComposite;
		setText("Zoom Font Out");
		setId(ZoomOutFontAction.ID);
		setEnabled(true);
	}

	@Override
	public void run() {
		// This cast assumes the viewer property "graphicalProperties" was set earlier.
		GraphicalProperties properties = (GraphicalProperties) viewer.getProperty("graphicalProperties");
		int ancienFacteur = properties.getFacteurFont();
		int nouveauFacteur = ancienFacteur - 1;
		// Goes from the top ruler's viewer down to the contents of its root, which must be an
		// AdonisRulerEditPart.
		AdonisRulerEditPart topRulePart = (AdonisRulerEditPart) rulerComposite.getTop().getContents().getRoot().getContents();
		Font ruleFont = topRulePart.getFigure().getFont();
		FontData fds[] = ruleFont.getFontData();
		for (FontData fd : fds) {
			// The height is clamped to the range 2 to 18, e.g. 3 becomes 2, and 2 stays 2 while
			// the factor still falls.
			int h = Math.max(2, fd.getHeight() + nouveauFacteur - ancienFacteur);
			h = Math.min(18, h);
			// If a font has several FontData entries, each one replaces the previous, so the
			// figure ends up with the last one.
			Font nouvelleFont = SWTResourceManager.getFont(fd.getName(), h, fd.getStyle());
			topRulePart.getFigure().setFont(nouvelleFont);
		}

		AdonisRulerEditPart leftRulePart = (AdonisRulerEditPart) rulerComposite.getLeft().getContents().getRoot().getContents();
		ruleFont = leftRulePart.getFigure().getFont();
		fds = ruleFont.getFontData();
		for (FontData fd : fds) {
			int h = Math.max(2, fd.getHeight() + nouveauFacteur - ancienFacteur);
			h = Math.min(18, h);
			Font nouvelleFont = SWTResourceManager.getFont(fd.getName(), h, fd.getStyle());
			leftRulePart.getFigure().setFont(nouvelleFont);
		}

		// The factor is stored only after both rulers are updated, and the viewer is refreshed
		// afterwards.
		properties.setFacteurFont(nouveauFacteur);

		// force une mise à jour de l'écran
		viewer.getContents().refresh();
	}

}
