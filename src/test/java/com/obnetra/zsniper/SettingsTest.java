/*
 * Checks that gun and scene choices persist across starts. flags() reads the in-memory Settings
 * fields and saved() reads the stored preferences, both in the order gun1 to gun3, then scene1 to
 * scene6.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;

import com.obnetra.zsniper.phone.Phone;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	static List<Boolean> flags () {
		return Arrays.asList(Settings.gun1, Settings.gun2, Settings.gun3, Settings.scene1, Settings.scene2,
			Settings.scene3, Settings.scene4, Settings.scene5, Settings.scene6);
	}

	static List<Boolean> saved () {
		String[] keys = {"gun1", "gun2", "gun3", "scene1", "scene2", "scene3", "scene4", "scene5", "scene6"};
		Boolean[] values = new Boolean[keys.length];
		for (int i = 0; i < keys.length; i++)
			values[i] = Settings.prefs.getBoolean(keys[i], false);
		return Arrays.asList(values);
	}

	@Test
	public void savedChoicesAreReadBackWhenTheAppStartsAgain () {
		Phone earlier = new Phone().start();
		Taps.start(earlier);
		Taps.scene(earlier, 4);
		Taps.gun(earlier, 2);
		// A new process holds every flag false until the game reads the store.
		Settings.gun1 = Settings.gun2 = Settings.gun3 = false;
		Settings.scene1 = Settings.scene2 = Settings.scene3 = Settings.scene4 = Settings.scene5 = Settings.scene6 = false;

		Phone phone = new Phone().start();
		// Starting the app again loads gun2 and scene4 back from the store.
		assertEquals(Arrays.asList(false, true, false, false, false, false, true, false, false), flags());

		Taps.start(phone);
		// Picking scene 1 now stores scene1 as true and scene4 as false, while gun2 stays saved.
		Taps.scene(phone, 1);
		assertEquals(Arrays.asList(false, true, false, true, false, false, false, false, false), saved());
	}
}
