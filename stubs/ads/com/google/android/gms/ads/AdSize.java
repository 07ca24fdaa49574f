// Stand-in for the Google Mobile Ads SDK's AdSize, which can't be had here: only the members the app calls.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
