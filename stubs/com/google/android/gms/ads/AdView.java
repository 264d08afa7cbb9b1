/*
 * Stand-in for the ads library's banner AdView. An ad service is not rebuilt: the view takes its
 * place in the layouts and loadAd shows nothing, so the screens run without ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
