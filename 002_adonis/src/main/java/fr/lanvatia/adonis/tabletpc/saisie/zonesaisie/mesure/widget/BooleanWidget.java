package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Widget decrivant une case a cocher dont le texte ("Oui"/"Non") presente
 * a l'utilisateur ce qu'il a coche.
 * Les touches '1' et '0' cochent et decochent la case.
 */
public class BooleanWidget extends WidgetWrapper {

	private Button control;

	/**
	 * 
	 * @param parent
	 * @param style style SWT ajoute a SWT.CHECK
	 */
	public BooleanWidget(final Composite parent, final int style) {
		// The "1" and "0" keys set the check state directly. The text label is only written here
		// and in fillControl, and the key listener notifies the change itself since setSelection
		// does not fire the selection listener.
		control = new Button(parent, style | SWT.CHECK);

		control.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.character == '1') {
					control.setText("Oui");
					control.setSelection(true);
					fireEvent();
				} else if (e.character == '0') {
					control.setSelection(false);
					control.setText("Non");
					fireEvent();
				}
			}
		});

		control.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				if (control.getSelection()) {
					control.setText("Oui");
				} else {
					control.setText("Non");
				}

				fireEvent();
			}
		});
	}

	@Override
	public void fillControl(final Variable var, final MesureVariable mesureVariable) {
		if (mesureVariable != null && mesureVariable instanceof MesureVariableBooleen) {
			final MesureVariableBooleen old = (MesureVariableBooleen) mesureVariable;
			control.setSelection(old.isValeur());
		} else {
			control.setSelection(false);
			if (var.isValeurDefaut()) {
				control.setSelection(var.isValeurDefaut());
			}
			fireEvent();
		}
		// The "Oui"/"Non" label is synced here because setSelection does not fire the selection
		// listener.
		if (control.getSelection()) {
			control.setText("Oui");
		} else {
			control.setText("Non");
		}
	}

	@Override
	public Control getControl() {
		return control;
	}

	@Override
	public Object getValue() {
		return this.control.getSelection();
	}

	/**
	 * return false car un boolean n'est jamais null
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

}
