/*
 * Sets up process-wide services when the application starts. It stores itself in a static
 * instance, observes the process lifecycle and registers a receiver for hotspot state changes. It
 * then configures and initializes the ads helper, lists ad test devices, relaxes the main-thread
 * StrictMode policy and calls the OneSignal SDK. It also tracks whether an interstitial is ready,
 * in a flag the load callbacks update, and passes connectivity listeners on to
 * ConnectivityReceiver's companion.
 */
package com.free.wifi.internet.network.finder;

import android.content.IntentFilter;
import android.os.StrictMode;

import com.example.app.ads.helper.AdsHelper;
import com.example.app.ads.helper.openad.AppOpenApplication;
import com.example.appcenter.ads_helper.InterstitialAdHelper;
import com.free.wifi.internet.network.finder.networkInfoModule.ConnectivityReceiver;
import com.free.wifi.internet.network.finder.networkInfoModule.HotspotReceiver;
import com.onesignal.OneSignal;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

public class MyApplication extends AppOpenApplication implements LifecycleObserver {
   public static MyApplication instance;
   public static final MyApplication.Companion Companion = new MyApplication.Companion();

   public static final MyApplication getInstance() {
      return instance;
   }

   public void onCreate() {
      super.onCreate();
      MultiDex.install(this);
      // Set in onCreate, so getInstance and Companion.getApp return null if called before the
      // application is created.
      instance = this;
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      // Registered on the application context, so the hotspot receiver hears Wi-Fi access point
      // state changes for as long as the process runs.
      IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED");
      HotspotReceiver receiver = new HotspotReceiver();
      this.registerReceiver(receiver, filter);

      // Open ads are off. Every ad unit ID comes from string resources, and initialize is called
      // last, once the builder holds them all.
      boolean enableOpenAd = false;
      AdsHelper.setAdsId(this).isEnableOpenAd(enableOpenAd).setAdmobAppId(this.getString(R.string.admob_app_id)).setAdmobBannerAdId(this.getString(R.string.banner_ad_id)).setAdmobInterstitialAdId(this.getString(R.string.admob_interstitialad_id)).setAdmobNativeAdvancedAdId(this.getString(R.string.admob_nativead_id)).setAdmobRewardVideoAdId(this.getString(R.string.admob_reward_video_id)).setAdmobInterstitialAdRewardId(this.getString(R.string.admob_interstitialad_reward_id)).initialize();
      // Devices in this list are served test ads rather than live ones.
      this.setTestDeviceIds("8799582895C5DBDD595D19E09DC742A9",
              "961CE175C62DB968B870F35BB2A9FE99",
              "6AE58B3281EA9823A15A9E07EEDCB5DE",
              "19319023F70FB2792C1A2E6442E34ECA",
              "FCF944A3EFBF00ACD191AD0BD7BF6138",
              "49477F9B68F84D55C5F4BC9D817BF74B",
              "FCF944A3EFBF00ACD191AD0BD7BF6138",
              "56DBE89D3075AD63EED7604271738C22",
              "71D87E351500BABC731609B14D766F51",
              "1FDB303880DF2851FDBD636EBF332EF5");
      // permitAll lets main-thread code do disk and network access without StrictMode reporting
      // it.
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
      StrictMode.setThreadPolicy(policy);

      OneSignal.K0(this);
      OneSignal.w1("ONESIGNAL_APP_ID");
      OneSignal.L1(true);
      OneSignal.z1(true);
   }

   /**
    * True only between an interstitial's onLoad and the next failure or close, so isLoaded reports
    * whether one is ready to show.
    */
   private boolean adLoaded;

   // The old screens (FinderActivity, SpeedoMeterActivity) keep one app-wide interstitial loaded
   // through the old ads helper.
   public boolean isLoaded() {
      return adLoaded;
   }

   /**
    * Each call starts a new load through the shared helper, and the flag follows whichever
    * callback fires last.
    */
   public void LoadAds() {
      InterstitialAdHelper.getInstance().load(this, new InterstitialAdHelper.onInterstitialAdListener() {
         public void onLoad() {
            adLoaded = true;
         }

         public void onFailed() {
            adLoaded = false;
         }

         public void onClosed() {
            adLoaded = false;
         }
      });
   }

   public final void addConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
      ConnectivityReceiver.Companion.setConnectivityListener(listener);
   }

   /**
    * Offers getApp as a second way to reach the static instance.
    */
   public static final class Companion {
      public final MyApplication getApp() {
         return MyApplication.getInstance();
      }
   }
}
