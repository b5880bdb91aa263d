package com.obnetra.zsniper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public class ZombieSniper extends Game implements ApplicationListener {
	
	/**
	 * Host hooks passed unchanged to screens; WinScreen allows a null instance.
	 */
	public interface DialogListener {
		public void showExt();
		public void nextLevel();
		public void gun1Start();
		public void gun2Start();
		public void gun3Start();
		public void rate();
		public void level1Back();
		public void level2Back();
		public void level3Back();
		public void level4Back();
		public void level5Back();
		public void level6Back();
	}

	boolean firstTimeCreate = true;
	DialogListener callback;
	
	public ZombieSniper(DialogListener callback) {
		this.callback = callback;
	}	

	@Override
	public void create() {
		// Must run before the first screen, since screens draw from Assets.
		Assets.load();
		// Settings fetches its store while its class initializes, so it is read only now that
		// libGDX has set Gdx.app.
		Settings.load();
		setScreen(new MainMenuScreen(this, callback));
	}

	/**
	 * Every move builds a new screen, so the one left is disposed. It called this from its update
	 * and its draw still uses its batches this frame, so they are released before the next one.
	 */
	@Override
	public void setScreen(Screen screen) {
		Screen left = getScreen();
		super.setScreen(screen);
		if (left != null)
			Gdx.app.postRunnable(left::dispose);
	}

	@Override
	public void render() {
	    super.render();		
	}

	@Override
	public void dispose() {
		
	}

}
