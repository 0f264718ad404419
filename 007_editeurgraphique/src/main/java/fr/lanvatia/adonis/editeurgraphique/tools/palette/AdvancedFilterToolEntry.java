/*
 * Palette entry that opens the advanced filter dialog. The constructor only sets a label, a
 * description and the 16- and 24-pixel filter icons. execute builds the dialog from the editor's
 * graphical viewer and root business object.
 */
package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.wizard.AdvancedFiltreDialog;
import fr.lanvatia.adonis.icons.IconsRegistry;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;

/**
 * Entrée de la palette permettant d'avoir accès au filtres avancés.
 */
public class AdvancedFilterToolEntry extends AdonisToolEntry {
	public AdvancedFilterToolEntry() {
		super("Filtres avancés", "Affichage partiel des éléments graphiques à l'aide de filtres sur les attributs",
				ImageDescriptor.createFromImage(IconsRegistry.IMG_FILTER_16),
				ImageDescriptor.createFromImage(IconsRegistry.IMG_FILTER_24));
	}

	@Override
	public void execute(AdonisGraphicalEditor editor) {
		// Display.getCurrent() returns a display only on the UI thread, so execute must be called
		// from there for the dialog to get a parent shell.
		AdvancedFiltreDialog dialog = new AdvancedFiltreDialog(Display.getCurrent().getActiveShell(),
				editor.getGraphicalViewer(), editor.getRootObjetMetier());
		dialog.open();
	}
}
