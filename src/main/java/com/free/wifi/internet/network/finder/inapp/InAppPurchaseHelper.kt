/*
 * Wraps one billing client behind a lazily created singleton. initBillingClient, or initBilling,
 * which adapts an InAppListneer, must run first: it stores the activity and listener and starts
 * the connection. checkPurchases and purchase then use that client. Purchase results return
 * through onPurchasesUpdated to handlePurchase, which acknowledges new purchases before reporting
 * them complete. Every callback goes to the listener registered last.
 */
package com.free.wifi.internet.network.finder.inapp

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * One billing client for the app: the splash checks past purchases with it, the menu buys the
 * remove-ads product. Without the Play billing service the client reports an error: unpaid.
 */
class InAppPurchaseHelper private constructor() : PurchasesUpdatedListener {

    interface InAppPurchaseListener {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onBillingError()
        fun onProductUnavailable(productId: String)
        fun onPurchaseCompleted(purchase: Purchase)
        fun onProductAlreadyOwned()
    }

    interface InAppListneer {
        fun onBillingResult(billingResult: BillingResult)
        fun onBillingError()
        fun onProductUnavailable(productId: String)
        fun onPurchaseCompleted(purchase: Purchase)
        fun onProductAlreadyOwned()
    }

    private var activity: Activity? = null
    private var billingClient: BillingClient? = null
    private var listener: InAppPurchaseListener? = null

    /**
     * Each InAppListneer method receives the matching call, and setup success arrives as
     * onBillingResult.
     */
    fun initBilling(activity: Activity, listener: InAppListneer) {
        initBillingClient(activity, object : InAppPurchaseListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = listener.onBillingResult(billingResult)
            override fun onBillingError() = listener.onBillingError()
            override fun onProductUnavailable(productId: String) = listener.onProductUnavailable(productId)
            override fun onPurchaseCompleted(purchase: Purchase) = listener.onPurchaseCompleted(purchase)
            override fun onProductAlreadyOwned() = listener.onProductAlreadyOwned()
        })
    }

    fun initBillingClient(activity: Activity, listener: InAppPurchaseListener) {
        // Re-initialising ends the previous client's connection before replacing it. The new
        // activity and listener serve all later calls.
        billingClient?.endConnection()
        this.activity = activity
        this.listener = listener
        // Registering this object routes every purchase result to onPurchasesUpdated. The library
        // requires enablePendingPurchases before build.
        val client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup code, like a later disconnect, becomes onBillingError, and
                // nothing here retries.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingSetupFinished(billingResult)
                } else {
                    listener.onBillingError()
                }
            }

            override fun onBillingServiceDisconnected() {
                listener.onBillingError()
            }
        })
    }

    /**
     * Reports a product bought earlier (on this or another device) as already owned.
     */
    fun checkPurchases() {
        // Does nothing before initialisation, on a non-OK result, or when no remove-ads entry is
        // in the PURCHASED state. A pending purchase does not count as owned.
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases.any { it.skus.contains(PRODUCT_REMOVE_ADS) && it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                listener?.onProductAlreadyOwned()
            }
        }
    }

    fun purchase(productId: String, skuType: String) {
        // Without an initialised client, the request is dropped with no callback.
        val client = billingClient ?: return
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId)).setType(skuType).build()
        // Looks the product up first because launchBillingFlow needs its SkuDetails. A non-OK code
        // is checked before the list, and an OK result with a null or empty list goes to
        // onProductUnavailable.
        client.querySkuDetailsAsync(params) { billingResult, skuDetails ->
            val details = skuDetails?.firstOrNull()
            when {
                billingResult.responseCode != BillingClient.BillingResponseCode.OK -> listener?.onBillingError()
                details == null -> listener?.onProductUnavailable(productId)
                else -> client.launchBillingFlow(activity!!, BillingFlowParams.newBuilder().setSkuDetails(details).build())
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A user cancel makes no call. ITEM_ALREADY_OWNED skips handlePurchase. Any other failure
        // becomes onBillingError.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> listener?.onProductAlreadyOwned()
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> listener?.onBillingError()
        }
    }

    // A pending purchase is not paid yet; an unacknowledged one is refunded unless acknowledged.
    private fun handlePurchase(purchase: Purchase) {
        // Pending and unspecified states end here without calling the listener.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (purchase.isAcknowledged) {
            listener?.onPurchaseCompleted(purchase)
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Once acknowledged, a later update for this purchase takes the isAcknowledged branch. A
        // failed acknowledgement reports an error instead of completion.
        billingClient?.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                listener?.onPurchaseCompleted(purchase)
            } else {
                listener?.onBillingError()
            }
        }
    }

    companion object {
        private var instance: InAppPurchaseHelper? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, so the
         * nullable result is never null here.
         */
        fun getInstance(): InAppPurchaseHelper? {
            if (instance == null) {
                instance = InAppPurchaseHelper()
            }
            return instance
        }
    }
}
