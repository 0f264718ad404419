package fr.lanvatia.adonis.editeurgraphique.figure;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;

/**
 * Figure d'une zone de texte : le texte, renvoyé à la ligne dans la largeur de la zone, avec la police et
 * les couleurs de la figure.
 */
public class ZoneDeTexteFigure extends Figure {

	/** Texte affiché */
	private final TextFlow texte = new TextFlow();

	public ZoneDeTexteFigure() {
		// StackLayout gives the flow page the full bounds of the figure, so the text wraps at the
		// width of the zone.
		setLayoutManager(new StackLayout());
		FlowPage page = new FlowPage();
		page.add(texte);
		add(page);
	}

	/**
	 * @param text le texte à afficher
	 */
	public void setText(String text) {
		texte.setText(text);
	}
}
