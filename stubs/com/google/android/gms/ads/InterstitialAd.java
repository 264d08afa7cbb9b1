/*
 * Stand-in for the ads library's interstitial ad. An ad service is not rebuilt: loadAd makes the
 * ad ready at once, and show uses it up, as a real interstitial is shown once per load.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
