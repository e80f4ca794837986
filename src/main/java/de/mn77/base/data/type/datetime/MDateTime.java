/*
 * Holds a date and a time, either given or taken from the current clock.
 */
package de.mn77.base.data.type.datetime;

import java.time.LocalDateTime;

public class MDateTime implements I_DateTime {

	private final I_Date date;
	private final I_Time time;


	/**
	 * Now
	 */
	public MDateTime() {
		// The clock is read once, so the date and the time come from the same instant, even around
		// midnight.
		this(LocalDateTime.now());
	}

	public MDateTime(final I_Date date, final I_Time time) {
		this.date = date;
		this.time = time;
	}

	private MDateTime(final LocalDateTime now) {
		// Only whole seconds are kept; the nanoseconds are dropped.
		this(new MDate(now.getYear(), now.getMonthValue(), now.getDayOfMonth()), new MTime(now.getHour(), now.getMinute(), now.getSecond()));
	}


	@Override
	public I_Date getDate() {
		return this.date;
	}

	@Override
	public I_Time getTime() {
		return this.time;
	}

}
