/*
 * Fills the network info screen each time it resumes. onCreate only sets the layout, title and
 * back button. onResume reads fresh values through showNetworkInfo, then calls
 * DeviceUtils.releaseMemory. State, name, signal and type come from NetworkStatus and NetworkType.
 * The Wi-Fi link and DHCP rows come from WifiManager but are shown only in the Wi-Fi state, and
 * any null value shows "N/A".
 */
package com.free.wifi.internet.network.finder.activity

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.network.util.DeviceUtils
import app.network2.NetworkStatus
import app.network2.NetworkType
import com.free.wifi.internet.network.finder.R

/**
 * Shows the active connection: its state, SSID or operator, signal and type from NetworkStatus and
 * NetworkType, and on Wi-Fi the link and DHCP fields the WifiManager gives.
 */
@Suppress("DEPRECATION")
class NetworkInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_info)
        findViewById<TextView>(R.id.txtTitle)!!.text = "Network Info"
        findViewById<ImageView>(R.id.imgBack)!!.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        showNetworkInfo()
        DeviceUtils.releaseMemory()
    }

    private fun showNetworkInfo() {
        // [state, SSID or operator, signal %]; the signal is given for Wi-Fi only.
        val details = NetworkStatus.getNetworkDetails(this)
        val state = details[0]
        setText(R.id.txtConnectionType, when (state) {
            "wifi_enabled" -> "Wi-Fi"
            "mobile_enabled" -> "Mobile Data"
            else -> "No Connection"
        })
        // removeSurrounding strips one pair of quotes only when both ends have one, so "\"Home\""
        // becomes Home. getOrNull gives N/A when the array is shorter.
        setText(R.id.txtSSID, details.getOrNull(1)?.removeSurrounding("\""))
        setText(R.id.txtSignal, details.getOrNull(2))
        // getNetworkType returns null without a network, after naming it in networkTypeName.
        setText(R.id.txttype, NetworkType.getNetworkType(this) ?: NetworkType.networkTypeName)

        // The Wi-Fi rows follow NetworkStatus's state rather than WifiManager's own info, so on
        // mobile data every one of them shows N/A.
        val wifi = state == "wifi_enabled"
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        val dhcp = wifiManager.dhcpInfo
        setText(R.id.txtBssid, if (wifi) info.bssid else null)
        setText(R.id.txtFrequency, if (wifi) "${info.frequency} MHz" else null)
        setText(R.id.txtSpeed, if (wifi) "${info.linkSpeed} Mbps" else null)
        // formatIpAddress reads the int low byte first, so 0x0100A8C0 prints as 192.168.0.1. It
        // handles IPv4 only.
        setText(R.id.txtInternalIp, if (wifi) Formatter.formatIpAddress(info.ipAddress) else null)
        setText(R.id.txtMacAd, if (wifi) info.macAddress else null)
        setText(R.id.txtGateway, if (wifi) Formatter.formatIpAddress(dhcp.gateway) else null)
        setText(R.id.txtMask, if (wifi) Formatter.formatIpAddress(dhcp.netmask) else null)
        setText(R.id.txtDnso, if (wifi) Formatter.formatIpAddress(dhcp.dns1) else null)
        setText(R.id.txtDnst, if (wifi) Formatter.formatIpAddress(dhcp.dns2) else null)
        setText(R.id.txtLeasae, if (wifi) "${dhcp.leaseDuration} s" else null)
        setText(R.id.txtServerAd, if (wifi) Formatter.formatIpAddress(dhcp.serverAddress) else null)
    }

    private fun setText(id: Int, value: String?) {
        // Null covers both an unknown value and a row hidden off Wi-Fi. The !! throws if the
        // layout lacks the id.
        findViewById<TextView>(id)!!.text = value ?: "N/A"
    }
}
