/*
 * Shows a scrolling list of per-day Wi-Fi and mobile data usage for the last 30 days, with today
 * first and totals for the period above it. Past days come from JSON strings in the "monthdata"
 * preferences, keyed by formatted date. Today's figures come from byte counters in "todaydata". A
 * background thread posts a refresh to the main thread once per second; the refresh replaces only
 * the today row unless the date has changed, in which case it rebuilds the whole list. Totals grow
 * incrementally: buildMonthList resets them and sums the past days, and buildTodayUsage adds only
 * the change in today's figures since its previous call.
 */
package com.free.wifi.internet.network.finder.networkInfoModule

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.free.wifi.internet.network.finder.MyApplication
import com.free.wifi.internet.network.finder.R
import com.example.app.ads.helper.GiftAnimator
import app.ads.AdGate
import app.network.util.DeviceUtils
import app.network2.UsageAdapter
import app.network.finder.core.base.main.usage.UsageItem
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class MonthFragment : AppCompatActivity() {

    /**
     * Date label from the last buildTodayUsage call; refreshUi compares the current date against
     * it to detect a day change.
     */
    var todayDate: String? = null
    /**
     * Today's megabytes as of the previous buildTodayUsage call, so each call adds only the
     * difference to the totals. Example: prev 10.0 and now 12.5 adds 2.5.
     */
    var prevWifiMb = 0.0
    var prevMobileMb = 0.0
    /**
     * Sums over the listed days in megabytes, reset by buildMonthList and shown by
     * updateTotalsView.
     */
    private var wifiTotal = 0.0
    private var mobileTotal = 0.0

    /**
     * Row 0 is always today; the rows after it are earlier days, newest first.
     */
    lateinit var monthData: MutableList<UsageItem>
    var adapter: UsageAdapter? = null

    var wifiText: TextView? = null
    var mobileText: TextView? = null
    var totalText: TextView? = null
    var thread: Thread? = null

    var recyclerView: RecyclerView? = null

    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("MMM dd, yyyy")
    private var self: MonthFragment? = null

    /**
     * At most two decimals with no trailing zeros, so 1.5 prints as "1.5" and 2.0 as "2".
     */
    private val sizeFormat = DecimalFormat("#.##")
    /**
     * Created during construction on the main thread, so work posted from the worker runs on the
     * UI thread.
     */
    val handler = Handler()

    private fun runUpdateLoop(fragment: MonthFragment) {
        // The thread name serves as the stop flag set in onPause.
        while (fragment.thread!!.name != "stopped") {
            val todayDate = fragment.dateFormat.format(
                Calendar.getInstance().time
            )
            // List and view changes must happen on the main thread, so the refresh is posted
            // rather than run here.
            fragment.handler.post { refreshUi(todayDate, fragment) }

            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                // An interrupt is only logged, and the loop goes on to its name check.
                e.printStackTrace()
            }
        }
    }

    private fun refreshUi(todayDate: String, fragment: MonthFragment) {
        // Same day: only the today row can change, so just that row is rebuilt and redrawn.
        if (todayDate == fragment.todayDate) {
            fragment.monthData[0] = fragment.buildTodayUsage()
            fragment.adapter!!.notifyItemChanged(0)
        } else {
            // The old figures belong to the previous day; zeroing them lets buildTodayUsage add
            // today's full figures to the freshly reset totals.
            fragment.prevWifiMb  = 0.0
            fragment.prevMobileMb = 0.0

            try {
                fragment.monthData = fragment.buildMonthList(30)
                fragment.adapter!!.items = fragment.monthData
                fragment.adapter!!.notifyDataSetChanged()
                // This second call adds only what changed since the rebuild a moment earlier,
                // because the prev values now hold today's counters.
                fragment.monthData[0] = fragment.buildTodayUsage()
                fragment.adapter!!.notifyItemChanged(0)
            } catch (ignored: Exception) {
            }
        }

        // Runs on every tick in both branches, so the header follows the totals.
        fragment.updateTotalsView()
    }

    private fun onBackClicked(fragment: MonthFragment, view: View) {
        fragment.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        self = this
        setContentView(R.layout.fragment_month)
        findViewById<TextView>(R.id.txtTitle).text = "Data Use"

        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener{onBackClicked(this, it)}

        val adGate = AdGate(this)
        if (adGate.canShowAd()) {
            val giftView = findViewById<LottieAnimationView>(R.id.main_la_gift)
            val blastView = findViewById<LottieAnimationView>(R.id.main_la_gift_blast)
            GiftAnimator.showGiftAnimation(this, giftView, blastView)
        }

        wifiText = findViewById<TextView>(R.id.id_wifi)
        mobileText = findViewById<TextView>(R.id.id_mobile)
        totalText = findViewById<TextView>(R.id.id_total)
        recyclerView = findViewById<RecyclerView>(R.id.cardList)

        recyclerView!!.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(self)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        val animator = recyclerView!!.itemAnimator!!
        animator.addDuration = 0

        // Must run before the adapter is made; it also sets todayDate, the prev values and the
        // totals that the first refresh relies on.
        monthData = buildMonthList(30)
        adapter = UsageAdapter(monthData)
        recyclerView!!.adapter = adapter

        updateTotalsView()

        trimOldMonthPrefs()

        // Starts last because the loop touches monthData, adapter and the views set above.
        startUpdateThread()
    }


    fun startUpdateThread() {
        val fragment = this
        thread = Thread { runUpdateLoop(fragment) }
        // Named before start so the loop's condition holds at its first check.
        thread!!.setName("started")
        thread!!.start()
    }

    /**
     * Reads today's byte counters (missing keys count as 0), converts them to MB at 1048576 bytes
     * each, adds the change since the last call to the totals and returns a "Today" row. Example:
     * WIFI_DATA 5242880 gives 5 MB, and with prevWifiMb 3.0 the Wi-Fi total grows by 2.0.
     */
    fun buildTodayUsage(): UsageItem {
        var formatted: MutableList<String>

        todayDate = dateFormat.format(Calendar.getInstance().time)

        var prefs: SharedPreferences
        try {
            prefs = getSharedPreferences("todaydata", MODE_PRIVATE)
            val wifiBytes = prefs.getLong("WIFI_DATA", 0).toDouble()
            val wifiMb = wifiBytes / 1048576.0

            // If reading the mobile counter throws, mobile counts as 0 and the Wi-Fi figure is
            // still shown.
            try {
                val mobileBytes = prefs.getLong("MOBILE_DATA", 0).toDouble()
                val mobileMb = mobileBytes / 1048576.0

                formatted = formatUsageTriple(wifiMb, mobileMb, wifiMb + mobileMb)

                wifiTotal += wifiMb - prevWifiMb
                mobileTotal += mobileMb - prevMobileMb
                prevWifiMb = wifiMb
                prevMobileMb = mobileMb
            } catch (e: Exception) {
                e.printStackTrace()
                formatted = formatUsageTriple(wifiMb, 0.0, wifiMb + 0.0)

                wifiTotal += wifiMb - prevWifiMb
                mobileTotal += 0.0 - prevMobileMb
                prevWifiMb = wifiMb
                prevMobileMb = 0.0
            }

            val item = UsageItem()
            item.setDate("Today")
            item.setWifi(formatted[0])
            item.setMobile(formatted[1])
            item.setTotal(formatted[2])

            return item
        } catch (e: Exception) {
            e.printStackTrace()
            formatted = formatUsageTriple(0.0, 0.0, 0.0)

            wifiTotal += 0.0 - prevWifiMb
            mobileTotal += 0.0 - prevMobileMb
            prevWifiMb = 0.0
            prevMobileMb = 0.0

            val item = UsageItem()
            item.setDate("Today")
            item.setWifi(formatted[0])
            item.setMobile(formatted[1])
            item.setTotal(formatted[2])

            return item
        }
    }

    fun updateTotalsView() {
        val formatted = formatUsageTriple(wifiTotal, mobileTotal, wifiTotal + mobileTotal)
        wifiText!!.text = formatted[0]
        mobileText!!.text = formatted[1]
        totalText!!.text = formatted[2]
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        DataService.setScreenVisible(false)
        // The interrupt cuts the loop's sleep short, so it exits at its next check and the join
        // returns at once; onResume then always finds it ended and starts a new one.
        thread!!.setName("stopped")
        thread!!.interrupt()
        thread!!.join()
    }

    override fun onResume() {
        super.onResume()
        DataService.setScreenVisible(true)
        // onPause waits for the loop to exit, so after a pause a new one starts here.
        thread!!.setName("started")
        // On the first resume after onCreate the thread is already running, so no second one
        // starts.
        if (!thread!!.isAlive) {
            startUpdateThread()
        }

        DeviceUtils.releaseMemory()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    // Removes stored daily entries dated 39 to 999 days ago.
    fun trimOldMonthPrefs() {
        val prefs = getSharedPreferences("monthdata", MODE_PRIVATE)
        val editor = prefs.edit()

        var day = 40
        do {
            val current = Calendar.getInstance()
            current.add(Calendar.DAY_OF_MONTH, 1 - day)
            // Each key is built with dateFormat, so only entries stored in that same pattern are
            // matched.
            val dateLabel = dateFormat.format(current.time)

            if (prefs.contains(dateLabel)) {
                editor.remove(dateLabel)
            }

        } while (++day <= 1000)

        // All removals are committed together, asynchronously, by one apply.
        editor.apply()
    }

    /**
     * Builds daysBack rows: today first, then one row for each earlier day. With 30, the oldest
     * row is 29 days ago. The totals are reset at the start and rebuilt along the way. A daysBack
     * below 1 gives an empty list and zero totals.
     */
    fun buildMonthList(daysBack: Int): MutableList<UsageItem> {
        val list: MutableList<UsageItem> = ArrayList()
        wifiTotal = 0.0
        mobileTotal = 0.0

        val myApp = MyApplication.instance
        val prefs = myApp!!.getSharedPreferences("monthdata", MODE_PRIVATE)

        for (dayIndex in 1..daysBack) {
            val labelDate: String
            if (dayIndex == 1) {
                list.add(buildTodayUsage())
            } else {
                val current = Calendar.getInstance()
                // dayIndex 2 gives yesterday and 30 gives 29 days ago.
                current.add(Calendar.DAY_OF_MONTH, 1 - dayIndex)
                labelDate = dateFormat.format(current.time)

                val usageValues: MutableList<String> = ArrayList()

                if (prefs.contains(labelDate)) {
                    try {
                        // Each entry is a JSON object with byte counts stored as strings under
                        // WIFI_DATA and MOBILE_DATA. A missing key or a non-numeric string throws
                        // and lands in the outer catch.
                        val entry = JSONObject(prefs.getString(labelDate, null))
                        val wifiStr = entry.getString("WIFI_DATA")
                        val mobileStr = entry.getString("MOBILE_DATA")
                        val wifiMb = wifiStr.toLong().toDouble() / 1048576.0
                        val mobileMb = mobileStr.toLong().toDouble() / 1048576.0

                        try {
                            val triple = formatUsageTriple(wifiMb, mobileMb, wifiMb + mobileMb)
                            // Past days add their full value; only the today row uses the delta
                            // scheme.
                            wifiTotal += wifiMb
                            mobileTotal += mobileMb
                            usageValues.addAll(triple)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An entry that cannot be read shows zero usage, as a missing one does.
                        usageValues.addAll(formatUsageTriple(0.0, 0.0, 0.0))
                        val item = UsageItem()
                        item.setDate(labelDate)
                        item.setWifi(usageValues[0])
                        item.setMobile(usageValues[1])
                        item.setTotal(usageValues[2])
                        list.add(item)
                        continue
                    }
                } else {
                    // A day with no stored entry shows zero usage.
                    val triple = formatUsageTriple(0.0, 0.0, 0.0)
                    usageValues.addAll(triple)
                }

                val item = UsageItem()
                item.setDate(labelDate)
                item.setWifi(usageValues[0])
                item.setMobile(usageValues[1])
                item.setTotal(usageValues[2])
                list.add(item)
            }
        }

        return list
    }

    /**
     * Returns Wi-Fi, mobile and total in that order. A value below 1024 MB is shown in MB; a
     * larger one is divided by 1024 and shown in GB. Example: 1536.0 becomes "1.5 GB" and 512.25
     * stays "512.25 MB".
     */
    fun formatUsageTriple(wifiMb: Double, mobileMb: Double, total: Double): MutableList<String> {
        val formatted: MutableList<String> = ArrayList()

        if (wifiMb < 1024.0) {
            formatted.add(sizeFormat.format(wifiMb) + " MB")
        } else {
            formatted.add(sizeFormat.format(wifiMb / 1024.0) + " GB")
        }

        if (mobileMb < 1024.0) {
            formatted.add(sizeFormat.format(mobileMb) + " MB")
        } else {
            formatted.add(sizeFormat.format(mobileMb / 1024.0) + " GB")
        }

        // The total picks its unit on its own, so 600 MB plus 600 MB shows "600 MB", "600 MB" and
        // "1.17 GB".
        if (total < 1024.0) {
            formatted.add(sizeFormat.format(total) + " MB")
        } else {
            formatted.add(sizeFormat.format(total / 1024.0) + " GB")
        }

        return formatted
    }
}
