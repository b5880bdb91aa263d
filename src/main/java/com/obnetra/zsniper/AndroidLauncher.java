/*
 * Android entry activity for the libGDX game. onCreate sets up a fullscreen window and the static
 * analytics tracker, then lays a banner ad over the game view in a RelativeLayout. The activity
 * passes itself to ZombieSniper as its DialogListener, so game screens call back into it. rate
 * opens a store page, and every other callback shows an interstitial ad.
 */
package com.obnetra.zsniper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AndroidLauncher extends AndroidApplication implements ZombieSniper.DialogListener {
	/**
	 * Static and assigned only in onCreate, so both are null until the activity has been created.
	 */
	public static GoogleAnalytics analytics;
	public static Tracker tracker;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
        // Android requires window features to be requested before content is set; setContentView
        // is called last, in the final step of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
		analytics = GoogleAnalytics.getInstance(this);
	    // The period is in seconds, so queued hits are sent in batches every 1800 s, which is 30
	    // minutes.
	    analytics.setLocalDispatchPeriod(1800);

	    tracker = analytics.newTracker("UA-XXXXXXXX-X");
	    tracker.enableExceptionReporting(true);
	    tracker.enableAdvertisingIdCollection(true);
	    tracker.enableAutoActivityTracking(true);
	    
		// The game gets this activity as its callback, which is how screens such as GunScreen
		// reach the ad and rate methods below.
		View gameView = initializeForView(new ZombieSniper(this));
        // AdinCube initialization
        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY");
        // The interstitial must be initialised here before any callback below calls show.
        AdinCube.Interstitial.init(this);
		BannerView bannerView = AdinCube.Banner.createView(this, AdinCube.Banner.Size.BANNER_AUTO);
	    AdinCube.Banner.load(bannerView);
	    
		// The game view is added first so the banner, added next, draws on top of it. The banner
		// has only a left rule, so RelativeLayout puts it at the top-left corner.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams =
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layout.addView(bannerView, adParams);
		setContentView(layout);
	}


	@Override
	public void rate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.zombiegame"));
        startActivity(intent);
	}



	@Override
	public void gun1Start() {
		// Called by GunScreen just before it switches to a scene.
		AdinCube.Interstitial.show(this);
	}


	@Override
	public void gun2Start() {
		AdinCube.Interstitial.show(this);	
	}


	@Override
	public void gun3Start() {
		AdinCube.Interstitial.show(this);
	}


	@Override
	public void level1Back() {
		AdinCube.Interstitial.show(this);
	}


	@Override
	public void level2Back() {
		AdinCube.Interstitial.show(this);	
	}


	@Override
	public void level3Back() {
		AdinCube.Interstitial.show(this);	
	}


	@Override
	public void level4Back() {
		AdinCube.Interstitial.show(this);	
	}


	@Override
	public void level5Back() {
		AdinCube.Interstitial.show(this);	
	}


	@Override
	public void level6Back() {
		AdinCube.Interstitial.show(this);		
	}


	@Override
	public void nextLevel() {
		AdinCube.Interstitial.show(this);		
	}


	@Override
	public void showExt() {
		AdinCube.Interstitial.show(this);
	}
}
