/*
 * Read access to a time of day as hours, minutes and seconds.
 */
package de.mn77.base.data.type.datetime;

public interface I_Time {

	int getHours();

	int getMinutes();

	int getSeconds();

}
