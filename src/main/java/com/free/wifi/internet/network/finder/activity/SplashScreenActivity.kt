/*
 * Runs the launch sequence: it counts the launch and turns feedback off, then an online device
 * asks the update service whether this version must be updated, while an offline device goes
 * straight to billing setup. A required update shows a blocking dialog that ends the flow, and any
 * other result starts billing setup. Billing completion or error leads to redirectToNextActivity,
 * which either loads an interstitial behind a five second AdCountDownTimer or waits one second,
 * and both routes end in startHome and then startMenu. The paused, adClosed and menuOpened flags
 * are shared by the lifecycle callbacks, the timer and these methods, so an interrupted splash
 * still reaches the menu once.
 */
package com.free.wifi.internet.network.finder.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import app.ads.AdGate
import app.ads.AnalyticsHelper
import app.ads.NetworkUtil
import app.feedback.FeedbackHelper
import app.feedback.FeedbackPrefs
import app.splash.tags.SplashScreenTag
import app.ui.helpers.AlertHelper
import app.ui.helpers.InternetHelper
import app.ui.helpers.PermissionCallback
import app.update.api.UpdateApiFactory
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.app.ads.helper.InterstitialAdHelper
import com.example.jdrodi.BaseActivity
import com.free.wifi.internet.network.finder.R
import com.free.wifi.internet.network.finder.inapp.InAppPurchaseHelper
import com.free.wifi.internet.network.finder.retrofit.model.ForceUpdateModel
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenActivity : BaseActivity(), InAppPurchaseHelper.InAppPurchaseListener {
    /**
     * Set when the activity pauses, or by the timer when the window is not shown; onResume reads
     * it to tell that the user has come back and the flow must be resumed.
     */
    private var paused = false
    private var countDownTimer: AdCountDownTimer? = null
    /**
     * Once true, onResume and the timer's onFinish both stop calling startHome, so only the first
     * of them moves the flow on.
     */
    private var adClosed = false
    /**
     * Guards startMenu so this instance starts MenuActivity at most once, even if the ad callback
     * and a resume both reach it.
     */
    private var menuOpened = false

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Purchases are checked on the IO dispatcher before moving on, so the next step runs only
     * after checkPurchases returns; redirectToNextActivity then hands its work to the main thread.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        CoroutineScope(Dispatchers.IO).launch {
            InAppPurchaseHelper.getInstance()!!.checkPurchases()
            Log.i(SplashScreenTag.tag, "IN_APP_BILLING | Done")
            redirectToNextActivity()
        }
    }

    override fun initViews() {
    }

    private fun startMenu() {
        if (!menuOpened) {
            menuOpened = true
            val menuIntent = Intent(this, MenuActivity::class.java)
            startActivity(menuIntent)
        }
    }

    /**
     * Cancelling the timer first keeps its onFinish from calling startHome a second time. When ads
     * are allowed and the device is connected, the menu opens from the interstitial's completion
     * callback; otherwise it is posted straight to the main looper.
     */
    private fun startHome() {
        countDownTimer?.cancel()
        
        if (AdGate(mActivity).canShowAd() && NetworkUtil.isConnected(mActivity)) {
            with(InterstitialAdHelper) {
                this@SplashScreenActivity.showAd {
                    Handler(mainLooper).postDelayed({
                        startMenu()
                    }, 0)
                }
            }
        } else {
            Handler(mainLooper).postDelayed({
                startMenu()
            }, 0)
        }
    }

    /**
     * The ad is requested before the timer starts, which gives it up to five seconds to load; when
     * the timer finishes, startHome shows it if ads can still be shown.
     */
    private fun showInterstitialAndStartTimer() {
        InterstitialAdHelper.loadAd(this, true)

        try {
            val millisInFuture = 5000L // 5 seconds
            val countMillis = 1000L // 1 second
            countDownTimer = AdCountDownTimer(millisInFuture, countMillis)
            countDownTimer!!.start()
            Log.i(SplashScreenTag.tag, "Loading")

        } catch (e: Exception) {
            Thread.sleep(3000L)
            startHome()
        }
    }

    /**
     * Each call records a launch in FeedbackPrefs and clears its enabled flag. The update check
     * needs the network, so it runs only when online; offline, billing setup starts at once.
     */
    override fun initData() {

        FeedbackPrefs(mActivity).countLaunch()
        if (FeedbackPrefs(mActivity).isEnabled()) {
            FeedbackPrefs(mActivity).setEnabled(false)
        }
        if (InternetHelper.isOnline(mActivity)) {
            CoroutineScope(Dispatchers.IO).launch {
                checkForceUpdateStatus()
            }
        } else {
            Log.i(SplashScreenTag.tag, "offline")
            startBillingSetup()
        }
    }

    override fun initListeners() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.i(SplashScreenTag.tag, "onBackPressed")

    }

    override fun onClick(v: View) {
        // Ignores clicks that follow the previous one too quickly
        if (SystemClock.elapsedRealtime() - mLastClickTime < mMinDuration) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AnalyticsHelper.instance.logEvent(this, SplashScreenTag.tag)
    }

    /**
     * Cancelling here stops onFinish from firing while the activity is in the background, and
     * onResume restarts the flow instead.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        paused = true

    }

    override fun onResume() {
        super.onResume()
        Log.i(SplashScreenTag.tag, "onResume")

        if (adClosed) {
            Log.i(SplashScreenTag.tag, "isAdClosed")
        } else {
            if (AdGate(mActivity).canShowAd()) {
               Log.i(SplashScreenTag.tag, "Ads loaded..")
            }

            // A resume after a pause means the timer was cancelled, so startHome is posted 100 ms
            // later and adClosed is set to keep this path from running twice. For example, a user
            // who leaves during the five second wait and then returns reaches the menu from here
            // rather than from the timer.
            if (paused) {
                adClosed = true
                Handler(mainLooper).postDelayed({
                    startHome()
                }, 100)
                Log.i(SplashScreenTag.tag, "Ads not loaded or may be null")
            } else {
                Log.i(SplashScreenTag.tag, "is not paused")
            }
        }
    }

    override fun onBillingError() {
        redirectToNextActivity()
    }

    override fun onProductUnavailable(productId: String) {
    }

    override fun onPurchaseCompleted(purchase: Purchase) {
    }

    override fun onProductAlreadyOwned() {

    }

    /**
     * The fixed version 2.3 is sent with the package name. An unsuccessful response, an empty body
     * and a thrown exception all fall back to billing setup, so a failing update check does not
     * hold up the launch.
     */
    suspend fun checkForceUpdateStatus() {
        withContext(Dispatchers.IO) {
            val service = UpdateApiFactory().create(mActivity)
            try {
                val appVersion = 2.3
                val response = service.checkUpdate(packageName, appVersion).await()
                if (response.isSuccessful && response.body() != null) {
                    val forceUpdateModel = response.body()!!
                    handleForceUpdate(forceUpdateModel)
                } else {
                    Log.e(SplashScreenTag.tag, "isSuccessful: false")
                    startBillingSetup()
                }
            } catch (e: java.lang.Exception) {
                Log.e(SplashScreenTag.tag, e.toString())
                startBillingSetup()
            }
        }
    }

    /**
     * Only a positive is_need_to_update stops the flow. The dialog is shown on the UI thread, and
     * its buttons either open the store and finish this activity or close the whole task with
     * finishAffinity; billing setup is not started in that case.
     */
    private fun handleForceUpdate(forceUpdateModel: ForceUpdateModel) {

        Log.e(SplashScreenTag.tag, "message: " + forceUpdateModel.message)

        if (forceUpdateModel.is_need_to_update) {
            Log.i(SplashScreenTag.tag, "is_need_to_update: true")
            runOnUiThread {
                AlertHelper.showAlert(
                    this,
                    getString(R.string.update_required),
                    getString(R.string.update_message),
                    getString(R.string.update_positive),
                    getString(R.string.update_negative),
                    "fonts/helvetica.ttf",
                    object : PermissionCallback {
                        override fun onSettingsClick() {
                            FeedbackHelper.openStore(this@SplashScreenActivity)
                            finish()
                        }

                        override fun onDismissed() {
                            super.onDismissed()
                            finishAffinity()
                        }
                    })
            }
        } else {
            Log.e(SplashScreenTag.tag, "is_need_to_update: false")
            startBillingSetup()
        }
    }

    /**
     * The billing client is initialised on the UI thread with this activity as listener, so its
     * result arrives in onBillingSetupFinished or onBillingError; an exception here is only
     * logged.
     */
    private fun startBillingSetup() {
        runOnUiThread {
            try {
                InAppPurchaseHelper.getInstance()!!.initBillingClient(mActivity, this)
            } catch (e: java.lang.Exception) {
                Log.e(SplashScreenTag.tag, "initBillingClient: " + e.message)
            }
        }
    }

    /**
     * This may be called from billing callbacks off the main thread, so both branches hand their
     * work to the main thread. With ads, the menu is reached after the timer; without ads,
     * startHome runs after a one second delay.
     */
    private fun redirectToNextActivity() {
        if (AdGate(mActivity).canShowAd() && NetworkUtil.isConnected(mActivity)) {
            CoroutineScope(Dispatchers.Main).launch {
                runOnUiThread {
                    showInterstitialAndStartTimer()
                }
            }
        } else {
            Handler(mainLooper).postDelayed({
                startHome()
            }, 1000L)
        }
    }

    /**
     * Its duration and interval come from showInterstitialAndStartTimer as 5000 ms and 1000 ms,
     * and only onFinish drives the flow.
     */
    inner class AdCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Example: with 3000 ms left, (5000 - 3000) / 1000 + 1 gives 3.
         */
        override fun onTick(millisUntilFinished: Long) {
            // Seconds elapsed since the 5 second countdown started
            val countSeconds: Long = (5000L - millisUntilFinished) / 1000 + 1
            Log.e(SplashScreenTag.tag, "onTick: $countSeconds")

        }

        /**
         * When adClosed is already set, onResume has taken over the transition, so nothing more
         * happens here.
         */
        override fun onFinish() {
            Log.i(SplashScreenTag.tag, "countDownTimer: onFinish")
            if (adClosed) {
                Log.i(SplashScreenTag.tag, "isAdClosed")
            } else {
                startHome()
                // If the window is not visible when the timer ends, paused is set, so the next
                // onResume also calls startHome, once, because adClosed guards it.
                if (!window.decorView.rootView.isShown) {
                    paused = true
                }
            }
        }

    }
}
