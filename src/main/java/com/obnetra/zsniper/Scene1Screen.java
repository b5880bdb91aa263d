/*
 * Runs one sniper level on an 800x480 virtual screen. Each frame, render first updates state from
 * touches and the back key, then draws the scene, five zombies, the chosen gun, the rounds left
 * and a crosshair at the last touch. A tap inside a zombie's rectangle marks it dead, and a tap in
 * the firing area plays the gun sound, shows the muzzle flash and spends one of five rounds. The
 * field time restarts with every shot; it gates all input for half a second and also times the
 * magazine refill. Hitting all five zombies opens the win screen, and the back button or back key
 * returns to the gun screen.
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

public class Scene1Screen implements Screen, ApplicationListener
{
	/**
	 * Seconds since construction or the last shot; every tap action and the back key need it above
	 * 0.5.
	 */
	float time = 0;
	/**
	 * Seconds since the last shot, used only to end the muzzle flash after 0.2 s.
	 */
	float time2 = 0;
	int touchX, touchY;
	/**
	 * Crosshair point in guiCam2 coordinates, kept from the last frame the screen was touched.
	 */
	Vector3 spritePosition = new Vector3 ();
	Game game;
	/**
	 * guiCam maps taps into the 800x480 space of the rectangles below; guiCam2 is switched to
	 * window-sized coordinates each frame for the crosshair.
	 */
	OrthographicCamera guiCam, guiCam2;
	SpriteBatch batcher, batcher2;
	/**
	 * Rectangles are x, y, width, height in guiCam units with y up. backBounds spans x 0–116 and y
	 * 0–120, shoot1 starts at x 117 and shoot2 at y 121, so together the firing areas cover the
	 * view except the back-button corner, and a tap there never fires.
	 */
	Rectangle shoot1Bounds, shoot2Bounds, backBounds, zombie1Bounds, 
						zombie2Bounds, zombie3Bounds, zombie4Bounds, zombie5Bounds;
	Vector3 touchPoint;
	ZombieSniper.DialogListener callback;
	/**
	 * bulletN is true once round N is spent; zombieN turns true on a hit and stays true for the
	 * screen's life.
	 */
	boolean exit, muzzle, zombie1, zombie2, zombie3, zombie4, zombie5,
						bullet1, bullet2, bullet3, bullet4, bullet5;

	public Scene1Screen(Game game, ZombieSniper.DialogListener callback)
	{
		this.game = game;
		guiCam = new OrthographicCamera(800, 480);
		guiCam2 = new OrthographicCamera(800, 480);

		guiCam.position.set(800 / 2, 480 / 2, 0);
		guiCam2.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		batcher2 = new SpriteBatch();
		
		shoot1Bounds = new Rectangle(117, 0, 682, 480);
		shoot2Bounds = new Rectangle(0, 121, 800, 359);
		backBounds = new Rectangle(0, 0, 116, 120);
		zombie1Bounds = new Rectangle(20, 186, 33, 95);
		zombie2Bounds = new Rectangle(98, 118, 59, 166);
		zombie3Bounds = new Rectangle(184, 77, 72, 163);
		zombie4Bounds = new Rectangle(393, 179, 50, 92);
		zombie5Bounds = new Rectangle(713, 216, 19, 53);
		
		touchPoint = new Vector3();

		//Disable Android hardware buttons.
    Gdx.input.setCatchBackKey(true);
    // Catching the keys delivers the Android back key to handleInput instead of letting the system
    // close the app.
    Gdx.input.setCatchMenuKey(true);
		this.callback = callback;
        
		exit = false;
		muzzle = false;
		zombie1 = false;
		zombie2 = false;
		zombie3 = false;
		zombie4 = false;
		zombie5 = false;
    
    bullet1 = false;
    bullet2 = false;
    bullet3 = false;
    bullet4 = false;
    bullet5 = false;
	}

	@Override
	public void create()
	{

	}

	/**
	 * Called once per frame before draw. The timed checks here see time from the previous frame,
	 * because handleInput adds deltaTime only afterwards.
	 */
	public void update(float deltaTime)
	{		
		//Switch to Win Screen.
		if (time > .5 && zombie1 && zombie2 
									&& zombie3 && zombie4 && zombie5)
		{
			// Reached only when all five flags are set and 0.5 s have passed since the last shot,
			// so the final shot's sound and flash play before the screen changes.
			Assets.ambience.pause(); // music you are listening to.
			Assets.winSound.play(); // win sound play for feedback.
			
			game.setScreen(new WinScreen(game, callback)); // Actually switch screen.
		}
		// The fifth shot sets bullet5 and resets time, so the magazine refills about 0.4 s later,
		// before the 0.5 s gate lets the next shot through.
		if(time > .4 && bullet5)
    {
    	bullet1 = false;
    	bullet2 = false;
    	bullet3 = false;
    	bullet4 = false;
    	bullet5 = false;
    }
    if(time2 > .2)
    {
    	muzzle = false; // time for muzzle flash until next shot.
    }
    if (exit == true && time > 1.5)
    	Gdx.app.exit();
		
		handleInput(deltaTime);						
		
		if (Gdx.input.justTouched())
		 {
		      // Screen pixels have y pointing down; unprojecting through guiCam turns them into
		      // the y-up 800x480 space of the rectangles, whatever the window size.
		      guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		      if (time > .5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
		      {
		    	  Assets.playSound(Assets.select);
		    	  Assets.ambience.pause();
		    	  if(callback != null)
					{
		    		  callback.level1Back();
					}
		    	  game.setScreen(new GunScreen(game, callback));
		      }
		      
		      // Zombie hits depend only on where the tap lands and on the gate, not on rounds
		      // left, and they are tested before a shot resets time, so one tap both kills and
		      // fires.
		      if (time > .5 && OverlapTester.pointInRectangle(zombie1Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie1 = true;
			  	}
		      if (time > .5 && OverlapTester.pointInRectangle(zombie2Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie2 = true;
			  	}
		      if (time > .5 && OverlapTester.pointInRectangle(zombie3Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie3 = true;
			  	}
		      if (time > .5 && OverlapTester.pointInRectangle(zombie4Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie4 = true;
			  	}
		      if (time > .5 && OverlapTester.pointInRectangle(zombie5Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie5 = true;
			  	}
		      
		      if (time > .5 && OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y))
		      {
		    	  // Resetting time closes the gate, so a tap inside both firing areas fires only
		    	  // once, through this block.
		    	  time = 0;
		    	  
						if(Settings.gun1)Assets.playSound(Assets.sniper1Sound);
						if(Settings.gun2)Assets.playSound(Assets.sniper2Sound);
						if(Settings.gun3)Assets.playSound(Assets.sniper3Sound);
						muzzle = true; // show muzzle flash.
						time2 = 0; // time since last shot.
						
		    	  // Flags are promoted from the highest down so each shot sets exactly one new
		    	  // flag: with rounds 1 and 2 spent, bullet2 sets bullet3 while the later checks
		    	  // only re-set flags already true. The reload sound plays on the fifth shot.
		    	  if(bullet4){
		    		  bullet5 = true;
		    	  	Assets.playSound(Assets.reload);
		    	  }
		    	  if(bullet3){
		    		  bullet4 = true;
		    	  }
		    	  if(bullet2){
		    		  bullet3 = true;
		    	  }
		    	  if(bullet1){
		    		  bullet2 = true;
		    	  }
		    	  bullet1 = true;
		      }
		      
		      if (time > .5 && OverlapTester.pointInRectangle(shoot2Bounds, touchPoint.x, touchPoint.y))
		      {
		    	  // Runs only for taps in shoot2Bounds but not in shoot1Bounds, the strip left of
		    	  // x 117 above the back button; zombie1's rectangle lies there, so hitting it
		    	  // fires through this block.
		    	  time = 0;
		    	  
						if(Settings.gun1)Assets.playSound(Assets.sniper1Sound);
						if(Settings.gun2)Assets.playSound(Assets.sniper2Sound);
						if(Settings.gun3)Assets.playSound(Assets.sniper3Sound);
						muzzle = true; // show muzzle flash.
						time2 = 0; // time since last shot.

		    	  if(bullet4){
		    		  bullet5 = true;
		    	  	Assets.playSound(Assets.reload);
		    	  }
		    	  if(bullet3){
		    		  bullet4 = true;
		    	  }
		    	  if(bullet2){
		    		  bullet3 = true;
		    	  }
		    	  if(bullet1){
		    		  bullet2 = true;
		    	  }
		    	  bullet1 = true;
		      }
		}
	}
    
	/**
	 * Advances both timers, then treats a pressed Android back key like the back button once the
	 * gate is open; callback is optional and skipped when null.
	 */
	private void handleInput(float delta)
	{
		//this counter avoids the button being check immediately after a scene change and exiting the game.
		time+=delta;
		//time since last shot, used for the muzzle flash.
		time2+=delta;
		
		if (time > .5 &&  Gdx.input.isKeyPressed(Keys.BACK))
		{
			Assets.playSound(Assets.select);
			Assets.ambience.pause();
			if(callback != null)
			{
				callback.level1Back();
			}
      game.setScreen(new GunScreen(game, callback));
		}
	}

	@Override
	public void render()
	{
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		// Releases the native resources of the two batches made in the constructor.
		batcher.dispose();
		batcher2.dispose();
	}

	@Override
	public void render(float deltaTime)
	{
		// update runs before draw, so each frame already shows the effects of this frame's taps.
		update(deltaTime);
		draw(deltaTime);
	}

	@Override
	public void show()
	{
	}

	@Override
	public void hide()
	{
	}
	
	/**
	 * Draws in three passes: the background with blending off, then every sprite in one blended
	 * batch, then the crosshair in its own batch and camera. Dead zombie sprites use shifted
	 * positions, for example zombie3 moves from x 180 to 212.
	 */
	public void draw(float deltaTime)
	{
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
// Big Scene picture
		batcher.disableBlending();
		batcher.begin();
			
		// With blending off, the background's alpha is ignored and it simply covers the cleared
		// screen.
		batcher.draw(Assets.scene6, 0, 0);
			
		batcher.end();
		
		// enable blending for back button
		batcher.enableBlending();
		batcher.begin();
			
// back button.
			batcher.draw(Assets.back, 0, -30);

// zombies, dead ones once hit.
		if(!zombie1)
			 	batcher.draw(Assets.zombie3Medium, 20, 180);
			else
				batcher.draw(Assets.zombie3MediumD, 20, 180);
		if(!zombie2)
			 	batcher.draw(Assets.zombie1Large, 100, 110);
			else
				batcher.draw(Assets.zombie1LargeD, 90, 108);
		if(!zombie3)
			 	batcher.draw(Assets.zombie4Large, 180, 70);
			else
				batcher.draw(Assets.zombie4LargeD, 212, 70);
		if(!zombie4)
			 	batcher.draw(Assets.zombie2Medium, 400, 170);
			else
				batcher.draw(Assets.zombie2MediumD, 410, 170);
		if(!zombie5)
			 	batcher.draw(Assets.zombie1Small, 705, 203);
			else
				batcher.draw(Assets.zombie1SmallD, 707, 203);

				//Guns
		if(Settings.gun1){
			// Each gun has its own muzzle offset; the flash is drawn before the gun so the gun
			// sprite overlaps it.
			if(muzzle)
					batcher.draw(Assets.muzzleFlash, 485, 155);
			batcher.draw(Assets.sniper1Game, 400, -10);
		}
		if(Settings.gun2){
			if(muzzle)
					batcher.draw(Assets.muzzleFlash, 470, 160);
			batcher.draw(Assets.sniper2Game, 530, -60);
		}
		if(Settings.gun3){
			if(muzzle)
					batcher.draw(Assets.muzzleFlash, 455, 190);
			batcher.draw(Assets.sniper3Game, 500, -10);
		}

// Bullets not yet used.
		if(!bullet5)
				batcher.draw(Assets.bullet, 110, 0);
		// Round icons sit 20 units apart, from x 190 for round 1 down to x 110 for round 5; each
		// icon hides once spent, so the row empties from the right.
		if(!bullet4)
				batcher.draw(Assets.bullet, 130, 0);
		if(!bullet3)
				batcher.draw(Assets.bullet, 150, 0);
		if(!bullet2)
				batcher.draw(Assets.bullet, 170, 0);
		if(!bullet1)
				batcher.draw(Assets.bullet, 190, 0);
		batcher.end();

//crosshair follows the touch.
		
			guiCam2.update();
			batcher2.setProjectionMatrix(guiCam2.combined);
			batcher2.enableBlending();
			batcher2.begin();
		    // setToOrtho(false) resets guiCam2 to the window size with y up after its old matrix
		    // went to batcher2, so the new projection is used by the unproject below and from the
		    // next frame on.
		    guiCam2.setToOrtho(false);
		    // The crosshair is drawn 65 units left of and below the stored point, which is still
		    // the position from before this frame's touch.
		    batcher2.draw(Assets.crosshair, spritePosition.x-65, spritePosition.y-65);
			if(Gdx.input.isTouched())
			{
				// The point moves only while a finger is down, so the crosshair stays at the last
				// touched spot.
				guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			}
			batcher2.end();
		
	}
}
