// Stand-in for the old more-apps library's (com.example.appcenter, not served) helpers: the
// connection check, the folder for downloaded full-screen ads, and the full-screen ad, which as
// an ad stand-in shows nothing.
package com.example.appcenter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class AppHelper {
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showFullScreenAd(Context context) {
    }

    public static String getFullAdsOutputPath(Context context) {
        File folder = new File(context.getFilesDir(), "full_ads");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
