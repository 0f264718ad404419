package fr.lanvatia.adonis.editeurgraphique;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;

/**
 * Base des éditeurs graphiques Adonis : éditeur GEF avec palette, dont le viewer graphique est
 * accessible aux actions (collage, couleurs, textures...) qui reçoivent l'éditeur.
 */
public abstract class AbstractGraphicalEditor extends GraphicalEditorWithPalette {

	/**
	 * @return le viewer graphique de l'éditeur
	 */
	@Override
	public GraphicalViewer getGraphicalViewer() {
		return super.getGraphicalViewer();
	}
}
