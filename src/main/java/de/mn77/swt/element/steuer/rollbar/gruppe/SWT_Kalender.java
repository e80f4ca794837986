/*
 * Wraps an SWT DateTime in calendar style and converts its fields to and from the I_Date, I_Time
 * and I_DateTime types. Each selection in the widget fires the EDIT event to the consumers
 * registered through eGeaendert. Once the widget exists, init5 attaches that listener and presets
 * the value from a no-argument MDateTime.
 */
package de.mn77.swt.element.steuer.rollbar.gruppe;

import de.mn77.base.data.type.datetime.I_Date;
import de.mn77.base.data.type.datetime.I_DateTime;
import de.mn77.base.data.type.datetime.I_Time;
import de.mn77.base.data.type.datetime.MDate;
import de.mn77.base.data.type.datetime.MDateTime;
import de.mn77.base.data.type.datetime.MTime;
import de.mn77.swt.element.A_SWT_Element_Base;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class SWT_Kalender extends A_SWT_Group<DateTime> {

	private enum EVENTS {
		EDIT
	}


	/**
	 * Starts a stand-alone demo of the calendar through A_SWT_Element_Base.start, with the sizes
	 * 150 and 100.
	 */
	public static void main(final String[] args) {
		A_SWT_Element_Base.start(new SWT_Kalender(), 150, 100);
	}


	public void eGeaendert(final Consumer<?> z) {
		this.eventAdd(EVENTS.EDIT, z);
	}

	public I_Date gDatum() {
		// SWT months run from 0 to 11, so one is added: the widget's 0 for January becomes month
		// 1.
		return new MDate(this.swt().getYear(), this.swt().getMonth() + 1, this.swt().getDay());
	}

	public I_Time gZeit() {
		return new MTime(this.swt().getHours(), this.swt().getMinutes(), this.swt().getSeconds());
	}

	/**
	 * Date and time are read in two separate passes over the widget.
	 */
	public I_DateTime gZeitpunkt() {
		return new MDateTime(this.gDatum(), this.gZeit());
	}

	public void sDatum(final I_Date datum) {
		// Set in one call, as GTK refuses an invalid date in between (31 Jan to 29 Feb). The SWT
		// month is zero-based; for example March as 3 is set as 2.
		this.swt().setDate(datum.getYear(), datum.getMonth() - 1, datum.getDay());
	}

	public void sZeit(final I_Time zeit) {
		this.swt().setHours(zeit.getHours());
		this.swt().setMinutes(zeit.getMinutes());
		this.swt().setSeconds(zeit.getSeconds());
	}

	public void sZeitpunkt(final I_DateTime zeit) {
		// The date is set first and the time after it, both taken from the same I_DateTime.
		this.sDatum(zeit.getDate());
		this.sZeit(zeit.getTime());
	}


	@Override
	protected void init5() {
		this.swt().addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {}

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The event carries null as its value, so listeners read the new state through
				// gDatum, gZeit or gZeitpunkt.
				SWT_Kalender.this.eventStart(EVENTS.EDIT, null);
			}
		});
		this.sZeitpunkt(new MDateTime());
	}

	@Override
	protected DateTime rawNew(final Composite basis, final int style) {
		return new DateTime(basis, style);
	}

	@Override
	protected int style5() {
		// CALENDAR makes DateTime show a month grid instead of separate date or time fields.
		return SWT.CALENDAR;
	}
}
