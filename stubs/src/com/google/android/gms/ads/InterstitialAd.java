// Stand-in for AdMob's interstitial ad (ads are not rebuilt): shows nothing, counts each show.
package com.google.android.gms.ads;

public class InterstitialAd {
	public int shown;

	public void show() { shown++; }
}
