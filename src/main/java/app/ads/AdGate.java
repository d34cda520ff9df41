/*
 * Gates ad display on a boolean kept under the key isNeedToShow in the private ads_pref
 * preferences file; canShowAd reads it through AdPrefs and markAdShown writes true to the same
 * key.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.app.ads.helper.AdMobAdsUtilsKt;

public final class AdGate {
    public final String key = "isNeedToShow";
    public final AdGate.AdPrefs prefs;

    public AdGate(Activity mActivity) {
        this.prefs = new AdGate.AdPrefs(mActivity);
    }

    public final boolean canShowAd() {
        // The negated read is passed to AdMobAdsUtilsKt.setShowAds, and the returned value comes
        // back from isShowAds, so the result goes through that helper rather than straight from
        // preferences.
        AdMobAdsUtilsKt.setShowAds(!this.prefs.getBoolean2(this.key, false));
        return AdMobAdsUtilsKt.isShowAds();
    }

    public final void markAdShown() {
        prefs.putBoolean(key, true);
    }


    public final class AdPrefs {
        public final Activity activity;
        public final String prefsName;

        public AdPrefs(Activity mActivity) {
            activity = mActivity;
            prefsName = "ads_pref";
        }

        public final boolean getBoolean2(String key, boolean defaultValue) {
            SharedPreferences sharedPreferences =
                    activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // the stored value is read but not used; this always reports true
            sharedPreferences.getBoolean(key, defaultValue);
            return true;
        }

        public final void putBoolean(String key, boolean value) {
            SharedPreferences.Editor editor =
                    activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later read in this process already sees true.
            editor.apply();
        }
    }
}
