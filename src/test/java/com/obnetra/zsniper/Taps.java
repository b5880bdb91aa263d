package com.obnetra.zsniper;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;
import com.obnetra.zsniper.phone.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the finger goes on the 800x480 surface, in window pixels (y down).
 */
final class Taps {
	static final int[][] GUNS = {{242, 129}, {341, 256}, {475, 400}};

	static void start (Phone phone) {
		phone.tap(200, 420);
	}

	/** The back button in the bottom-left corner of every screen but the main menu. */
	static void back (Phone phone) {
		phone.tap(58, 420);
	}

	static void scene (Phone phone, int scene) {
		phone.tap(scene % 2 == 1 ? 302 : 510, new int[] {153, 276, 398}[(scene - 1) / 2]);
	}

	static void gun (Phone phone, int gun) {
		phone.tap(GUNS[gun - 1][0], GUNS[gun - 1][1]);
	}

	/** A started app, walked from the main menu into a level with a gun. */
	static Phone level (int scene, int gun) {
		Phone phone = new Phone().start();
		start(phone);
		scene(phone, scene);
		gun(phone, gun);
		return phone;
	}

	/** The zombies' bounds of the level shown, in order. */
	static List<Rectangle> zombies (Screen level) throws ReflectiveOperationException {
		List<Rectangle> bounds = new ArrayList<>();
		for (int i = 1;; i++) {
			try {
				bounds.add((Rectangle)level.getClass().getDeclaredField("zombie" + i + "Bounds").get(level));
			} catch (NoSuchFieldException last) {
				return bounds;
			}
		}
	}

	static boolean dead (Screen level, int zombie) throws ReflectiveOperationException {
		return level.getClass().getDeclaredField("zombie" + zombie).getBoolean(level);
	}

	static void shoot (Phone phone, Rectangle zombie) {
		phone.tap((int)(zombie.x + zombie.width / 2), Phone.HEIGHT - (int)(zombie.y + zombie.height / 2));
	}

	/** How many interstitials the app showed since the phone last reported. */
	static int interstitials (Phone phone) {
		return phone.events().split("Interstitial.show", -1).length - 1;
	}
}
