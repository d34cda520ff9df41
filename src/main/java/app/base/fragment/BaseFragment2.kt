/*
 * Base fragment that inflates an optional layout and runs three setup hooks in a fixed order once
 * its view exists. On every resume it checks connectivity and calls onNetworkAvailable only when a
 * connection is reported. Subclasses route clicks from any views through setClickListeners into a
 * single onClick override. Results from the registered activity-result contract reach onResult
 * together with the current requestCode field.
 */
package app.base.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseFragment2 : Fragment(), View.OnClickListener {

private val TAG = this::class.java.simpleName
var requestCode = 0

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so read this
 * only between attach and detach.
 */
val hostActivity: FragmentActivity
    get() = requireActivity()


    open fun onResult(requestCode: Int, resultCode: Int, intent: Intent?) {}

    private val callForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onResult(requestCode, result.resultCode, result.data)
    }



    /**
     * Return null for a fragment with no layout; onCreateView then returns a null view.
     */
    abstract fun getLayoutResId(): Int?



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return getLayoutResId()?.let { inflater.inflate(it, container, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        // Views are set up first, then listeners, then data, so each hook can rely on what the
        // earlier ones prepared.
        setupViews()
        setupListeners()
        setupData()
    }

    open fun setupData() {}
    open fun setupListeners() {}
    open fun setupViews() {}
    open fun onNetworkAvailable() {}
    override fun onClick(v: View) {
    }

    fun setClickListeners(vararg views: View) {
        // Every passed view reports to this fragment's onClick, where subclasses tell the views
        // apart by the v argument.
        views.forEach { it.setOnClickListener(this) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so onNetworkAvailable can fire again each time the fragment
        // returns to the foreground.
        checkNetworkConnectivity()
    }

    fun checkNetworkConnectivity() {
        val connectivityManager = hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected: Boolean = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // On API 23 and above, only NET_CAPABILITY_VALIDATED counts, meaning the system
            // confirmed internet access. A null active network or null capabilities yields false.
            isConnected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } else {
            try {
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
            } catch (e: Exception) {
                // On older APIs the deprecated NetworkInfo flags are used. Any exception counts as
                // offline, and going offline calls no hook.
                isConnected = false
            }
        }

        if (isConnected) {
            onNetworkAvailable()
        }
    }


}
