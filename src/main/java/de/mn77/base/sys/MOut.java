/*
 * Prints its arguments on one line. dev, print and temp write to standard output, error and
 * warning to standard error.
 */
package de.mn77.base.sys;

import java.util.Arrays;

/**
 * Console output. Arguments are joined with ", ", arrays element by element.
 */
public class MOut {

	public static void dev(final Object... o) {
		System.out.println(MOut.iText(o));
	}

	public static void print(final Object... o) {
		System.out.println(MOut.iText(o));
	}

	public static void temp(final Object... o) {
		System.out.println(MOut.iText(o));
	}

	public static void error(final Object... o) {
		System.err.println(MOut.iText(o));
	}

	public static void warning(final Object... o) {
		System.err.println(MOut.iText(o));
	}


	private static String iText(final Object[] o) {
		final String s = Arrays.deepToString(o);
		// deepToString puts brackets around the whole argument array, and cutting the first and
		// last character removes them. So ("a", new int[]{1, 2}) gives "a, [1, 2]", and no
		// arguments give "".
		return s.substring(1, s.length() - 1);
	}

}
