/*
 * Turns values into text that shows their type, recursing into arrays.
 */
package de.mn77.base.data.convert;

import java.lang.reflect.Array;
import java.util.StringJoiner;

public class ConvertObject {

	/**
	 * Readable text: null, arrays element-wise, strings in quotes, else "Class:toString".
	 */
	public static String toStringIdent(final Object o) {
		if(o == null) return "null";
		if(o instanceof String) return "\"" + o + "\"";
		if(!o.getClass().isArray()) return o.getClass().getSimpleName() + ":" + o;
		final StringJoiner sj = new StringJoiner(", ", "[", "]");
		// Array.get boxes primitive elements, so new int[]{1, 2} gives "[Integer:1, Integer:2]",
		// and nested arrays recurse.
		for(int i = 0; i < Array.getLength(o); i++)
			sj.add(ConvertObject.toStringIdent(Array.get(o, i)));
		return sj.toString();
	}

}
