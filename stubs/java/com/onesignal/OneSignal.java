// Stand-in for the OneSignal push SDK (not served), under the member names the app calls:
// registers with no push service.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void K0(Context context) {
    }

    public static void w1(String appId) {
    }

    public static void L1(boolean value) {
    }

    public static void z1(boolean value) {
    }
}
