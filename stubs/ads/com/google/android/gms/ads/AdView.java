// Stand-in for the Google Mobile Ads SDK's banner AdView, which can't be had here: an empty FrameLayout that serves no ads, so it takes no room, as an AdView with no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}
}
