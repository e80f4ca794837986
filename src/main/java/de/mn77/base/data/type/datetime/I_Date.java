/*
 * Read access to a calendar date as year, month and day numbers.
 */
package de.mn77.base.data.type.datetime;

public interface I_Date {

	int getYear();

	/**
	 * 1-12
	 */
	int getMonth();

	int getDay();

}
