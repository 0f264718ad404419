/*
 * Direct-edit policy for text zones. In platform-editing mode it returns a command that, when
 * executed, copies the cell editor's value into the zone's text; in any other mode there is no
 * command and the edit is not applied.
 */
package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.jface.viewers.CellEditor;

public class ZdtDirectEditPolicy extends DirectEditPolicy {

	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {
		GraphicalViewer gv = (GraphicalViewer) getHost().getViewer();
		if (gv.getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
			final ZoneDeTexte zone = (ZoneDeTexte) getHost().getModel();
			final CellEditor cellEditor = request.getCellEditor();
			return new Command() {
				@Override
				public void execute() {
					// The value is read from the cell editor when the command executes, not when
					// the command is created.
					zone.setTexte((String) cellEditor.getValue());
				}
			};
		} else {
			return null;
		}
	}

	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		// While editing, only the host part is refreshed; the model stays unchanged until the
		// command executes.
		getHost().refresh();
	}
}
