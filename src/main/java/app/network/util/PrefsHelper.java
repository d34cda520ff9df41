/*
 * Reads and writes boolean flags in one private preferences file through a shared instance;
 * hasFlag tells an unset key apart from one stored as false, which getFlag reports the same way.
 */
package app.network.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    public static final PrefsHelper instance = new PrefsHelper();

    public final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("man_ride_suit_shared_prefs", Context.MODE_PRIVATE);
    }

    public static boolean hasFlag(Context context, String key) {
        return instance.getPrefs(context).contains(key);
    }

    public static boolean getFlag(Context context, String key) {
        return instance.getPrefs(context).getBoolean(key, false);
    }

    public static void setFlag(Context context, String key, boolean value) {
        // commit writes to disk before returning, so it blocks the calling thread.
        instance.getPrefs(context).edit().putBoolean(key, value).commit();
    }
}
