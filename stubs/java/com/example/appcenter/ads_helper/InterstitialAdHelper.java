// Stand-in for the old ads helper library's interstitial loader (not served): it loads nothing
// and calls no listener back, since every caller reloads on a reported failure.
package com.example.appcenter.ads_helper;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {
    private static final InterstitialAdHelper INSTANCE = new InterstitialAdHelper();

    public static InterstitialAdHelper getInstance() {
        return INSTANCE;
    }

    public InterstitialAd load(Context context, onInterstitialAdListener listener) {
        return new InterstitialAd();
    }

    public interface onInterstitialAdListener {
        void onLoad();

        void onFailed();

        void onClosed();
    }
}
