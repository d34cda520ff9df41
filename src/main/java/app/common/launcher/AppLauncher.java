/*
 * Builder that collects MoreAppsActivity's extras into one Intent made up front and starts it from
 * the given activity in launch. Each setter writes one extra and returns this, so calls chain in
 * any order. Setting the same extra twice keeps the last value.
 */
package app.common.launcher;

import android.app.Activity;
import android.content.Intent;

import com.example.app.appcenter.MoreAppsActivity;

/**
 * Opens the more-apps screen for a package: AppLauncher.with(activity).setAppPackageName(..)
 * ... .launch(). Colours travel as "#AARRGGBB" strings, icons as drawable ids.
 */
public final class AppLauncher {
    private final Activity activity;
    private final Intent intent;

    private AppLauncher(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, MoreAppsActivity.class);
    }

    public static AppLauncher with(Activity activity) {
        return new AppLauncher(activity);
    }

    public AppLauncher setAppPackageName(String packageName) {
        intent.putExtra("app_package_name", packageName);
        return this;
    }

    public AppLauncher setShareMessage(String message) {
        intent.putExtra("share_msg", message);
        return this;
    }

    public AppLauncher setTextColor(int color) {
        // %08X prints all eight hex digits with alpha first. For example, 0xFF336699, a negative
        // int, becomes "#FF336699".
        intent.putExtra("text_color", String.format("#%08X", color));
        return this;
    }

    public AppLauncher setThemeColor(int color) {
        intent.putExtra("theme_color", String.format("#%08X", color));
        return this;
    }

    public AppLauncher setShareIcon(int drawableId) {
        intent.putExtra("share_icon", drawableId);
        return this;
    }

    public AppLauncher setBackIcon(int drawableId) {
        intent.putExtra("back_icon", drawableId);
        return this;
    }

    public void launch() {
        activity.startActivity(intent);
    }
}
