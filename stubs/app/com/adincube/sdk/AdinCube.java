/*
 * Stand-in for the AdinCube ad SDK, which no registry reached here serves. It shows no ads: each
 * call only logs under the tag "AdinCube", so that a run shows when an interstitial would appear.
 */
package com.adincube.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class AdinCube {
	static final String TAG = "AdinCube";

	private AdinCube () {
	}

	public static void setAppKey (String appKey) {
		Log.i(TAG, "setAppKey " + appKey);
	}

	public static final class Interstitial {
		private Interstitial () {
		}

		public static void init (Activity activity) {
			Log.i(TAG, "Interstitial.init");
		}

		public static void show (Activity activity) {
			Log.i(TAG, "Interstitial.show");
		}
	}

	public static final class Banner {
		public enum Size {
			BANNER_AUTO
		}

		private Banner () {
		}

		public static BannerView createView (Context context, Size size) {
			Log.i(TAG, "Banner.createView " + size);
			return new BannerView(context);
		}

		public static void load (BannerView bannerView) {
			Log.i(TAG, "Banner.load");
		}
	}
}
