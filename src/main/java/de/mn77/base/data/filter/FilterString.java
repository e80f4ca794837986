package de.mn77.base.data.filter;

/**
 * Positions are 1-based, negative ones count from the end (-1 is the last char).
 */
public class FilterString {

	/**
	 * The leading part of s up to the first stop char, including it unless without is true.
	 */
	public static String until(final char[] stopChars, final boolean without, final String s) {
		// The earliest position in s wins, not the order of stopChars: stops '.' and '-' on
		// "a-b.c" give "a-". With no stop char all of s is returned.
		for(int i = 0; i < s.length(); i++)
			for(final char c : stopChars)
				if(s.charAt(i) == c) return s.substring(0, without ? i : i + 1);
		return s;
	}

	/**
	 * @param untilPos true: keeps from the start up to pos; false: keeps from pos to the end.
	 */
	public static String relCut(final String s, final int pos, final boolean untilPos) {
		// For "abcdef", pos 2 gives i 1, so "ab" or "bcdef"; pos -1 gives i 5, so "abcdef" or "f";
		// pos 0 gives "" or all of s.
		final int i = pos < 0 ? s.length() + pos : pos - 1;
		return untilPos
			? s.substring(0, FilterString.iLimit(s, i + 1))
			: s.substring(FilterString.iLimit(s, i));
	}

	public static String replace(final String search, final String replacement, final String s) {
		// Replaces every occurrence; search is taken literally, not as a regex.
		return s.replace(search, replacement);
	}

	public static String removeChars(final char[] chars, final String s) {
		final String remove = new String(chars);
		final StringBuilder sb = new StringBuilder();
		for(final char c : s.toCharArray())
			if(remove.indexOf(c) < 0) sb.append(c);
		return sb.toString();
	}


	/**
	 * Clamps to 0..length, so out-of-range positions cut nothing instead of throwing.
	 */
	private static int iLimit(final String s, final int index) {
		return Math.max(0, Math.min(s.length(), index));
	}

}
