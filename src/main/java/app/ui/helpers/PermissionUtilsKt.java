package app.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.R;

public final class PermissionUtilsKt {
    /**
     * Same as openAppDetails; kept as a separate entry point.
     */
    public static final void openAppSettings(Context $this$openAppSettings) {
        openAppDetails($this$openAppSettings);
    }

    public static final void openAppDetails(Context $this$openAppDetails) {
        Intent intent = new Intent();
        // This is the action string behind Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings screen picks the app from this package: URI, so it must carry this app's
        // package name.
        Uri uri = Uri.fromParts("package", $this$openAppDetails.getPackageName(), null);
        intent.setData(uri);
        // Value of Intent.FLAG_ACTIVITY_NEW_TASK, needed because the context may not be an
        // Activity.
        intent.setFlags(268435456);
        $this$openAppDetails.startActivity(intent);
    }

    /**
     * Builds all texts from resources; the positive button opens this app's settings and dismissal
     * does nothing.
     */
    public static final void showPermissionsAlert(Context $this$showPermissionsAlert, String permission) {
        String title = $this$showPermissionsAlert.getString(R.string.permission_required);
        String msg = $this$showPermissionsAlert.getString(R.string.permission_msg);
        String positiveBtnText = $this$showPermissionsAlert.getString(R.string.permission_goto);
        String negativeBtnText = $this$showPermissionsAlert.getString(android.R.string.cancel);
        AlertHelper.showAlert($this$showPermissionsAlert, title, msg, positiveBtnText, negativeBtnText, permission, new PermissionCallback() {
            @Override
            public void onSettingsClick() {
                PermissionUtilsKt.openAppSettings($this$showPermissionsAlert);
            }

            @Override
            public void onDismissed() {
                PermissionCallback.Defaults.handleDismiss(this);
            }
        });
    }
}
