/*
 * Linear search with equals; a null value finds null elements.
 */
package de.mn77.base.data.util;

import java.util.Arrays;

public class Lib_Array {

	public static boolean contains(final Object[] array, final Object value) {
		return Arrays.asList(array).contains(value);
	}

}
