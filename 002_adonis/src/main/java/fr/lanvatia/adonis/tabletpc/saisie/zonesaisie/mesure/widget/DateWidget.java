/*
 * Edits a date measure either as a day-of-year spinner (format "quantieme") or as an SWT DateTime.
 * Both widgets are always created, but listeners, getControl and getValue use only the one chosen
 * by the constructor's format. Arrow keys step the value and Delete/Backspace reset it to today,
 * and each change calls fireEvent. getValue rebuilds a Date by taking the current moment and
 * replacing its date fields with the displayed ones.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Spinner;

public class DateWidget extends WidgetWrapper {
	/**
	 * 24 × 60 × 60 × 1000 milliseconds.
	 */
	private static final int MS_PER_DAY = 86400000;
	
	private final DateTime control;
	private final Spinner dateSpinner;
	private final String formatVar;

	public DateWidget(final Composite parent, final int style, final String format) {

		dateSpinner = new Spinner(parent, SWT.BORDER);
		control = new DateTime(parent, style);
		
		formatVar = format;

		if ( formatVar  != null && !formatVar.isEmpty() && formatVar.equals("quantieme") ) {
			final GregorianCalendar cal = new GregorianCalendar();

			// getMaximum gives the largest day-of-year over all years (366), not the length of the
			// current year.
			final int maxDayOfYear = cal.getMaximum(Calendar.DAY_OF_YEAR);
			final int currentDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

			dateSpinner.setMinimum(1);
			dateSpinner.setMaximum(maxDayOfYear);
			dateSpinner.setSelection(currentDayOfYear);
			dateSpinner.setIncrement(1);

			final Rectangle clientarea = dateSpinner.getParent().getClientArea();
			// Places the spinner at the top-left of its parent's client area.
			dateSpinner.setLocation(clientarea.x, clientarea.y);

			dateSpinner.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent e) {

					// Up/Down keep the spinner's own one-day stepping.
					if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
						e.doit = true;

					} else if (e.keyCode == SWT.DEL || e.keyCode == SWT.BS) {
						// Delete/Backspace do not edit the digits; they reset the spinner to
						// today's day of year and notify listeners.
						e.doit = false;
						
						final GregorianCalendar dateDel = new GregorianCalendar();
						dateSpinner.setSelection(dateDel.get(Calendar.DAY_OF_YEAR));
						fireEvent();
					}
				}
			});

			dateSpinner.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					fireEvent();
				}
			});

		} else {
		
			control.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent e) {

					Date dateToSet = null;

					// Left/Right are cancelled so they do not move between the day, month and year
					// fields.
					if (e.keyCode == SWT.ARROW_LEFT || e.keyCode == SWT.ARROW_RIGHT) {
						e.doit = false;
					} else if (e.keyCode == SWT.ARROW_UP || e.keyCode == SWT.ARROW_DOWN) {
						e.doit = false;
						// récupérer le jour affiché
						long currentDate = DateWidget.this.getValue().getTime();

						if (e.keyCode == SWT.ARROW_UP) {
							// Up/Down shift the displayed date by one day of milliseconds, e.g. Up
							// on 31 January gives 1 February, since the month rolls over in the
							// Date arithmetic.
							currentDate += MS_PER_DAY;
						} else {
							currentDate -= MS_PER_DAY;
						}

						dateToSet = new Date(currentDate);
					} else if (e.keyCode == SWT.DEL || e.keyCode == SWT.BS) {
						dateToSet = new Date();
					}

					if (dateToSet != null) {
						setDateControl(dateToSet);
						fireEvent();
					}
					
				}
			});

			control.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					fireEvent();
				}
			});
		}
	}
	

	/**
	 * Valorise le controle avec la mesure existante, sinon conserve la date affichee
	 */
	@Override
	public void fillControl(final Variable var, final MesureVariable mesureVariable) {

		if (mesureVariable != null && mesureVariable instanceof MesureVariableDate) {
			final MesureVariableDate old = (MesureVariableDate) mesureVariable;

			// An existing date measure with a null value changes nothing and fires nothing. The
			// spinner branch updates silently, while the DateTime branch fires an event.
			if (old.getValeur() != null) {
			
				final String format = var.getFormat();
				final GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(old.getValeur());

				if ( format != null && !format.isEmpty() && format.equals("quantieme") ) {
					dateSpinner.setSelection(cal.get(Calendar.DAY_OF_YEAR));

				} else {
					setDateControl(old.getValeur());
					fireEvent();
				}
			}

		} else {
			// Without a date measure, the displayed date is kept and an event reports it.
			fireEvent();
		}
	}

	@Override
	public Control getControl() {
		if (formatVar != null && !formatVar.isEmpty() && formatVar.equals("quantieme") ) {
			return dateSpinner;
		} else {
			return control;
		}
	}

	@Override
	public Date getValue() {
		// The time of day and, in day-of-year mode, the year come from the current moment. For
		// example, a spinner value of 32 gives 1 February of the current year.
		final GregorianCalendar cal = new GregorianCalendar();

		if (formatVar != null && !formatVar.isEmpty() && formatVar.equals("quantieme")) {
			cal.set(Calendar.DAY_OF_YEAR, dateSpinner.getSelection());
			return cal.getTime();

		} else {
			cal.set(Calendar.DAY_OF_MONTH, control.getDay());
			// DateTime months are zero-based like Calendar.MONTH, so they are copied directly.
			cal.set(Calendar.MONTH, control.getMonth());
			cal.set(Calendar.YEAR, control.getYear());
			return cal.getTime();
		}
	}

	@Override
	public boolean isEmpty() {
		return false; // les controles date ne sont jamais vides
	}
	
	private void setDateControl(Date dateToSet) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(dateToSet);
		// setDate also takes a zero-based month, matching Calendar.MONTH.
		control.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
	}
}
