/*
 * The three spatial axes, named X, Y and Z.
 */
package de.mn77.base.data.constant;

public enum AXIS {

	X,
	Y,
	Z;

}
