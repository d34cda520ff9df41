package app.ui.helpers;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtilsKt {
    /**
     * Duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static final void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    // Default-argument variant: duration falls back to Toast.LENGTH_SHORT when bit 2 of the mask is set
    public static void showToast$default(Context context, String message, int duration, int mask, Object unused) {
        // Other mask bits are ignored, and the trailing Object parameter is never read.
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }

        showToast(context, message, duration);
    }
}
