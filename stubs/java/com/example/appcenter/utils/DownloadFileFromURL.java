// Stand-in for the old more-apps library's (com.example.appcenter, not served) file download:
// execute(url, outputPath) saves url's body at outputPath, then tells the listener whether it did.
package com.example.appcenter.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadFileFromURL extends AsyncTask<String, Void, Boolean> {
    private final DownloadListener listener;

    /** showProgress: the library's progress dialog flag; the callers pass false. */
    public DownloadFileFromURL(Context context, boolean showProgress, DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File target = new File(params[1]);
        try (InputStream in = new URL(params[0]).openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        listener.onDownload(downloaded);
    }

    public interface DownloadListener {
        void onDownload(boolean value);
    }
}
