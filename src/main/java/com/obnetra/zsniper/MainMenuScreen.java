/*
 * Shows the main menu on an 800x480 camera and turns taps into actions, with render calling update
 * and then draw each frame. update advances a shared timer through handleInput and then tests each
 * new tap against three rectangles: start opens SceneSelectScreen, rate calls the callback's rate,
 * and exit calls showExt and arms a delayed quit. The back key arms the same quit once the timer
 * passes 1.5 seconds. A second camera and batch draw a crosshair that follows the finger.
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

public class MainMenuScreen implements Screen,ApplicationListener {
	/**
	 * Seconds added up by handleInput, reset to 0 whenever an exit is requested.
	 */
	float time = 0;
	Vector3 spritePosition = new Vector3();
    Game game;
    OrthographicCamera guiCam;  
    OrthographicCamera guiCam2;  
    SpriteBatch batcher;   
    SpriteBatch batcher2;
    Rectangle startBounds;
    Rectangle exitBounds;
    Rectangle rateBounds;
    Vector3 touchPoint;
    ZombieSniper.DialogListener callback;
    /**
     * Once true, update quits the app on the first frame where time exceeds 1.5.
     */
    boolean exit;
    boolean ad;
    
    public MainMenuScreen(Game game, ZombieSniper.DialogListener callback) {
        this.game = game;
        // Both cameras span 800x480 centred at (400,240), so unprojected touches land in the same
        // space as the bound rectangles below.
        guiCam = new OrthographicCamera(800, 480);
        guiCam2 = new OrthographicCamera(800, 480);
        guiCam.position.set(800 / 2,480 / 2, 0);
        guiCam2.position.set(800 / 2,480 / 2, 0);
        batcher = new SpriteBatch();
        batcher2 = new SpriteBatch();
        // Bounds sit slightly off the drawn sprites, for example start is drawn at (10,20) but
        // hit-tested from (19,23) over 360x90.
        startBounds = new Rectangle(19, 23, 360, 90);
        exitBounds = new Rectangle(685, 366, 114, 113);
        rateBounds = new Rectangle(450, 175, 278, 147);
        touchPoint = new Vector3();
        // Catching BACK lets handleInput read it instead of the system closing the app.
        Gdx.input.setCatchBackKey(true);
        this.callback = callback;
        exit = false;
        ad = true;
    }
    
    public void update(float deltaTime) {
    	// Quit once the delay after an exit request has passed
    	if(exit && time > 1.5)
    		Gdx.app.exit();
        // Runs before the tap checks so time already includes this frame's delta.
        handleInput(deltaTime);
        
        if(Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            if(OverlapTester.pointInRectangle(startBounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.select);
                game.setScreen(new SceneSelectScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(rateBounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.select);
                if(callback != null) 
        			callback.rate();
            }
            if(OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.select);
                if(!exit && callback!= null) 
        			callback.showExt();
        		// A second exit tap restarts the countdown, but showExt is skipped because exit is
        		// already true.
        		time = 0;
        		exit = true;
            }
        }
    }

    private void handleInput(float delta) {
    	time += delta;
        // With time starting at 0, BACK is ignored for the first 1.5 seconds and again for 1.5
        // seconds after each request.
        if(Gdx.input.isKeyPressed(Keys.BACK) && time > 1.5) {
            if(callback != null)
      		    callback.showExt();
    		time = 0;
    		exit = true;
        }
     }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        
        // The background is drawn unblended, then blending is turned on so the buttons'
        // transparent pixels show it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.background, 0, 0);
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.start, 10, 20 );
        batcher.draw(Assets.exit, 690, 370 );
        batcher.draw(Assets.rate, 440, 170 );
        batcher.end();
        
        guiCam2.update();
        batcher2.setProjectionMatrix(guiCam2.combined);
        batcher2.enableBlending();
        batcher2.begin();
        
        guiCam2.setToOrtho(false);
        // Uses the position stored on an earlier touched frame, shifted 65 units left and down,
        // e.g. a touch at (400,240) draws at (335,175).
        batcher2.draw(Assets.crosshair,spritePosition.x - 65, spritePosition.y - 65);
        if (Gdx.input.isTouched()) {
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
        batcher.dispose();
        batcher2.dispose();
    }

	@Override
	public void render(float delta) {
		// Input is handled before drawing, so a screen change made by update takes effect before
		// this screen draws again.
		update(delta);
        draw(delta);
	}



	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void create() {
		
	}

	/**
	 * The screen draws through render(float); this no-argument ApplicationListener version does
	 * nothing.
	 */
	@Override
	public void render() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void show() {
		
	}
}
