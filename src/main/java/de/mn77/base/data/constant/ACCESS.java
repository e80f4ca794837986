package de.mn77.base.data.constant;

public enum ACCESS {

	/**
	 * FULL lets Box.set be called any number of times.
	 */
	FULL,
	/** Write once */
	READ_ONLY;

}
