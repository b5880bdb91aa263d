/*
 * Starts the app on the simulated phone and checks the launch state: the main menu is the first
 * screen, the window has no title bar and is fullscreen, AndroidLauncher.tracker is set and
 * interstitials are initialised. It also checks that the content view holds the game view with a
 * banner laid over it.
 */
package com.obnetra.zsniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adincube.sdk.BannerView;
import com.obnetra.zsniper.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void startShowsMainMenuFullScreenWithBannerOverGame () {
		Phone phone = new Phone().start();

		assertTrue(phone.screen() instanceof MainMenuScreen);
		assertTrue(phone.activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((phone.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(AndroidLauncher.tracker);
		assertTrue(phone.events().contains("Interstitial.init"));

		ViewGroup content = phone.activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout)content.getChildAt(0);
		// Exactly two children: the game's view is at index 0, so the banner at index 1 is drawn
		// on top of it, pinned to the parent's left edge.
		assertEquals(2, layout.getChildCount());
		assertSame(phone.view, layout.getChildAt(0));
		assertTrue(layout.getChildAt(1) instanceof BannerView);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layout.getChildAt(1).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
	}
}
