/*
 * Runs the third sniper level as a libGDX screen: each frame, update reads touches and the BACK
 * key, then draw renders the result. A touch inside a zombie's rectangle marks that zombie dead
 * for good. A touch in either shooting area fires: it resets the shared timer, plays the selected
 * gun's sound, shows a muzzle flash and spends one of five rounds. Once all eight zombies are dead
 * the ambience pauses and a WinScreen takes over, while the back corner or the BACK key returns to
 * GunScreen. The timer gates nearly every action, so input is ignored for half a second after the
 * screen opens and after each shot.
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

public class Scene3Screen implements Screen, ApplicationListener {

	/**
	 * Seconds since the screen was built or since the last shot. Every touch action, the BACK key
	 * and the win check need it above 0.5, and the reload reset needs it above 0.4.
	 */
	float time=0;
	/**
	 * Seconds since the last shot, used only to end the muzzle flash once it passes 0.2.
	 */
	float time2=0;
	
	/**
	 * Last touch position in guiCam2 coordinates; the crosshair is drawn around it.
	 */
	Vector3 spritePosition = new Vector3();
	OrthographicCamera guiCam;
	OrthographicCamera guiCam2;
	Game game;
	SpriteBatch batcher;
	SpriteBatch batcher2;
	
	/**
	 * Together the two shooting areas cover everything outside the bottom-left corner held by
	 * backBounds. shoot1 spans x 117 to 799 at any height, and shoot2 spans y 121 to 480 at any x,
	 * so a corner touch cannot fire.
	 */
	Rectangle shoot1Bounds;
	Rectangle shoot2Bounds;
	Rectangle backBounds;
	
	/**
	 * Hit areas in guiCam's 800x480 space, placed near where draw puts each living zombie sprite.
	 * Each zombieNBounds pairs with the flag zombieN.
	 */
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
	
	int touchX;
	int touchY;
	
	boolean exit;
	boolean muzzle;
	/**
	 * Each zombie flag turns true once its rectangle is touched and is never cleared here; it
	 * switches that zombie's sprite to the dead version.
	 */
	boolean zombie1;
	boolean zombie2;
	boolean zombie3;
	boolean zombie4;
	boolean zombie5;
	boolean zombie6;
	boolean zombie7;
	boolean zombie8;
	
	/**
	 * Spent-round flags, filled in order from bullet1 to bullet5, one per shot. draw hides one
	 * bullet icon for each flag that is true.
	 */
	boolean bullet1;
	boolean bullet2;
	boolean bullet3;
	boolean bullet4;
	boolean bullet5;	
	
	public Scene3Screen(Game game, ZombieSniper.DialogListener callback) {
		
		this.game = game;
		// Both cameras start as an 800x480 view centred at (400, 240), so world x runs from 0 to
		// 800 and y from 0 to 480, starting at the bottom-left.
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);
		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();
		shoot1Bounds = new Rectangle(117, 0, 682, 480);
		shoot2Bounds = new Rectangle(0, 121, 800, 359);		
		backBounds = new Rectangle(0, 0, 116, 120);
		zombie1Bounds = new Rectangle(205, 140, 27, 93);
		zombie2Bounds = new Rectangle(111, 130, 48, 149);
		zombie3Bounds = new Rectangle(292, 69, 46 , 161);
		zombie4Bounds = new Rectangle(437, 337, 18 , 58);
		zombie5Bounds = new Rectangle(47, 317, 18 , 58);
		zombie6Bounds = new Rectangle(368, 148, 25 , 64);
		zombie7Bounds = new Rectangle(726, 319, 19 , 58);
		zombie8Bounds = new Rectangle(417, 97, 66 , 155);		
		touchPoint = new Vector3();
		
		// Catching BACK stops the key from leaving the app, so handleInput can turn it into a
		// return to GunScreen.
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

	@Override
	public void create() {
		
	}

	@Override
	public void render() {
		
	}

	/**
	 * State is updated before drawing, so a touch shows up in the same frame.
	 */
	@Override
	public void render(float delta) {
		
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Only the two batches are released here; textures and sounds come from Assets.
		batcher.dispose();
		batcher2.dispose();
	}
	
	public void update(float deltaTime) {
		
		
        // When the killing touch also lands in a shooting area, time is reset, so the win screen
        // follows about half a second after that shot.
        if(time > 0.5 && zombie1 && zombie2 && zombie3 && zombie4 && zombie5 && zombie6 && zombie7 && zombie8) {
        	
        	Assets.ambience.pause();
        	Assets.winSound.play();
        	game.setScreen(new WinScreen(game, callback));
        	
        }
        
        // The fifth shot sets bullet5 and resets time. The magazine therefore refills 0.4 s later,
        // before the 0.5 s gate lets the next shot through.
        if(time > 0.4 && bullet5) {
        	
        	bullet1 = false;
    		bullet2 = false;
    		bullet3 = false;
    		bullet4 = false;
    		bullet5 = false;
        	
        }
		
		// time2 restarts with every shot, so the flash lasts about 0.2 s.
		if(time2 > 0.2) {
			
			muzzle = false;
		}
        
        if( exit ) { 
        	if( time > 1.5 ) Gdx.app.exit();
        }
        
        // handleInput adds this frame's delta to both timers, so the checks above see the values
        // from the previous frame.
        handleInput(deltaTime);
        
        if(Gdx.input.justTouched()) {
            
            // Screen pixels are mapped into guiCam's 800x480 space so they can be compared with
            // the fixed rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            // The back corner lies outside both shooting areas, so leaving the level never fires a
            // shot.
            if(time > 0.5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {

            	Assets.playSound(Assets.select);
            	Assets.ambience.pause();
            	if( callback != null ) {
            		callback.level3Back();
            	}
                game.setScreen(new GunScreen(game, callback));
            }               
            
            // Zombie tests run before the shot tests, which reset time. Placed after them, every
            // hit would fail its time > 0.5 check.
            if(time > 0.5 && OverlapTester.pointInRectangle(zombie1Bounds, touchPoint.x, touchPoint.y)) {
            	
            	zombie1 = true;
            }
            
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie2Bounds, touchPoint.x, touchPoint.y)) {
            	
        	   zombie2 = true;
           }
           
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie3Bounds, touchPoint.x, touchPoint.y)) {
           	
        	   zombie3 = true;
           }
           
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie4Bounds, touchPoint.x, touchPoint.y)) {
              	
        	   zombie4 = true;
           }
           
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie5Bounds, touchPoint.x, touchPoint.y)) {
              	
        	   zombie5 = true;
           }
           
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie6Bounds, touchPoint.x, touchPoint.y)) {
             	
        	   zombie6 = true;
           }
           
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie7Bounds, touchPoint.x, touchPoint.y)) {
              	
        	   zombie7 = true;
           }
           
           if(time > 0.5 && OverlapTester.pointInRectangle(zombie8Bounds, touchPoint.x, touchPoint.y)) {
             	
        	   zombie8 = true;
           }
           
           
            
            
           // A touch where shoot1 and shoot2 overlap fires only once: this block sets time to 0,
           // so the shoot2 test below fails its 0.5 check.
           if(time > 0.5 && OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y)) {
        	   
        	   time = 0;
        	   
        	   // Each gun flag that is set plays its own sound.
        	   if(Settings.gun1) Assets.playSound(Assets.sniper1Sound);
        	   if(Settings.gun2) Assets.playSound(Assets.sniper2Sound);
        	   if(Settings.gun3) Assets.playSound(Assets.sniper3Sound);
        	   
        	   muzzle = true;
        	   time2 = 0;
        	   
        	   // each shot uses up one more bullet; the fifth triggers a reload
        	   if(bullet4) {
        		   
        		   bullet5 = true;
        		   Assets.playSound(Assets.reload);
        	   }
        	   
        	   // The flags are tested from bullet4 down to bullet1 so that one shot raises the
        	   // count by exactly one. For example, with bullet1 and bullet2 set, bullet3 becomes
        	   // true, and bullet2 and bullet1 are simply set again. Testing upward would let
        	   // bullet1 set bullet2 and then bullet3 in the same shot.
        	   if(bullet3) {
        		   
        		   bullet4 = true;
        	   }
        	   
        	   if(bullet2) {
        		   
        		   bullet3 = true;
        	   }
        	   
        	   if(bullet1) {
        		   
        		   bullet2 = true;
        	   }
        	   
        	   bullet1 = true;
        	   
        	   
           }
            
          if(time > 0.5 && OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y)) {
        	  
        	  // Same shot handling as above, for touches in shoot2 that missed shoot1.
        	  time = 0;
        	  
        	  if(Settings.gun1) Assets.playSound(Assets.sniper1Sound);
        	  if(Settings.gun2) Assets.playSound(Assets.sniper2Sound);
        	  if(Settings.gun3) Assets.playSound(Assets.sniper3Sound);     	  
        	  
        	  muzzle = true;
        	  time2 = 0;
        	  
        	  if(bullet4) {
        		   
        		   bullet5 = true;
        		   Assets.playSound(Assets.reload);
        	   }
        	   
        	   if(bullet3) {
        		   
        		   bullet4 = true;
        	   }
        	   
        	   if(bullet2) {
        		   
        		   bullet3 = true;
        	   }
        	   
        	   if(bullet1) {
        		   
        		   bullet2 = true;
        	   }
        	   
        	   bullet1 = true;
           }           
            
            
            
                       
           }            
        }
	
	private void handleInput(float delta) {
		
		// Both timers advance here, once per update call.
		time += delta; 
		time2 += delta;
		
		
		// Same exit path as a touch on the back corner: play the sound, pause the ambience, notify
		// the callback when one is set, then switch to GunScreen.
		if(time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {

			Assets.playSound(Assets.select);
			Assets.ambience.pause();
			if( callback != null ) {
				callback.level3Back();
			}
			game.setScreen(new GunScreen(game, callback));
		}
	}
	
	public void draw(float delta) {
		
		GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
	    
		// The background is drawn with blending off; blending is then turned back on for the
		// sprites layered over it.
		batcher.disableBlending();
	    batcher.begin();
	    
	    batcher.draw(Assets.scene3, 0, 0);
	    batcher.end();
	    
	    batcher.enableBlending();
	    batcher.begin();
	    
	    batcher.draw(Assets.back, 0, -30);
	    
	    // Some dead sprites use slightly shifted coordinates. For example, zombie2 moves from
	    // (110, 107) to (100, 105).
	    if(!zombie1) batcher.draw(Assets.zombie3Medium, 200, 132);
	    else  		 batcher.draw(Assets.zombie3MediumD, 200, 132);
	    
	    if(!zombie2) batcher.draw(Assets.zombie1Large, 110, 107);
	    else 		 batcher.draw(Assets.zombie1LargeD, 100, 105);
	    
	    if(!zombie3) batcher.draw(Assets.zombie3Large, 280, 50);
	    else 		 batcher.draw(Assets.zombie3LargeD, 280, 50);
	    
	    if(!zombie4) batcher.draw(Assets.zombie1Small, 430, 333);
	    else 		 batcher.draw(Assets.zombie1SmallD, 431, 331);
	    
	    if(!zombie5) batcher.draw(Assets.zombie6Small, 40, 300);
	    else 		 batcher.draw(Assets.zombie6SmallD, 40, 300);
	    
	    if(!zombie6) batcher.draw(Assets.zombie5Small, 360, 140);
	    else 		 batcher.draw(Assets.zombie5SmallD, 360, 140);
	    
	    if(!zombie7) batcher.draw(Assets.zombie2Small, 720, 313);
	    else 		 batcher.draw(Assets.zombie2SmallD, 722, 312);
	    
	    if(!zombie8) batcher.draw(Assets.zombie4Large, 410, 80);
	    else 		 batcher.draw(Assets.zombie4LargeD, 410, 80);
	    
	    // The muzzle flash is drawn before the gun so the gun sits on top, and each gun has its
	    // own flash position.
	    if(Settings.gun1) {
	    	if(muzzle) {
	    		
	    		batcher.draw(Assets.muzzleFlash, 485, 155);
	    	}
	    	batcher.draw(Assets.sniper1Game, 400, -10);
	    }
	    if(Settings.gun2) {
	    	
	    	if(muzzle) {
	    		
	    		batcher.draw(Assets.muzzleFlash, 470, 160);
	    	}
	    	batcher.draw(Assets.sniper2Game, 530, -60);
	    }
	    if(Settings.gun3) {
	    	
	    	if(muzzle) {
	    		
	    		batcher.draw(Assets.muzzleFlash, 455, 190);
	    	}
	    	batcher.draw(Assets.sniper3Game, 500, -10);
	    }
	    
	    
	    
	    // Icons disappear right to left as rounds are spent: bullet1 hides the icon at x 190
	    // first, and bullet5 hides the one at x 110.
	    if(!bullet5)  				   batcher.draw(Assets.bullet, 110, 0);
	    if(!bullet4)  				   batcher.draw(Assets.bullet, 130, 0);
	    if(!bullet3)  				   batcher.draw(Assets.bullet, 150, 0);
	    if(!bullet2)  				   batcher.draw(Assets.bullet, 170, 0);
	    if(!bullet1)  				   batcher.draw(Assets.bullet, 190, 0);
	    
	    
	    
	    batcher.end();
	    
	    guiCam2.update();
	    batcher2.setProjectionMatrix(guiCam2.combined);
	    
	    batcher2.enableBlending();
	    batcher2.begin();
	    // setToOrtho resizes guiCam2 to the window size, so the crosshair and its unproject use
	    // window-sized coordinates rather than guiCam's fixed 800x480.
	    guiCam2.setToOrtho(false);
	    
	    // The crosshair is drawn 65 units down and left of the stored point, using the position
	    // from an earlier frame; the update below takes effect next frame.
	    batcher2.draw(Assets.crosshair, spritePosition.x - 65, spritePosition.y - 65);
	    
	    // Holding a touch moves the crosshair continuously, unlike the shot logic, which reacts
	    // only to new touches.
	    if(Gdx.input.isTouched()) {
	    	guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	    	
	    }
	    batcher2.end();
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

}
