/*
 * Names for the vertical positions; any POSITION can be passed as one.
 */
package de.mn77.base.data.constant.position;

public interface POSITION_V {

	POSITION TOP      = POSITION.TOP;
	POSITION CENTER_2 = POSITION.CENTER_2;
	POSITION BOTTOM   = POSITION.BOTTOM;

}
