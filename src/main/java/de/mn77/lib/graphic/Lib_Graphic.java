package de.mn77.lib.graphic;

import de.mn77.base.data.constant.position.Lib_Position;
import de.mn77.base.data.constant.position.POSITION;
import de.mn77.base.data.constant.position.POSITION_H;
import de.mn77.base.data.constant.position.POSITION_V;

import java.awt.Point;

public class Lib_Graphic {

	/** Top-left point at which an image of the given size sits at 'pos' inside the area */
	public static Point position(final int areaWidth, final int areaHeight, final int imageWidth, final int imageHeight, final POSITION pos) {
		final POSITION_H h = Lib_Position.getHorizontal(pos);
		final POSITION_V v = Lib_Position.getVertical(pos);
		final int x = h == POSITION.LEFT ? 0 : h == POSITION.RIGHT ? areaWidth - imageWidth : (areaWidth - imageWidth) / 2;
		final int y = v == POSITION.TOP ? 0 : v == POSITION.BOTTOM ? areaHeight - imageHeight : (areaHeight - imageHeight) / 2;
		return new Point(x, y);
	}

}
