/*
 * Shows the signal strength of the Wi-Fi network the device is connected to, as dBm text, a
 * quality word, a percentage and a non-interactive arc. onCreate binds the views and then calls
 * setUpWifiScan. That method registers WifiReceiver for scan-results broadcasts, starts a scan and
 * posts a Runnable that reposts itself every delayMillis. Each tick either shows a not-connected
 * state or re-registers the receiver and starts another scan. When results arrive, WifiReceiver
 * rebuilds results and fills the views from the entry whose SSID matches DeviceUtils.readSsid,
 * using qualityOf and percentOf to turn the dBm level into a label and a 0 to 100 value.
 */
package com.free.wifi.internet.network.finder.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.free.wifi.internet.network.finder.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.triggertrap.seekarc.SeekArc

import com.example.app.ads.helper.GiftAnimator
import app.ads.AdGate
import app.network.util.DeviceUtils
import app.model.PlanInfo

class StrengthMeterActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Interval in milliseconds for the rescan Runnable, used both for its first delay and for each
     * repost, so a scan is requested about every two seconds.
     */
    private var delayMillis = 2000
    lateinit var wifiManager: WifiManager

    lateinit var wifiReceiver: WifiReceiver
    /**
     * Filled by WifiReceiver with one PlanInfo (SSID and level) per scan result, and cleared at
     * the start of each broadcast so it holds only the latest scan.
     */
    var results: ArrayList<PlanInfo> = ArrayList()

    private var quality = 0
    private lateinit var nameView: TextView
    private lateinit var typeView: TextView
    private lateinit var strengthView: TextView
    private lateinit var signalView: TextView
    private lateinit var percentView: TextView
    private lateinit var backImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var seekArc: SeekArc
    private lateinit var loaderDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_strength_meter)
        FirebaseAnalytics.getInstance(this)
        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        // Initialize the loader dialog
        loaderDialog = Dialog(this)
        val loaderView = LayoutInflater.from(this).inflate(R.layout.dialog_loader, null)
        loaderDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loaderDialog.setCancelable(false) // Prevent dismissing by touching outside
        loaderDialog.setContentView(loaderView)

        // bindViews must run before setUpWifiScan, because setUpWifiScan and the receiver it
        // registers write to these lateinit views.
        bindViews()
        setUpWifiScan()
    }

    override fun onBackPressed() {
        // Clears the pending rescan Runnable, which keeps posting itself every delayMillis until
        // this or onDestroy removes it.
        handler.removeCallbacksAndMessages(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        try {
            // Wrapped because onPause may already have unregistered this receiver, and
            // unregistering a receiver that is not registered throws.
            unregisterReceiver(wifiReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Unregister the scan receiver
        try {
            unregisterReceiver(wifiReceiver)
        } catch (e: Exception) {
            e.printStackTrace()

        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Release memory
        DeviceUtils.releaseMemory()
    }


    private fun bindViews() {
        nameView = findViewById(R.id.txtName)
        typeView = findViewById(R.id.txtType)
        strengthView = findViewById(R.id.txtStrength)
        signalView = findViewById(R.id.txtSingal)
        percentView = findViewById(R.id.txtPre)
        backImage = findViewById(R.id.imgBack)
        titleView = findViewById(R.id.txtTitle)
        seekArc = findViewById(R.id.seekArc)
        // Turns off the arc's touch-inside handling, and setUpWifiScan also consumes every touch
        // on it, so its progress changes only through setProgress.
        seekArc.setTouchInSide(false);

        // The gift animation is started only when AdGate allows an ad here.
        if (AdGate(this).canShowAd()) {
            val giftView = findViewById<LottieAnimationView>(R.id.main_la_gift)
            val giftBlastView = findViewById<LottieAnimationView>(R.id.main_la_gift_blast)
            GiftAnimator.showGiftAnimation(this, giftView, giftBlastView)
        }
    }

    /**
     * Handles scan-results broadcasts. As an inner class, it writes directly to the activity's
     * results list and views.
     */
    inner class WifiReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(c: Context, intent: Intent) {
            try {
                results.clear()
                // Walks every scan result by index. For an empty scan the range 0..-1 is empty, so
                // only the log line runs.
                for (i in 0..wifiManager.scanResults.size - 1) {

                    val planInfo = PlanInfo(
                        wifiManager.scanResults.get(i).SSID,
                        wifiManager.scanResults.get(i).level
                    )

                    // Both branches add planInfo. The else branch only swaps in a fresh list while
                    // results is empty, which is the case for the first item after clear().
                    if (results != null && results.size > 0) {
                        results.add(planInfo)
                    } else {
                        results = ArrayList()
                        results.add(planInfo)
                    }

                    try {
                        // Only an entry whose SSID equals the connected SSID updates the views. If
                        // several access points share that SSID, the last match in the list is
                        // what stays on screen.
                        if (DeviceUtils.readSsid(applicationContext) == wifiManager.scanResults.get(i).SSID) {
                            nameView.text = wifiManager.scanResults.get(i).SSID
                            typeView.setText(R.string.open)
                            signalView.text = wifiManager.scanResults.get(i).level.toString() + "dbm"
                            // Example: for a level of -65 this shows 70 here and on the arc,
                            // -65dbm as the signal text and Fair as the quality.
                            percentView.text = percentOf(wifiManager.scanResults.get(i).level).toString()
                            strengthView.text =

                                qualityOf(wifiManager.scanResults.get(i).level)
                            seekArc.setProgress(percentOf(wifiManager.scanResults.get(i).level))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                Log.e("MMM", "onReceive: " + results.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setUpWifiScan() {
        titleView.setText("Wifi Strength Meter")
        backImage.setOnClickListener {
            onBackPressed()

        }
        val connection = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connection.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        nameView.text = "Please Wait..."
        typeView.text = "Please Wait..."

        seekArc.setOnTouchListener { v, event -> // Consume the touch event to prevent interaction
            true
        }

        wifiReceiver = WifiReceiver()
        registerScanReceiver()
        wifiManager.startScan()

        // Periodically rescans and reschedules itself
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Every branch reposts this Runnable, so it keeps running every delayMillis until
                // onBackPressed or onDestroy clears the handler. Disabled Wi-Fi, or an SSID equal
                // to the literal compared here, leads to the not-connected display.
                if (wifiManager.isWifiEnabled && DeviceUtils.readSsid(applicationContext) != "unknown ssid>") {
                    // An empty SSID is also shown as not connected, and no scan is started for
                    // that tick.
                    if (DeviceUtils.readSsid(applicationContext) == "") {
                        nameView.text = "Wifi Not Connected"
                        typeView.text = "No free internet access."
                        percentView.text = "0"
                        signalView.text = "N/A"
                        strengthView.text = "N/A"
                        seekArc.setProgress(0)

                        handler.postDelayed(this, delayMillis.toLong())
                    } else {
                        try {
                            // Unregistering first keeps a single receiver registered before the
                            // new instance is added. The exception is ignored when none is
                            // registered, for example after onPause.
                            unregisterReceiver(wifiReceiver)
                        } catch (e: Exception) {
                        }
                        wifiReceiver = WifiReceiver()
                        registerScanReceiver()
                        // The views change only when the SCAN_RESULTS_AVAILABLE_ACTION broadcast
                        // for this scan reaches the new receiver.
                        wifiManager.startScan()

                        handler.postDelayed(this, delayMillis.toLong())

                    }
                } else {
                    nameView.text = "Wifi Not Connected"
                    typeView.text = "No free internet access."
                    percentView.text = "0"
                    signalView.text = "N/A"
                    strengthView.text = "N/A"
                    seekArc.setProgress(0)
                    handler.postDelayed(this, delayMillis.toLong())
                }
            }
        }, delayMillis.toLong())

        Log.e("getData: ", "Quality : " + quality)
    }

    private fun registerScanReceiver() {
        try {
            // Registration failures are swallowed, so the views keep their last values with no
            // error shown.
            registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        } catch (e: Exception) {
        }
    }

    private fun qualityOf(dBm: Int): String {
        // Mapping: above -50 is Excellent, -51 to -59 is Good, -61 to -69 is Fair and below -70 is
        // Weak. The exact values -50, -60 and -70 match none of these and return an empty string.
        return if (dBm > -50) "Excellent" else if (dBm < -50 && dBm > -60) "Good" else if (dBm < -60 && dBm > -70) "Fair" else if (dBm < -70) "Weak" else ""
    }

    private fun percentOf(dBm: Int): Int {
        // Linear scale of two percent per dBm between -100 and -50. -100 or lower gives 0, -80
        // gives 2*(20)=40, and -50 or higher gives 100.
        return if (dBm <= -100) 0 else if (dBm < -50) 2 * (dBm + 100) else 100
    }

}
