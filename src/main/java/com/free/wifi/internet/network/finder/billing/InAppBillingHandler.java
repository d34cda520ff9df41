package com.free.wifi.internet.network.finder.billing;

import android.content.Intent;

/**
 * The old splash binds IInAppBillingService through this: the Play Store's in-app billing service.
 */
public class InAppBillingHandler {
    public static Intent getBindServiceIntent() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return intent;
    }
}
