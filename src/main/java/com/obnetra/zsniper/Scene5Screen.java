/*
 * A libGDX screen for one sniper level in which the player taps seven zombies, with a five-round
 * clip, a muzzle flash and a crosshair that follows the touch. Each frame, render(float) runs
 * update, then draw. update first advances the timers through handleInput, then applies any touch
 * to the zombie, bullet and muzzle flags. draw paints those flags as alive or dead sprites,
 * remaining bullet icons and the flash. The field time is shared by every input check: it restarts
 * at each shot, and touches and the back key are ignored until it passes half a second. Hitting
 * all seven zombies switches to WinScreen, while the back corner or the back key returns to
 * GunScreen.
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

/**
 * Only the Screen methods do work here; the ApplicationListener callbacks create, render() and
 * resize are left empty.
 */
public class Scene5Screen implements Screen, ApplicationListener {    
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
    Vector3 touchPoint;
    ZombieSniper.DialogListener callback;
    
    /**
     * Seconds since the last shot, or since construction before any shot; it starts at 0, so input
     * is ignored for the first half second on the screen.
     */
    float time = 0;
    /**
     * Seconds since the last shot; it drives only the 0.2 s muzzle flash.
     */
    float time2 = 0;
    
    /**
     * Crosshair location in guiCam2 coordinates; it stays at the origin until the first touch, so
     * the crosshair is first drawn at (-65, -65).
     */
    Vector3 spritePosition = new Vector3();
    
    boolean exit;
    boolean muzzle;
    
    /**
     * True once that zombie has been tapped; nothing in this class sets a flag back to false, so a
     * dead zombie stays dead.
     */
    boolean zombie1;
    boolean zombie2;
    boolean zombie3;
    boolean zombie4;
    boolean zombie5;
    boolean zombie6;
    boolean zombie7;
    
    /**
     * True once that round of the clip is fired; bullet1 is fired first and bullet5 last.
     */
    boolean bullet1;
    boolean bullet2;
    boolean bullet3;
    boolean bullet4;
    boolean bullet5;
    
    int touchX;
    int touchY;

    public Scene5Screen (Game game, ZombieSniper.DialogListener callback) {
        this.game = game;
        
        // An 800x480 view centred at (400, 240) maps world units 0..800 by 0..480 onto any device,
        // so the rectangles below are in those units.
        guiCam = new OrthographicCamera(800, 480);
        guiCam2 = new OrthographicCamera(800, 480);
        guiCam.position.set(800 / 2, 480 / 2, 0);
        guiCam2.position.set(800 / 2, 480 / 2, 0);
        batcher = new SpriteBatch();
        batcher2 = new SpriteBatch();

        // The two shoot areas together cover everything except x below 117 with y below 121, which
        // is exactly backBounds, so a tap in the back corner never fires.
        shoot1Bounds = new Rectangle(117, 0, 682, 480);
        shoot2Bounds = new Rectangle(0, 121, 800, 359);
        backBounds = new Rectangle(0, 0, 116, 120);
        touchPoint = new Vector3();
        
        // Each rectangle roughly matches where draw places that zombie's live sprite, e.g. zombie1
        // is drawn at (20, 180) and is hit from (20, 186).
        zombie1Bounds = new Rectangle(20, 186, 33, 95);
        zombie2Bounds = new Rectangle(98, 118, 59, 166);
        zombie3Bounds = new Rectangle(184, 77, 72, 163);
        zombie4Bounds = new Rectangle(393, 179, 50, 92);
        zombie5Bounds = new Rectangle(713, 216, 19, 53);
        zombie6Bounds = new Rectangle(297, 177, 39, 93);
        zombie7Bounds = new Rectangle(490, 165, 45, 95);
        
        // to prevent from going back to android menu instead of activty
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
        
        bullet1 = false;
        bullet2 = false;
        bullet3 = false;
        bullet4 = false;
        bullet5 = false;
    }

    @Override
    public void create () {
        
    }

    @Override
    public void resize (int width, int height) {
    }

    @Override
    public void render () {
        
    }

    @Override
    public void pause () {
    }

    @Override
    public void resume () {
    }

    @Override
    public void dispose () {
        // Releases the two batches created in the constructor.
        batcher.dispose();
        batcher2.dispose();
    }

    @Override
    public void render (float delta) {
        // Updating before drawing lets a touch made this frame show in the same frame.
        update(delta);
        draw(delta);
    }

    @Override
    public void hide () {
    }

    @Override
    public void show () {
    }
    
    public void update (float deltaTime) {
        // The time gate holds the win for half a second after the killing shot, so the last dead
        // sprite is shown before WinScreen replaces this screen.
        if (time > .5 && zombie1 == true && zombie2 == true &&
                zombie3 == true && zombie4 == true && zombie5 == true
                && zombie6 == true && zombie7 == true) {
            Assets.ambience.pause();
            
            Assets.winSound.play();
            
            game.setScreen(new WinScreen(game, callback));
        }
        
        // After the fifth shot the clip refills once 0.4 s has passed; since shooting needs 0.5 s,
        // the refill always lands before the next shot can be fired.
        if (time > .4 && bullet5 == true) {
            bullet1 = false;
            bullet2 = false;
            bullet3 = false;
            bullet4 = false;
            bullet5 = false;
        }
        
        // The flash lasts 0.2 s because time2 is reset to 0 at each shot.
        if (time2 > .2) {
            muzzle = false;
        }
        
        if (exit == true && time > 1.5) {
            Gdx.app.exit();
        }
        
        // Timers advance here, before the touch checks, so the 0.5 s gates see this frame's delta.
        handleInput(deltaTime);
        
        if (Gdx.input.justTouched()) {
            // Unprojecting turns the device's top-left-origin pixel position into the camera's
            // bottom-left-origin 800x480 coordinates.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            if (time > .5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y)) {
                Assets.playSound(Assets.select);
                Assets.ambience.pause();
                if (callback != null) {
                    callback.level5Back();
                }
                game.setScreen(new GunScreen(game, callback));
            }
            
            // Each zombie rectangle lies inside a shoot area, so a hit also fires a shot in the
            // block below, and the zombie checks must come first, before that shot resets time and
            // closes their gate.
            if (time > .5 && OverlapTester.pointInRectangle(zombie1Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie1 = true;
            }
            if (time > .5 && OverlapTester.pointInRectangle(zombie2Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie2 = true;
            }
            if (time > .5 && OverlapTester.pointInRectangle(zombie3Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie3 = true;
            }
            if (time > .5 && OverlapTester.pointInRectangle(zombie4Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie4 = true;
            }
            if (time > .5 && OverlapTester.pointInRectangle(zombie5Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie5 = true;
            }
            if (time > .5 && OverlapTester.pointInRectangle(zombie6Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie6 = true;
            }
            if (time > .5 && OverlapTester.pointInRectangle(zombie7Bounds, touchPoint.x,
                    touchPoint.y)) {
                zombie7 = true;
            }
            

            // shoot
            if (time > .5 && OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x,
                    touchPoint.y)) {
                // Resetting time both starts the half-second cooldown and stops the shoot2 block
                // below from firing a second time for the same tap where the two areas overlap.
                time = 0;
                // The shot sound follows whichever gun flag is set in Settings.
                if (Settings.gun1)
                    Assets.playSound(Assets.sniper1Sound);
                if (Settings.gun2)
                    Assets.playSound(Assets.sniper2Sound);
                if (Settings.gun3)
                    Assets.playSound(Assets.sniper3Sound);
                muzzle = true;
                
                time2 = 0;
                
                // The flags are tested from bullet4 down to bullet1 so each shot adds exactly one
                // flag; e.g. with bullet1 and bullet2 set, only bullet3 becomes new, whereas
                // testing upward would cascade and mark all five in one shot.
                if (bullet4) {
                    bullet5 = true;
                    
                    // The reload sound plays on the fifth shot, which empties the clip.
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
                        
            // This block fires only for taps outside shoot1, that is x below 117 with y at or
            // above 121, since a tap inside shoot1 has already set time to 0.
            if (time > .5 && OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x,
                    touchPoint.y)) {
                time = 0;
                if (Settings.gun1)
                    Assets.playSound(Assets.sniper1Sound);
                if (Settings.gun2)
                    Assets.playSound(Assets.sniper2Sound);
                if (Settings.gun3)
                    Assets.playSound(Assets.sniper3Sound);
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

    private void handleInput(float deltaTime) {
        time += deltaTime;
        time2 += deltaTime;
        
        // back button
        if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            Assets.playSound(Assets.select);
            Assets.ambience.pause();
            if (callback != null) {
                callback.level5Back();
            }
            game.setScreen(new GunScreen(game, callback));
        }
    }

    public void draw (float deltaTime) {
        GL20 gl = Gdx.gl;
        // Clears to red; the opaque background drawn next normally covers it.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();

        batcher.setProjectionMatrix(guiCam.combined);
        
        // image that is part of background (no transparency needed)
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.scene4, 0, 0);
        batcher.end();
        
        // backgrounds needing transparency
        batcher.enableBlending();
        batcher.begin();
        
        batcher.draw(Assets.back, 0, -30);
        
        if (zombie1 == false) {
            batcher.draw(Assets.zombie3Medium, 20, 180);
        }
        else {
            batcher.draw(Assets.zombie3MediumD, 20, 180);
        }
        
        if (zombie2 == false) {
            batcher.draw(Assets.zombie1Large, 100, 110);
        }
        else {
            // Dead sprites use their own offsets, which differ from the live ones for most
            // zombies.
            batcher.draw(Assets.zombie1LargeD, 90, 108);
        }
        
        if (zombie3 == false) {
            batcher.draw(Assets.zombie4Large, 180, 70);
        }
        else {
            batcher.draw(Assets.zombie4LargeD, 212, 70);
        }
        
        if (zombie4 == false) {
            batcher.draw(Assets.zombie2Medium, 400, 170);
        }
        else {
            batcher.draw(Assets.zombie2MediumD, 410, 170);
        }
        
        if (zombie5 == false) {
            batcher.draw(Assets.zombie1Small, 705, 203);
        }
        else {
            batcher.draw(Assets.zombie1SmallD, 707, 203);
        }
        
        if (zombie6 == false) {
            batcher.draw(Assets.zombie1Medium, 295, 170);
        }
        else {
            batcher.draw(Assets.zombie1MediumD, 290, 170);
        }
        
        if (zombie7 == false) {
            batcher.draw(Assets.zombie4Medium, 490, 160);
        }
        else {
            batcher.draw(Assets.zombie4MediumD, 490, 160);
        }

        
        if (Settings.gun1) {
            // The flash is drawn before the gun, so the gun sprite lies over it; each gun has its
            // own flash position.
            if (muzzle == true) {
                batcher.draw(Assets.muzzleFlash, 485, 155);
            }
            
            batcher.draw(Assets.sniper1Game, 400, -10);
        }
        
        if (Settings.gun2) {
            if (muzzle == true) {
                batcher.draw(Assets.muzzleFlash, 470, 160);
            }
            
            batcher.draw(Assets.sniper2Game, 530, -60);
        }
        
        if (Settings.gun3) {
            if (muzzle == true) {
                batcher.draw(Assets.muzzleFlash, 455, 190);
            }
            
            batcher.draw(Assets.sniper3Game, 500, -10);
        }
        
        // bullets
        if (bullet5 == false)
            batcher.draw(Assets.bullet, 110, 0);
        if (bullet4 == false)
            batcher.draw(Assets.bullet, 130, 0);
        if (bullet3 == false)
            batcher.draw(Assets.bullet, 150, 0);
        if (bullet2 == false)
            batcher.draw(Assets.bullet, 170, 0);
        if (bullet1 == false)
            batcher.draw(Assets.bullet, 190, 0);
        
        
        batcher.end();
        
        // have transparency for crosshair
        guiCam2.update();

        batcher2.setProjectionMatrix(guiCam2.combined);
        batcher2.enableBlending();    
        
        batcher2.begin();
        
        // setToOrtho resizes guiCam2 to the window's pixel size with y pointing up. Every later
        // frame's update and unproject therefore use device pixels, not the 800x480 space of
        // guiCam.
        guiCam2.setToOrtho(false);
        
        // The image is shifted 65 units left and down from the stored touch point.
        batcher2.draw(Assets.crosshair, spritePosition.x - 65, spritePosition.y - 65);
        
        // The position is updated after drawing, so the crosshair shows the touch from the
        // previous frame.
        if (Gdx.input.isTouched()) {
            guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
        }
            
        batcher2.end();
    }
}
