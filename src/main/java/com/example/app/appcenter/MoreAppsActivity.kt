/*
 * Shows a themed, tabbed list of apps from a remote fetch. The status bar, app bar, tabs, progress
 * bar and retry buttons are colored from intent extras. initView reads the package name, icons and
 * colors from the intent and stores them through AppLauncher and ThemeColors. initViewAction shows
 * the progress layout and checks connectivity. It then either calls APICallEnqueue.fetch or reuses
 * the response last saved by AppDataStore, and routes the outcome to successOnFetchData,
 * errorOnFetchData or errorNoInternet. Each of these three sets the no-internet, went-wrong and
 * progress layouts so that at most one is visible, and the retry buttons run initViewAction again.
 */
package com.example.app.appcenter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import com.example.app.appcenter.model.MoreAppMainModel
import com.example.app.appcenter.newAPI.APICallEnqueue
import com.example.app.base.helper.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lib.moreapps.core.appcenter.R
import app.appcenter.adapter.TabPagerAdapter
import app.ui.binding.ActivityMoreAppsBinding
import app.home.slider.AppSliderFragment
import lib.moreapps.core.appcenter.fragment.SubCategoryFragment
import app.network.ResultCallback
import lib.moreapps.core.appcenter.ui.MoreAppsAdapter
import lib.moreapps.core.appcenter.utils.AppDataStore
import lib.moreapps.core.appcenter.utils.AppLauncher
import app.appcenter.ThemeColors
import app.base.fragment.utils.DrawableUtils
import app.common.launcher.share.ShareHelper
import app.ui.helpers.ToastUtilsKt

/**
 * The job() passed to APICallEnqueue.fetch in initViewAction is the same one cancelled in
 * onDestroy.
 */
class MoreAppsActivity : BaseBindingActivity<ActivityMoreAppsBinding>() {
    /**
     * Replaced by a new MoreAppsAdapter on every non-empty success, built from response.data.
     */
    private var adapter: MoreAppsAdapter? = null

    /**
     * Adds the intent's status bar color on top of the base theme setup.
     */
    override fun initTheme() {
        super.initTheme()
        setStatusBarColor()
    }

    private fun setStatusBarColor() {
        // Set Status Bar color also
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this flag the statusBarColor assignment below has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A missing or malformed "theme_color" extra makes parseColor throw, and the catch
            // falls back to colorPrimary. For example, "#FF5722" is used as given, while an absent
            // extra yields colorPrimary.
            @ColorInt val statusBarColor: Int = try {
                Color.parseColor(intent.getStringExtra("theme_color"))
            } catch (e: Exception) {
                Log.e(tag, "changeStatusBarColor: ThemeColor: $e")
                ContextCompat.getColor(activityContext(), R.color.colorPrimary)
            }
            window.statusBarColor = statusBarColor
        }
    }

    /**
     * Offline state: shows only the no-internet layout. Reached from initViewAction when there is
     * no connection and nothing is saved. Each check skips the write when the view already has the
     * target visibility.
     */
    private fun errorNoInternet() {
        Log.i(tag, getString(R.string.mah_label_offline))
        MainScope().launch(coroutineContext) {
            if (mBinding.layoutNoInternet.layoutClNoInternet.visibility != View.VISIBLE) {
                mBinding.layoutNoInternet.layoutClNoInternet.visibility = View.VISIBLE
            }
            if (mBinding.layoutWentWrong.layoutWentWrong.visibility != View.GONE) {
                mBinding.layoutWentWrong.layoutWentWrong.visibility = View.GONE
            }
            if (mBinding.layoutProgress.layoutProgressbar.visibility != View.GONE) {
                mBinding.layoutProgress.layoutProgressbar.visibility = View.GONE
            }
        }
    }

    /**
     * Failure state: shows only the went-wrong layout and hides the progress bar. Reached from the
     * fetch callback's onFailure.
     */
    private fun errorOnFetchData() {
        MainScope().launch(coroutineContext) {
            if (mBinding.layoutNoInternet.layoutClNoInternet.visibility != View.GONE) {
                mBinding.layoutNoInternet.layoutClNoInternet.visibility = View.GONE
            }
            if (mBinding.layoutWentWrong.layoutWentWrong.visibility != View.VISIBLE) {
                mBinding.layoutWentWrong.layoutWentWrong.visibility = View.VISIBLE
            }
            if (mBinding.layoutProgress.layoutProgressbar.visibility != View.GONE) {
                mBinding.layoutProgress.layoutProgressbar.visibility = View.GONE
            }
        }
    }

    private fun asAppCompatActivity(): AppCompatActivity {
        return this
    }

    /**
     * Hands the base class this activity as the host for its fragment work.
     */
    override fun getHostActivity(): FragmentActivity {
        return asAppCompatActivity()
    }

    override fun createBinding(): ActivityMoreAppsBinding {
        return ActivityMoreAppsBinding.inflate(layoutInflater)
    }

    /**
     * Builds one page per category, named by its name, plus a leading "HOME" page when
     * isHomeEnable is set. For example, home plus three categories gives four pages with
     * offscreenPageLimit 4.
     */
    private fun setupViewPager(baseResponse: MoreAppMainModel) {
        val pagerAdapter = TabPagerAdapter(supportFragmentManager)

        Log.i(tag, "setupViewPager: isHomeEnable::${baseResponse.isHomeEnable}")
        if (baseResponse.isHomeEnable) {
            pagerAdapter.addFragment(AppSliderFragment.FACTORY.newInstance(baseResponse.home), "HOME")
        }

        if (baseResponse.appCenter.isNotEmpty()) {

            for (appCenterModel in baseResponse.appCenter) {
                pagerAdapter.addFragment(
                    SubCategoryFragment.newInstance(appCenterModel.subCategory),
                    appCenterModel.name
                )
            }
        }

        mBinding.viewPager.adapter = pagerAdapter
        // The limit is the category count plus one, so all pages stay in memory once created and
        // are not rebuilt when the user switches tabs.
        mBinding.viewPager.offscreenPageLimit = baseResponse.appCenter.size + 1
        // Tabs are hidden first and shown again only when there is more than one page. One page:
        // tabs hidden. Two pages: fixed tabs. Three or more: scrollable tabs.
        if (mBinding.maTabs.visibility != View.GONE)
            mBinding.maTabs.visibility = View.GONE
        if (pagerAdapter.count > 1) {
            if (mBinding.maTabs.visibility != View.VISIBLE)
                mBinding.maTabs.visibility = View.VISIBLE
        }
        mBinding.maTabs.tabMode = if (pagerAdapter.count > 2)
            TabLayout.MODE_SCROLLABLE
        else
            TabLayout.MODE_FIXED

    }

    /**
     * Does nothing when the "share_msg" extra is absent. Otherwise the share icon is disabled to
     * block repeated taps, and onResume enables it again.
     */
    private fun shareApp() {
        val msg = intent.getStringExtra("share_msg")
        msg?.let {
            mBinding.maIvShare.isEnabled = false
            ShareHelper.shareText(this, msg)
        }
    }

    override fun initView() {
        super.initView()
        val pkgName = intent.getStringExtra("app_package_name")
        // When no "app_package_name" extra is given, the value AppLauncher already holds is
        // written back unchanged.
        AppLauncher.setPackageName(pkgName ?: AppLauncher.packageName())
        Log.e(tag, "initView: PKG_NAME::${AppLauncher.packageName()}")

        // 0 is the default when the extra is absent, so the layout's own icon is kept in that
        // case.
        val shareIcon = intent.getIntExtra("share_icon", 0)
        if (shareIcon != 0) {
            mBinding.maIvShare.setImageDrawable(DrawableUtils.getDrawable(activityContext(), shareIcon))
        }

        val backIcon = intent.getIntExtra("back_icon", 0)
        if (backIcon != 0) {
            mBinding.maIvBack.setImageDrawable(DrawableUtils.getDrawable(activityContext(), backIcon))
        }

        // Parsed again here because the result is also stored through ThemeColors.setThemeColor, and
        // getThemeColor reads it back below.
        @ColorInt val colorCode: Int = try {
            Color.parseColor(intent.getStringExtra("theme_color"))
        } catch (e: Exception) {
            Log.e(tag, "initView: ThemeColor: $e")
            ContextCompat.getColor(activityContext(), R.color.colorPrimary)
        }
        ThemeColors.setThemeColor(colorCode)

        // Falls back to white when "text_color" is missing or unparsable.
        @ColorInt val textColor: Int = try {
            Color.parseColor(intent.getStringExtra("text_color"))
        } catch (e: Exception) {
            Log.e(tag, "initView: TextColor: $e")
            ContextCompat.getColor(activityContext(), android.R.color.white)
        }
        ThemeColors.setTextColor(textColor)

        ThemeColors.getThemeColor()?.let {
            mBinding.appBarLayout.setBackgroundColor(it)
            mBinding.maTabs.setBackgroundColor(it)
            // SRC_IN keeps the spinner's shape and replaces its color with the theme color.
            mBinding.layoutProgress.layoutProgressbar.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)

            // tint the retry buttons with the primary color
            var noInternetRetryBackground: Drawable? =
                DrawableUtils.getDrawable(activityContext(), R.drawable.shape_category_selected)
            if (noInternetRetryBackground != null) {
                val tintColor = ThemeColors.getThemeColor()
                if (tintColor != null) {
                    // The drawable is wrapped before setTint so the tint also applies on older API
                    // levels. If getDrawable returns null, the button's background is set to null.
                    noInternetRetryBackground = DrawableCompat.wrap(noInternetRetryBackground)
                    DrawableCompat.setTint(noInternetRetryBackground, tintColor)
                }
            }
            mBinding.layoutNoInternet.tvNoInternetRetry.background = noInternetRetryBackground

            var wentWrongRetryBackground: Drawable? =
                DrawableUtils.getDrawable(activityContext(), R.drawable.shape_category_selected)
            if (wentWrongRetryBackground != null) {
                val tintColor = ThemeColors.getThemeColor()
                if (tintColor != null) {
                    wentWrongRetryBackground = DrawableCompat.wrap(wentWrongRetryBackground)
                    DrawableCompat.setTint(wentWrongRetryBackground, tintColor)
                }
            }
            mBinding.layoutWentWrong.tvWentWrongRetry.background = wentWrongRetryBackground
        }

    }

    /**
     * Registers the back, share and two retry views, so their taps reach onClick below.
     */
    override fun setupClickListeners() {
        super.setupClickListeners()
        setOnClickListeners(
            mBinding.maIvBack,
            mBinding.maIvShare,
            mBinding.layoutNoInternet.tvNoInternetRetry,
            mBinding.layoutWentWrong.tvWentWrongRetry
        )
    }


    /**
     * Saves the response before touching the UI, so a later offline initViewAction can show it
     * again. All state layouts and the no-package text are reset first. Then either the no-package
     * text is shown or the pager is built.
     */
    private fun successOnFetchData(response: MoreAppMainModel) {
        AppDataStore.save(this, response)
        MainScope().launch(coroutineContext) {
            Log.e(tag, getString(R.string.mah_label_success))
            if (mBinding.layoutNoInternet.layoutClNoInternet.visibility != View.GONE) {
                mBinding.layoutNoInternet.layoutClNoInternet.visibility = View.GONE
            }
            if (mBinding.layoutWentWrong.layoutWentWrong.visibility != View.GONE) {
                mBinding.layoutWentWrong.layoutWentWrong.visibility = View.GONE
            }
            // hide progress
            if (mBinding.layoutProgress.layoutProgressbar.visibility != View.GONE) {
                mBinding.layoutProgress.layoutProgressbar.visibility = View.GONE
            }

            if (mBinding.tvNoPackage.visibility != View.GONE) {
                mBinding.tvNoPackage.visibility = View.GONE
            }


            // The server message is compared with the text of a string resource, so it must match
            // that resource exactly for the no-package text to appear instead of the pager.
            if (response.message == getString(R.string.mah_pkg_not_exist)) {
                if (mBinding.tvNoPackage.visibility != View.VISIBLE) {
                    mBinding.tvNoPackage.visibility = View.VISIBLE
                }

            } else {
                // initialize adapter with data
                adapter = MoreAppsAdapter(activityContext(),
                    response.data,
                    onDrawerClose = {
                        shareApp()
                    },
                    onItemClick = {
                        finish()
                    }
                )
                setupViewPager(response)
                // Linked only after setupViewPager sets the adapter, so the tabs pick up the page
                // titles.
                mBinding.maTabs.setupWithViewPager(mBinding.viewPager)
            }
        }
    }


    /**
     * Finishes directly without calling super. The annotation silences the lint check for the
     * missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View) {
        // The back button skips the base handler and only finishes. Every other registered view
        // goes to the base onClick first and is then handled below.
        if (v != mBinding.maIvBack)
            super.onClick(v)

        when (v) {
            mBinding.maIvBack -> {
                finish()
            }

            mBinding.maIvShare -> {
                shareApp()
            }

            mBinding.layoutNoInternet.tvNoInternetRetry,
            mBinding.layoutWentWrong.tvWentWrongRetry -> {
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 23 and up, the active network must report a validated connection. A null
                // active network or null capabilities counts as offline. Older APIs use
                // NetworkInfo and treat any exception as offline.
                val isInternetAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
                } else {
                    try {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
                    } catch (e: Exception) {
                        false
                    }
                }
                // Only a connected retry reruns the load. Otherwise a toast appears and the
                // current error layout stays.
                if (isInternetAvailable) {
                    initViewAction()
                } else {
                    ToastUtilsKt.showToast(activityContext(), getString(R.string.mah_label_check_internet), Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Shows the progress layout and hides both error layouts before deciding whether to fetch or
     * to use saved data.
     */
    override fun initViewAction() {
        super.initViewAction()

        if (mBinding.layoutNoInternet.layoutClNoInternet.visibility != View.GONE) {
            mBinding.layoutNoInternet.layoutClNoInternet.visibility = View.GONE
        }

        if (mBinding.layoutWentWrong.layoutWentWrong.visibility != View.GONE) {
            mBinding.layoutWentWrong.layoutWentWrong.visibility = View.GONE
        }

        if (mBinding.layoutProgress.layoutProgressbar.visibility != View.VISIBLE) {
            mBinding.layoutProgress.layoutProgressbar.visibility = View.VISIBLE
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isInternetAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } else {
            try {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
            } catch (e: Exception) {
                false
            }
        }

        // When online, the fetch result goes to successOnFetchData or errorOnFetchData through the
        // callback.
        if (isInternetAvailable) {
            MainScope().launch(coroutineContext) {
                APICallEnqueue.fetch(activityContext(), job(), object : ResultCallback<MoreAppMainModel> {
                    override fun onFailure(message: String?) {
                        Log.e(tag, "onError: ${message!!}")
                        errorOnFetchData()
                    }

                    override fun onSuccess(response: MoreAppMainModel) {
                        Log.e(tag, "onSuccess: response::$response")
                        successOnFetchData(response)
                    }
                })
            }
        } else {
            // When offline, a saved response is shown through the same success path, which saves
            // it again. With nothing saved, the offline layout appears.
            if (AppDataStore.load(this) != null) {
                val response = AppDataStore.load(this)!!
                successOnFetchData(response)
            } else {
                errorNoInternet()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the job handed to APICallEnqueue.fetch, after the base teardown has run.
        job().cancel()
    }

    override fun onResume() {
        super.onResume()
        // Enables the share icon again, since shareApp disables it before opening the share sheet.
        mBinding.maIvShare.isEnabled = true
    }
}
