/*
 * Plays the six levels through the simulated phone. Shooting every zombie wins, shots spend and
 * refill a five-round magazine, a tap within half a second of a shot fires nothing, and leaving a
 * level shows one interstitial. Zombies are found by reflection, so each level class needs fields
 * zombieNBounds and zombieN numbered from 1.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;
import com.obnetra.zsniper.phone.Phone;
import com.obnetra.zsniper.phone.ShadowGLES20;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	/**
	 * Indexed by scene minus one: each level's screen class and its zombie count.
	 */
	static final Class<?>[] LEVELS = {Scene1Screen.class, Scene2Screen.class, Scene3Screen.class, Scene4Screen.class,
		Scene5Screen.class, Scene6Screen.class};
	static final int[] ZOMBIES = {5, 8, 8, 8, 7, 8};

	/** Round i (1 to 5) is spent while bullet i is set. */
	static int roundsSpent (Scene1Screen level) {
		boolean[] spent = {level.bullet1, level.bullet2, level.bullet3, level.bullet4, level.bullet5};
		int n = 0;
		for (boolean b : spent)
			if (b) n++;
		return n;
	}

	@Test
	public void eachLevelIsWonByShootingAllItsZombies () throws ReflectiveOperationException {
		Phone phone = new Phone().start();
		int programs = ShadowGLES20.programs();
		Taps.start(phone);
		for (int scene = 1; scene <= 6; scene++) {
			Taps.scene(phone, scene);
			Taps.gun(phone, 1);
			Screen level = phone.screen();
			assertEquals(LEVELS[scene - 1], level.getClass());
			List<Rectangle> zombies = Taps.zombies(level);
			assertEquals(ZOMBIES[scene - 1], zombies.size());

			// Win sound plays before this level, so exactly one more is expected once the level is
			// won.
			int wins = phone.plays("winsound.ogg");
			for (int i = 0; i < zombies.size(); i++) {
				assertTrue(Assets.ambience.isPlaying());
				assertEquals(level, phone.screen());
				// Taps.shoot aims at the centre of the bounds, turning world y into window y.
				Taps.shoot(phone, zombies.get(i));
				assertTrue("scene " + scene + " zombie " + (i + 1), Taps.dead(level, i + 1));
			}
			assertTrue(phone.screen() instanceof WinScreen);
			assertFalse(Assets.ambience.isPlaying());
			assertEquals(wins + 1, phone.plays("winsound.ogg"));
			// The win screen takes taps from half a second after it opens.
			phone.frames(0.5f);
			Taps.back(phone);
		}
		// Every screen left on the way has released its batches' shaders: the scene picker shown
		// holds as many as the main menu did.
		assertEquals(programs, ShadowGLES20.programs());
	}

	@Test
	public void shotsSpendTheMagazineAndTheFifthReloads () {
		Phone phone = Taps.level(1, 2);
		Scene1Screen level = (Scene1Screen)phone.screen();
		for (int shot = 1; shot <= 5; shot++) {
			// Each press fires one round: the flash comes on, the gun-2 sound plays once more and
			// one more bullet flag is set. Only the fifth shot plays the reload.
			phone.press(600, 100);
			assertTrue(level.muzzle);
			assertEquals(shot, phone.plays("sniper2sound.mp3"));
			assertEquals(shot, roundsSpent(level));
			assertEquals(shot == 5 ? 1 : 0, phone.plays("reload.ogg"));
			// 0.3 s clears the flash, and 0.4 s more passes the half-second lock before the next
			// shot.
			phone.frames(0.3f);
			assertFalse(level.muzzle);
			phone.frames(0.4f);
		}
		assertEquals(0, roundsSpent(level));
		assertEquals(0, phone.plays("sniper1sound.mp3") + phone.plays("sniper3sound.mp3"));
	}

	@Test
	public void secondTapWithinHalfASecondDoesNotFire () {
		Phone phone = Taps.level(1, 3);
		Scene1Screen level = (Scene1Screen)phone.screen();
		phone.press(600, 100);
		// This tap comes only 0.2 s after the shot, so the tap on zombie 3 is ignored: still one
		// sound, one round spent and the zombie alive.
		phone.frames(0.2f);
		phone.tap(220, 322);
		assertEquals(1, phone.plays("sniper3sound.mp3"));
		assertEquals(1, roundsSpent(level));
		assertFalse(level.zombie3);
	}

	@Test
	public void backInEachLevelShowsInterstitialAndReturnsToGunPicker () {
		Phone phone = new Phone().start();
		Taps.start(phone);
		for (int scene = 1; scene <= 6; scene++) {
			Taps.scene(phone, scene);
			Taps.gun(phone, 1);
			phone.events();
			int shots = phone.plays("sniper1sound.mp3");
			Taps.back(phone);
			assertTrue(phone.screen() instanceof GunScreen);
			assertEquals(1, Taps.interstitials(phone));
			// Leaving fires no shot.
			assertEquals(shots, phone.plays("sniper1sound.mp3"));
			assertFalse(Assets.ambience.isPlaying());

			// Again, but this time leaving by the Back key instead of the on-screen button.
			Taps.gun(phone, 1);
			assertEquals(LEVELS[scene - 1], phone.screen().getClass());
			phone.events();
			phone.back();
			assertTrue(phone.screen() instanceof GunScreen);
			assertEquals(1, Taps.interstitials(phone));
			Taps.back(phone);
		}
	}
}
