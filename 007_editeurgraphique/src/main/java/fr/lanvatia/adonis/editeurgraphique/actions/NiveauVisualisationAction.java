/*
 * Sets how deep the graphical viewer displays the hierarchy of units. setLevel stores the chosen
 * level. run builds the list of layer types from the platform down to that level, stores it in the
 * viewer's "layersToDisplay" property, then refreshes the viewer's contents edit part.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

public class NiveauVisualisationAction extends Action {
	
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.NiveauVisualisationAction";
	
	private final AdonisGraphicalEditor editor;
	
	/**
	 * Null until setLevel is called.
	 */
	private TypeUniteParcours level;
	
	public NiveauVisualisationAction(AdonisGraphicalEditor editor) {
		this.editor = editor;
		setId(ID);
	}
	
	
	public void setLevel(TypeUniteParcours level) {
		this.level = level;
	}


	@Override
	public void run() {
		// The list is cumulative: PLATEFORME always comes first and each level brings every level
		// above it, so BLOC gives [PLATEFORME, DISPOSITIF, BLOC].
		List<TypeUniteParcours> layers = new ArrayList<TypeUniteParcours>();
		layers.add(TypeUniteParcours.PLATEFORME);
		if(level == TypeUniteParcours.DISPOSITIF) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		}
		else if(level == TypeUniteParcours.BLOC) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		}
		else if(level == TypeUniteParcours.SOUS_BLOC) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			layers.add(TypeUniteParcours.SOUS_BLOC);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		}
		else if(level == TypeUniteParcours.PARCELLE) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			layers.add(TypeUniteParcours.SOUS_BLOC);
			layers.add(TypeUniteParcours.PARCELLE);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		}
		else if(level == TypeUniteParcours.INDIVIDU) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			layers.add(TypeUniteParcours.SOUS_BLOC);
			layers.add(TypeUniteParcours.PARCELLE);
			layers.add(TypeUniteParcours.INDIVIDU);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		}
		// Runs for every level; when the level is null or matches none of the branches above, the
		// property keeps its previous value and only the refresh happens.
		editor.getGraphicalViewer().getContents().refresh();
	}

}
