/*
 * Robolectric test of the billing helper's remove-ads flow through the menu. First a recording
 * listener is used to show that tapping remove-ads without a working billing connection reports a
 * single error and leaves the ads-removed flag false. Then the menu itself becomes the listener,
 * and a completed purchase is fed straight into onPurchasesUpdated to show that the flag turns
 * true.
 */
package com.free.wifi.internet.network.finder.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseHelperTest {
    @Test
    public void removeAdsStaysUnpaidUntilAPurchaseCompletes() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The same helper object is used again below, where initBilling swaps in the menu as its
        // listener.
        InAppPurchaseHelper helper = InAppPurchaseHelper.Companion.getInstance();
        List<String> answers = new ArrayList<>();
        helper.initBilling(menu, new InAppPurchaseHelper.InAppListneer() {
            public void onBillingResult(BillingResult result) { answers.add("setup"); }
            public void onBillingError() { answers.add("error"); }
            public void onProductUnavailable(String productId) { answers.add("unavailable"); }
            public void onPurchaseCompleted(Purchase purchase) { answers.add("completed"); }
            public void onProductAlreadyOwned() { answers.add("owned"); }
        });
        // Callbacks fired during setup are discarded so the assert sees only what the tap causes.
        answers.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        menu.findViewById(R.id.imgRemoveAds).performClick();
        // No billing service connects under Robolectric, so the tap is expected to yield exactly
        // one error callback.
        assertEquals(List.of("error"), answers);
        assertFalse(PrefsHelper.getFlag(menu, "IS_ADS_REMOVED"));

        // The billing service's report of a completed purchase, as the menu's listener receives it.
        helper.initBilling(menu, menu);
        // The purchase JSON names the remove-ads product and is marked acknowledged, with an empty
        // signature; handing it to the helper is expected to set the flag through the menu.
        helper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                List.of(new Purchase("{\"productId\":\"" + InAppConstantsKt.PRODUCT_REMOVE_ADS
                        + "\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"token\"}", "")));
        assertTrue(PrefsHelper.getFlag(menu, "IS_ADS_REMOVED"));
    }
}
