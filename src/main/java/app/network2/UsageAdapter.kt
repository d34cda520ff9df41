/*
 * Shows usage rows in a RecyclerView. onCreateViewHolder inflates card_layout, UsageViewHolder
 * looks up its eight TextViews once, and onBindViewHolder fills one set from the item and hides
 * the other. getItemCount reads items each time, so after items are replaced or changed the
 * adapter must be notified before the list redraws.
 */
package app.network2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.network.finder.core.base.main.usage.UsageItem
import com.free.wifi.internet.network.finder.R

/**
 * Binds each UsageItem into card_layout, which holds two sets of four views, and only one set is
 * visible per row. items must be non-null and hold no null entries, or binding and counting throw.
 */
class UsageAdapter(var items: List<UsageItem?>?) :
    RecyclerView.Adapter<UsageAdapter.UsageViewHolder>() {

    val tag = UsageAdapter::class.java.simpleName

    /**
     * The lookups run once per inflated view, so rebinding a recycled holder reuses them.
     */
    inner class UsageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.id_date)
        val wifiText: TextView = view.findViewById(R.id.id_wifi)
        val mobileText: TextView = view.findViewById(R.id.mobile)
        val totalText: TextView = view.findViewById(R.id.total)

        /**
         * The second set is used only for the Today row at the top.
         */
        val dateText2: TextView = view.findViewById(R.id.id_date2)
        val wifiText2: TextView = view.findViewById(R.id.id_wifi2)
        val mobileText2: TextView = view.findViewById(R.id.mobile2)
        val totalText2: TextView = view.findViewById(R.id.total2)
    }

    override fun onBindViewHolder(dataViewHolder: UsageViewHolder, position : Int) {
        val item : UsageItem = items!![position]!!

        // Logs at error level on every bind.
        Log.e(tag, "onBindViewHolder: i -> $position, Date -> ${item.date}")
        // Both conditions are needed: a "Today" item at position 2, or a different date at
        // position 0, uses the first set.
        if (position == 0 && item.date == "Today") {
            dataViewHolder.dateText2.text = item.date
            dataViewHolder.wifiText2.text = item.wifi
            dataViewHolder.mobileText2.text = item.mobile
            dataViewHolder.totalText2.text = item.total

            // Both branches set all eight visibilities because a recycled holder keeps the last
            // row's state. Without this, a reused Today holder would still show its old second
            // set.
            dataViewHolder.dateText2.visibility = View.VISIBLE
            dataViewHolder.wifiText2.visibility = View.VISIBLE
            dataViewHolder.mobileText2.visibility = View.VISIBLE
            dataViewHolder.totalText2.visibility = View.VISIBLE

            dataViewHolder.dateText.visibility = View.GONE
            dataViewHolder.wifiText.visibility = View.GONE
            dataViewHolder.mobileText.visibility = View.GONE
            dataViewHolder.totalText.visibility = View.GONE
        } else {
            dataViewHolder.dateText.text = item.date
            dataViewHolder.wifiText.text = item.wifi
            dataViewHolder.mobileText.text = item.mobile
            dataViewHolder.totalText.text = item.total

            dataViewHolder.dateText.visibility = View.VISIBLE
            dataViewHolder.wifiText.visibility = View.VISIBLE
            dataViewHolder.mobileText.visibility = View.VISIBLE
            dataViewHolder.totalText.visibility = View.VISIBLE

            dataViewHolder.dateText2.visibility = View.GONE
            dataViewHolder.wifiText2.visibility = View.GONE
            dataViewHolder.mobileText2.visibility = View.GONE
            dataViewHolder.totalText2.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UsageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent only
        // supplies layout parameters.
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.card_layout, viewGroup, false)
        return UsageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }
}
