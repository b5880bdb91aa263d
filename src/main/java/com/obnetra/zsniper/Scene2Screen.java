/*
 * Runs the second sniper level, with the same loop as the first but eight zombies over a different
 * background. Each frame, update reads the back key and taps and then draw paints the result. A
 * tap marks any zombie whose rectangle contains it as dead, and a tap in the firing area spends
 * one of five rounds and flashes the muzzle. The shared timer time restarts on each shot and holds
 * off every input for 0.5 s. The win screen opens only when all eight zombies are hit, and back
 * returns to the gun screen after notifying the callback.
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

public class Scene2Screen implements Screen, ApplicationListener
{
	/**
	 * Seconds since construction or the last shot; gates taps and the back key at 0.5 and the
	 * refill at 0.4.
	 */
	float time = 0;
	/**
	 * Seconds since the last shot; the muzzle flash shows until it passes 0.2.
	 */
	float time2 = 0;
	int touchX, touchY;
	/**
	 * Crosshair point in window coordinates, updated only while the screen is touched.
	 */
	Vector3 spritePosition = new Vector3 ();
	Game game;
	OrthographicCamera guiCam, guiCam2;
	SpriteBatch batcher, batcher2;
	/**
	 * All rectangles use guiCam's y-up 800x480 units. The firing areas leave out the back corner x
	 * 0–116, y 0–120, so a back tap never costs a round. zombie5's rectangle, x 22–58, lies in the
	 * strip served only by shoot2Bounds.
	 */
	Rectangle shoot1Bounds, shoot2Bounds, backBounds, zombie1Bounds, 
						zombie2Bounds, zombie3Bounds, zombie4Bounds, zombie5Bounds, 
						zombie6Bounds, zombie7Bounds, zombie8Bounds;
	Vector3 touchPoint;
	ZombieSniper.DialogListener callback;
	/**
	 * Hit flags stay true for the screen's life; spent-round flags fill from bullet1 upward and
	 * clear together.
	 */
	boolean exit, muzzle, zombie1, zombie2, zombie3, zombie4, zombie5, 
						zombie6, zombie7, zombie8, bullet1, bullet2, bullet3, bullet4, bullet5;

	public Scene2Screen(Game game, ZombieSniper.DialogListener callback)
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
		zombie1Bounds = new Rectangle(170, 186, 33, 95);
		zombie2Bounds = new Rectangle(98, 118, 59, 166);
		zombie3Bounds = new Rectangle(284, 77, 72, 163);
		zombie4Bounds = new Rectangle(483, 179, 50, 92);
		zombie5Bounds = new Rectangle(22, 200, 36, 68);
		zombie6Bounds = new Rectangle(247, 214, 28, 67);
		zombie7Bounds = new Rectangle(618, 209, 16, 54);
		zombie8Bounds = new Rectangle(419, 91, 52, 154);
		
		touchPoint = new Vector3();

		//Disable Android hardware buttons.
    Gdx.input.setCatchBackKey(true);
    // Catching back and menu hands the Android back key to handleInput rather than closing the
    // app.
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
	public void create()
	{

	}

	/**
	 * Timed checks run first on the previous frame's time; handleInput then adds this frame's
	 * delta before taps are tested.
	 */
	public void update(float deltaTime)
	{		
		//Switch to Win Screen.
		if (time > .5 && zombie1 && zombie2 
									&& zombie3 && zombie4 && zombie5 && zombie6 && zombie7
									&& zombie8)
		{
			// Entered once all eight flags are set and at least 0.5 s have passed since the last
			// shot.
			Assets.ambience.pause(); // music you are listening to.
			Assets.winSound.play(); // win sound play for feedback.
			
			game.setScreen(new WinScreen(game, callback)); // Actually switch screen.
		}
		// Because the fifth shot zeroes time, the row refills 0.4 s after it, just before another
		// shot becomes possible at 0.5 s.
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
		      // Unproject turns the y-down screen pixel into guiCam's y-up 800x480 coordinates, so
		      // the rectangles work at any window size.
		      guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		      if (time > .5 && OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
		      {
		    	  Assets.playSound(Assets.select);
		    	  Assets.ambience.pause();
		    	  if(callback != null)
							{
		    		  callback.level2Back();
							}
		    	  game.setScreen(new GunScreen(game, callback));
		      }
		      
		      // Each zombie test is independent, so a tap inside two overlapping rectangles would
		      // mark both; these run before the shot blocks reset time.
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
		      if (time > .5 && OverlapTester.pointInRectangle(zombie6Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie6 = true;
			  	}
		      if (time > .5 && OverlapTester.pointInRectangle(zombie7Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie7 = true;
			  	}
		      if (time > .5 && OverlapTester.pointInRectangle(zombie8Bounds, touchPoint.x, touchPoint.y)) 
			  	{
		    	  zombie8 = true;
			  	}
		      
		      if (time > .5 && OverlapTester.pointInRectangle(shoot1Bounds, touchPoint.x, touchPoint.y))
		      {
		    	  // Zeroing time here makes the shoot2Bounds test below fail, so a tap lying in
		    	  // both areas fires once.
		    	  time = 0;
		    	  
						if(Settings.gun1)Assets.playSound(Assets.sniper1Sound);
						if(Settings.gun2)Assets.playSound(Assets.sniper2Sound);
						if(Settings.gun3)Assets.playSound(Assets.sniper3Sound);
						muzzle = true; // show muzzle flash.
						time2 = 0; // time since last shot.
						
		    	  // Checked from round 4 down so one shot sets one new flag: from bullet1..bullet3
		    	  // spent, only bullet4 is newly set. Setting bullet5 plays the reload sound.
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
		    	  // Fires only for taps left of x 117 and above y 121, the part of shoot2Bounds
		    	  // outside shoot1Bounds.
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
	 * Adds delta to both timers; a pressed back key after the 0.5 s gate goes back to the gun
	 * screen, telling the callback first if one was given.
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
				callback.level2Back();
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
		// Frees the two batches created in the constructor.
		batcher.dispose();
		batcher2.dispose();
	}

	@Override
	public void render(float deltaTime)
	{
		// Updating before drawing makes a tap's kill and flash visible in the same frame.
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
	 * Paints the background unblended, then back button, zombies, gun, flash and rounds in one
	 * blended batch, then the crosshair through guiCam2. Some dead sprites are offset from the
	 * live ones, such as zombie3 moving from x 280 to 312.
	 */
	public void draw(float deltaTime)
	{
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
//Big Scene picture.
		batcher.disableBlending();
		batcher.begin();
			
		// Blending is off here, so the background's alpha has no effect and it covers the cleared
		// red screen.
		batcher.draw(Assets.scene1, 0, 0);
		
		batcher.end();
		
		// enable blending for back button.
		batcher.enableBlending();
		batcher.begin();
		
// back button .
			batcher.draw(Assets.back, 0, -30);

//zombies, dead ones once hit.
		if(!zombie1)
			 	batcher.draw(Assets.zombie3Medium, 170, 180);
			else
				batcher.draw(Assets.zombie3MediumD, 170, 180);
		if(!zombie2)
			 	batcher.draw(Assets.zombie1Large, 100, 110);
			else
				batcher.draw(Assets.zombie1LargeD, 90, 108);
		if(!zombie3)
			 	batcher.draw(Assets.zombie4Large, 280, 70);
			else
				batcher.draw(Assets.zombie4LargeD, 312, 70);
		if(!zombie4)
			 	batcher.draw(Assets.zombie2Medium, 490, 170);
			else
				batcher.draw(Assets.zombie2MediumD, 500, 170);
		if(!zombie5)
			 	batcher.draw(Assets.zombie6Small, 20, 200);
			else
				batcher.draw(Assets.zombie6SmallD, 20, 200);
		if(!zombie6)
			 	batcher.draw(Assets.zombie5Small, 240, 210);
			else
				batcher.draw(Assets.zombie5SmallD, 250, 210);
		if(!zombie7)
			 	batcher.draw(Assets.zombie2Small, 610, 200);
			else
				batcher.draw(Assets.zombie2SmallD, 610, 200);
		if(!zombie8)
			 	batcher.draw(Assets.zombie6Large, 400, 80);
			else
				batcher.draw(Assets.zombie6LargeD, 400, 80);

				//Guns.
		if(Settings.gun1){
			// Muzzle positions differ per gun; drawing the flash first puts the gun sprite on top
			// of it.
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

//Bullets not yet used.
		if(!bullet5)
				batcher.draw(Assets.bullet, 110, 0);
		// Icons run 20 units apart from x 190 (round 1) to x 110 (round 5) and vanish as rounds
		// are spent.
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
		    // Resetting guiCam2 to window size after its matrix was given to batcher2 affects the
		    // unproject below and the next frame's projection.
		    guiCam2.setToOrtho(false);
		    // Drawn 65 units left of and below the stored point, which still holds the previous
		    // touch position.
		    batcher2.draw(Assets.crosshair, spritePosition.x-65, spritePosition.y-65);
			if(Gdx.input.isTouched())
			{
				// Moves the point only during a touch, so the crosshair stays put after the finger
				// lifts.
				guiCam2.unproject(spritePosition.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			}
			batcher2.end();
		
	}
}
