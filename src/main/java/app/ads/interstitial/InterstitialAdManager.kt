/*
 * Loads an AdMob interstitial using the ad unit id from string resources and reports its lifecycle
 * to a caller-supplied AdListener. Each load creates its own Ref box, which the load callback and
 * the full-screen callback share. On success the load callback stores the ad in the box, hands it
 * to the listener's onAdLoaded and then attaches the full-screen callback. That callback empties
 * the box once the ad is shown and forwards dismissal. Callers show the ad themselves from the
 * InterstitialAd they receive.
 */
package app.ads.interstitial

import android.app.Activity
import android.util.Log
import com.free.wifi.internet.network.finder.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

class InterstitialAdManager {
    /**
     * Log tag for the nested callbacks, which reach it through the enclosing manager instance.
     */
    val TAG = "Admob_" + InterstitialAdManager::class.java.simpleName

companion object {
    private var instance: InterstitialAdManager? = null

    /**
     * The first null check skips locking once a manager exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    fun getInstance(): InterstitialAdManager? {
        if (instance == null) {
            synchronized(InterstitialAdManager::class.java) {
                if (instance == null) {
                    instance = InterstitialAdManager()
                }
            }
        }
        return instance
    }
}

fun loadInterstitialAd(mContext: Activity, adListener: AdListener) {
    // A mutable box created per load, so both callbacks of this load read and write the same ad
    // reference.
    val mInterstitialAd = Ref.ObjectRef<InterstitialAd?>()
    try {
        val adRequest: AdRequest = AdRequest.Builder().build()
        // The load runs asynchronously and reports through the callback. If an exception is thrown
        // here synchronously, it is swallowed and no listener method is called.
        InterstitialAd.load(
            mContext, mContext.getString(R.string.admob_interstitialad_id), adRequest,  InterstitialLoadCallback(mInterstitialAd,adListener))
    } catch (e: Exception) {
    }
}

inner class InterstitialLoadCallback(private val mInterstitialAd: Ref.ObjectRef<InterstitialAd?>, private val adListener: AdListener) :
    InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The LoadAdError is not passed on, so listeners learn only that the load failed.
        mInterstitialAd.element = null
        adListener.onAdLoadFailed()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.i(TAG, "onAdLoaded: ")
        mInterstitialAd.element = interstitialAd
        adListener.onAdLoaded(interstitialAd)
        // Attached after the listener's onAdLoaded has returned, and bound to the same box and
        // listener.
        mInterstitialAd.element?.setFullScreenContentCallback(FullScreenCallback(mInterstitialAd,adListener))
    }

    inner class FullScreenCallback(private val mInterstitialAd: Ref.ObjectRef<InterstitialAd?>, private val adListener: AdListener) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.i(TAG, "onAdDismissedFullScreenContent")
            adListener.onAdDismissed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
        }

        override fun onAdShowedFullScreenContent() {
            Log.i(TAG, "onAdShowedFullScreenContent")
            // Drops the reference once the ad is on screen, so the box never holds an ad that has
            // already been shown.
            mInterstitialAd.element = null
        }
    }
}

interface AdListener {
    fun onAdLoaded(ad: InterstitialAd)
    fun onAdLoadFailed()
    fun onAdDismissed()
}
}
