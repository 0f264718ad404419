/*
 * Selection feedback for business objects that creates only a move handle and no resize handles.
 * The handle uses one ObjetMetierDragTracker, which is built on the first call and reused each
 * time the same host is selected again.
 */
package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierDragTracker;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.handles.ResizableHandleKit;

public class AdonisResizeablePolicy extends ResizableEditPolicy {
    private ObjetMetierDragTracker tracker;

    @Override
    protected List createSelectionHandles() {
        List list = new ArrayList();
        if (tracker == null) {
            tracker = new ObjetMetierDragTracker(getHost());
        }
        ResizableHandleKit.addMoveHandle((GraphicalEditPart) getHost(), list, tracker, Cursors.SIZEALL);
        return list;
    }
}
