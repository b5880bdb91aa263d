/*
 * Static store for every texture, region, sound and music track the screens draw or play. load()
 * must run once, on the GL thread, before any screen reads these fields. Each atlas is read from
 * internal assets with linear filtering and then cut into regions by pixel rectangles. Atlases 1
 * to 3 each hold two 800x480 scene images. Atlas 4 holds zombie, button and gun sprites, atlas 5
 * holds menu art and the D zombie variants, and atlas 6 holds the menu background.
 */
package com.obnetra.zsniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Each atlas is the only GPU texture. The regions below only point into it, so disposing an
	 * atlas leaves its regions unusable.
	 */
	public static Texture atlas1;
	public static TextureRegion scene1;
	public static TextureRegion scene2;
	
	public static Texture atlas2;
	public static TextureRegion scene3;
	public static TextureRegion scene4;
	
	public static Texture atlas3;
	public static TextureRegion scene5;
	public static TextureRegion scene6;
	
	public static Texture atlas4;
	public static TextureRegion start, moreGames, exit;
	/**
	 * Only the plain variants are cut from atlas4; every D variant comes from atlas5.
	 */
	public static TextureRegion zombie1Large, zombie1LargeD, zombie1Medium, zombie1MediumD, zombie1Small, zombie1SmallD;
	public static TextureRegion zombie2Large, zombie2LargeD, zombie2Medium, zombie2MediumD, zombie2Small, zombie2SmallD;
	public static TextureRegion zombie3Large, zombie3LargeD, zombie3Medium, zombie3MediumD, zombie3Small, zombie3SmallD;
	public static TextureRegion zombie4Large, zombie4LargeD, zombie4Medium, zombie4MediumD, zombie4Small, zombie4SmallD;
	public static TextureRegion zombie5Large, zombie5LargeD, zombie5Medium, zombie5MediumD, zombie5Small, zombie5SmallD;
	public static TextureRegion zombie6Large, zombie6LargeD, zombie6Medium, zombie6MediumD, zombie6Small, zombie6SmallD;
	public static TextureRegion next, allZombies, back;
	public static TextureRegion sniper1Game, sniper2Game, sniper3Game;
	public static TextureRegion bullet, muzzleFlash, crosshair, rate;
	
	public static Texture atlas5;
	public static TextureRegion snipers, scenes;


	
	public static Texture atlas6;
	public static TextureRegion background;
	
	public static Sound select;
	public static Sound winSound;
	public static Sound sniper1Sound;
	public static Sound sniper2Sound;
	public static Sound sniper3Sound;
	public static Sound reload;
	public static Music ambience;

	
	/**
	 * Creating a Texture uploads it to the GPU, so this needs a live GL context.
	 */
	public static Texture loadTexture (String file){
		return new Texture(Gdx.files.internal(file));
	}
	  
	public static void load () {
		atlas1 = loadTexture("atlas1.png");
		atlas1.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set anti aliasing
		// TextureRegion takes x, y from the texture's top-left corner, then width and height.
		// scene1 covers rows 0 to 479 and scene2 starts at row 500, leaving a 20-pixel gap, so the
		// atlas must be at least 980 pixels tall.
		scene1 = new TextureRegion(atlas1, 0, 0, 800, 480);
		scene2 = new TextureRegion(atlas1, 0, 500, 800, 480);
	    
		atlas2 = loadTexture("atlas2.png");
		atlas2.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set anti aliasing
		scene3 = new TextureRegion(atlas2, 0, 0, 800, 480);
		scene4 = new TextureRegion(atlas2, 0, 500, 800, 480);
		
		atlas3 = loadTexture("atlas3.png");
		atlas3.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set anti aliasing
		scene5 = new TextureRegion(atlas3, 0, 0, 800, 480);
		scene6 = new TextureRegion(atlas3, 0, 500, 800, 480);
		
		atlas4 = loadTexture("atlas4.png");
		atlas4.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set anti aliasing
		// The zombies are packed in two bands. For example, zombie1Large spans x 0 to 82 and y 0
		// to 178, and zombie1Small starts just right of it at x 83.
		zombie1Large = new TextureRegion(atlas4, 0 , 0 , 83 , 179);
		zombie1Medium = new TextureRegion(atlas4, 83 , 79 , 58 , 104);
		zombie1Small = new TextureRegion(atlas4, 83 , 0 , 41 , 69);
		zombie2Large = new TextureRegion(atlas4, 159 , 0 , 75 , 176);
		zombie2Medium = new TextureRegion(atlas4, 240 , 79 , 38 , 102);
		zombie2Small = new TextureRegion(atlas4, 241 , 0 , 40 , 76);	
		zombie3Large = new TextureRegion(atlas4, 283 , 0 , 69 , 182);
		zombie3Medium = new TextureRegion(atlas4, 360 , 79 , 38 , 103);
		zombie3Small = new TextureRegion(atlas4, 360 , 0 , 41 , 77);
		zombie4Large = new TextureRegion(atlas4, 0, 200, 77, 182); //Length 182
		zombie4Medium = new TextureRegion(atlas4, 79, 279, 41, 99);
		zombie4Small = new TextureRegion(atlas4, 80, 200, 43, 75);
		zombie5Large = new TextureRegion(atlas4, 120, 200, 80, 190); // 190 height
		zombie5Medium = new TextureRegion(atlas4, 199, 279, 43, 103);
		zombie5Small = new TextureRegion(atlas4, 199, 201, 43, 76);
		zombie6Large = new TextureRegion(atlas4, 246, 204, 106, 182);
		zombie6Medium = new TextureRegion(atlas4, 362, 280, 76, 107);
		zombie6Small = new TextureRegion(atlas4, 359, 199, 42, 79);
		// The menu buttons sit below the zombie bands, from y 402 downward.
		start = new TextureRegion(atlas4, 2, 402, 379, 98); 
		moreGames = new TextureRegion(atlas4, 0, 510, 385, 108); 
		exit = new TextureRegion(atlas4, 5, 637, 107, 105);
		next = new TextureRegion(atlas4, 121, 640, 365, 107);
		allZombies = new TextureRegion(atlas4, 0, 760, 723, 81);
		back = new TextureRegion(atlas4, 0, 839, 120, 155);
		// The gun sprites sit on the right side. sniper1Game runs from x 605 for 419 pixels, to
		// 1024, so atlas4 must be at least 1024 pixels wide.
		sniper1Game = new TextureRegion(atlas4, 605, 0, 419, 236); 
		sniper2Game = new TextureRegion(atlas4, 728, 608, 295, 414); 
		sniper3Game = new TextureRegion(atlas4, 602, 239, 422, 287); 
		bullet = new TextureRegion(atlas4, 403, 2, 35, 73);
		muzzleFlash = new TextureRegion(atlas4, 399, 78, 94, 75); //Length 75
		crosshair = new TextureRegion(atlas4, 132, 854, 130, 130);
		rate = new TextureRegion(atlas4, 309, 854, 291, 158);
			
		atlas5 = loadTexture("atlas5.png");
		atlas5.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set anti aliasing
		// snipers is the gun-choice art that GunScreen draws at (10, -10).
		snipers = new TextureRegion(atlas5, 0, 0, 773, 478);
		scenes = new TextureRegion(atlas5, 30, 492, 472, 424);
		// These coordinates are in atlas5, in the area to the right of the scenes art.
		zombie1LargeD = new TextureRegion(atlas5, 537, 614, 82, 105);
		zombie1MediumD = new TextureRegion(atlas5, 627, 663, 50, 60);
		zombie1SmallD = new TextureRegion(atlas5, 632, 572, 39, 38);
		zombie2LargeD = new TextureRegion(atlas5, 701, 645, 54, 72);
		zombie2MediumD = new TextureRegion(atlas5, 787, 688, 34, 34);
		zombie2SmallD = new TextureRegion(atlas5, 791, 584, 35, 34);	
		zombie3LargeD = new TextureRegion(atlas5, 834, 652, 62, 50);
		zombie3MediumD = new TextureRegion(atlas5, 903, 665, 46, 39);
		zombie3SmallD = new TextureRegion(atlas5, 911, 572, 33, 32);
		zombie4LargeD = new TextureRegion(atlas5, 584, 845, 40, 73);
		zombie4MediumD = new TextureRegion(atlas5, 623, 885, 52, 36);
		zombie4SmallD = new TextureRegion(atlas5, 627, 765, 41, 56);
		zombie5LargeD = new TextureRegion(atlas5, 703, 844, 38, 81);
		zombie5MediumD = new TextureRegion(atlas5, 745, 855, 41, 67);
		zombie5SmallD = new TextureRegion(atlas5, 757, 768, 31, 53);
		zombie6LargeD = new TextureRegion(atlas5, 792, 855, 100, 70);
		zombie6MediumD = new TextureRegion(atlas5, 920, 880, 60, 47);
		zombie6SmallD = new TextureRegion(atlas5, 901, 767, 52, 34);
		
		atlas6 = loadTexture("atlas6.png");
		atlas6.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set anti aliasing
		// The background fills the same 800x480 area used by the screens' GUI cameras.
		background = new TextureRegion(atlas6, 0, 0, 800, 480);
		
		// In libGDX, Sound clips are decoded into memory for repeated short playback, while Music
		// is streamed.
		select = Gdx.audio.newSound(Gdx.files.internal("select.ogg"));
		winSound = Gdx.audio.newSound(Gdx.files.internal("winsound.ogg"));
		sniper1Sound = Gdx.audio.newSound(Gdx.files.internal("sniper1sound.mp3"));
		sniper2Sound = Gdx.audio.newSound(Gdx.files.internal("sniper2sound.mp3"));
		sniper3Sound = Gdx.audio.newSound(Gdx.files.internal("sniper3sound.mp3"));
		ambience = Gdx.audio.newMusic(Gdx.files.internal("ambience.ogg"));
		reload = Gdx.audio.newSound(Gdx.files.internal("reload.ogg"));
		// Looping and volume are set once here, so every later ambience.play() plays in a loop at
		// 0.7.
		ambience.setLooping(true);
		ambience.setVolume(0.7f);
	}
	
	public static void playSound (Sound sound) {
		// Plays at full volume. The returned instance id is discarded, so callers can't stop one
		// particular playback.
		sound.play(1);
	}
}
