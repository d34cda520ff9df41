/*
 * Holds the remove-ads product id and two entry points. startPurchase maps the subscription flag
 * to SUBS or INAPP and asks the shared helper to buy. onPurchaseSuccess shows a short toast.
 */
package com.free.wifi.internet.network.finder.inapp

import android.app.Activity
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.free.wifi.internet.network.finder.R

const val PRODUCT_REMOVE_ADS = "android.freewifi.removeads"

fun startPurchase(productId: String, isSubscription: Boolean) {
    InAppPurchaseHelper.getInstance()?.purchase(productId,
        if (isSubscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
}

fun onPurchaseSuccess(activity: Activity) {
    Toast.makeText(activity, R.string.purchase_success, Toast.LENGTH_SHORT).show()
}
