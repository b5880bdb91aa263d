/*
 * Checks that the main menu's sprite position follows a held finger, flipping the touch y (down
 * from the top) to world y (up from the bottom) on the 480-high surface.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector3;
import com.obnetra.zsniper.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrosshairTest {
	@Test
	public void crosshairFollowsAHeldTouch () {
		Phone phone = new Phone().start();
		MainMenuScreen menu = (MainMenuScreen)phone.screen();
		phone.touch(MotionEvent.ACTION_DOWN, 400, 300);
		phone.frames(0.1f);
		// The touch at y 300 lands at 480 - 300 = 180, and x stays 400.
		assertTrue(new Vector3(400, 180, 0).epsilonEquals(menu.spritePosition, 0.01f));

		phone.touch(MotionEvent.ACTION_MOVE, 420, 260);
		phone.frames(0.1f);
		assertTrue(new Vector3(420, 220, 0).epsilonEquals(menu.spritePosition, 0.01f));
	}
}
