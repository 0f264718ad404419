package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.editeurgraphique.figure.ZoneDeTexteFigure;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Text;

/**
 * Edition directe du texte d'une zone de texte : l'éditeur de cellule reçoit le texte de la zone, dans la
 * police de la figure à l'échelle du zoom.
 */
public class ZdtDirectEditManager extends DirectEditManager {

	/** Figure de la zone éditée */
	private final ZoneDeTexteFigure figure;

	/** Police de l'éditeur, à l'échelle du zoom, libérée à la fermeture de l'éditeur */
	private Font scaledFont;

	public ZdtDirectEditManager(GraphicalEditPart source, Class editorType, CellEditorLocator locator, ZoneDeTexteFigure figure) {
		super(source, editorType, locator);
		this.figure = figure;
	}

	@Override
	protected void initCellEditor() {
		String texte = ((ZoneDeTexte) getEditPart().getModel()).getTexte();
		// A null text becomes an empty string, so the cell editor never receives null.
		getCellEditor().setValue(texte == null ? "" : texte);

		Text text = (Text) getCellEditor().getControl();
		// Only the first FontData is used. Its height is scaled by the zoom through
		// translateToAbsolute: a height of 10 at zoom 2 gives 20.
		FontData data = figure.getFont().getFontData()[0];
		Dimension fontSize = new Dimension(0, data.getHeight());
		figure.translateToAbsolute(fontSize);
		data.setHeight(fontSize.height);
		// Any earlier scaled font is freed before it is replaced, because initCellEditor may run
		// more than once.
		disposeScaledFont();
		scaledFont = new Font(text.getDisplay(), data);
		text.setFont(scaledFont);
		text.selectAll();
	}

	@Override
	protected void bringDown() {
		super.bringDown();
		// The font is freed only after the base bringDown, once the cell editor no longer uses it.
		disposeScaledFont();
	}

	private void disposeScaledFont() {
		if (scaledFont != null) {
			scaledFont.dispose();
			scaledFont = null;
		}
	}
}
