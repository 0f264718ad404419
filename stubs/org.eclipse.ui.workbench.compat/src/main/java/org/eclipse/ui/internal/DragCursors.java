// Stands in for org.eclipse.ui.internal.DragCursors (removed from the workbench; GEF 3.2's FlyoutPaletteComposite
// calls it while the palette is dragged to a side).
package org.eclipse.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

/** Cursors shown while dragging: the display's system cursors (never to be disposed). */
public final class DragCursors {

	/** Dropping is not possible here. */
	public static final int INVALID = 0;

	/** Dropping docks to the left. */
	public static final int LEFT = 1;

	/** Dropping docks to the right. */
	public static final int RIGHT = 2;

	private DragCursors() {
	}

	public static Cursor getCursor(int which) {
		int cursor = which == INVALID ? SWT.CURSOR_NO
				: which == LEFT ? SWT.CURSOR_SIZEW : which == RIGHT ? SWT.CURSOR_SIZEE : SWT.CURSOR_ARROW;
		return Display.getCurrent().getSystemCursor(cursor);
	}
}
