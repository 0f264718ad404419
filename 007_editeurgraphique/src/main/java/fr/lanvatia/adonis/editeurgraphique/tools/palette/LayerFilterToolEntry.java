/*
 * Palette entry bound to one level of the TypeUniteParcours hierarchy. When executed, it stores
 * the layers from PLATEFORME down to that level in the viewer property "layersToDisplay", then
 * refreshes the viewer contents. The constructor takes its label text from the shared label
 * provider and picks an icon that matches the level.
 */
package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Outils de filtre sur les différentes couches
 */
public class LayerFilterToolEntry extends AdonisToolEntry {
	/**
	 * Level fixed at construction. It chooses the icon and sets how deep the displayed layer list
	 * goes.
	 */
	private final TypeUniteParcours level;

	public LayerFilterToolEntry(TypeUniteParcours level) {
		super("Niveau " + AdonisLabelProvider.getInstance().getText(level), "Niveau de granularité de la représentation graphique",
				ImageDescriptor.createFromImage(IconsRegistry.IMG_FILTER_16),
				ImageDescriptor.createFromImage(IconsRegistry.IMG_FILTER_24));
		this.level = level;
		// A level with no branch here, such as PLATEFORME, keeps the generic filter icons passed
		// to super. Each handled level uses the same image for both the small and the large icon.
		if (level == TypeUniteParcours.DISPOSITIF) {
			setSmallIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_DISPO));
			setLargeIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_DISPO));
		} else if (level == TypeUniteParcours.BLOC) {
			setSmallIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_BLOC));
			setLargeIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_BLOC));
		} else if (level == TypeUniteParcours.SOUS_BLOC) {
			setSmallIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_SSBLOC));
			setLargeIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_SSBLOC));
		} else if (level == TypeUniteParcours.PARCELLE) {
			setSmallIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_PU));
			setLargeIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_PU));
		} else if (level == TypeUniteParcours.INDIVIDU) {
			setSmallIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_IND));
			setLargeIcon(ImageDescriptor.createFromImage(IconsRegistry.IMG_IND));
		}
	}

	@Override
	public void execute(AdonisGraphicalEditor editor) {
		// PLATEFORME is always first, and each branch adds every level above its own. For
		// SOUS_BLOC the list is PLATEFORME, DISPOSITIF, BLOC, SOUS_BLOC. For a level with no
		// branch below, the property is not changed, and only the refresh runs.
		List<TypeUniteParcours> layers = new ArrayList<TypeUniteParcours>();
		layers.add(TypeUniteParcours.PLATEFORME);
		if (level == TypeUniteParcours.DISPOSITIF) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			// The list is passed to the viewer under the key "layersToDisplay". Any code that
			// reads it must use exactly this string.
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		} else if (level == TypeUniteParcours.BLOC) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		} else if (level == TypeUniteParcours.SOUS_BLOC) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			layers.add(TypeUniteParcours.SOUS_BLOC);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		} else if (level == TypeUniteParcours.PARCELLE) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			layers.add(TypeUniteParcours.SOUS_BLOC);
			layers.add(TypeUniteParcours.PARCELLE);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		} else if (level == TypeUniteParcours.INDIVIDU) {
			layers.add(TypeUniteParcours.DISPOSITIF);
			layers.add(TypeUniteParcours.BLOC);
			layers.add(TypeUniteParcours.SOUS_BLOC);
			layers.add(TypeUniteParcours.PARCELLE);
			layers.add(TypeUniteParcours.INDIVIDU);
			editor.getGraphicalViewer().setProperty("layersToDisplay", layers);
		}
		// The refresh runs whatever the level, after any property update, so the contents are
		// redrawn against the list just stored.
		editor.getGraphicalViewer().getContents().refresh();
	}

}
