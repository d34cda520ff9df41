// Stand-in for the app's old native ad loader (the ads SDK is not served): loads no ad and leaves
// the frame empty.
package com.free.wifi.internet.network.finder.common;

import android.app.Activity;
import android.widget.FrameLayout;

public class NativeAdvanceHelper {
    public static void loadAd(Activity activity, FrameLayout frame) {
    }
}
