/*
 * Returns the value itself, or the replacement when the value is null.
 */
package de.mn77.base;

public class MN {

	public static <T> T replaceNull(final T value, final T replacement) {
		return value == null ? replacement : value;
	}

}
