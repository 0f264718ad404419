/*
 * Wraps an SWT text field for integer entry. A key listener blocks any key that controlKeyCode
 * does not allow (digits, minus, editing and navigation keys), then beeps and turns the field red.
 * A modify listener parses each edit into the cached value and notifies observers through
 * fireEvent. Text that cannot be parsed is put back to the last good value. fillControl seeds the
 * text from an integer measure, and that setText itself goes through the modify listener.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class EntierWidget extends WidgetWrapper {
	private final Text control;
	/**
	 * Last successfully parsed integer; getValue returns it, so after a rejected edit it still
	 * holds the earlier number.
	 */
	private int value;

	public EntierWidget(Composite parent, int style) {
		// SWT.CENTER is added to whatever style the caller passes.
		control = new Text(parent, style | SWT.CENTER);

		control.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// false means the decimal separators ',' and '.' stay forbidden for integers.
				controlKeyCode(e, false);
				// controlKeyCode clears doit for every key outside its allowed set, which also
				// cancels the keystroke itself.
				if (!e.doit) {
					Display.getCurrent().beep();
					control.setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));
				}
			}
		});

		control.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				try {
					// Start from 0 so empty text and a lone "-" both read as 0.
					int nouvelleValeur = 0;
					if (!isEmpty()) {
						String valeurControle = control.getText();
						if (!valeurControle.equals("-")) {
							// Minus is accepted at any caret position, so text such as "12-3"
							// reaches here and throws, as does a number outside the int range such
							// as "3000000000".
							nouvelleValeur = Integer.parseInt(valeurControle);
						}
					}
					// value is set before fireEvent, because fireEvent passes getValue() to the
					// observers.
					value = nouvelleValeur;
					fireEvent();
				} catch (NumberFormatException e1) {
					// The flag mutes fireEvent while setText below re-enters this listener with
					// the old valid text, so observers are not told about an unchanged value.
					EntierWidget.this.ignoreModification = true;
					// The caret is saved before setText and put back afterwards, so the user keeps
					// typing near the same place.
					final int position = control.getCaretPosition();
					control.setText(value + "");
					control.setSelection(position);
					control.setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));
					EntierWidget.this.ignoreModification = false;
				}
			}
		});

	}

	@Override
	public void fillControl(Variable var, MesureVariable mesureVariable) {
		// Any other measure type, or null, leaves the field unchanged.
		if ((mesureVariable != null) && mesureVariable instanceof MesureVariableEntiere) {
			MesureVariableEntiere mesure = (MesureVariableEntiere) mesureVariable;
			// A stored 0 is shown as "0" except for generator variables counted by increment. For
			// those the field starts blank, which the modify listener still reads as 0.
			if (mesure.getValeur() == 0) {
				if (var instanceof VariableGeneratrice && ((VariableGeneratrice) var).isDenombrementParIncrement()) {
					// For "Denombrement des variables generatrices par increment" the initial value must be empty
					control.setText("");
				} else {
					control.setText(mesure.getValeur() + "");
				}
			} else {
				control.setText(mesure.getValeur() + "");
			}
		}
	}

	@Override
	public Control getControl() {
		return control;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public boolean isEmpty() {
		return control.getText().isEmpty();
	}

}
