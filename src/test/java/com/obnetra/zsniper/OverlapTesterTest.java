/*
 * Checks the hit test's edges on a 116x120 rectangle at the origin: the centre and both corners
 * count, and half a pixel past any side does not.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

public class OverlapTesterTest {
	@Test
	public void pointCountsInsideOrOnTheEdgeOnly () {
		Rectangle back = new Rectangle(0, 0, 116, 120);
		assertTrue(OverlapTester.pointInRectangle(back, 58, 60));
		assertTrue(OverlapTester.pointInRectangle(back, 0, 0));
		// The far corner, at x + width and y + height, still counts as inside.
		assertTrue(OverlapTester.pointInRectangle(back, 116, 120));
		assertFalse(OverlapTester.pointInRectangle(back, 116.5f, 60));
		assertFalse(OverlapTester.pointInRectangle(back, 58, 120.5f));
		assertFalse(OverlapTester.pointInRectangle(back, -0.5f, 60));
		assertFalse(OverlapTester.pointInRectangle(back, 58, -0.5f));
	}
}
