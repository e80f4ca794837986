/*
 * Reduces any of the nine grid positions to one axis and picks one of three values by it.
 * getHorizontal and getVertical each fold three positions into an edge and send the middle row or
 * column to CENTER_2. selectH and selectV build on these two to choose among caller-given values.
 */
package de.mn77.base.data.constant.position;

public class Lib_Position {

	/**
	 * LEFT, CENTER_2 or RIGHT
	 */
	public static POSITION_H getHorizontal(final POSITION p) {
		switch(p) {
			case TOP_LEFT:
			case LEFT:
			case BOTTOM_LEFT:
				return POSITION.LEFT;
			case TOP_RIGHT:
			case RIGHT:
			case BOTTOM_RIGHT:
				return POSITION.RIGHT;
			default:
				return POSITION.CENTER_2;
		}
	}

	/**
	 * TOP, CENTER_2 or BOTTOM
	 */
	public static POSITION_V getVertical(final POSITION p) {
		switch(p) {
			case TOP_LEFT:
			case TOP:
			case TOP_RIGHT:
				return POSITION.TOP;
			case BOTTOM_LEFT:
			case BOTTOM:
			case BOTTOM_RIGHT:
				return POSITION.BOTTOM;
			default:
				return POSITION.CENTER_2;
		}
	}

	public static <T> T selectH(final POSITION_H p, final T left, final T center, final T right) {
		// The cast works because POSITION is the only shown implementation; any other POSITION_H
		// object would throw ClassCastException here.
		final POSITION_H h = Lib_Position.getHorizontal((POSITION)p);
		// Example: selectH(BOTTOM_LEFT, "l", "c", "r") gives "l", while TOP and CENTER_2 give "c".
		return h == POSITION.LEFT ? left : h == POSITION.RIGHT ? right : center;
	}

	public static <T> T selectV(final POSITION_V p, final T top, final T center, final T bottom) {
		final POSITION_V v = Lib_Position.getVertical((POSITION)p);
		// Example: selectV(TOP_RIGHT, 1, 2, 3) gives 1, and LEFT gives 2.
		return v == POSITION.TOP ? top : v == POSITION.BOTTOM ? bottom : center;
	}

}
