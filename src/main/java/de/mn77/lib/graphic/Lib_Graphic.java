package de.mn77.lib.graphic;

import de.mn77.base.data.constant.position.Lib_Position;
import de.mn77.base.data.constant.position.POSITION;

import java.awt.Point;

public class Lib_Graphic {

	/** Top-left point at which an image of the given size sits at 'pos' inside the area */
	public static Point position(final int areaWidth, final int areaHeight, final int imageWidth, final int imageHeight, final POSITION pos) {
		// Integer division rounds toward zero: area 101 and image 30 give 0, 35 or 71; an image
		// wider than the area gives negative values.
		final int x = Lib_Position.selectH(pos, 0, (areaWidth - imageWidth) / 2, areaWidth - imageWidth);
		final int y = Lib_Position.selectV(pos, 0, (areaHeight - imageHeight) / 2, areaHeight - imageHeight);
		return new Point(x, y);
	}

}
