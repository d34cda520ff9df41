package lib.moreapps.core.appcenter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Holds the package whose more-apps list is shown, and opens an app's store link.
 */
public final class AppLauncher {
    private static String packageName = "";

    private AppLauncher() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String packageName() {
        return packageName;
    }

    public static void launch(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
