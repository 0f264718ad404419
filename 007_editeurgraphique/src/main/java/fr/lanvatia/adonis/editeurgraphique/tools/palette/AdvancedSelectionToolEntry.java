/*
 * Palette entry that opens the advanced selection dialog on the editor's graphical viewer and root
 * business object. It reuses GEF's shared marquee tool icons in small and large sizes.
 */
package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.wizard.AdvancedSelectionDialog;

import org.eclipse.gef.SharedImages;
import org.eclipse.swt.widgets.Display;

/**
 * Entrée de la palette permettant d'avoir accès aux sélections avancées.
 */

public class AdvancedSelectionToolEntry extends AdonisToolEntry {

	public AdvancedSelectionToolEntry() {
		super("Sélection avancée", "Sélection d'éléments graphiques à\u00a0 l'aide de filtres sur les attributs",
				SharedImages.DESC_MARQUEE_TOOL_16, SharedImages.DESC_MARQUEE_TOOL_24);
	}

	@Override
	public void execute(AdonisGraphicalEditor editor) {
		// The parent shell comes from Display.getCurrent(), which is non-null only on the UI
		// thread, so execute has to run there.
		AdvancedSelectionDialog dialog = new AdvancedSelectionDialog(Display.getCurrent().getActiveShell(),
				editor.getGraphicalViewer(), editor.getRootObjetMetier());
		dialog.open();
	}

}
