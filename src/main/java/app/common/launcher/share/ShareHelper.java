package app.common.launcher.share;

import android.app.Activity;
import android.content.Intent;

public final class ShareHelper {
    /**
     * Opens the system share chooser with the text as plain text.
     */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
