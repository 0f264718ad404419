package fr.lanvatia.adonis.editeurgraphique.cheminement.factory;

import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdonisSelectionToolEntry;
import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Palette de l'éditeur de cheminement : la sélection, puis l'outil de tracé des liens du cheminement.
 */
public final class PaletteFactory {

	/**
	 * Static factory only, never instantiated.
	 */
	private PaletteFactory() {
	}

	/**
	 * Construit la palette ; le dernier groupe contient l'entrée "Outil cheminement", activée à l'ouverture
	 * de l'éditeur de cheminement.
	 *
	 * @return la racine de la palette
	 */
	public static PaletteRoot getPaletteRoot() {
		PaletteRoot root = new PaletteRoot();

		// entree propre a cette palette : l'entree partagee DEFAULT_TOOL_ENTRY appartient a la palette des editeurs
		AdonisSelectionToolEntry selection = new AdonisSelectionToolEntry();
		PaletteGroup manipGroup = new PaletteGroup("Manipulation");
		manipGroup.add(selection);
		root.add(manipGroup);
		// The default entry is the one that Escape in the graphical viewer reactivates
		// (AdonisPaletteSelectionTool).
		root.setDefaultEntry(selection);

		root.add(new PaletteSeparator());

		PaletteGroup cheminementGroup = new PaletteGroup("Cheminement");
		// The same descriptor is used for both the small and the large icon of the entry.
		ImageDescriptor image = ImageDescriptor.createFromImage(IconsRegistry.IMG_CHEM_IMPOSE);
		// Every link drawn with this entry is created through ConnectionCreationFactory from
		// Connection.CONNECTION_DEFAULT.
		ConnectionCreationToolEntry cheminementEntry = new ConnectionCreationToolEntry("Outil cheminement",
				"Relie les objets dans l'ordre du cheminement", new ConnectionCreationFactory(Connection.CONNECTION_DEFAULT), image, image);
		// l'outil reste actif apres chaque lien pour enchainer le trace du cheminement
		cheminementEntry.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, Boolean.FALSE);
		cheminementGroup.add(cheminementEntry);
		root.add(cheminementGroup);

		return root;
	}
}
