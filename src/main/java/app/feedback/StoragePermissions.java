/*
 * Lists the runtime permissions for storage access, holding only READ_EXTERNAL_STORAGE; the getter
 * hands out the shared array itself.
 */
package app.feedback;

import android.Manifest;

public final class StoragePermissions {
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] getStoragePermissions() {
        return storagePermissions;
    }
}
