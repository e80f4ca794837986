/*
 * Holds a date's three numbers exactly as given; the constructor does no range check, so month 13
 * is kept.
 */
package de.mn77.base.data.type.datetime;

public class MDate implements I_Date {

	private final int year;
	private final int month;
	private final int day;


	/**
	 * @param month 1-12
	 */
	public MDate(final int year, final int month, final int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}


	@Override
	public int getYear() {
		return this.year;
	}

	@Override
	public int getMonth() {
		return this.month;
	}

	@Override
	public int getDay() {
		return this.day;
	}

}
