/*
 * Stand-in for the Google Analytics SDK's tracker: it tracks nothing and only logs each setting
 * under the tag "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {
	Tracker () {
	}

	public void enableExceptionReporting (boolean enable) {
		Log.i(GoogleAnalytics.TAG, "enableExceptionReporting " + enable);
	}

	public void enableAdvertisingIdCollection (boolean enable) {
		Log.i(GoogleAnalytics.TAG, "enableAdvertisingIdCollection " + enable);
	}

	public void enableAutoActivityTracking (boolean enable) {
		Log.i(GoogleAnalytics.TAG, "enableAutoActivityTracking " + enable);
	}
}
