package de.mn77.base.data.constant.position;

public class Lib_Position {

	/**
	 * LEFT, CENTER_2 or RIGHT
	 */
	public static POSITION_H getHorizontal(final POSITION p) {
		return switch(p) {
			case TOP_LEFT, LEFT, BOTTOM_LEFT -> POSITION.LEFT;
			case TOP_RIGHT, RIGHT, BOTTOM_RIGHT -> POSITION.RIGHT;
			default -> POSITION.CENTER_2;
		};
	}

	/**
	 * TOP, CENTER_2 or BOTTOM
	 */
	public static POSITION_V getVertical(final POSITION p) {
		return switch(p) {
			case TOP_LEFT, TOP, TOP_RIGHT -> POSITION.TOP;
			case BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT -> POSITION.BOTTOM;
			default -> POSITION.CENTER_2;
		};
	}

	public static <T> T selectH(final POSITION_H p, final T left, final T center, final T right) {
		final POSITION_H h = Lib_Position.getHorizontal((POSITION)p);
		return h == POSITION.LEFT ? left : h == POSITION.RIGHT ? right : center;
	}

	public static <T> T selectV(final POSITION_V p, final T top, final T center, final T bottom) {
		final POSITION_V v = Lib_Position.getVertical((POSITION)p);
		return v == POSITION.TOP ? top : v == POSITION.BOTTOM ? bottom : center;
	}

}
