// Stand-in for the ads helper library's set-up builder (not served): takes the ad unit ids and
// starts no ad service.
package com.example.app.ads.helper;

import android.app.Application;

public class AdsHelper {
    public static AdsHelper setAdsId(Application application) {
        return new AdsHelper();
    }

    public AdsHelper isEnableOpenAd(boolean enable) {
        return this;
    }

    public AdsHelper setAdmobAppId(String id) {
        return this;
    }

    public AdsHelper setAdmobBannerAdId(String id) {
        return this;
    }

    public AdsHelper setAdmobInterstitialAdId(String id) {
        return this;
    }

    public AdsHelper setAdmobNativeAdvancedAdId(String id) {
        return this;
    }

    public AdsHelper setAdmobRewardVideoAdId(String id) {
        return this;
    }

    public AdsHelper setAdmobInterstitialAdRewardId(String id) {
        return this;
    }

    public void initialize() {
    }
}
