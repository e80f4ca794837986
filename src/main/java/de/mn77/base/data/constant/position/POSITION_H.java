/*
 * Names for the horizontal positions; any POSITION can be passed as one.
 */
package de.mn77.base.data.constant.position;

public interface POSITION_H {

	POSITION LEFT     = POSITION.LEFT;
	POSITION CENTER_2 = POSITION.CENTER_2;
	POSITION RIGHT    = POSITION.RIGHT;

}
