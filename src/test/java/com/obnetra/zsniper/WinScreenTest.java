/*
 * Covers the win screen, reached by shooting every zombie of scene 1 with gun 1. Its Next button
 * shows an interstitial and returns to the scene picker, and the Back button and the Back key
 * return there too.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.obnetra.zsniper.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinScreenTest {
	static Phone won () throws ReflectiveOperationException {
		Phone phone = Taps.level(1, 1);
		for (Rectangle zombie : Taps.zombies(phone.screen()))
			Taps.shoot(phone, zombie);
		assertTrue(phone.screen() instanceof WinScreen);
		// The win screen takes taps from half a second after it opens.
		phone.frames(0.5f);
		// Drains earlier events so each test counts only what its own taps log.
		phone.events();
		return phone;
	}

	@Test
	public void nextShowsInterstitialAndReturnsToScenePicker () throws ReflectiveOperationException {
		Phone phone = won();
		phone.tap(379, 272);
		assertEquals(1, Taps.interstitials(phone));
		assertTrue(phone.screen() instanceof SceneSelectScreen);
	}

	@Test
	public void backButtonAndKeyReturnToScenePicker () throws ReflectiveOperationException {
		Phone phone = won();
		Taps.back(phone);
		assertTrue(phone.screen() instanceof SceneSelectScreen);

		phone = won();
		phone.back();
		assertTrue(phone.screen() instanceof SceneSelectScreen);
		// Leaving by the Back key shows no interstitial.
		assertEquals(0, Taps.interstitials(phone));
	}
}
