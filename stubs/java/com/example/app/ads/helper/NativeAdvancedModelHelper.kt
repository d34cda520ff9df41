// Stand-in for the ads helper library's native ad loader (not served): loads no ad and leaves the
// placeholder empty; no callback is called.
package com.example.app.ads.helper

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class NativeAdvancedModelHelper(private val activity: Activity) {
    fun h(
        size: NativeAdsSize,
        layout: FrameLayout,
        customView: View?,
        isAddVideoOptions: Boolean,
        isAdChoicesOptions: Boolean,
        onAdLoaded: () -> Unit,
        onAdClosed: () -> Unit,
        onClickAdClose: () -> Unit
    ) {
    }
}
