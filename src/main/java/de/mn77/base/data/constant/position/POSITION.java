/*
 * Nine positions of a three-by-three grid, read row by row.
 */
package de.mn77.base.data.constant.position;

public enum POSITION implements POSITION_H, POSITION_V, POSITION_STRAIGHT {

	TOP_LEFT,
	TOP,
	TOP_RIGHT,
	LEFT,
	CENTER_2,
	RIGHT,
	BOTTOM_LEFT,
	BOTTOM,
	BOTTOM_RIGHT;

}
