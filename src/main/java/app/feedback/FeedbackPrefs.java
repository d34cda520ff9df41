/*
 * Wraps two preference files. feedback_prefs holds the rated, dismissed and enabled flags, each
 * false until written. MyPref holds the launch count under key_name, starting at 0. Every setter
 * uses apply, so a value is readable at once and written to disk later.
 */
package app.feedback;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rating prompt's state. The launch count is the one the splash screens keep in "MyPref".
 */
public final class FeedbackPrefs {
    private final SharedPreferences prefs;
    private final SharedPreferences launches;

    public FeedbackPrefs(Context context) {
        prefs = context.getSharedPreferences("feedback_prefs", Context.MODE_PRIVATE);
        launches = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public boolean isRated() {
        return prefs.getBoolean("is_rated", false);
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("is_rated", rated).apply();
    }

    public boolean isDismissed() {
        return prefs.getBoolean("is_dismissed", false);
    }

    public void setDismissed(boolean dismissed) {
        prefs.edit().putBoolean("is_dismissed", dismissed).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("is_enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("is_enabled", enabled).apply();
    }

    public int getLaunchCount() {
        return launches.getInt("key_name", 0);
    }

    /**
     * Adds one to the stored value, so the first call stores 1.
     */
    public void countLaunch() {
        launches.edit().putInt("key_name", getLaunchCount() + 1).apply();
    }
}
