/*
 * Stand-in for the AdinCube ad SDK's banner: an empty view that holds the banner's place in the
 * layout and loads no ad.
 */
package com.adincube.sdk;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
	public BannerView (Context context) {
		super(context);
	}
}
