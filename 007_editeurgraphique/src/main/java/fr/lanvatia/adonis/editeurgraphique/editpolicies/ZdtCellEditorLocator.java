package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.editeurgraphique.figure.ZoneDeTexteFigure;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

public class ZdtCellEditorLocator implements CellEditorLocator {

	private ZoneDeTexteFigure figure;

	/**
	 * Creates the locator for the given figure.
	 * 
	 * @param fig
	 *            the figure over which the CellEditor is placed.
	 */
	public ZdtCellEditorLocator(ZoneDeTexteFigure fig) {
		figure = fig;
	}

	/**
	 * Places the text control over the figure, sized from its preferred size.
	 */
	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();
		Point pref = text.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle rect = figure.getBounds().getCopy();

		figure.translateToAbsolute(rect);

		// s'il n'y a qu'un seul caractere : faire un carre
		if (text.getCharCount() > 1) {
			// Bounds are placed 2 px inside the figure, with 6 px of padding on the preferred
			// size.
			text.setBounds(rect.x + 2, rect.y + 2, pref.x + 6, pref.y + 6);
		} else {
			// With one character or none, the height is used for the width too, giving a square
			// box.
			text.setBounds(rect.x + 2, rect.y + 2, pref.y + 6, pref.y + 6);
		}
	}
}
