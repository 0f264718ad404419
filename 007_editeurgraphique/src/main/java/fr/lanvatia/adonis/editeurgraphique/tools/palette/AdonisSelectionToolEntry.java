package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import org.eclipse.gef.palette.PanningSelectionToolEntry;
import org.eclipse.gef.palette.SelectionToolEntry;

/**
 * Entrée de la palette permettant de sélectionner des éléments graphiques.
 */
public class AdonisSelectionToolEntry extends PanningSelectionToolEntry {

	/**
	 * Entrée par défaut, partagée.
	 */
	public static final SelectionToolEntry DEFAULT_TOOL_ENTRY = new AdonisSelectionToolEntry();

	public AdonisSelectionToolEntry() {
		// The label and description are the texts shown in the palette for this entry.
		setLabel("Sélection");
		setDescription("Sélection d'éléments graphiques");
	}

}
