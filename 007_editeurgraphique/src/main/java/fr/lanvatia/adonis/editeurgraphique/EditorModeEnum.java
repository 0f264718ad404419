/*
 * Lists the modes a graphical editor can be opened in.
 */
package fr.lanvatia.adonis.editeurgraphique;

public enum EditorModeEnum {
	CREATION_CHEMINEMENT,
	VISUALISATION,
	EDITION_PLATEFORME,
	VISUALISATION_TERRAIN,
	VISUALISATION_VARIABLE,
	VISUALISATION_CONTROLE
}
