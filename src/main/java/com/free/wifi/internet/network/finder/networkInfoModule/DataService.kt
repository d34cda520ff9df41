package com.free.wifi.internet.network.finder.networkInfoModule

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.network2.NetworkStatus
import app.network2.TrafficMonitor
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Records the bytes the device moves, per day, split into Wi-Fi and mobile. Today's counters are
 * longs WIFI_DATA and MOBILE_DATA in "todaydata", next to the DATE they belong to; once the date
 * changes they move to "monthdata" under that date as JSON, the format MonthFragment reads.
 */
class DataService : Service() {

    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy")

    private val sampler = object : Runnable {
        override fun run() {
            recordTraffic()
            // The Data Use screen refreshes each second, so it is fed each second while shown.
            handler.postDelayed(this, if (screenVisible) 1000L else 5000L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // The first sample only takes TrafficMonitor's baseline.
        sampler.run()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        handler.removeCallbacks(sampler)
        isRunning = false
        super.onDestroy()
    }

    fun recordTraffic() {
        val today = dateFormat.format(Calendar.getInstance().time)
        val prefs = getSharedPreferences("todaydata", MODE_PRIVATE)
        val day = prefs.getString("DATE", today)!!
        var wifi = prefs.getLong("WIFI_DATA", 0)
        var mobile = prefs.getLong("MOBILE_DATA", 0)

        if (day != today) {
            val entry = JSONObject()
            entry.put("WIFI_DATA", wifi.toString())
            entry.put("MOBILE_DATA", mobile.toString())
            getSharedPreferences("monthdata", MODE_PRIVATE).edit().putString(day, entry.toString()).apply()
            wifi = 0
            mobile = 0
        }

        // Received plus sent since the last sample, put on the network that is active now.
        val deltas = TrafficMonitor.instance.trafficDeltas
        val bytes = deltas[0] + deltas[1]
        when (NetworkStatus.getNetworkState(this)) {
            NetworkStatus.wifiState -> wifi += bytes
            NetworkStatus.mobileState -> mobile += bytes
        }

        prefs.edit().putString("DATE", today).putLong("WIFI_DATA", wifi).putLong("MOBILE_DATA", mobile).apply()
    }

    companion object {
        var isRunning = false

        @Volatile
        private var screenVisible = false

        @JvmStatic
        fun setScreenVisible(visible: Boolean) {
            screenVisible = visible
        }
    }
}
