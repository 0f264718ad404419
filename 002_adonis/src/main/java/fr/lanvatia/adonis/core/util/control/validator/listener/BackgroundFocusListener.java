/*
 * On focus loss, paints the text field white and hides the decoration if one was given. This
 * clears the error state a rejected edit left behind.
 */
package fr.lanvatia.adonis.core.util.control.validator.listener;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public final class BackgroundFocusListener extends FocusAdapter {

	private ControlDecoration decorator;
	
	public BackgroundFocusListener(ControlDecoration deco) {
		this.decorator = deco;
	}

	public void focusLost(FocusEvent e) {
		// The cast requires this listener to be attached only to Text widgets.
		Text text = (Text)e.widget;
		text.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		if (this.decorator != null) { 				
			this.decorator.hide();
		}
	}

}
