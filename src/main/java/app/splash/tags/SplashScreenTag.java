/*
 * Exposes the simple class name of SplashScreenActivity as a log tag, fixed at class load.
 */
package app.splash.tags;

import com.free.wifi.internet.network.finder.activity.SplashScreenActivity;

public final class SplashScreenTag {
    public static final String tag = SplashScreenActivity.class.getSimpleName();

    public static final String getTAG() {
        return tag;
    }
}
