/*
 * Binds each entry of apps to an inflated item view: Glide loads the icon and shows a placeholder
 * until it arrives, and the name is set directly. The click handler captures the entry from that
 * bind, so a recycled view opens the app most recently bound to it.
 */
package lib.moreapps.core.appcenter.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseViewHolder
import app.ui.binding.MoreAppsItemBinding
import com.bumptech.glide.Glide
import com.example.app.appcenter.model.SubCategory
import lib.moreapps.core.appcenter.R
import lib.moreapps.core.appcenter.utils.AppLauncher

/**
 * A grid of apps (icon and name). A tap closes the drawer that holds the grid, opens the app's
 * store link and then tells the host.
 */
class MoreAppsAdapter(
    private val context: Context,
    private val apps: ArrayList<SubCategory>,
    private val onDrawerClose: () -> Unit,
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder<MoreAppsItemBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(MoreAppsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<MoreAppsItemBinding>, position: Int) {
        val app = apps[position]
        Glide.with(holder.itemView).load(app.icon).placeholder(R.drawable.thumb_small)
            .into(holder.binding.listAppsIvThumb)
        holder.binding.listAppsTvAppName.text = app.name
        // The drawer closes before the link is launched, and onItemClick runs only after launch
        // returns, so it is skipped when launching throws.
        holder.itemView.setOnClickListener {
            onDrawerClose()
            AppLauncher.launch(context, app.appLink)
            onItemClick()
        }
    }

    override fun getItemCount() = apps.size
}
