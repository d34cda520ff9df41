// Stand-in for Google Mobile Ads' old interstitial (play-services-ads is not served here): it
// never loads, so show() has nothing to show.
package com.google.android.gms.ads;

public class InterstitialAd {
    public void show() {
    }
}
