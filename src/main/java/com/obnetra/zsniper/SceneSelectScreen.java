/*
 * Level-select menu: a tap on one of six tiles picks a scene and opens GunScreen, and the back
 * button or back key returns to MainMenuScreen. Picking a scene makes that scene's Settings flag
 * the only one set. Each flag that differs from the wanted state is flipped, so only changed flags
 * reach a setter. render calls update and then draw, and draw puts the tile artwork and a
 * crosshair that follows the touch over the background.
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

public class SceneSelectScreen implements Screen, ApplicationListener {

	/**
	 * Seconds since this screen was built. Nothing resets it, so the 0.5 s guards only ignore taps
	 * and the back key during the first half-second.
	 */
	float time = 0;

	/**
	 * Crosshair position in guiCam2 coordinates, starting at the origin.
	 */
	Vector3 spritePosition = new Vector3();

	Game game;
	OrthographicCamera guiCam;
	OrthographicCamera guiCam2;
	SpriteBatch batcher;
	SpriteBatch batcher2;
	Rectangle backBounds;
	Rectangle scene1Bounds;
	Rectangle scene2Bounds;
	Rectangle scene3Bounds;
	Rectangle scene4Bounds;
	Rectangle scene5Bounds;
	Rectangle scene6Bounds;

	Vector3 touchPoint;
	DialogListener callback;

	boolean exit;

	public SceneSelectScreen(Game game, DialogListener callback) {
		this.game = game;

		// Both cameras give a fixed 800x480 world with (0, 0) at the bottom-left.
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);
		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();
		backBounds = new Rectangle(0, 0, 116, 120);
		// The tiles form a 2x3 grid of 196x119 boxes: columns at x 204 and 412, rows at y 268, 145
		// and 23 from top to bottom. For example, scene4 covers x 412..608 and y 145..264.
		scene1Bounds = new Rectangle(204, 268, 196, 119);
		scene2Bounds = new Rectangle(412, 268, 196, 119);
		scene3Bounds = new Rectangle(204, 145, 196, 119);
		scene4Bounds = new Rectangle(412, 145, 196, 119);
		scene5Bounds = new Rectangle(204, 23, 196, 119);
		scene6Bounds = new Rectangle(412, 23, 196, 119);

		touchPoint = new Vector3();
		// Catching the Android back key lets handleInput route it to the main menu instead of
		// closing the app.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);

		this.callback = callback;

		exit = false;
	}

	public void update(float deltaTime) {

		if (exit && time > 1.5f) {
			Gdx.app.exit();
		}

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {

			// The touch is turned from screen pixels into the camera's 800x480 world units before
			// the hit tests.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			// The back button leads to MainMenuScreen, unlike the level screen, whose back button
			// leads to GunScreen.
			if (time > 0.5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				game.setScreen(new MainMenuScreen(game, callback));
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(scene1Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				// A setter runs only when its flag is wrong: scene1 receives true if it was false,
				// and every other set flag receives false. Afterward exactly one scene flag is
				// true.
				if (Settings.scene1 == false) {
					Settings.setScene1(!Settings.scene1);
				}
				if (Settings.scene2 == true) {
					Settings.setScene2(!Settings.scene2);
				}
				if (Settings.scene3 == true) {
					Settings.setScene3(!Settings.scene3);
				}
				if (Settings.scene4 == true) {
					Settings.setScene4(!Settings.scene4);
				}
				if (Settings.scene5 == true) {
					Settings.setScene5(!Settings.scene5);
				}
				if (Settings.scene6 == true) {
					Settings.setScene6(!Settings.scene6);
				}
				// The gun choice screen comes next. It gets the same game and callback, which pass
				// along unchanged.
				game.setScreen(new GunScreen(game, callback));
			}

			// The same exclusive selection as the tile above, here making scene2 the only flag
			// set. The four blocks after it follow this pattern for scenes 3 to 6.
			if (time > 0.5 && OverlapTester.pointInRectangle(scene2Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				if (Settings.scene1 == true) {
					Settings.setScene1(!Settings.scene1);
				}
				if (Settings.scene2 == false) {
					Settings.setScene2(!Settings.scene2);
				}
				if (Settings.scene3 == true) {
					Settings.setScene3(!Settings.scene3);
				}
				if (Settings.scene4 == true) {
					Settings.setScene4(!Settings.scene4);
				}
				if (Settings.scene5 == true) {
					Settings.setScene5(!Settings.scene5);
				}
				if (Settings.scene6 == true) {
					Settings.setScene6(!Settings.scene6);
				}
				game.setScreen(new GunScreen(game, callback));
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(scene3Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				if (Settings.scene1 == true) {
					Settings.setScene1(!Settings.scene1);
				}
				if (Settings.scene2 == true) {
					Settings.setScene2(!Settings.scene2);
				}
				if (Settings.scene3 == false) {
					Settings.setScene3(!Settings.scene3);
				}
				if (Settings.scene4 == true) {
					Settings.setScene4(!Settings.scene4);
				}
				if (Settings.scene5 == true) {
					Settings.setScene5(!Settings.scene5);
				}
				if (Settings.scene6 == true) {
					Settings.setScene6(!Settings.scene6);
				}
				game.setScreen(new GunScreen(game, callback));
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(scene4Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				if (Settings.scene1 == true) {
					Settings.setScene1(!Settings.scene1);
				}
				if (Settings.scene2 == true) {
					Settings.setScene2(!Settings.scene2);
				}
				if (Settings.scene3 == true) {
					Settings.setScene3(!Settings.scene3);
				}
				if (Settings.scene4 == false) {
					Settings.setScene4(!Settings.scene4);
				}
				if (Settings.scene5 == true) {
					Settings.setScene5(!Settings.scene5);
				}
				if (Settings.scene6 == true) {
					Settings.setScene6(!Settings.scene6);
				}
				game.setScreen(new GunScreen(game, callback));
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(scene5Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				if (Settings.scene1 == true) {
					Settings.setScene1(!Settings.scene1);
				}
				if (Settings.scene2 == true) {
					Settings.setScene2(!Settings.scene2);
				}
				if (Settings.scene3 == true) {
					Settings.setScene3(!Settings.scene3);
				}
				if (Settings.scene4 == true) {
					Settings.setScene4(!Settings.scene4);
				}
				if (Settings.scene5 == false) {
					Settings.setScene5(!Settings.scene5);
				}
				if (Settings.scene6 == true) {
					Settings.setScene6(!Settings.scene6);
				}
				game.setScreen(new GunScreen(game, callback));
			}

			if (time > 0.5 && OverlapTester.pointInRectangle(scene6Bounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				if (Settings.scene1 == true) {
					Settings.setScene1(!Settings.scene1);
				}
				if (Settings.scene2 == true) {
					Settings.setScene2(!Settings.scene2);
				}
				if (Settings.scene3 == true) {
					Settings.setScene3(!Settings.scene3);
				}
				if (Settings.scene4 == true) {
					Settings.setScene4(!Settings.scene4);
				}
				if (Settings.scene5 == true) {
					Settings.setScene5(!Settings.scene5);
				}
				if (Settings.scene6 == false) {
					Settings.setScene6(!Settings.scene6);
				}
				game.setScreen(new GunScreen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time = time + delta;

		// While the back key is held past the first half-second, MainMenuScreen is opened.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			Assets.playSound(Assets.select);
			game.setScreen(new MainMenuScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn with blending off. Blending is turned back on for the back
		// button and the tile artwork, which sit on top of it.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.background, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.back, 0f, -30f);
		batcher.draw(Assets.scenes, 180f, -10f);
		batcher.end();
		guiCam2.update();

		batcher2.setProjectionMatrix(guiCam2.combined);
		batcher2.enableBlending();
		batcher2.begin();
		// batcher2 took guiCam2's matrix before this call, so the screen-sized projection set here
		// applies from the next frame.
		guiCam2.setToOrtho(false);
		// The crosshair is drawn at the position from the previous frame, offset by 65 on each
		// axis, and only then updated from the current touch.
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
		// Both SpriteBatches hold native GL resources that must be freed explicitly.
		batcher.dispose();
		batcher2.dispose();
	}

	@Override
	public void render(float delta) {
		// Input and screen switching run before drawing in every frame.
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
