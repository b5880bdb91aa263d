/*
 * Covers the scene picker. A scene button stores only that scene's flag and opens the gun picker,
 * Back returns to the main menu, and taps in its first half second are ignored.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetra.zsniper.phone.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneSelectScreenTest {
	@Test
	public void sceneButtonSavesThatSceneAloneAndOpensGunPicker () {
		Phone phone = new Phone().start();
		Taps.start(phone);
		Taps.scene(phone, 5);
		phone.back();
		assertTrue(phone.screen() instanceof SceneSelectScreen);

		Taps.scene(phone, 4);
		assertTrue(phone.screen() instanceof GunScreen);
		// Saved flags 3 to 8 are scene1 to scene6, so choosing scene 4 after scene 5 leaves only
		// scene4 true.
		assertEquals(Arrays.asList(false, false, false, true, false, false), SettingsTest.saved().subList(3, 9));
	}

	@Test
	public void backButtonAndKeyReturnToMainMenu () {
		Phone phone = new Phone().start();
		Taps.start(phone);
		Taps.back(phone);
		assertTrue(phone.screen() instanceof MainMenuScreen);

		Taps.start(phone);
		phone.back();
		assertTrue(phone.screen() instanceof MainMenuScreen);
	}

	@Test
	public void tapInTheFirstHalfSecondIsIgnored () {
		Phone phone = new Phone().start();
		// This press on Start opens the picker. The scene tap 0.2 s later falls inside the
		// half-second lock, so the picker stays.
		phone.press(200, 420);
		phone.frames(0.2f);
		Taps.scene(phone, 1);
		assertTrue(phone.screen() instanceof SceneSelectScreen);
	}
}
