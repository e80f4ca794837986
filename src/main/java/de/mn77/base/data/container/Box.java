/*
 * Holds one value; with READ_ONLY, a second set fails through Err.forbidden, which throws, so the
 * first value stays.
 */
package de.mn77.base.data.container;

import de.mn77.base.data.constant.ACCESS;
import de.mn77.base.error.Err;

/**
 * Holds one value. READ_ONLY allows exactly one set.
 */
public class Box<T> {

	private final ACCESS access;
	private T            value = null;
	private boolean      isSet = false;


	public Box(final ACCESS access) {
		this.access = access;
	}


	public T get() {
		return this.value;
	}

	public void set(final T value) {
		// isSet tracks calls, not the value, so setting null still uses up the single allowed set.
		if(this.access == ACCESS.READ_ONLY && this.isSet) Err.forbidden("Wert ist schon gesetzt!", this.value, value);
		this.value = value;
		this.isSet = true;
	}

}
