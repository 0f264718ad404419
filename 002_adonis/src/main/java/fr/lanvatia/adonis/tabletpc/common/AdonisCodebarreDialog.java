/*
 * Shows a JFace input dialog with no input validator, a 16-point dialog area and a 24-point blue
 * single-line entry field, keeping the family of the font the parent already uses.
 */
package fr.lanvatia.adonis.tabletpc.common;

import com.swtdesigner.SWTResourceManager;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AdonisCodebarreDialog extends InputDialog {

	public AdonisCodebarreDialog(final Shell parentShell,
			final String dialogTitle, final String dialogMessage,
			final String initialValue) {
		// A null validator means InputDialog accepts any entered text, the empty string included.
		super(parentShell, dialogTitle, dialogMessage, initialValue, null);

	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Font currentFont = parent.getFont();
		// Only the first FontData entry's name is reused, so the font family stays the same and
		// only the size changes.
		final String fontName = currentFont.getFontData()[0].getName();
		parent.setFont(SWTResourceManager.getFont(fontName, 16, SWT.NORMAL));
		// The text widget exists only after super.createDialogArea has built the area, so both
		// getText() calls must come after this line.
		final Control ctl = super.createDialogArea(parent);
		getText().setFont(SWTResourceManager.getFont(fontName, 24, SWT.NORMAL));
		// A system color belongs to the display and must not be disposed by this dialog.
		getText().setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
		return ctl;
	}

	@Override
	protected int getInputTextStyle() {
		// Replaces InputDialog's default text style with a single-line, bordered field.
		return SWT.SINGLE | SWT.BORDER;
	}
}
