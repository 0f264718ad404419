/*
 * Wraps an SWT time picker for entering an hour and minute, and notifies observers through
 * fireEvent on every selection change. fillControl copies the hour and minute of a stored time
 * into the picker. It leaves the picker untouched when the measure is null, of another type, or
 * has no value. getValue rebuilds a Date from the picked hour and minute.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;

import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;

public class HeureWidget extends WidgetWrapper {
	private DateTime control;

	public HeureWidget(Composite parent, int style) {
		// SWT.TIME with SWT.SHORT shows only hours and minutes, so seconds are never entered.
		control = new DateTime(parent, style | SWT.TIME | SWT.SHORT);
		control.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				fireEvent();
			}
		});
	}

	@Override
	public void fillControl(Variable var, MesureVariable mesureVariable) {
		if ((mesureVariable != null) && mesureVariable instanceof MesureVariableHeure) {
			MesureVariableHeure old = (MesureVariableHeure) mesureVariable;
			if (old.getValeur() != null) {
				GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(old.getValeur());
				// HOUR_OF_DAY gives 0 to 23, matching the picker's 24-hour setHours.
				control.setHours(cal.get(GregorianCalendar.HOUR_OF_DAY));
				control.setMinutes(cal.get(GregorianCalendar.MINUTE));
			}
		}
	}

	@Override
	public Control getControl() {
		return control;
	}

	@Override
	public Object getValue() {
		// The calendar starts at the current date and time, and only hour and minute are replaced.
		// Picking 14:05 at 09:30:12 gives today at 14:05:12, carrying over the current seconds and
		// milliseconds.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(GregorianCalendar.HOUR_OF_DAY, control.getHours());
		cal.set(GregorianCalendar.MINUTE, control.getMinutes());
		return cal.getTime();
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

}
