/*
 * Shows a full-screen splash, counts launches, sets up banner, interstitial and billing, and moves
 * on after a fixed delay. Each onCreate increments a launch count in SharedPreferences and keeps
 * it in the static count field. Binding the billing service triggers checkLoadAds, which queries
 * owned in-app items and writes the is_ads_removed flag through SharedPrefs, checking the ad
 * product's purchase signature against the license key. The delayed runnable reads
 * DeviceUtils.isAdsRemoved to choose between showing the loaded interstitial (whose onClosed opens
 * SplashHomeActivity), going straight to SplashHomeActivity, and opening MenuActivity.
 */
package com.free.wifi.internet.network.finder.app_start;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.example.appcenter.ads_helper.BannerHelper;
import com.example.appcenter.ads_helper.InterstitialAdHelper;
import com.example.appcenter.utils.SharedPrefs;
import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.MenuActivity;
import com.free.wifi.internet.network.finder.billing.InAppBillingHandler;
import app.network.util.DeviceUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements InterstitialAdHelper.onInterstitialAdListener, BillingProcessor.IBillingHandler {
    /**
     * Set true by onLoad and false on failure or close; the 5-second runnable shows the
     * interstitial only while this is true.
     */
    private boolean isInterstitialAdLoaded = false;
    private InterstitialAd interstitial;
    String ProductKey = "";
    String LicenseKey = "";
    private IInAppBillingService mService;
    BillingProcessor billingProcessor;
    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Launch counter stored under "key_name" in MyPref; because it is static, it holds the value
     * from the latest onCreate for any class that reads it.
     */
    public static int count;

    /**
     * Connection for the billing service bound in bindServices. Purchase checking starts only once
     * the binder arrives, and mService is set back to null on disconnect.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("checkLoadAds:", "onServiceDisconnected");
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            checkLoadAds();
        }
    };

    @Override
    public void onLoad() {
        isInterstitialAdLoaded = true;
    }

    @Override
    public void onFailed() {
        isInterstitialAdLoaded = false;
        // Requests a fresh load right away, with this activity again as the listener.
        interstitial = InterstitialAdHelper.getInstance().load(mContext, this);
    }

    @Override
    public void onClosed() {
        isInterstitialAdLoaded = false;
        // Loads a new interstitial, then continues to SplashHomeActivity; this is where navigation
        // goes after the interstitial shown by the splash runnable is dismissed.
        interstitial = InterstitialAdHelper.getInstance().load(mContext, this);
        Intent in = new Intent(mContext, SplashHomeActivity.class);
        startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mContext = SplashActivity.this;

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // Read, incremented and committed synchronously, so the stored value rises by one per
        // onCreate; for example, the default 0 on a first launch is saved as 1.
        count = pref.getInt("key_name", 0);
        count = count + 1;
        Log.e("MMMMM", "onCreate: " + count);
        editor.putInt("key_name", count); // Storing integer
        editor.commit();

        ProductKey = getString(R.string.ads_product_key);
        LicenseKey = getString(R.string.licenseKey);

        billingProcessor = new BillingProcessor(mContext, LicenseKey, this);
        // Starts the billing library's setup; its results come back through the IBillingHandler
        // callbacks at the end of this class, which only log.
        billingProcessor.initialize();

        // checkLoadAds runs from onServiceConnected, which arrives asynchronously, so the ads flag
        // can be rewritten before or after the delayed runnable reads it.
        bindServices();

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        BannerHelper.load((AdView) findViewById(R.id.ad_view));

        interstitial = InterstitialAdHelper.getInstance().load(mContext, this);

        // Checked twice: here to choose the 5-second or 2-second path, and again when the runnable
        // fires, because checkLoadAds may have rewritten the flag in between.
        if (DeviceUtils.isAdsRemoved(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DeviceUtils.isAdsRemoved(getApplicationContext())) {
                        // If the interstitial has not loaded within the 5 seconds it is skipped
                        // and SplashHomeActivity opens directly; otherwise navigation waits for
                        // onClosed.
                        if (isInterstitialAdLoaded) {
                            interstitial.show();
                        } else {
                            Intent in = new Intent(SplashActivity.this.mContext, SplashHomeActivity.class);
                            startActivity(in);
                        }
                    } else {
                        Intent i = new Intent(SplashActivity.this.mContext, MenuActivity.class);
                        startActivity(i);
                    }
                }
            }, 5000);
        } else {
            // On this path MenuActivity opens after 2 seconds and no interstitial is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent(SplashActivity.this.mContext, MenuActivity.class);
                    startActivity(i);
                }
            }, 2000);
        }
    }

    @Override
    public void onPause() {
        // Banner pause, resume and destroy are forwarded so the helper follows this activity's
        // lifecycle.
        BannerHelper.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        BannerHelper.onResume();
    }

    @Override
    public void onDestroy() {
        BannerHelper.onDestroy();
        super.onDestroy();


    }

    private void bindServices() {
        try {
            // A bind failure is only logged; in that case onServiceConnected never runs, so
            // checkLoadAds does not run on this launch.
            bindService(InAppBillingHandler.getBindServiceIntent(),
                    mServiceConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e("MMM", "bindServices: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void checkLoadAds() {
        Log.e("checkLoadAds: ", "in-app purchase");
        boolean isAdsPurchased = false;
        // A check runs only when the flag is missing or stored as false; once it is stored as
        // true, this method leaves it alone.
        isAdsPurchased = SharedPrefs.contain(getApplicationContext(), "is_ads_removed");

        if (isAdsPurchased) {
            isAdsPurchased = SharedPrefs.getBoolean(getApplicationContext(), "is_ads_removed");
            if (!isAdsPurchased) {
                checkInAppPurchases(false);
            }
        } else {
            checkInAppPurchases(false);
        }
    }

    private void checkInAppPurchases(boolean checkAdsPurchase) {
        try {
            // Queries one-time products through billing API version 3; only response code 0 is
            // handled, and any other code leaves the stored flag unchanged.
            Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            Log.e("checkLoadAds:", "response --> " + response);
            if (response == 0) {
                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken =
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);
                    Log.e("checkLoadAds: ", "purchaseDataList --> " + purchaseData);
                }

                if (purchaseDataList.size() > 0) {
                    Log.e("checkLoadAds:", "load ads (purchased)");
                    String sku = "";
                    boolean isSkuExists = false;
                    // The item, data and signature lists are read in parallel by index, so index i
                    // in each describes the same purchase. The loop stops at the first entry that
                    // is the ad product with a valid signature; for example, with items [other,
                    // ad] and a valid signature on the second, i=1 ends the loop and the flag
                    // becomes true.
                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        sku = ownedSkus.get(i);
                        isSkuExists = sku.equals(getString(R.string.ads_product_key))
                                && isPurchaseSignatureValid(purchaseData, signature);
                        if (isSkuExists) {
                            break;
                        }
                        Log.e("checkLoadAds: ", "sku --> " + sku);
                    }

                    if (isSkuExists) {
                        SharedPrefs.savePref(this, "is_ads_removed", true);
                    } else {
                        SharedPrefs.savePref(this, "is_ads_removed", false);
                    }
                } else {
                    // When the service reports no purchases, the BillingProcessor decides instead.
                    // Its product and subscription lists are only logged, and
                    // isPurchased(ProductKey) alone sets the flag.
                    Log.e("checkLoadAds: ", "billingProcessor --> " + billingProcessor);
                    if (billingProcessor != null) {

                        Log.e("checkLoadAds:", "isPurchased --> " + billingProcessor.isPurchased(ProductKey));

                        List<String> listOwnedProducts = new ArrayList<>();
                        listOwnedProducts.addAll(billingProcessor.listOwnedProducts());
                        Log.e("checkLoadAds: ", "listOwnedProducts list size --> " + listOwnedProducts.size());

                        for (int i = 0; i < listOwnedProducts.size(); ++i) {
                            Log.e("checkLoadAds: ", "listOwnedProducts list --> " + listOwnedProducts.get(i));
                        }

                        listOwnedProducts.clear();
                        listOwnedProducts.addAll(billingProcessor.listOwnedSubscriptions());
                        Log.e("checkLoadAds: ", "listOwnedSubscriptions list size --> " + listOwnedProducts.size());
                        for (int i = 0; i < listOwnedProducts.size(); ++i) {
                            Log.e("checkLoadAds: ", "listOwnedSubscriptions list --> " + listOwnedProducts.get(i));
                        }
                        if (billingProcessor.isPurchased(ProductKey)) {
                            SharedPrefs.savePref(this, "is_ads_removed", true);
                        } else {
                            Log.e("checkLoadAds:", "isPurchased else load ads");
                            SharedPrefs.savePref(this, "is_ads_removed", false);
                        }
                    } else {
                        Log.e("checkLoadAds:", "billingProcessor else load ads");
                        SharedPrefs.savePref(this, "is_ads_removed", false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verifies the purchase JSON against its Base64 signature with SHA1withRSA, decoding
     * LicenseKey from Base64 as an X.509 RSA public key. Empty inputs, or any decoding, key or
     * verification exception, return false, so a malformed key makes every purchase count as
     * unverified.
     */
    private boolean isPurchaseSignatureValid(String purchaseData, String signature) {
        if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(LicenseKey)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(LicenseKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("checkLoadAds: ", "signature check failed --> " + e.getMessage());
            return false;
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        Log.e("onProductPurchased", "Purchased");
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("checkLoadAds: ", "onPurchaseHistoryRestored");
        // Only logs the product state after a restore; nothing here changes the stored
        // is_ads_removed flag.
        Log.e("checkLoadAds: ", "onPurchaseHistoryRestored isPurchased --> " + billingProcessor.isPurchased(ProductKey));
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Log.e("checkLoadAds: ", "errorCode --> " + errorCode);
    }

    @Override
    public void onBillingInitialized() {
        Log.e("checkLoadAds:", "onBillingInitialized");
        // Only logs; the stored flag is set solely by checkInAppPurchases.
        Log.e("checkLoadAds:", "onBillingInitialized isPurchased --> " + billingProcessor.isPurchased(ProductKey));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Gives BillingProcessor the first chance at purchase-flow results; super is called a
        // second time only for results it does not handle.
        if (billingProcessor != null && !billingProcessor.handleActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
