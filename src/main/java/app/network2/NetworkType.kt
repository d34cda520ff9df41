/*
 * Labels the active connection as WIFI, 2G, 3G, LTE or UNKNOWN, grouping mobile links by their
 * radio subtype, and isConnected turns that label into a boolean. Both methods overwrite public
 * shared fields on every call, with no synchronization. As a result, networkTypeName and connected
 * hold whatever the latest call produced.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object NetworkType {

    /**
     * Holds the last label written by getNetworkType. "No Connection" can be stored here but is
     * never returned.
     */
    @JvmField
    var networkTypeName: String? = null
    @JvmField
    var connected: Boolean = false

    /**
     * Also stores the result in the shared connected field. WIFI and the mobile labels 2G, 3G, LTE
     * and UNKNOWN count as connected; null sets it false.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val type = getNetworkType(context)
        if (type == "WIFI" || type == "2G" || type == "3G" || type == "LTE" || type == "UNKNOWN") {
            connected = true
        } else {
            connected = false
        }

        return connected
    }

    fun getNetworkType(context: Context): String? {
        try {
            val conManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkInfo = conManager.activeNetworkInfo
            // A null networkInfo leaves "No Connection" stored, then the !! below throws and the
            // catch returns null. A network that is present but disconnected is still labelled by
            // its type.
            if (networkInfo == null || !networkInfo.isConnected) {
                networkTypeName = "No Connection"
            }

            if (networkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                networkTypeName = "WIFI"

                return networkTypeName
            }

            if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                val networkSubType: Int = networkInfo.subtype
                // For example, subtype HSPAP gives 3G, while any subtype not listed here gives
                // UNKNOWN.
                when (networkSubType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> {
                        networkTypeName = "2G"
                        return "2G"
                    }

                    TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> {
                        networkTypeName = "3G"
                        return "3G"
                    }

                    TelephonyManager.NETWORK_TYPE_LTE -> {
                        networkTypeName = "LTE"
                        return "LTE"
                    }

                    else -> {
                        networkTypeName = "UNKNOWN"
                        return "UNKNOWN"
                    }
                }
            }
            // Reached for active types other than Wi-Fi and mobile, such as Ethernet, which
            // isConnected then counts as connected.
            networkTypeName = "UNKNOWN"
            return "UNKNOWN"
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
