/*
 * Classifies the active network as Wi-Fi, mobile or none and turns that into display details.
 * getNetworkDetails asks getNetworkStateName for a label, which maps the integer code from
 * getNetworkState, and then queries WifiManager or TelephonyManager for that branch. The three
 * codes are public mutable fields, and every comparison reads them at call time.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import java.util.ArrayList

object NetworkStatus {

     @JvmField
     var noneState = 0
     @JvmField
     var wifiState = 1
     @JvmField
     var mobileState = 2


    @Suppress("DEPRECATION")
    fun getNetworkDetails(context : Context): List<String> {
        var networkDetails:ArrayList<String>  =  ArrayList<String>()

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val netInfo = connectivityManager.activeNetworkInfo

        val state = getNetworkStateName(context)

        // The result is [label, SSID, percent] for Wi-Fi, [label, operator name] for mobile, and
        // ["no_connection"] for anything else.
        if (state.equals("wifi_enabled")){
            networkDetails.add("wifi_enabled")

            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val info = wifiManager.connectionInfo
            val numberOfLevels = 10
            val wifiLevel = WifiManager.calculateSignalLevel(info.rssi, numberOfLevels)

            var myLevel : Double = wifiLevel.toDouble()

            // Maps level 0..9 onto 0..100. For example, level 6 gives 6 / 9 * 100 = 66.67, which
            // shows as "66 %" after toInt truncates it.
            myLevel = myLevel / (numberOfLevels-1)*100


            networkDetails.add(info.ssid)

            networkDetails.add(""+(myLevel).toInt().toString()+" %")

        } else if (state.equals("mobile_enabled")){
            networkDetails.add("mobile_enabled")

            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            networkDetails.add(tm.networkOperatorName)
        } else {
            networkDetails.add("no_connection")
        }



        return networkDetails
    }


    fun getNetworkState(context : Context) : Int{
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        if (netInfo != null) {
            // Active types other than Wi-Fi and mobile, such as Ethernet, fall through to
            // noneState.
            if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                return wifiState
            } else if (netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return mobileState
            }
        }
        return noneState
    }

    fun getNetworkStateName(context : Context): String? {
        val state = getNetworkState(context)
        if(state == wifiState){
            return "wifi_enabled"
        } else if(state == mobileState){
            return "mobile_enabled"
        } else if(state == noneState){
            return "no_connection"
        }
        // Reached only if the code fields are reassigned so that none of them equals what
        // getNetworkState returned.
        return null
    }

    }
