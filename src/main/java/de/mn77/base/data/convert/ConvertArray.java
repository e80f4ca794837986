package de.mn77.base.data.convert;

import java.util.Arrays;
import java.util.Objects;

public class ConvertArray {

	public static int[] toIntArray(final Integer[] a) {
		return Arrays.stream(a).mapToInt(Integer::intValue).toArray();
	}

	public static String[] toStringArray(final Object[] a) {
		return Arrays.stream(a).map(o -> Objects.toString(o, null)).toArray(String[]::new);
	}

}
