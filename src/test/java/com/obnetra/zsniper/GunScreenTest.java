/*
 * Covers the gun picker. Choosing a gun shows one interstitial, stores only that gun's flag,
 * starts the ambience and opens the scene chosen earlier. Its Back button and the Back key both
 * return to the scene picker.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetra.zsniper.phone.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GunScreenTest {
	@Test
	public void gunShowsInterstitialSavesItAloneStartsAmbienceAndOpensSavedScene () {
		Phone phone = Taps.level(2, 1);
		phone.back();
		assertTrue(phone.screen() instanceof GunScreen);
		assertFalse(Assets.ambience.isPlaying());
		// Drains the events logged so far, so the interstitial count below covers only the gun
		// tap.
		phone.events();

		Taps.gun(phone, 3);
		assertEquals(1, Taps.interstitials(phone));
		// The first three saved flags are gun1 to gun3, and only gun3 is true.
		assertEquals(Arrays.asList(false, false, true), SettingsTest.saved().subList(0, 3));
		assertTrue(Assets.ambience.isPlaying());
		assertTrue(phone.screen() instanceof Scene2Screen);
	}

	@Test
	public void backButtonAndKeyReturnToScenePicker () {
		Phone phone = new Phone().start();
		Taps.start(phone);
		Taps.scene(phone, 1);
		Taps.back(phone);
		assertTrue(phone.screen() instanceof SceneSelectScreen);

		Taps.scene(phone, 1);
		phone.back();
		assertTrue(phone.screen() instanceof SceneSelectScreen);
	}
}
