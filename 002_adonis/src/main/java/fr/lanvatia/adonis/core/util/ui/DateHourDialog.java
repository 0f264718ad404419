/*
 * Lets the user pick a date, a time, or both, depending on the `DateHourType` given at
 * construction; the result is read through `getDate`. Both pickers start at the current date and
 * time. `save` runs once when the area is built and again on each picker selection, so `date`
 * always mirrors the pickers, whichever button closes the dialog. `setTitle`, `setMessage` and
 * `removeCancelButton` only take effect if called before the dialog is opened, because their
 * fields are read while the shell, content and buttons are being created.
 */
package fr.lanvatia.adonis.core.util.ui;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class DateHourDialog extends Dialog {

	/**
	 * Decides which picker widgets `createDialogArea` builds and which fields `save` copies from
	 * them.
	 */
	public enum DateHourType {
		ONLY_DATE, ONLY_TIME, DATE_AND_TIME;
	}

	/**
	 * Created only for ONLY_DATE and DATE_AND_TIME, and `save` reads it under that same condition,
	 * so a picker left null is never read.
	 */
	private DateTime calendar;
	private DateTime timePicker;
	/**
	 * Null until `createDialogArea` runs its initial `save`.
	 */
	private Date date;

	public Date getDate() {
		return date;
	}

	private final DateHourType type;

	public DateHourDialog(Shell parentShell, DateHourType type) {
		super(parentShell);
		this.type = type;
		setShellStyle(SWT.APPLICATION_MODAL);
	}

	/**
	 * Le titre
	 */
	private String titre = "Date - Heure";

	private String message = "";

	/**
	 * Facultatif, par defaut : false
	 */
	private boolean remove = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// The title is read here, so `setTitle` has no effect once the shell exists.
		shell.setText(titre);
	}

	/**
	 * Creation des boutons
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// When `remove` is true, only OK is shown.
		if (!remove) {
			this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
					false);
		}
	}

	/**
	 * Sauvegarde la date et l'heure des pickers dans le "date".
	 */
	private void save() {
		// Gestion et sauvegarde de la date et de l'heure
		Calendar cal = Calendar.getInstance();

		// `cal` starts at the current instant, so any field not set keeps its present value. With
		// ONLY_TIME, today's date is kept; with ONLY_DATE, the current time of day is kept.
		// Milliseconds are never reset.
		if (type == DateHourType.ONLY_DATE || type == DateHourType.DATE_AND_TIME) {
			// DateTime months are zero-based like Calendar months, so the value is passed through
			// unchanged.
			cal.set(calendar.getYear(), calendar.getMonth(), calendar.getDay());
		}

		if (type == DateHourType.ONLY_TIME || type == DateHourType.DATE_AND_TIME) {
			// HOUR_OF_DAY takes the 0–23 value that the picker returns.
			cal.set(Calendar.HOUR_OF_DAY, timePicker.getHours());
			cal.set(Calendar.MINUTE, timePicker.getMinutes());
			cal.set(Calendar.SECOND, timePicker.getSeconds());
		}

		date = cal.getTime();
	}

	/**
	 * Taille par défaut de la dialog
	 * 
	 * @return
	 */
	@Override
	protected Point getInitialSize() {
		return super.getInitialSize();
	}

	/**
	 * Contenu de la fenêtre
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);

		Label label = new Label(container, SWT.NONE);
		// The message is copied at creation, so later calls to `setMessage` do not update the
		// label.
		label.setText(message);

		if (type == DateHourType.ONLY_DATE || type == DateHourType.DATE_AND_TIME) {
			Group grpCalendar = new Group(container, SWT.NONE);
			grpCalendar.setLayoutData(new GridData(GridData.FILL_BOTH));
			grpCalendar.setText("Date");
			grpCalendar.setLayout(new FillLayout());
			calendar = new DateTime(grpCalendar, SWT.CALENDAR);
			calendar.setYear(Calendar.getInstance().get(Calendar.YEAR));
			calendar.setMonth(Calendar.getInstance().get(Calendar.MONTH));
			calendar.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			calendar.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					save();
				}
			});
		}

		if (type == DateHourType.ONLY_TIME || type == DateHourType.DATE_AND_TIME) {
			Group grpTime = new Group(container, SWT.NONE);
			grpTime.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			grpTime.setText("Time");
			grpTime.setLayout(new FillLayout());
			timePicker = new DateTime(grpTime, SWT.TIME);
			timePicker.setHours(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
			timePicker.setMinutes(Calendar.getInstance().get(Calendar.MINUTE));
			timePicker.setSeconds(Calendar.getInstance().get(Calendar.SECOND));
			timePicker.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					save();
				}
			});
		}

		// This initial save means `getDate` already returns the preset current date and time if
		// the user presses OK without touching a picker.
		save();

		return container;
	}

	public void setTitle(String ttl) {
		this.titre = ttl;
	}

	public void setMessage(String msg) {
		this.message = msg;
	}

	/**
	 * Set la valeur de la variable "remove".
	 * 
	 * @param rmv
	 */
	public void removeCancelButton(boolean rmv) {
		this.remove = rmv;
	}

}
