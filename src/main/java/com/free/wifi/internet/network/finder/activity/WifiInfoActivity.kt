/*
 * Shows the details of one Wi-Fi scan result and a toggle for connecting to it. onCreate reads
 * position, type and name from the intent extras and derives a secure or open label from the
 * matching scan result. It then binds views and sets up ads, and fills in name, capabilities,
 * level and frequency from FinderrActivity.scanResults. On Android Q and later, a handler polls
 * the connected SSID every second to keep the toggle in sync, and tapping the toggle opens the
 * system Wi-Fi panel. On older versions, tapping turns Wi-Fi off, or turns it on and calls
 * connectToNetwork.
 */
package com.free.wifi.internet.network.finder.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdGate
import app.network.util.DeviceUtils
import com.example.app.ads.helper.NativeAdsSize
import com.example.app.ads.helper.NativeAdvancedModelHelper
import com.free.wifi.internet.network.finder.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.example.app.ads.helper.GiftAnimator

@Suppress("DEPRECATION")
class WifiInfoActivity : AppCompatActivity() {
    /**
     * Hidden in onCreate when type is neither the connected nor the open label, which removes the
     * toggle area.
     */
    var bottomLayout: RelativeLayout? = null

    /**
     * Runs the one-second polling Runnable on the thread that created the activity. onBackPressed
     * and onDestroy clear all its pending callbacks.
     */
    val handler = Handler()

    var adContainer: FrameLayout? = null
    private var imageBack: ImageView? = null
    private var txtTitle: TextView? = null
    var txtName: TextView? = null
    var txtType: TextView? = null
    private var txtCapa: TextView? = null
    private var txtLevel: TextView? = null
    private var txtFre: TextView? = null
    var imgOnOff: ImageView? = null
    /**
     * Index into FinderrActivity.scanResults, taken from the "position" extra.
     */
    private var position:Int = 0
    var type:String? = null
    /**
     * Set to the secure or open label from the scan result whose SSID equals the "name" extra. It
     * stays null when no result matches, and the poll writes it into txtType whenever this network
     * is not the connected one.
     */
    var security:String? = null
    /**
     * Compared with getConnectedSsid in the poll to decide whether the toggle shows on or off.
     */
    var ssid:String? = null
    private var passwordList = ArrayList<String>()

    var wifimanager:WifiManager? = null

    override fun onBackPressed() {
        // Stops the repeating poll so it does not keep touching this activity's views after it
        // leaves.
        handler.removeCallbacksAndMessages(null)

        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_info)
        FirebaseAnalytics.getInstance(this)

        // The !! calls throw if the intent carries no extras, so callers must always pass
        // position, type and name.
        position = intent.extras!!.getInt("position")
        type = intent.extras!!.getString("type")
        intent.extras!!.getString("name")
        wifimanager=applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val results: List<ScanResult> = wifimanager!!.getScanResults()
        // Every matching scan result overwrites security, so when several results share the SSID,
        // the last one wins.
        for (i in results.indices) {
            if (results[i].SSID==intent.extras!!.getString("name")){
                security = if (results[i].capabilities.uppercase().contains("WEP")) {
                    getString(R.string.secure);
                } else if (results[i].capabilities.uppercase().contains("WPA")) {
                    getString(R.string.secure);
                } else if (results[i].capabilities.uppercase().contains("WPA2")) {
                    getString(R.string.secure);
                } else {
                    getString(R.string.open);
                }
            }
        }
        // bindViews must run before setupAds and the code below, since both dereference the bound
        // views with !!.
        bindViews()
        setupAds()


        try {


            // Example: a frequency of 2437 MHz gives 2.437f, which "%.02f" formats as "2.44",
            // shown as "2.44 GHz". Any failure here, such as a bad index or null entry, is caught
            // and leaves these fields unset.
            val frequencyGhz = FinderrActivity.scanResults[position]!!.frequency / 1000f
            txtName!!.text = FinderrActivity.scanResults[position]!!.SSID
             ssid = FinderrActivity.scanResults[position]!!.SSID
            txtType!!.text = type
            // Keeps only the first bracketed group. For example, "[WPA2-PSK-CCMP][ESS]" becomes
            // "[WPA2-PSK-CCMP]".
            txtCapa!!.text = FinderrActivity.scanResults[position]!!.capabilities.split("]")[0]+"]"
            txtLevel!!.text = (FinderrActivity.scanResults[position]!!.level).toString()
            val num = String.format("%.02f", frequencyGhz)
            txtFre!!.text = "$num GHz"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The initial toggle image comes from type. The view id written here is what the pre-Q
        // click handler reads back as state.
        if (type==getString(R.string.connected)) {
            imgOnOff!!.setImageResource(R.drawable.ic_toggle_on)
            imgOnOff!!.id=0
        } else if (type==getString(R.string.open)) {
            imgOnOff!!.setImageResource(R.drawable.ic_off)
            imgOnOff!!.id=41
        } else {
            bottomLayout!!.visibility=View.GONE
        }
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q) {
            // Poll the connection every second to keep the toggle in sync
            handler.postDelayed(object : Runnable {
                override fun run() {
                    val current = getConnectedSsid(this@WifiInfoActivity)
                    Log.e("Current", "${current} ${type} ${ssid}")
                    // When Wi-Fi is on, the toggle follows whether the connected SSID equals this
                    // network's SSID.
                    if (wifimanager!!.isWifiEnabled) {
                     if (current==ssid){
                         Log.e("Current","Wifi On")
                         imgOnOff!!.setImageResource(R.drawable.ic_toggle_on)
                         imgOnOff!!.tag=R.drawable.ic_toggle_on
                         txtType!!.setText(getString(R.string.connected))
                     }
                        else {
                         Log.e("Current","Wifi Off")
                         imgOnOff!!.setImageResource(R.drawable.ic_off)
                         imgOnOff!!.tag=R.drawable.ic_off
                         txtType!!.setText(security)
                         DeviceUtils.setPlaceholder(txtName!!.text.toString())

                     }

                    }
                    // A separate check for Wi-Fi being off, which forces the off state regardless
                    // of the SSID comparison.
                    if (!wifimanager!!.isWifiEnabled) {
                        Log.e("Current","Wifi Offffff")
                        imgOnOff!!.setImageResource(R.drawable.ic_off)
                        imgOnOff!!.tag=R.drawable.ic_off
                        txtType!!.setText(security)
                        DeviceUtils.setPlaceholder(txtName!!.text.toString())

                    }

                   // Reschedules itself, so polling continues every second until the handler's
                   // callbacks are removed.
                   handler.postDelayed(this, 1000)
                }
            }, 1000)
        }


        imgOnOff!!.setOnClickListener {

                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {

                    // On Q and later, the toggle hands control to the system Wi-Fi panel rather
                    // than changing Wi-Fi state itself.
                    startActivity(Intent(Settings.Panel.ACTION_WIFI))


            }else{
                // The toggle's view id holds its state: 0 = on, 1 = off
                if (imgOnOff!!.id==0) {
                    Log.e("Current","Off")
                    imgOnOff!!.setImageResource(R.drawable.ic_off)
                    imgOnOff!!.id=1
                    txtType!!.setText(getString(R.string.open))
                    DeviceUtils.setPlaceholder(txtName!!.text.toString())
                    wifimanager!!.setWifiEnabled(false);
                }else if (imgOnOff!!.id==1) {
                    try {
                        Log.e("Current","On")
                        imgOnOff!!.setImageResource(R.drawable.ic_toggle_on)
                        imgOnOff!!.id=0
                        txtType!!.setText(getString(R.string.connected))
                        wifimanager!!.setWifiEnabled(true);
                        // Wi-Fi is enabled first, then an open configuration for the displayed
                        // name is added and connected.
                        connectToNetwork(txtName!!.text.trim().toString())
                        Log.e("Current",txtName!!.text.trim().toString())



                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

        }

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }

    companion object {
        /**
         * Returns the current Wi-Fi SSID, or "" when Wi-Fi is not connected or the SSID is empty.
         * The !! throws if the system returns no Wi-Fi network info.
         */
        fun getConnectedSsid(mContext: Context): String {
            val mConnectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (mNetworkInfo!!.isConnected) {
                val mWifiManager =
                    mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val mWifiInfo = mWifiManager.connectionInfo
                if (mWifiInfo != null) {
                    if (!TextUtils.isEmpty(mWifiInfo.ssid)) {
                        // Strip the quotes around the SSID
                        return mWifiInfo.ssid.replace(mWifiInfo.ssid.get(0).toString(), "")
                    }
                }
            }
            return ""
        }
    }

    override fun onResume() {
        val adGate = AdGate(this)
        if (adGate.canShowAd()) {
        }
        super.onResume()
    }

  
    /**
     * Sets the header title and back action, then, only when AdGate allows, passes the Medium size
     * and adContainer to the helper.
     */
    private fun setupAds() {
        txtTitle!!.text="Wifi Details"
        imageBack!!.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })
        val adGate: AdGate? = AdGate(this);
        if (adGate?.canShowAd() == true) {
            val helper: NativeAdvancedModelHelper = NativeAdvancedModelHelper(this);
            val size: NativeAdsSize = NativeAdsSize.Medium
            val layout: FrameLayout = adContainer!!

          helper.h(size, layout, null, true, false, {
          }, {

          }, {

          });
        }
    }
    /**
     * Builds a configuration with key management NONE, so only networks without a password can
     * connect this way. It adds the configuration and connects to it, then reconnects to a saved
     * configuration with the same name. Any exception is printed and the method returns without
     * rethrowing.
     */
    fun connectToNetwork(networkSSID:String){
        try {
            if (!wifimanager!!.isWifiEnabled) {
                wifimanager!!.isWifiEnabled = true
            }

            var wc = WifiConfiguration()
            // WifiConfiguration expects a plain-text SSID wrapped in double quotes. For example,
            // Home is stored as "\"Home\"".
            wc.SSID = "\"" + networkSSID + "\""
            wc.status = WifiConfiguration.Status.ENABLED
            wc.priority = 40

            Log.e("Current",networkSSID + " " + wc.status.toString())
            wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
            wc.allowedAuthAlgorithms.clear()
            wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
            wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)

            val wm =applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val netId: Int = wm.addNetwork(wc)
            wm.disconnect()
            // Passing true for the second argument asks the system to disable the other configured
            // networks while this one is tried.
            wm.enableNetwork(netId, true)
            wm.reconnect()
            val wifiList = wm.configuredNetworks
            for (config in wifiList) {

                Log.e("MM",
                    "allWifi: " + config.SSID
                        .replace(config.SSID.get(0).toString(), "")
                )
                // Removes the first character of the saved SSID wherever it appears, so "\"Home\""
                // compares equal to Home. The first match gets a fresh disconnect, enable and
                // reconnect, and the loop stops there.
                if (config.SSID != null && config.SSID
                        .replace(config.SSID.get(0).toString(), "") == networkSSID
                ) {
                    Log.v("rht", "WifiConfiguration SSID " + config.SSID)
                    wm.disconnect()
                    wm.enableNetwork(config.networkId, true)
                    wm.reconnect()
                    break
                }
            }
            // Records the SSID only after the calls above finish without throwing.
            DeviceUtils.ssid = networkSSID
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    /**
     * Looks up every view used by the activity. It sets the toggle's id to 1 so the pre-Q click
     * handler treats it as off until onCreate sets it from type.
     */
    @SuppressLint("ResourceType")
    fun bindViews() {
        imageBack = findViewById(R.id.imgBack)
        txtTitle = findViewById(R.id.txtTitle)
        txtName = findViewById(R.id.txtName)
        txtType = findViewById(R.id.txtType)
        txtCapa = findViewById(R.id.txtCapa)
        txtLevel = findViewById(R.id.txtLevel)
        txtFre = findViewById(R.id.txtFre)
        imgOnOff = findViewById(R.id.imgOnOff)
        imgOnOff!!.id=1
        bottomLayout = findViewById(R.id.loutBottom)
        adContainer = findViewById<FrameLayout>(R.id.fl_adplaceholder)
        // The gift animation is started only when AdGate allows ads, the same gate setupAds
        // checks.
        if (AdGate(this).canShowAd()) {
            GiftAnimator.showGiftAnimation(
                this,
                findViewById(R.id.main_la_gift),
                findViewById(R.id.main_la_gift_blast)
            )
        }
    }
}
