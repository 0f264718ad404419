package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;

import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Classe améliorée hérité de ToolEntry Elle permet de rajouter un comportement à un tool entry
 */
public abstract class AdonisToolEntry extends ToolEntry {

	public AdonisToolEntry(String label, String shortDesc, ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
		super(label, shortDesc, iconSmall, iconLarge);
	}

	/**
	 * Comportement de l'entrée de palette
	 * 
	 * @param editor l'éditeur utilisé
	 */
	abstract public void execute(AdonisGraphicalEditor editor);
}
