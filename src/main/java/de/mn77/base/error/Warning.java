/*
 * Range checks that print through MOut.warning to standard error; the bounds are inclusive, so
 * ifOver(5, 5) prints nothing.
 */
package de.mn77.base.error;

import de.mn77.base.sys.MOut;

/**
 * Warns only, never throws.
 */
public class Warning {

	public static void ifOver(final double limit, final double value) {
		if(value > limit) MOut.warning("Wert über dem Limit!", limit, value);
	}

	public static void ifOutOfLimit(final double min, final double max, final double value) {
		if(value < min || value > max) MOut.warning("Wert außerhalb der Grenzen!", min, max, value);
	}

}
