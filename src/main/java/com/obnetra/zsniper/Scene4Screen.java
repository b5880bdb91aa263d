/*
 * Runs one shooting level as a libGDX screen. Each frame, render calls update and then draw.
 * Update advances two timers, handles the back key, and tests a touch against a back button, eight
 * target rectangles and two firing areas. Draw paints the background, each target alive or dead,
 * the chosen gun with its muzzle flash, the unspent rounds and a crosshair. Hitting all eight
 * targets switches to WinScreen, and the back button or key returns to GunScreen.
 */
package com.obnetra.zsniper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Scene4Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since the screen opened or since the last shot; every touch action and the back key
	 * wait until it passes 0.5.
	 */
	float time = 0;
	/**
	 * Seconds since the last shot; update clears the muzzle flash once this passes 0.2.
	 */
	float time2 = 0;
	/**
	 * Crosshair position in guiCam2 coordinates, changed only while the screen is touched.
	 */
	Vector3 spritePosition = new Vector3();
	Game game;
	OrthographicCamera guiCam;
	OrthographicCamera guiCam2;
	SpriteBatch batcher;
	SpriteBatch batcher2;
	Rectangle shoot1Bounds;
	Rectangle shoot2Bounds;
	Rectangle backBounds;
	Rectangle zombie1Bounds;
	Rectangle zombie2Bounds;
	Rectangle zombie3Bounds;
	Rectangle zombie4Bounds;
	Rectangle zombie5Bounds;
	Rectangle zombie6Bounds;
	Rectangle zombie7Bounds;
	Rectangle zombie8Bounds;
	Vector3 touchPoint;
	ZombieSniper.DialogListener callback;
	boolean exit;
	boolean muzzle;
	boolean zombie1;
	boolean zombie2;
	boolean zombie3;
	boolean zombie4;
	boolean zombie5;
	boolean zombie6;
	boolean zombie7;
	boolean zombie8;
	/**
	 * Spent-round flags, filled from bullet1 upward, one per shot.
	 */
	boolean bullet1;
	boolean bullet2;
	boolean bullet3;
	boolean bullet4;
	boolean bullet5;
	int touchY, touchX;

	public Scene4Screen (Game game, ZombieSniper.DialogListener callback) {
		this.game = game;

		// Both cameras span 800x480 and are centred, so all bounds and draw coordinates use that
		// fixed space whatever the window size.
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);
		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();
		shoot1Bounds = new Rectangle(117, 0, 682, 480);
		shoot2Bounds = new Rectangle(0, 121, 800, 359);
		backBounds = new Rectangle(0, 0, 116, 120);
		zombie1Bounds = new Rectangle(170, 116, 33, 95);
		zombie2Bounds = new Rectangle(108, 48, 59, 166);
		zombie3Bounds = new Rectangle(284, 7, 72, 163);
		zombie4Bounds = new Rectangle(483, 109, 50, 92);
		zombie5Bounds = new Rectangle(22, 130, 36, 68);
		zombie6Bounds = new Rectangle(247, 124, 28, 67);
		zombie7Bounds = new Rectangle(368, 139, 16, 54);
		zombie8Bounds = new Rectangle(419, 21, 52, 154);
		touchPoint = new Vector3();

		// Catching the back key stops the system's default back action, so handleInput can treat
		// it as a return to gun selection.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);

		this.callback = callback;

		exit = false;
		muzzle = false;
		zombie1 = false;
		zombie2 = false;
		zombie3 = false;
		zombie4 = false;
		zombie5 = false;
		zombie6 = false;
		zombie7 = false;
		zombie8 = false;
		bullet1 = false;
		bullet2 = false;
		bullet3 = false;
		bullet4 = false;
		bullet5 = false;
	}

	public void update (float deltaTime) {
		// Check for win here: all eight zombies shot
		if (time > .5 && zombie1 && zombie2 && zombie3 && zombie4 && zombie5 && zombie6
			&& zombie7 && zombie8) {
			Assets.ambience.pause();
			Assets.winSound.play();
			game.setScreen(new WinScreen(game, callback));
		}

		// after the fifth shot, refill the magazine
		if (time > 0.4 && bullet5) {
			bullet1 = false;
			bullet2 = false;
			bullet3 = false;
			bullet4 = false;
			bullet5 = false;
		}
		if (time2 > .2)
			muzzle = false;

		// if exit then wait for 1.5 seconds to pass then exit
		if (exit == true && time > 1.5)
			Gdx.app.exit();

		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Unprojecting turns window pixels, whose y grows downward, into the 800x480 camera
			// space used by the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (time > .5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				Assets.ambience.pause();
				if (callback != null) callback.level4Back();
				game.setScreen(new GunScreen(game, callback));
			}

			// The target tests come before the firing-area tests on purpose: a firing area resets
			// time to 0, and any later check with the 0.5 gate would then fail on the same touch.
			if (time > .5 && OverlapTester.pointInRectangle(zombie1Bounds, touchPoint.x, touchPoint.y)) {
				zombie1 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie2Bounds, touchPoint.x, touchPoint.y)) {
				zombie2 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie3Bounds, touchPoint.x, touchPoint.y)) {
				zombie3 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie4Bounds, touchPoint.x, touchPoint.y)) {
				zombie4 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie5Bounds, touchPoint.x, touchPoint.y)) {
				zombie5 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie6Bounds, touchPoint.x, touchPoint.y)) {
				zombie6 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie7Bounds, touchPoint.x, touchPoint.y)) {
				zombie7 = true;
			}

			if (time > .5 && OverlapTester.pointInRectangle(zombie8Bounds, touchPoint.x, touchPoint.y)) {
				zombie8 = true;
			}

			// Together the two firing areas cover roughly the whole screen except the lower-left
			// block held by backBounds, so a tap on the back button does not fire.
			if (time > .5 && OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
				time = 0;

				if (Settings.gun1) Assets.playSound(Assets.sniper1Sound);
				if (Settings.gun2) Assets.playSound(Assets.sniper2Sound);
				if (Settings.gun3) Assets.playSound(Assets.sniper3Sound);

				// SHOOT HERE: show muzzle flash and use up a bullet
				muzzle = true;
				time2 = 0;
				// The flags shift from the highest down, so each shot sets exactly one new flag.
				// For example, with bullet1 and bullet2 set, the shot sets bullet3 only. Testing
				// in the other order would fill all five in one shot.
				if (bullet4) {
					bullet5 = true;
					Assets.playSound(Assets.reload);
				}
				if (bullet3) bullet4 = true;
				if (bullet2) bullet3 = true;
				if (bullet1) bullet2 = true;
				bullet1 = true;

			}

			// A touch inside both areas, such as (400, 300), fires only once, because the block
			// above has already reset time to 0.
			if (time > .5 && OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
				time = 0;

				if (Settings.gun1) Assets.playSound(Assets.sniper1Sound);
				if (Settings.gun2) Assets.playSound(Assets.sniper2Sound);
				if (Settings.gun3) Assets.playSound(Assets.sniper3Sound);
				// SHOOT HERE: show muzzle flash and use up a bullet
				muzzle = true;
				time2 = 0;

				if (bullet4) {
					bullet5 = true;
					Assets.playSound(Assets.reload);
				}
				if (bullet3) bullet4 = true;
				if (bullet2) bullet3 = true;
				if (bullet1) bullet2 = true;
				bullet1 = true;

			}

		}
	}

	private void handleInput (float delta) {

		// The timers advance after update's checks at the top, so those checks see the previous
		// frame's totals.
		time += delta;
		time2 += delta;

		// Keyboard Controls - Back Button: return to gun selection
		if (time > .5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			Assets.playSound(Assets.select);
			Assets.ambience.pause();
			if (callback != null) callback.level4Back();
			game.setScreen(new GunScreen(game, callback));
		}
	}

	public void draw (float delta) {
		// GL20 is for openGl ES 2.0 not ES 1.0 or 1.1
		// Clear screen to red color
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		// Only the colour buffer is cleared; the scene needs no depth buffer.
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// draw the scene background
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is opaque, so blending is switched off for it and switched back on for
		// the sprites drawn over it.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.scene5, 0, 0);
		batcher.end();

		// draw back button on screen
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.back, 0, -30);

		// draw each zombie, alive or dead
		if (!zombie1) {
			batcher.draw(Assets.zombie3Medium, 170, 110);
		} else {
			batcher.draw(Assets.zombie3MediumD, 170, 110);
		}
		if (!zombie2) {
			batcher.draw(Assets.zombie1Large, 110, 40);
		} else {
			// Some dead sprites are drawn at a different position from their live ones, for
			// example (100, 38) instead of (110, 40).
			batcher.draw(Assets.zombie1LargeD, 100, 38);
		}
		if (!zombie3) {
			batcher.draw(Assets.zombie4Large, 280, 0);
		} else {
			batcher.draw(Assets.zombie4LargeD, 312, 0);
		}
		if (!zombie4) {
			batcher.draw(Assets.zombie2Medium, 490, 100);
		} else {
			batcher.draw(Assets.zombie2MediumD, 500, 100);
		}
		if (!zombie5) {
			batcher.draw(Assets.zombie6Small, 20, 130);
		} else {
			batcher.draw(Assets.zombie6SmallD, 20, 130);
		}
		if (!zombie6) {
			batcher.draw(Assets.zombie5Small, 240, 120);
		} else {
			batcher.draw(Assets.zombie5SmallD, 250, 120);
		}
		if (!zombie7) {
			batcher.draw(Assets.zombie2Small, 360, 130);
		} else {
			batcher.draw(Assets.zombie2SmallD, 360, 130);
		}
		if (!zombie8) {
			batcher.draw(Assets.zombie6Large, 400, 10);
		} else {
			batcher.draw(Assets.zombie6LargeD, 400, 10);
		}

		// draw the gun selected in the gun screen
		if (Settings.gun1) {
			if (muzzle) batcher.draw(Assets.muzzleFlash, 485, 155);
			batcher.draw(Assets.sniper1Game, 400, -10);
		}

		if (Settings.gun2) {
			if (muzzle) batcher.draw(Assets.muzzleFlash, 470, 160);
			batcher.draw(Assets.sniper2Game, 530, -60);
		}

		if (Settings.gun3) {
			if (muzzle) batcher.draw(Assets.muzzleFlash, 455, 190);
			batcher.draw(Assets.sniper3Game, 500, -10);
		}

		// Rounds are drawn only while unspent, and bullet1 sits at the right end (x 190), so
		// rounds vanish from right to left.
		if (!bullet5) batcher.draw(Assets.bullet, 110, 0);
		if (!bullet4) batcher.draw(Assets.bullet, 130, 0);
		if (!bullet3) batcher.draw(Assets.bullet, 150, 0);
		if (!bullet2) batcher.draw(Assets.bullet, 170, 0);
		if (!bullet1) batcher.draw(Assets.bullet, 190, 0);

		batcher.end();

		// draw the crosshair at the last touch position
		guiCam2.update();
		batcher2.setProjectionMatrix(guiCam2.combined);
		batcher2.enableBlending();
		batcher2.begin();

		// setToOrtho(false) resizes guiCam2 to the window with its origin at the bottom left, so
		// the crosshair follows window pixels rather than the 800x480 space.
		guiCam2.setToOrtho(false);
		// The crosshair is drawn before spritePosition is updated, so it shows the previous
		// frame's touch, shifted by 65 on each axis.
		batcher2.draw(Assets.crosshair, spritePosition.x - 65, spritePosition.y - 65);
		if (Gdx.input.isTouched()) guiCam2.unproject(spritePosition.set(Gdx.input.getX(),
			Gdx.input.getY(), 0));

		batcher2.end();
	}

	public void pause () {
	}

	public void resume () {
	}

	public void dispose () {
		batcher.dispose();
		batcher2.dispose();
	}

	public void render (float delta) {
		// Updating before drawing means a frame draws the state its own input has just changed.
		update(delta);
		draw(delta);
	}

	public void resize (int width, int height) {
	}

	public void show () {
	}

	public void hide () {
	}

	public void create () {
	}

	public void render () {
	}
}
