/*
 * Shows the level-complete menu on an 800 by 480 camera and leaves for the scene selection screen
 * on a tap or the back key. Each render call runs update, which counts time and handles input,
 * then draw, which paints the menu and a crosshair that follows the finger. Touches and back
 * presses are ignored until half a second has passed. The next button calls the callback's
 * nextLevel first.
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

public class WinScreen implements Screen, ApplicationListener {
	
	float time = 0f;
	Vector3 spritePosition = new Vector3();
	Game game;
	OrthographicCamera guiCam, guiCam2;
	SpriteBatch batcher, batcher2;
	Rectangle backBounds, exitBounds, nextBounds;
	Vector3 touchPoint;	
	ZombieSniper.DialogListener callback;
	
	public WinScreen (Game game, ZombieSniper.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);
		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();
		// Hit areas are in camera units with the origin at bottom left, and none of them overlap.
		backBounds = new Rectangle(0, 0, 116, 120);
		exitBounds = new Rectangle(685, 366, 114, 113);
		nextBounds = new Rectangle(202, 167, 355, 83);
		touchPoint = new Vector3();
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		this.callback = callback;
	}

	@Override
	public void create() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void render() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		batcher.dispose();
		batcher2.dispose();
	}
	
	public void update (float deltaTime) {
		
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// Converts screen pixels (y down) into camera units (y up), so on an 800 by 480
			// display a tap at (50, 430) becomes (50, 50), which lies inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (time > .5f) {
				if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.select);
					game.setScreen(new SceneSelectScreen(game, callback));
				}
			}
			if (time > .5f) {
				if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.select);
					if (callback != null) {
						callback.nextLevel();
					}
					game.setScreen(new SceneSelectScreen(game, callback));
				}
			}
		}
		
	}
	private void handleInput(float delta) {
		// Seconds since this screen was built; at 60 frames per second the half-second gate opens
		// after about 30 frames.
		time +=  delta;
		
		if (time > .5f && Gdx.input.isKeyPressed(Keys.BACK)) {
			Assets.playSound(Assets.select);
			game.setScreen(new SceneSelectScreen(game, callback));
		}
		
	}

	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1,0,0,1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The full-screen background is drawn opaque, then blending is turned back on for the
		// overlays.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.background, 0, 0);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.back, 0, -30);
		batcher.draw(Assets.allZombies, 40, 260);
		batcher.draw(Assets.next, 200, 150);
		batcher.draw(Assets.moreGames, 193, 50);
		batcher.end();
		
		guiCam2.update();
		batcher2.setProjectionMatrix(guiCam2.combined);
		batcher2.enableBlending();
		batcher2.begin();
		guiCam2.setToOrtho(false);
		// Drawn at the previous touch before the position is updated, so the crosshair trails the
		// finger by one frame.
		batcher2.draw(Assets.crosshair, spritePosition.x - 65, spritePosition.y - 65);
		if (Gdx.input.isTouched()) guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		batcher2.end();
	
	}

	@Override
	public void show() {		
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void render(float delta) {
		// If update switches screens, this screen still draws once more in the same frame.
		update(delta);
		draw(delta);
		
	}

}
