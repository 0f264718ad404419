// Stands in for WindowBuilder's generated helper org.eclipse.wb.swt.SWTResourceManager (not served).
package org.eclipse.wb.swt;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/** Colours of the current display. */
public class SWTResourceManager {

	/** A system colour (SWT.COLOR_*), owned by the display. */
	public static Color getColor(int systemColorID) {
		return Display.getCurrent().getSystemColor(systemColorID);
	}
}
