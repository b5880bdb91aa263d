/*
 * Stand-in for the Google Analytics SDK, which no registry reached here serves. It sends nothing:
 * each call only logs under the tag "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	static final String TAG = "GoogleAnalytics";

	private GoogleAnalytics () {
	}

	public static GoogleAnalytics getInstance (Context context) {
		return new GoogleAnalytics();
	}

	public void setLocalDispatchPeriod (int seconds) {
		Log.i(TAG, "setLocalDispatchPeriod " + seconds);
	}

	public Tracker newTracker (String trackingId) {
		Log.i(TAG, "newTracker " + trackingId);
		return new Tracker();
	}
}
