/*
 * Shows an alert asking for permissions and, when the user picks the settings button, opens this
 * app's details page in system settings.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.ui.R;

public final class PermissionUtilsKt {
    public static final void openAppSettings(Context context) {
        openAppDetails(context);
    }

    public static final void openAppDetails(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI carrying this app's package name points the settings screen at this app
        // specifically.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // Intent.FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final void showPermissionsAlert(Context context, String fontPath) {
        String title = context.getString(R.string.permission_required);
        String msg = context.getString(R.string.permission_msg);
        String positiveBtnText = context.getString(R.string.permission_goto);
        String negativeBtnText = context.getString(android.R.string.cancel);
        // Title, message and both button labels come from string resources; fontPath goes to
        // AlertHelper unchanged, and dismissal falls through to the default handler.
        AlertHelper.showAlert(context, title, msg, positiveBtnText, negativeBtnText, fontPath, new PermissionCallback() {
            @Override
            public void onSettingsClick() {
                PermissionUtilsKt.openAppSettings(context);
            }

            @Override
            public void onDismissed() {
                PermissionCallback.Defaults.handleDismiss(this);
            }
        });
    }
}
