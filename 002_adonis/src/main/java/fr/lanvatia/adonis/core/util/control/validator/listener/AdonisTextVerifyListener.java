/*
 * Verify listener that checks the text an edit would produce before SWT applies it, and vetoes the
 * edit when the subclass's isValid rejects it. A rejected edit is cancelled, the field turns red,
 * the display beeps and the decoration shows the error message; an accepted edit turns the field
 * white and hides the decoration.
 */
package fr.lanvatia.adonis.core.util.control.validator.listener;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public abstract class AdonisTextVerifyListener implements VerifyListener {
	
	private ControlDecoration decorator;
	private String errorMessage;
	
	public AdonisTextVerifyListener() {
	}
	
	public AdonisTextVerifyListener(ControlDecoration deco) {
		this.decorator = deco;
	}

	public void verifyText(VerifyEvent e) {
		Text text = (Text)e.widget;
		boolean isValideValue = false;
		// Edits that insert nothing, such as deletions, skip the check, so deleting can leave text
		// isValid would refuse, with no colour change.
		if (e.text.length() > 0) {
			// The edit is checked as the current text with the insertion spliced in at e.start,
			// replacing the range from e.start to e.end.
			String oldText = text.getText();
			// Same result as the general branch, since the prefix is empty: for "12" with "5"
			// typed at start 0 and end 0, the candidate is "512".
			if (e.start == 0) { 
				isValideValue = this.isValid(e.text + oldText.substring(e.end));
			} else {
			   isValideValue = this.isValid(oldText.substring(0, e.start) + e.text + oldText.substring(e.end));
			}
			if (!isValideValue) {
				e.doit = false;
				text.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
				Display.getCurrent().beep();
				if (this.decorator != null) { 				
					this.decorator.show();
					// The message is null when no subclass constructor set one, as with the
					// no-argument constructor.
					decorator.showHoverText(this.getErrorMessage());
				}
			} else {
				text.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
				if (this.decorator != null) { 				
					this.decorator.hide();
				}
			}
			
		}
	}

	public abstract boolean isValid(String inputToValidate);

	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

}
