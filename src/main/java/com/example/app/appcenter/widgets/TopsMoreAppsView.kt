/*
 * Provides a ConstraintLayout that loads a list of more apps and switches between a progress
 * panel, a no-internet panel, an error panel, a no-package message and the list itself. Each
 * constructor inflates the binding, sets a default title and calls applyAttributes. That call
 * reads the XML attributes, pushes the package name and theme color into AppLauncher and
 * ThemeColors, styles the view and starts refreshData. refreshData shows progress and checks for a
 * validated network. Online, it fetches through APICallEnqueue with a MoreAppsResponseCallback
 * that calls back into the show methods; offline, it falls back to MoreAppsCache. All launched
 * coroutines share one SupervisorJob on the main dispatcher, and their running children are
 * cancelled on detach.
 */
package com.example.app.appcenter.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.example.app.appcenter.model.MoreAppMainModel
import com.example.app.appcenter.newAPI.APICallEnqueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lib.appcenter.moreapps.common.base.extensions.borrowColor
import lib.appcenter.moreapps.common.base.extensions.borrowDimension
import lib.appcenter.moreapps.common.base.extensions.borrowDrawable
import lib.appcenter.moreapps.common.base.extensions.getDimensionResource
import lib.appcenter.moreapps.common.base.extensions.getStringValue
import lib.appcenter.moreapps.core.R
import lib.appcenter.moreapps.core.ThemeColors
import lib.appcenter.moreapps.core.adapter.MoreAppsAdapter
import app.ui.binding.LayoutTopsMoreAppsBinding
import lib.appcenter.moreapps.core.utils.AppLauncher
import lib.appcenter.moreapps.core.utils.MoreAppsCache
import lib.appcenter.moreapps.core.utils.SpacingItemDecoration
import lib.appcenter.moreapps.core.utils.Toaster
import kotlin.coroutines.CoroutineContext

class TopsMoreAppsView : ConstraintLayout, CoroutineScope, View.OnClickListener {

    /**
     * Takes the runtime class's simple name, so a subclass logs under its own name.
     * MoreAppsResponseCallback also logs under this tag.
     */
    val logTag = this::class.java.simpleName

    private lateinit var binding: LayoutTopsMoreAppsBinding
    /**
     * Every constructor assigns the default label before applyAttributes runs, because
     * applyAttributes keeps this value when the title_text attribute is missing.
     */
    private lateinit var titleText: String
    private var textGravity: TextGravity = TextGravity.CENTER

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel this job or its siblings, so
     * later launches still run. The same job is handed to fetchMoreApps.
     */
    private val job: Job = SupervisorJob()

    /**
     * Every launch in this view is dispatched to the main thread, so the view changes inside
     * launched blocks run there whichever thread calls the show methods.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    enum class TextGravity {
        CENTER, LEFT, RIGHT
    }

    // For Programmatically
    constructor(context: Context) : super(context) {
        // The binding is inflated and attached to this layout before applyAttributes, which reads
        // and changes its child views. The three constructors repeat the same three steps.
        binding =
            LayoutTopsMoreAppsBinding.inflate(LayoutInflater.from(context), this, true)
        titleText = context.getStringValue(R.string.mah_label_more_apps)
        // With null attrs the typed array holds no values, so every attribute falls back to its
        // default.
        applyAttributes(context, null)
    }

    // For XML
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        binding =
            LayoutTopsMoreAppsBinding.inflate(LayoutInflater.from(context), this, true)
        titleText = context.getStringValue(R.string.mah_label_more_apps)
        applyAttributes(context, attrs)
    }

    // For XML
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding =
            LayoutTopsMoreAppsBinding.inflate(LayoutInflater.from(context), this, true)
        titleText = context.getStringValue(R.string.mah_label_more_apps)
        applyAttributes(context, attrs)
    }

    /**
     * Each given view reports to this view's onClick, which picks the action by which view was
     * clicked.
     */
    private fun setClickListener(vararg views: View) {
        views.forEach { it.setOnClickListener(this) }
    }

    fun showNoInternet() {
        Log.i(logTag, context.getStringValue(R.string.mah_label_offline))
        // Shows only the no-internet panel among the status panels and leaves the recycler and the
        // no-package text as they are. When reached from refreshData, the recycler is already
        // hidden.
        launch {
            // No internet layout
            binding.layoutNoInternet.layoutClNoInternet.apply {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
            // Went wrong layout
            binding.layoutWentWrong.layoutWentWrong.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // Progress layout
            binding.layoutProgress.layoutProgressbar.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
        }
    }

    fun showNoPackageError() {
        // Reached through the callback when the server reports the no-package message. The
        // recycler stays hidden because refreshData hid it before the fetch.
        launch {
            // No internet layout
            binding.layoutNoInternet.layoutClNoInternet.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // Went wrong layout
            binding.layoutWentWrong.layoutWentWrong.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // Progress layout
            binding.layoutProgress.layoutProgressbar.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // No package text
            binding.tvNoPackage.apply {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
        }
    }

    fun showFetchError() {
        // Shows the generic error panel. Its retry button leads back to refreshData through
        // onClick.
        launch {
            // No internet layout
            binding.layoutNoInternet.layoutClNoInternet.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // Went wrong layout
            binding.layoutWentWrong.layoutWentWrong.apply {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
            // Progress layout
            binding.layoutProgress.layoutProgressbar.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
        }
    }

    /**
     * LEFT and RIGHT gravity are used below instead of START and END, which is what the
     * RtlHardcoded lint check flags.
     */
    @SuppressLint("RtlHardcoded")
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Both default-style arguments are 0, so the values come only from attrs and the theme.
        // The defStyleAttr passed to the three-argument constructor is not used here.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TopsMoreAppsView, 0, 0
        )
        try {
            val packageName =
                typedArray.getString(R.styleable.TopsMoreAppsView_app_package_name)
            // The package name is stored on AppLauncher, not in this view. The launcher's own
            // default is used when the attribute is absent.
            AppLauncher.setPackageName(packageName ?: AppLauncher.getDefaultPackageName())

            val title = typedArray.getString(R.styleable.TopsMoreAppsView_title_text)
            titleText = title ?: titleText

            // The default is the theme's colorPrimary, so a view without theme_color still gets a
            // color to store on ThemeColors.
            val themeColor = typedArray.getColor(
                R.styleable.TopsMoreAppsView_theme_color, context.borrowColor(R.attr.colorPrimary)
            )
            ThemeColors.setThemeColor(themeColor)

            val gravityIndex = typedArray.getInt(R.styleable.TopsMoreAppsView_text_gravity, 0)
            // The integer attribute is used as an enum ordinal: 0 gives CENTER, 1 gives LEFT, 2
            // gives RIGHT, and a missing attribute gives 0 and so CENTER.
            textGravity = TextGravity.values()[gravityIndex]
        } finally {
            // Recycling in finally returns the TypedArray even when one of the reads throws.
            typedArray.recycle()
        }
        // The title, decoration, tints and gravity below are applied after the typed array is
        // recycled, so they use only the values already copied out of it.
        invalidate()
        binding.moreAppsText.text = titleText
        binding.maRvMoreApps.addItemDecoration(
            SpacingItemDecoration(
                4,
                context.borrowDimension(context.getDimensionResource(R.dimen._3sdp)),
                true
            )
        )
        // Theme color
        ThemeColors.getThemeColor()?.let {
            // Progress bar
            binding.layoutProgress.layoutProgressbar.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)

            // Retry buttons
            binding.layoutNoInternet.tvNoInternetRetry.background =
                context.borrowDrawable(R.drawable.shape_category_selected)?.let { drawable ->
                    ThemeColors.getThemeColor()?.let { color ->
                        DrawableCompat.wrap(drawable)
                            .also { wrapped -> DrawableCompat.setTint(wrapped, color) }
                    } ?: drawable
                }
            // Gets the same treatment as the no-internet retry button: a tinted copy when a theme
            // color is set, the plain drawable otherwise, and null when the drawable cannot be
            // borrowed. If getThemeColor returns null, this whole block is skipped and the
            // progress bar and buttons keep their default look.
            binding.layoutWentWrong.tvWentWrongRetry.background =
                context.borrowDrawable(R.drawable.shape_category_selected)?.let { drawable ->
                    ThemeColors.getThemeColor()?.let { color ->
                        DrawableCompat.wrap(drawable)
                            .also { wrapped -> DrawableCompat.setTint(wrapped, color) }
                    } ?: drawable
                }
        }
        // Text view gravity
        binding.moreAppsText.gravity = when (textGravity) {
            // CENTER centers on both axes, while LEFT and RIGHT pin the text to one edge and
            // center it only vertically.
            TextGravity.CENTER -> Gravity.CENTER
            TextGravity.LEFT -> Gravity.LEFT or Gravity.CENTER_VERTICAL
            TextGravity.RIGHT -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }

        // Retry click handling
        setupRetryClicks()
        // Called last, so every constructor starts a load as soon as the view is set up.
        refreshData()
    }

    /**
     * Changes view visibility directly, outside launch, so it must be called on the main thread.
     * It hides every status panel and the list, shows progress, and then fetches or reads the
     * cache. The no-package text is not reset here.
     */
    fun refreshData() {
        // "No Internet" layout visibility
        binding.layoutNoInternet.layoutClNoInternet.apply {
            if (visibility != GONE) {
                visibility = GONE
            }
        }
        // "Went wrong" layout visibility
        binding.layoutWentWrong.layoutWentWrong.apply {
            if (visibility != GONE) {
                visibility = GONE
            }
        }
        // More apps recycler visibility
        binding.maRvMoreApps.apply {
            if (visibility != GONE) {
                visibility = GONE
            }
        }
        // Progress layout visibility
        binding.layoutProgress.layoutProgressbar.apply {
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
        }
        // Check internet
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and above, connected means the active network has the validated capability. No
        // active network gives null capabilities and therefore false. Older versions check that
        // the active NetworkInfo is connected and available, and any exception counts as offline.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } else {
            try {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
            } catch (e: Exception) {
                false
            }
        }
        if (isConnected) {
            launch {
                // The callback is bound to this view, so the result ends in showData,
                // showNoPackageError or showFetchError.
                APICallEnqueue.fetchMoreApps(
                    context, job, MoreAppsResponseCallback(this@TopsMoreAppsView)
                )
            }
        } else {
            // Try loading from cache
            if (MoreAppsCache.load(context) != null) showData(MoreAppsCache.load(context)!!)
            else showNoInternet()
        }
    }

    /**
     * Public and called from applyAttributes. Both retry buttons share the same handler.
     */
    fun setupRetryClicks() {
        // Retry buttons
        setClickListener(
            binding.layoutNoInternet.tvNoInternetRetry,
            binding.layoutWentWrong.tvWentWrongRetry
        )
    }

    fun showData(response: MoreAppMainModel) {
        // Write to cache
        MoreAppsCache.save(context, response)

        launch {
            Log.e(logTag, context.getStringValue(R.string.mah_label_success))

            // No internet layout
            binding.layoutNoInternet.layoutClNoInternet.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // Went wrong layout
            binding.layoutWentWrong.layoutWentWrong.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // Progress layout
            binding.layoutProgress.layoutProgressbar.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
            // No package text
            binding.tvNoPackage.apply {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }

            // Main layout
            binding.clContainer.apply {
                // Shows the outer container together with the list, while every status panel and
                // the no-package text are hidden.
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
            // More apps recycler
            binding.maRvMoreApps.apply {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
            // A new adapter replaces the old one on every call, so each refresh rebuilds the list
            // from response.data.
            binding.maRvMoreApps.adapter = MoreAppsAdapter(
                context, response.data
            )
        }
    }

    override fun onClick(view: View) {
        // Matches on the clicked view itself. Clicks from any other view that has this listener do
        // nothing.
        when (view) {
            binding.layoutNoInternet.tvNoInternetRetry,
            binding.layoutWentWrong.tvWentWrongRetry -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Repeats the connectivity test from refreshData. Offline, only a toast is shown
                // and the panels stay as they are. Online, refreshData runs and checks the network
                // again before fetching.
                val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
                } else {
                    try {
                        @Suppress("DEPRECATION")
                        val networkInfo = connectivityManager.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
                    } catch (e: Exception) {
                        false
                    }
                }
                if (isConnected) {
                    refreshData()
                } else {
                    Toaster.show(
                        context, context.getStringValue(R.string.mah_label_check_internet)
                    )
                }
            }
        }
    }

    /**
     * Cancels a fetch still in flight, so it stops holding the view once its screen is gone. The
     * job itself stays active, so refreshData and the retry buttons still work if it is attached
     * again.
     */
    override fun onDetachedFromWindow() {
        job.cancelChildren()
        super.onDetachedFromWindow()
    }
}
