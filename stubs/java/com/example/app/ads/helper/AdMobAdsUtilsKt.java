// Stand-in for the ads helper library's global ads switch (not served).
package com.example.app.ads.helper;

public final class AdMobAdsUtilsKt {
    private static boolean showAds;

    public static void setShowAds(boolean show) {
        showAds = show;
    }

    public static boolean isShowAds() {
        return showAds;
    }
}
