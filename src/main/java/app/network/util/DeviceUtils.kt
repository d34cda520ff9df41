/*
 * Static helpers that query Android system services for Wi-Fi connectivity and the connected
 * network name, read an ad-removal flag through PrefsHelper, and request garbage collection. Each
 * method reads what it needs from the passed Context on every call.
 */
package app.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/**
 * Helpers read shared state here: wifiStateLabel and ssid are process-wide mutable fields.
 */
object DeviceUtils {

    @JvmField
    var wifiStateLabel: String? = null
    @JvmField
    var ssid: String = ""

    @JvmStatic
    fun releaseMemory() {
        // Runs pending finalizers before requesting collection. The result of freeMemory is
        // discarded, and both gc calls are only requests that the runtime may ignore.
        System.runFinalization()
        Runtime.getRuntime().gc()
        Runtime.getRuntime().freeMemory()
        System.gc()
    }

    @JvmStatic
    fun isAdsRemoved(mContext: Context): Boolean {
        // Returns false only when the flag is stored and set to true. A missing flag or a false
        // flag gives true.
        return !PrefsHelper.hasFlag(mContext, "IS_ADS_REMOVED") || !PrefsHelper.getFlag(mContext, "IS_ADS_REMOVED")
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifiNetworkInfo!!.isConnected
    }

    // Strips the quotes from the connected network's SSID by removing every copy of its first
    // character.
    @JvmStatic
    fun readSsid(context: Context): String {
        val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var wifiInfo: WifiInfo? = null

        try {
            wifiInfo = wifiMgr.connectionInfo
            val ssid = wifiInfo.ssid

            // An empty SSID makes the [0] index throw, and the catch turns that into an empty
            // result.
            return ssid.replace(wifiInfo.ssid[0].toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun setPlaceholder(ssi: String) {

    }
}
