/*
 * RecyclerView adapter that shows Wi-Fi scan results as rows with the SSID, a security label and a
 * lock icon. Binding classifies each result from its capabilities string and marks the SSID the
 * device is connected to. For an open network it can also launch WifiInfoActivity once, when
 * MenuActivity.broadcastSender's finder flag is set and Wi-Fi is connected to that SSID. A row
 * click clears FinderrActivity.handler and opens WifiInfoActivity, with clicks debounced to one
 * per second. connectToNetwork separately adds an open-network configuration and makes WifiManager
 * switch to it.
 */
package app.wifi.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.util.DeviceUtils
import com.free.wifi.internet.network.finder.R
import com.free.wifi.internet.network.finder.activity.FinderrActivity
import com.free.wifi.internet.network.finder.activity.MenuActivity
import com.free.wifi.internet.network.finder.activity.WifiInfoActivity
import java.util.Locale

class WifiListAdapter(val context: Context, var wifiList: List<ScanResult>) : RecyclerView.Adapter<WifiListAdapter.WifiViewHolder>() {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The getter queries the system on every access. Its !! throws when no Wi-Fi NetworkInfo is
     * returned, and onBindViewHolder's try catches that.
     */
    private val wifiNetworkInfo: NetworkInfo get() = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
    private var hasTriedConnect = false
    /**
     * Shared by all rows, so the debounce applies across the whole adapter. For example, a click
     * at 5000 ms blocks a click on any row until 6000 ms.
     */
    private var lastClickTime: Long = 0
    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.wifi_list, parent, false)
        return WifiViewHolder(view)
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        try {
            // Setting the listener on each bind replaces the one from an earlier bind of a
            // recycled view. The position extra is fixed at bind time, while the SSID is read from
            // adapterPosition when the click happens.
            holder.itemView.setOnClickListener { view ->
                Log.e("Click", "Click")
                if (wifiList.size > 0) {
                    // elapsedRealtime is monotonic, so changes to the wall clock cannot break the
                    // one-second window.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    // Passing null removes every pending callback and message on that handler
                    // before the next screen opens.
                    FinderrActivity.handler.removeCallbacksAndMessages(null)
                    lastClickTime = SystemClock.elapsedRealtime()
                    val intent = Intent(context, WifiInfoActivity::class.java)
                    intent.putExtra("position", position)
                    // Sends whatever label the row currently shows, so a connected row passes the
                    // connected text rather than secure or open.
                    intent.putExtra("type", holder.typeView.text.toString())
                    intent.putExtra("name", wifiList[holder.adapterPosition].SSID)
                    context.startActivity(intent)
                }
            }


            // The uppercased capabilities string is tested for WEP first, then WPA, which also
            // matches WPA2. Anything else is treated as open. For example, "[WPA2-PSK-CCMP][ESS]"
            // gives secure and a lock icon, while "[ESS]" gives open and an unlock icon.
            if (wifiList[position].capabilities != null) {
                val capabilities = wifiList[position].capabilities
                if (capabilities.uppercase(Locale.getDefault()).contains("WEP")) {
                    holder.nameView.text = wifiList[position].SSID
                    holder.typeView.text = context.getString(R.string.secure)
                    holder.iconView.setImageResource(R.drawable.ic_lock)
                } else if (capabilities.uppercase(Locale.getDefault()).contains("WPA") || capabilities.uppercase(Locale.getDefault())
                        .contains("WPA2")
                ) {
                    // Secured with WPA
                    holder.nameView.text = wifiList[position].SSID
                    holder.typeView.text = context.getString(R.string.secure)
                    holder.iconView.setImageResource(R.drawable.ic_lock)
                } else {
                    holder.nameView.text = wifiList[position].SSID
                    holder.typeView.text = context.getString(R.string.secure)
                    holder.iconView.setImageResource(R.drawable.ic_lock)
                    holder.nameView.text = wifiList[position].SSID
                    // These are the values an open network ends up with: the open label and the
                    // unlock icon.
                    holder.typeView.text = context.getString(R.string.open)
                    holder.iconView.setImageResource(R.drawable.ic_unlock)

                    val broadcastSender = MenuActivity.broadcastSender
                    // A one-shot jump for open networks. It needs the finder flag set, Wi-Fi
                    // connected, and the connected SSID equal to this row's. Clearing the flag
                    // stops later binds from launching again.
                    if (broadcastSender.isFinderLaunched() && wifiNetworkInfo.isConnected()) {
                        if (DeviceUtils.readSsid(context) == wifiList[position].SSID) {
                            val intent = Intent(context, WifiInfoActivity::class.java)
                            // Uses position 0 and the connected label instead of the row's own
                            // values.
                            intent.putExtra("position", 0)
                            intent.putExtra("type", context.getString(R.string.connected))
                            intent.putExtra("name", wifiList[position].SSID)
                            context.startActivity(intent)
                            broadcastSender.setFinderLaunched(false)
                        }
                    }
                }

                // Applies to every security kind. The connected row gets the connected label in
                // place of secure or open, and its icon is hidden with INVISIBLE, which keeps the
                // icon's space in the layout.
                if (DeviceUtils.isWifiConnected(context)) {
                    if (DeviceUtils.readSsid(context) == wifiList[position].SSID) {
                        holder.iconView.visibility = View.INVISIBLE
                        holder.typeView.text = context.getString(R.string.connected)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception leaves the row with whatever was set before it was thrown.
            e.printStackTrace()
        }
        Log.e("TAG", "onBindViewHolder:-*-*- " + wifiList[position].SSID)
    }
    fun connectToNetwork(networkSSID: String) {
            try {
            // Wi-Fi is switched on first, because networks can only be added and joined while it
            // is enabled.
            if(!wifiManager.isWifiEnabled) {
                wifiManager.isWifiEnabled = true
            }
            val wifiConfig = WifiConfiguration()
            // WifiConfiguration expects a plain-text SSID wrapped in double quotes, so MyNet
            // becomes "MyNet". That quoted form is also what the loop below compares against.
            wifiConfig.SSID = "\"" + networkSSID + "\""
            wifiConfig.status = WifiConfiguration.Status.ENABLED
            wifiConfig.priority = 40
            // KeyMgmt.NONE alone makes this an open network with no password; the protocol and
            // cipher bits only widen what is allowed.
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
            wifiConfig.allowedAuthAlgorithms.clear()
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            // addNetwork returns the new network id, or -1 if the network could not be added.
            val res = wifiManager.addNetwork(wifiConfig)
            wifiManager.disconnect()
            // Disconnecting, enabling with disableOthers set to true, then reconnecting drops the
            // current link, leaves only this network enabled and starts joining it.
            wifiManager.enableNetwork(res, true)
            wifiManager.reconnect()
            Log.e("rht", "Add result $res")
            val configuredNetworks = wifiManager.configuredNetworks
            // Looks for a saved network whose quoted SSID matches and repeats the disconnect,
            // enable and reconnect sequence with that network's stored id. It stops at the first
            // match.
            for (network in configuredNetworks) {
                Log.e("MM", "allWifi: ${network.SSID}")
                if (network.SSID == wifiConfig.SSID) {
                    Log.e("rht", "WifiConfiguration SSID " + network.SSID)
                    val isDisconnected = wifiManager.disconnect()
                    Log.e("rht", "isDisconnected : $isDisconnected")
                    val isEnabled = wifiManager.enableNetwork(network.networkId, true)
                    Log.e("rht", "isEnabled : $isEnabled")
                    val isReconnected = wifiManager.reconnect()

                    Log.e("rht", "isReconnected : $isReconnected")
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Refreshes the rows after wifiList was changed in place
    fun updateList() {
        // Rebinds every visible row, which also reruns the one-shot auto-launch check in
        // onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Follows the current wifiList, so replacing the list must be followed by a notify call
        // such as updateList.
        return wifiList.size
    }

    /**
     * Looks the row's views up once per holder, so rebinding a recycled row needs no findViewById
     * calls.
     */
    inner class WifiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView
        var typeView: TextView
        var iconView: ImageView
        var layout: LinearLayout
        var rowLayout: LinearLayout

        init {
            nameView = itemView.findViewById(R.id.txtName)
            typeView = itemView.findViewById(R.id.txtType)
            iconView = itemView.findViewById(R.id.imgType)
            layout = itemView.findViewById(R.id.loutMain)
            rowLayout = itemView.findViewById(R.id.llMain)
        }
    }

}
