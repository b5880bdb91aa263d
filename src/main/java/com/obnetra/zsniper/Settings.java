/*
 * Keeps which guns and scenes are unlocked as static flags mirrored in a libGDX Preferences store.
 * load copies each stored key into its flag and uses false when a key is absent. Each setter
 * changes one flag and writes it to the store. The store is fetched when the class initializes, so
 * the class must first be used after Gdx.app exists.
 */
package com.obnetra.zsniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
	
	/**
	 * Opened once during class initialization, and shared by load and every setter.
	 */
	static Preferences prefs = Gdx.app.getPreferences(".sniperherozombiedata");
	public static boolean gun1 = false, gun2 = false, gun3 = false,
			scene1 = false, scene2 = false, scene3 = false, scene4 = false,
			scene5 = false, scene6 = false;
	
	public static void load () {
		Settings.gun1 = prefs.getBoolean("gun1", false);
		Settings.gun2 = prefs.getBoolean("gun2", false);
		Settings.gun3 = prefs.getBoolean("gun3", false);
		
		Settings.scene1 = prefs.getBoolean("scene1", false);
		Settings.scene2 = prefs.getBoolean("scene2", false);
		Settings.scene3 = prefs.getBoolean("scene3", false);
		Settings.scene4 = prefs.getBoolean("scene4", false);
		Settings.scene5 = prefs.getBoolean("scene5", false);
		Settings.scene6 = prefs.getBoolean("scene6", false);
	}
	
	public static void setGun1 (boolean bol) {
		gun1 = bol;
		prefs.putBoolean("gun1", gun1);
		// Flushing after every put writes the change out at once, so an unlock persists without a
		// separate save call.
		prefs.flush();
	}
	
	public static void setGun2 (boolean bol) {
		gun2 = bol;
		prefs.putBoolean("gun2", gun2);
		prefs.flush();
	}
	
	public static void setGun3 (boolean bol) {
		gun3 = bol;
		prefs.putBoolean("gun3", gun3);
		prefs.flush();
	}
	
	public static void setScene1 (boolean bol) {
		scene1 = bol;
		prefs.putBoolean("scene1", scene1);
		prefs.flush();	
	}
	
	public static void setScene2 (boolean bol) {
		scene2 = bol;
		prefs.putBoolean("scene2", scene2);
		prefs.flush();	
	}
	public static void setScene3 (boolean bol) {
		scene3 = bol;
		prefs.putBoolean("scene3", scene3);
		prefs.flush();	
	}
	
	public static void setScene4 (boolean bol) {
		scene4 = bol;
		prefs.putBoolean("scene4", scene4);
		prefs.flush();	
	}
	
	public static void setScene5 (boolean bol) {
		scene5 = bol;
		prefs.putBoolean("scene5", scene5);
		prefs.flush();	
	}
	
	public static void setScene6 (boolean bol) {
		scene6 = bol;
		prefs.putBoolean("scene6", scene6);
		prefs.flush();	
	}

}
