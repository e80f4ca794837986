/*
 * A date paired with a time of day, each behind its interface.
 */
package de.mn77.base.data.type.datetime;

public interface I_DateTime {

	I_Date getDate();

	I_Time getTime();

}
