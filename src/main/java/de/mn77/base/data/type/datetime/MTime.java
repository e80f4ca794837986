/*
 * Holds a time of day exactly as given; nothing is checked, so 25 hours or 61 minutes are kept.
 */
package de.mn77.base.data.type.datetime;

public class MTime implements I_Time {

	private final int hours;
	private final int minutes;
	private final int seconds;


	public MTime(final int hours, final int minutes, final int seconds) {
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
	}


	@Override
	public int getHours() {
		return this.hours;
	}

	@Override
	public int getMinutes() {
		return this.minutes;
	}

	@Override
	public int getSeconds() {
		return this.seconds;
	}

}
