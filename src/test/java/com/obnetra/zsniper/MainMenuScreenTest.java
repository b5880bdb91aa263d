/*
 * Covers the main menu's buttons and the Back key. Start opens the scene picker, and Rate starts a
 * store-page view intent while staying on the menu. Exit or Back shows one interstitial and
 * finishes the activity only after a delay.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obnetra.zsniper.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {
	@Test
	public void startOpensScenePicker () {
		Phone phone = new Phone().start();
		Taps.start(phone);
		assertTrue(phone.screen() instanceof SceneSelectScreen);
	}

	@Test
	public void rateOpensStorePage () {
		Phone phone = new Phone().start();
		phone.tap(589, 232);

		Intent started = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.example.zombiegame", started.getDataString());
		assertTrue(phone.screen() instanceof MainMenuScreen);
	}

	@Test
	public void exitShowsInterstitialOnceAndClosesAfterDelay () {
		Phone phone = new Phone().start();
		phone.events();
		phone.tap(742, 58);
		assertEquals(1, Taps.interstitials(phone));
		assertFalse(phone.activity.isFinishing());

		// Within about a second the delayed exit has finished the activity, with no further
		// interstitial.
		phone.frames(1);
		assertTrue(phone.activity.isFinishing());
		assertEquals(0, Taps.interstitials(phone));
	}

	@Test
	public void backKeyExitsButNotInTheFirstSecondAndAHalf () {
		Phone phone = new Phone().start();
		phone.events();
		// This Back comes right after start and is ignored. Its own second of frames plus 0.6 s
		// puts the next Back past 1.5 s.
		phone.back();
		assertEquals(0, Taps.interstitials(phone));

		phone.frames(0.6f);
		phone.back();
		assertEquals(1, Taps.interstitials(phone));
		assertFalse(phone.activity.isFinishing());
		phone.frames(1);
		assertTrue(phone.activity.isFinishing());
	}
}
