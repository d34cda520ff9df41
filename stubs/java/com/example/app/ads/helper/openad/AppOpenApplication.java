// Stand-in for the ads helper library's application base (not served): a plain Application that
// shows no app-open ad.
package com.example.app.ads.helper.openad;

import android.app.Application;

public class AppOpenApplication extends Application {
    public void setTestDeviceIds(String... ids) {
    }
}
