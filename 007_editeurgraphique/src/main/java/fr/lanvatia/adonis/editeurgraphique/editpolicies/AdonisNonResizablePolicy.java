/*
 * Selection feedback that draws a move handle and corner handles around the host, with dragging
 * turned off in the constructor. Each handle gets its own SelectEditPartTracker and an arrow
 * cursor, so pressing a handle only selects the host and starts no move or resize.
 */
package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.handles.NonResizableHandleKit;
import org.eclipse.gef.tools.SelectEditPartTracker;

public class AdonisNonResizablePolicy extends NonResizableEditPolicy {
    public AdonisNonResizablePolicy() {
        setDragAllowed(false);
    }

    @Override
    protected void showSelection() {
        super.showSelection();
    }

    @Override
    protected List createSelectionHandles() {
        List list = new ArrayList();
        // The move handle and the corner handles each get a separate tracker instance, but both
        // only select the host.
        NonResizableHandleKit.addMoveHandle((GraphicalEditPart) getHost(), list, new SelectEditPartTracker(getHost()), Cursors.ARROW);
        NonResizableHandleKit.addCornerHandles((GraphicalEditPart) getHost(), list, new SelectEditPartTracker(getHost()), Cursors.ARROW);
        return list;
    }
}
