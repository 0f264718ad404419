/*
 * Shows a scrollable thumbnail of a GEF graphical viewer inside the workbench Outline view. The
 * constructor keeps the viewer, createControl builds a vertical sash holding a canvas whose draw2d
 * lightweight system paints the thumbnail, and getControl returns that sash. The thumbnail is
 * deactivated either by a dispose listener on the viewer's control or by dispose(), whichever runs
 * first.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Outline page.
 */
public class OutlinePage extends ContentOutlinePage {

    /**
     * The outline page id.
     */
    public static final String ID = "org.eclipse.ui.views.ContentOutline";

    private GraphicalViewer viewer;

    private SashForm sash;

    private ScrollableThumbnail thumbnail;

    private DisposeListener disposeListener;

    /**
     * Creates a new overview outline page for the gef editor.
     * @param viewer the viewer
     */
    public OutlinePage(final GraphicalViewer viewer) {
        // The base outline page needs an edit part viewer, so a tree viewer is passed in;
        // createControl never calls super, so only the sash is shown.
        super(new TreeViewer());
        this.viewer = viewer;
    }

    /**
     * {@inheritDoc}.
     */
    public void createControl(final Composite parent) {

        sash = new SashForm(parent, SWT.VERTICAL);

        Canvas canvas = new Canvas(sash, SWT.BORDER);
        LightweightSystem lightweightSystem = new LightweightSystem(canvas);
        // The root edit part's figure is cast to a Viewport, and the thumbnail's selector follows
        // that viewport's scroll position.
        thumbnail = new ScrollableThumbnail(
                (Viewport) ((AdonisRootEditPart) viewer.getRootEditPart()).getFigure());
        thumbnail.setSource(((AdonisRootEditPart) viewer.getRootEditPart())
                .getLayer("Printable Layers"));
        lightweightSystem.setContents(thumbnail);

        disposeListener = new DisposeListener() {
            public void widgetDisposed(final DisposeEvent e) {
                if (thumbnail != null) {
                    thumbnail.deactivate();
                    thumbnail = null;
                }
            }
        };
        viewer.getControl().addDisposeListener(disposeListener);
    }

    /**
     * {@inheritDoc}.
     */
    public Control getControl() {
        return sash;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void dispose() {
        // Removing a listener from an already disposed SWT widget throws, so removal only happens
        // while the viewer's control is still alive; the null check on thumbnail stops a second
        // deactivate if the listener already ran.
        if (disposeListener != null && viewer.getControl() != null
                && !viewer.getControl().isDisposed()) {
            viewer.getControl().removeDisposeListener(disposeListener);
        }
        if (thumbnail != null) {
            thumbnail.deactivate();
            thumbnail = null;
        }
        super.dispose();
    }
}
