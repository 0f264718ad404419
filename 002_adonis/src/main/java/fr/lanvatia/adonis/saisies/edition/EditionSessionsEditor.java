package fr.lanvatia.adonis.saisies.edition;

import fr.lanvatia.adonis.saisies.visualisation.VisualisationSessionsEditor;

/**
 * Editeur d'édition des mesures des sessions sélectionnées : la visualisation tabulaire, avec les
 * valeurs modifiables dans le tableau.
 */
public class EditionSessionsEditor extends VisualisationSessionsEditor {

	// L'id de l'éditeur
	public static final String ID = "fr.adonis.saisie.edition.editor";

	/**
	 * The only difference from the visualisation editor is that the table is created with editable
	 * values.
	 */
	@Override
	protected boolean isEditionMode() {
		return true;
	}
}
