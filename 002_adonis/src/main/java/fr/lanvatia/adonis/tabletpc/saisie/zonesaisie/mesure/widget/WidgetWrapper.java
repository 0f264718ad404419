package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;

import java.util.Observable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Control;

/**
 * Base for measurement input widgets. It sends the current value to observers on each change
 * unless ignoreModification is set.
 */
public abstract class WidgetWrapper extends Observable {
	protected boolean ignoreModification = false;

	/**
	 * setChanged is required, or notifyObservers sends nothing.
	 */
	protected void fireEvent() {
		if (!ignoreModification) {
			setChanged();
			notifyObservers(getValue());
		}
	}

	/**
	 * Lets callers fill a control, for example through fillControl, without observers seeing each
	 * intermediate value.
	 */
	public void setIgnoreModification(boolean ignoreModification) {
		this.ignoreModification = ignoreModification;
	}

	public abstract Control getControl();

	public abstract void fillControl(Variable var, MesureVariable mesureVariable);

	public abstract Object getValue();

	public abstract boolean isEmpty();

	/**
	 * Control the keys used to input an integer or a real (number and separator only)
	 * 
	 * @param e
	 *            the key event
	 * @param isReel
	 *            indicates if it is for a real (the decimal separators ',' and '.' are then allowed)
	 */
	protected static void controlKeyCode(KeyEvent e, boolean isReel) {
		// Every key is refused unless it matches the list below.
		e.doit = false;
		// The '-' key is accepted at any caret position; a misplaced minus is only caught when the
		// text is parsed.
		if (((e.character == '-')) || (e.keyCode == SWT.ARROW_RIGHT) || (e.keyCode == SWT.ARROW_DOWN) || (e.keyCode == SWT.ARROW_LEFT) || (e.keyCode == SWT.ARROW_UP) || (e.character == SWT.DEL)
				|| (e.character == SWT.BS) || (e.character >= '0') && (e.character <= '9') || (e.keyCode == SWT.CR) || (e.keyCode == SWT.LF) || (e.keyCode == SWT.TAB)
				|| (e.keyCode == SWT.ALT) || (e.keyCode == SWT.CTRL) /* Control : for CTRLA , CTRLC, CTRLV, .. */|| (e.keyCode == SWT.ESC)
				|| (e.keyCode == SWT.END) /* End */|| (e.keyCode == 1) || (e.keyCode == SWT.KEYPAD_CR) /* Keypad Enter */|| (e.keyCode == SWT.NUM_LOCK) /* Num Lock */|| (e.keyCode == SWT.SHIFT) /* Shift : for Shift+DEL */
				|| (e.keyCode == SWT.CAPS_LOCK) /* Caps Lock */|| (e.keyCode == SWT.HOME) /* Home */|| (e.keyCode == SWT.PAGE_DOWN) /* Img suivante */|| (e.keyCode == SWT.PAGE_UP) /* Img precedente */|| (e.keyCode == SWT.INSERT) /* Insert */) {
			e.doit = true;
		} else if (isReel) {
			if (e.character == ',' || (e.character == '.')) {
				e.doit = true;
			}
		}
	}
}
