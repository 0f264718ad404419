/*
 * Wraps an SWT text field for decimal entry. Keys are filtered as for integers, with ',' and '.'
 * also allowed. Each edit is parsed into the cached value, optionally rounded to a fixed number of
 * decimals, before observers are notified through fireEvent. Unparseable text is replaced by the
 * previous value, with change notification muted during the revert.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class ReelWidget extends WidgetWrapper {
	private final Text control;
	private double value;
	/**
	 * 10 to the power of the decimal count, or 0 when no rounding applies; format 2 gives 100.
	 */
	private final double format10;

	public ReelWidget(Composite parent, int format, int style) {
		if (format > 0) {
			// The power passes through float before being stored as a double.
			format10 = (float) Math.pow(10, format);
		} else {
			format10 = 0;
		}
		control = new Text(parent, style | SWT.CENTER);
		control.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				controlKeyCode(e, true);
				if (!e.doit) {
					Display.getCurrent().beep();
					control.setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));
				}
			}
		});

		control.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				double previous = value;
				try {
					value = 0;
					if (!isEmpty()) {
						String valeurControle = control.getText();
						// A comma is accepted as decimal separator by turning it into a point
						// before parsing.
						valeurControle = valeurControle.replace(',', '.');
						if (!valeurControle.equals("-")) {
							// Parsing via Float and then its string keeps the short decimal form.
							// "0.1" becomes the double 0.1 rather than the widened float
							// 0.10000000149011612.
							Float floatValue = new Float(valeurControle);
							String floatString = floatValue.toString();
							value = new Double(floatString);
							if (format10 > 0) {
								// Rounds half up at the chosen decimal. With format 2, 3.14159
								// gives 314.159, then 314, then 3.14. The rewritten text fires
								// this listener again, where 3.14 rounds to itself.
								double newValue = ((double) Math.round(value * format10)) / format10;
								if (newValue != value) {
									value = newValue;
									control.setText(newValue + "");
								}
							}
						}
					}
					fireEvent();
				} catch (NumberFormatException e1) {
					// previous was captured before value was zeroed, so text such as "1.2.3"
					// restores the last good number instead of 0.
					value = previous;
					// Mutes fireEvent while the nested modify event from setText runs with the
					// restored text.
					ReelWidget.this.ignoreModification = true;
					control.setText(value + "");
					control.setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));
					ReelWidget.this.ignoreModification = false;
				}
			}
		});

	}

	@Override
	public void fillControl(Variable var, MesureVariable mesureVariable) {
		if ((mesureVariable != null) && mesureVariable instanceof MesureVariableReel) {
			MesureVariableReel mesure = (MesureVariableReel) mesureVariable;
			// The double is written in Java's default form, so a whole number shows as e.g. "2.0".
			control.setText(mesure.getValeur() + "");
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
