// Stand-in for the ads helper library's interstitial (not served): loads no ad; showing one that
// never loaded closes at once.
package com.example.app.ads.helper

import android.app.Activity
import android.content.Context

object InterstitialAdHelper {
    fun loadAd(context: Context, isFirstTime: Boolean) {
    }

    fun Activity.showAd(onAdClosed: () -> Unit) {
        onAdClosed()
    }
}
