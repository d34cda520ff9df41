// Stand-in for the old ads helper library's banner loader (not served): loads no banner.
package com.example.appcenter.ads_helper;

import com.google.android.gms.ads.AdView;

public class BannerHelper {
    public static void load(AdView adView) {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
    }
}
