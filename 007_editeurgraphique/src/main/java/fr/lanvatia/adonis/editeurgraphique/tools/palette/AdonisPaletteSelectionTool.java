package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.tools.PanningSelectionTool;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Outil de sélection par défaut du domaine d'édition : sélection (et défilement avec la barre d'espace)
 * dans le viewer graphique ; Echap y réactive l'entrée par défaut de la palette.
 */
public class AdonisPaletteSelectionTool extends PanningSelectionTool {

	@Override
	protected boolean handleKeyDown(KeyEvent e) {
		// With no palette viewer or no default entry, Escape falls through to the usual
		// PanningSelectionTool handling.
		PaletteViewer palette = getDomain().getPaletteViewer();
		PaletteRoot root = palette == null ? null : palette.getPaletteRoot();
		if (e.keyCode == SWT.ESC && root != null && root.getDefaultEntry() != null) {
			palette.setActiveTool(root.getDefaultEntry());
			// The key is consumed so the base tool does not also handle Escape.
			return true;
		}
		return super.handleKeyDown(e);
	}
}
