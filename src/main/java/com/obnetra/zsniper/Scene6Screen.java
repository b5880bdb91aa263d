/*
 * Runs one shooting level: the player taps the screen to fire, and must hit eight zombies to win.
 * Each frame, render calls update and then draw. update advances two timers, checks for a win,
 * reloads and the end of the muzzle flash, and then tests the tap against the back button, each
 * zombie's box and the two firing areas. draw reads the flags that update sets: dead or live
 * zombie sprites, the muzzle flash, and which of the five bullet icons still show. Tap coordinates
 * go through guiCam, so every bounds rectangle is in the camera's fixed 800x480 units.
 */
package com.obnetra.zsniper;

import com.obnetra.zsniper.ZombieSniper.DialogListener;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Scene6Screen implements Screen, ApplicationListener {

	/**
	 * Seconds since the screen was built or since the last shot. Taps, the back key and the win
	 * all wait for it to pass 0.5, so each shot starts a half-second cooldown.
	 */
	float time = 0;
	/**
	 * Seconds since the last shot. Its only use is to clear the muzzle flash after 0.2 s.
	 */
	float time2 = 0;

	int touchX;
	int touchY;
	
	/**
	 * Crosshair position in guiCam2 coordinates. It starts at the origin, so before the first
	 * touch the crosshair is drawn at (-65, -65).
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
	DialogListener callback;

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
	boolean bullet1;
	boolean bullet2;
	boolean bullet3;
	boolean bullet4;
	boolean bullet5;
	

	public Scene6Screen(Game game, DialogListener callback) {
		this.game = game;

		// Both cameras show 800x480 centred at (400, 240), so world x runs 0..800 and y runs
		// 0..480 whatever the device size.
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);
		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();

		// Rectangles are (x, y, width, height). shoot1 spans x 117..799 at full height, and shoot2
		// spans y 121..480 at full width, so together they cover everything except the backBounds
		// corner (x 0..116, y 0..120).
		shoot1Bounds = new Rectangle(117, 0, 682, 480);
		shoot2Bounds = new Rectangle(0, 121, 800, 359);
		backBounds = new Rectangle(0, 0, 116, 120);
		zombie1Bounds = new Rectangle(205, 200, 27, 93);
		zombie2Bounds = new Rectangle(111, 130, 48, 149);
		zombie3Bounds = new Rectangle(292, 69, 46, 161);
		zombie4Bounds = new Rectangle(55, 205, 35, 85);
		zombie5Bounds = new Rectangle(347, 247, 18, 58);
		zombie6Bounds = new Rectangle(388, 168, 30, 84);
		zombie7Bounds = new Rectangle(736, 319, 19, 78);
		zombie8Bounds = new Rectangle(417, 97, 66, 155);

		touchPoint = new Vector3();
		// Catching these keys makes the Android back and menu keys reach handleInput instead of
		// closing the app.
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

	public void update(float deltaTime) {

		// The level is won only once all eight zombie flags are set. The time guard delays the
		// switch until half a second after the last shot.
		if (time > 0.5 && zombie1 && zombie2 && zombie3 && zombie4 && zombie5 && zombie6 && zombie7 && zombie8) {
			Assets.ambience.pause();
			Assets.winSound.play();
			game.setScreen(new WinScreen(game, callback));
		}

		// The fifth shot sets bullet5 and resets time. About 0.4 s later all five flags clear, the
		// icons reappear, and this happens before the 0.5 s cooldown lets the next shot through.
		if (time > 0.4 && bullet5) {
			bullet1 = false;
			bullet2 = false;
			bullet3 = false;
			bullet4 = false;
			bullet5 = false;
		}
		
		if (time2 > 0.2) {
			muzzle = false;
		}

		if (exit && time > 1.5f) {
			Gdx.app.exit();
		}

		// The timers advance here, after the checks above, so those checks see the previous
		// frame's values.
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {

			// This converts the touch from screen pixels (y down) into the camera's 800x480 world
			// (y up) so it can be compared with the rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (time > 0.5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				Assets.ambience.pause();
				if (callback != null) {
					callback.level6Back();
				}
				game.setScreen(new GunScreen(game, callback));
			}

			// The zombie tests come before the firing tests because a shot resets time to 0, and
			// that would make each later time > 0.5 guard fail for the same tap. Flags are only
			// ever set here, so a second hit on a zombie changes nothing.
			if (time > 0.5 && OverlapTester.pointInRectangle(zombie1Bounds, touchPoint.x, touchPoint.y)) {
				zombie1 = true;

			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie2Bounds, touchPoint.x, touchPoint.y)) {
				zombie2 = true;
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie3Bounds, touchPoint.x, touchPoint.y)) {
				zombie3 = true;
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie4Bounds, touchPoint.x, touchPoint.y)) {
				zombie4 = true;
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie5Bounds, touchPoint.x, touchPoint.y)) {
				zombie5 = true;
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie6Bounds, touchPoint.x, touchPoint.y)) {
				zombie6 = true;
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie7Bounds, touchPoint.x, touchPoint.y)) {
				zombie7 = true;
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(zombie8Bounds, touchPoint.x, touchPoint.y)) {
				zombie8 = true;
			}

			// A shot restarts both timers. That blocks the shoot2 test just below, so a tap inside
			// both areas (for example (400, 300)) fires only once.
			if (time > 0.5 && OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
				time = 0;
				
				if (Settings.gun1) {
					Assets.playSound(Assets.sniper1Sound);
				}
				if (Settings.gun2) {
					Assets.playSound(Assets.sniper2Sound);
				}
				if (Settings.gun3) {
					Assets.playSound(Assets.sniper3Sound);
				}
				muzzle = true;
				time2 = 0;
				// The flags are tested from bullet4 down to bullet1 so that each shot sets exactly
				// one new flag. Tested upward, a single shot would cascade through all five.
				// Example: with bullet1 and bullet2 set, only bullet3 becomes true.
				if (bullet4) {
					bullet5 = true;
					Assets.playSound(Assets.reload);
				}
				if (bullet3) {
					bullet4 = true;
				}
				if (bullet2) {
					bullet3 = true;
				}
				if (bullet1) {
					bullet2 = true;
				}
				bullet1 = true;
			}

			// This is reached only for taps outside shoot1, meaning x below 117 and y above 120,
			// because a shoot1 hit has already reset time.
			if (time > 0.5 && OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
				time = 0;
				if (Settings.gun1) {
					Assets.playSound(Assets.sniper1Sound);
				}
				if (Settings.gun2) {
					Assets.playSound(Assets.sniper2Sound);
				}
				if (Settings.gun3) {
					Assets.playSound(Assets.sniper3Sound);
				}
				muzzle = true;
				time2 = 0;
				if (bullet4) {
					bullet5 = true;
					Assets.playSound(Assets.reload);
				}
				if (bullet3) {
					bullet4 = true;
				}
				if (bullet2) {
					bullet3 = true;
				}
				if (bullet1) {
					bullet2 = true;
				}
				bullet1 = true;
			}
		}
	}

	private void handleInput(float delta) {
		time = time + delta;
		time2 = time2 + delta;

		// isKeyPressed reports a held key, not a new press, so the 0.5 s guard keeps the key from
		// firing on the first frames.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			Assets.playSound(Assets.select);
			Assets.ambience.pause();
			callback.level6Back();
			game.setScreen(new GunScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn with blending off. Blending is then turned on for everything
		// layered over it.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.scene2, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		
		batcher.draw(Assets.back, 0f, -30f);
		// Each zombie draws its dead variant once its flag is set. Some dead sprites use slightly
		// shifted positions to line up with the live ones.
		if (!zombie1) {
			batcher.draw(Assets.zombie3Medium, 200f, 192f);
		} else {
			batcher.draw(Assets.zombie3MediumD, 200f, 192f);
		}
		
		if (!zombie2) {
			batcher.draw(Assets.zombie1Large, 110f, 107f);
		} else {
			batcher.draw(Assets.zombie1LargeD, 100f, 105f);
		}
		
		if (!zombie3) {
			batcher.draw(Assets.zombie3Large, 280f, 50f);
		} else {
			batcher.draw(Assets.zombie3LargeD, 280f, 50f);
		}
		
		if (!zombie4) {
			batcher.draw(Assets.zombie1Medium, 50f, 193f);
		} else {
			batcher.draw(Assets.zombie1MediumD, 51f, 191f);
		}
		
		if (!zombie5) {
			batcher.draw(Assets.zombie6Small, 340f, 230f);
		} else {
			batcher.draw(Assets.zombie6SmallD, 340f, 230f);
		}
		
		if (!zombie6) {
			batcher.draw(Assets.zombie5Medium, 380f, 160f);
		} else {
			batcher.draw(Assets.zombie5MediumD, 380f, 160f);
		}
		
		if (!zombie7) {
			batcher.draw(Assets.zombie2Medium, 730f, 313f);
		} else {
			batcher.draw(Assets.zombie2MediumD, 732f, 312f);
		}
		
		if (!zombie8) {
			batcher.draw(Assets.zombie4Large, 410f, 80f);
		} else {
			batcher.draw(Assets.zombie4LargeD, 410f, 80f);
		}
		// Each enabled gun flag draws its own rifle sprite and a muzzle-flash position that
		// matches it.
		if (Settings.gun1) {
			if (muzzle) {
				batcher.draw(Assets.muzzleFlash, 485f, 155f);
			}
			batcher.draw(Assets.sniper1Game, 400f, -10f);
		}
		if (Settings.gun2) {
			if (muzzle) {
				batcher.draw(Assets.muzzleFlash, 470f, 160f);
			}
			batcher.draw(Assets.sniper2Game, 530f, -60f);
		}
		
		if (Settings.gun3) {
			if (muzzle) {
				batcher.draw(Assets.muzzleFlash, 455f, 190f);
			}
			batcher.draw(Assets.sniper3Game, 500f, -10f);
		}
		// An icon shows while its flag is false, so icons vanish from x=190 leftward as bullet1 to
		// bullet5 fill in.
		if (!bullet5) {
			batcher.draw(Assets.bullet, 110f, 0f);
		}
		if (!bullet4) {
			batcher.draw(Assets.bullet, 130f, 0f);
		}
		if (!bullet3) {
			batcher.draw(Assets.bullet, 150f, 0f);
		}
		if (!bullet2) {
			batcher.draw(Assets.bullet, 170f, 0f);
		}
		if (!bullet1) {
			batcher.draw(Assets.bullet, 190f, 0f);
		}
		batcher.end();
		guiCam2.update();

		batcher2.setProjectionMatrix(guiCam2.combined);
		batcher2.enableBlending();
		batcher2.begin();
		// batcher2 copied guiCam2's matrix before this call, so the screen-sized projection set
		// here applies from the next frame.
		guiCam2.setToOrtho(false);
		// The crosshair is drawn before spritePosition is updated, so it shows the previous
		// frame's touch position.
		batcher2.draw(Assets.crosshair, spritePosition.x - 65,
				spritePosition.y - 65);

		if (Gdx.input.isTouched()) {
			guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input
					.getY(), 0));
		}

		batcher2.end();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Both SpriteBatches hold native GL resources, which are not released by garbage
		// collection.
		batcher.dispose();
		batcher2.dispose();
	}

	@Override
	public void render(float delta) {
		// update runs first. If it switches screens, this frame's draw still runs on the old
		// screen.
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void show() {

	}

	@Override
	public void create() {

	}

	@Override
	public void render() {
		
	}
}
