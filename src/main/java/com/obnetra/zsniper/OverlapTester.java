package com.obnetra.zsniper;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit test that every screen uses for its buttons, zombies and shoot areas.
 */
public class OverlapTester {
	/**
	 * True when the point lies inside the rectangle or on its edge, as Rectangle.contains counts it.
	 */
	public static boolean pointInRectangle (Rectangle r, float x, float y) {
		return r.contains(x, y);
	}
}
