/*
 * Callback for a permission alert: implementers must handle the settings click, while dismissal
 * defaults to Defaults.handleDismiss.
 */
package app.ui.helpers;

public interface PermissionCallback {

    default void onDismissed() {
        Defaults.handleDismiss(this);
    }

    void onSettingsClick();

    final class Defaults {

        // Default implementation of onDismissed: does nothing
        public static void handleDismiss(PermissionCallback callback) {
        }
    }

}
