/*
 * Copies arrays element by element into new arrays of the same length.
 */
package de.mn77.base.data.convert;

import java.util.Objects;

public class ConvertArray {

	public static int[] toIntArray(final Integer[] a) {
		final int[] erg = new int[a.length];
		// A null element throws NullPointerException when it is unboxed.
		for(int i = 0; i < a.length; i++)
			erg[i] = a[i];
		return erg;
	}

	public static String[] toStringArray(final Object[] a) {
		final String[] erg = new String[a.length];
		for(int i = 0; i < a.length; i++)
			erg[i] = Objects.toString(a[i], null);
		return erg;
	}

}
