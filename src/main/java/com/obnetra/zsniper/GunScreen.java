/*
 * Gun-choice screen on an 800x480 GUI camera. Each frame, render calls update, then draw. update
 * adds the frame time and polls the back key, then tests a new touch against four rectangles.
 * Picking a gun fires the matching callback, makes that gun the only true Settings gun flag,
 * starts the ambience and opens the first scene Settings marks true. The back button or back key
 * returns to SceneSelectScreen. draw paints the menu art, then a crosshair that follows the finger
 * on a second camera.
 */
package com.obnetra.zsniper;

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

public class GunScreen implements Screen, ApplicationListener {
	/**
	 * Seconds since this screen was created, raised in handleInput. Taps and the back key are
	 * ignored until it passes 0.5, so a touch still held from the previous screen doesn't trigger
	 * a choice.
	 */
	float time = 0;
	
	Game game;

	OrthographicCamera guiCam, guiCam2;
	SpriteBatch batcher, batcher2;
	Rectangle backBounds, gun1Bounds, gun2Bounds, gun3Bounds;
	Vector3 touchPoint;
	
	Vector3 spritePosition = new Vector3();
	
	ZombieSniper.DialogListener callback;
	
	boolean exit;
	
	public GunScreen (Game game, ZombieSniper.DialogListener callback) {
		this.game = game;
		
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);
		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();
		// These are in guiCam units. The four rectangles don't overlap; for example, gun1 spans y
		// 299 to 404, gun2 154 to 294 and gun3 7 to 153. So one tap matches at most one of the
		// checks in update.
		backBounds = new Rectangle(0, 0, 116, 120);
		gun1Bounds = new Rectangle(35, 299, 415, 105);
		gun2Bounds = new Rectangle(103, 154, 476, 140);
		gun3Bounds = new Rectangle(182, 7, 587, 146);
		touchPoint = new Vector3();
		
        // The back key is caught so Android doesn't close the activity; handleInput handles it
        // instead.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
        this.callback = callback;
		exit = false;
	}
	
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}


	public void update (float deltaTime) {
		if(exit && time > 1.5){
			Gdx.app.exit();
		}
		
		// This runs before the touch checks, so they compare against a time that already includes
		// this frame.
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels, with y pointing down, into camera units with y
			// pointing up. On an 800x480 display, a tap at (50, 450) becomes (50, 30), which is
			// inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if (time > 0.5f && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.select);
				game.setScreen(new SceneSelectScreen(game, callback));
			}
			if (time > 0.5f && OverlapTester.pointInRectangle(gun1Bounds, touchPoint.x, touchPoint.y)) {
				if(callback != null){
					callback.gun1Start();
				}
				Assets.playSound(Assets.select);
				// Each flag is toggled only if it differs from the target, so afterwards gun1 is
				// true and gun2 and gun3 are false.
				if(Settings.gun1 != true){
					Settings.setGun1(!Settings.gun1);
				}
				if(Settings.gun2 != false){
					Settings.setGun2(!Settings.gun2);
				}
				if(Settings.gun3 != false){
					Settings.setGun3(!Settings.gun3);
				}
				Assets.ambience.play();
				// The first true scene flag wins. If none is true, the screen stays put, but the
				// callback, the sound and the flag changes above have already happened.
				if(Settings.scene1){
					game.setScreen(new Scene1Screen(game, callback));
				}else if(Settings.scene2){
					game.setScreen(new Scene2Screen(game, callback));
				}else if(Settings.scene3){
					game.setScreen(new Scene3Screen(game, callback));
				}else if(Settings.scene4){
					game.setScreen(new Scene4Screen(game, callback));
				}else if(Settings.scene5){
					game.setScreen(new Scene5Screen(game, callback));
				}else if(Settings.scene6){
					game.setScreen(new Scene6Screen(game, callback));
				}
			}
			if (time > 0.5f && OverlapTester.pointInRectangle(gun2Bounds, touchPoint.x, touchPoint.y)) {
				if(callback != null){
					callback.gun2Start();
				}
				Assets.playSound(Assets.select);
				if(Settings.gun1 != false){
					Settings.setGun1(!Settings.gun1);
				}
				if(Settings.gun2 != true){
					Settings.setGun2(!Settings.gun2);
				}
				if(Settings.gun3 != false){
					Settings.setGun3(!Settings.gun3);
				}
				Assets.ambience.play();
				if(Settings.scene1){
					game.setScreen(new Scene1Screen(game, callback));
				}else if(Settings.scene2){
					game.setScreen(new Scene2Screen(game, callback));
				}else if(Settings.scene3){
					game.setScreen(new Scene3Screen(game, callback));
				}else if(Settings.scene4){
					game.setScreen(new Scene4Screen(game, callback));
				}else if(Settings.scene5){
					game.setScreen(new Scene5Screen(game, callback));
				}else if(Settings.scene6){
					game.setScreen(new Scene6Screen(game, callback));
				}
			}
			if (time > 0.5f && OverlapTester.pointInRectangle(gun3Bounds, touchPoint.x, touchPoint.y)) {
				if(callback != null){
					callback.gun3Start();
				}
				Assets.playSound(Assets.select);
				if(Settings.gun1 != false){
					Settings.setGun1(!Settings.gun1);
				}
				if(Settings.gun2 != false){
					Settings.setGun2(!Settings.gun2);
				}
				if(Settings.gun3 != true){
					Settings.setGun3(!Settings.gun3);
				}
				Assets.ambience.play();
				if(Settings.scene1){
					game.setScreen(new Scene1Screen(game, callback));
				}else if(Settings.scene2){
					game.setScreen(new Scene2Screen(game, callback));
				}else if(Settings.scene3){
					game.setScreen(new Scene3Screen(game, callback));
				}else if(Settings.scene4){
					game.setScreen(new Scene4Screen(game, callback));
				}else if(Settings.scene5){
					game.setScreen(new Scene5Screen(game, callback));
				}else if(Settings.scene6){
					game.setScreen(new Scene6Screen(game, callback));
				}
			}
			
        }
	}
	
	private void handleInput (float delta) {
		time = time + delta;
		// isKeyPressed reports the key being held, not just pressed, so the 0.5 s gate is the only
		// thing delaying it after the screen opens.
		if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {
			Assets.playSound(Assets.select);
			game.setScreen(new SceneSelectScreen(game, callback));
		}
	}

	public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // Blending is off for the opaque background and back on for the sprites, which have
        // transparency.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.background, 0, 0);
        batcher.end();
        batcher.enableBlending();
        batcher.begin();
        // The negative y places part of the back art below the bottom edge.
        batcher.draw(Assets.back, 0, -30);
        batcher.draw(Assets.snipers, 10, -10);
        batcher.end();
        guiCam2.update();
        batcher2.setProjectionMatrix(guiCam2.combined);
        batcher2.enableBlending();
        batcher2.begin();
        // setToOrtho(false) fits guiCam2 to the current screen size with its origin at the
        // bottom-left, so the touch unprojected below comes out in screen pixels.
        guiCam2.setToOrtho(false);
        // Subtracting 65, half of the 130-pixel crosshair, centres it on the last touch point.
        batcher2.draw(Assets.crosshair, spritePosition.x - 65, spritePosition.y - 65);
        if(Gdx.input.isTouched()){
       		// The position is updated after the crosshair is drawn, so it shows one frame late.
       		guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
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
		// Only the two batches belong to this screen; Assets owns the textures.
		batcher.dispose();
		batcher2.dispose();
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}


	@Override
	public void hide() {
	}


	@Override
	public void create() {
	}


	/**
	 * A Game drives screens through render(float) above; this no-argument ApplicationListener form
	 * does nothing.
	 */
	@Override
	public void render() {
	}
}
