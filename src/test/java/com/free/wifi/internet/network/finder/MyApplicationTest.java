/*
 * Lets Robolectric create the application, then checks that MyApplication.getInstance returns that
 * instance and that some registered receiver is a HotspotReceiver whose filter includes
 * WIFI_AP_STATE_CHANGED.
 */
package com.free.wifi.internet.network.finder;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.free.wifi.internet.network.finder.networkInfoModule.HotspotReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsAndListensForHotspotStateChanges() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // ORs the result over every registered receiver, so one match among any others is
            // enough to pass.
            registered |= wrapper.getBroadcastReceiver() instanceof HotspotReceiver
                    && wrapper.getIntentFilter().hasAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        }
        assertTrue(registered);
    }
}
