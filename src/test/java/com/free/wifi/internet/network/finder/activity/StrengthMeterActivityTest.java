/*
 * Robolectric tests that drive the strength meter screen through the shared WifiScene helpers.
 * Each test grants location, seeds the shadow Wi-Fi manager's scan list and, for two of them, a
 * connection. It then opens the meter, advances the main looper and reads the screen's views. Two
 * tests check what is shown with and without a connected network, and the third counts registered
 * meter receivers while the screen runs and after it is torn down.
 */
package com.free.wifi.internet.network.finder.activity;

import static com.free.wifi.internet.network.finder.activity.WifiScene.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.free.wifi.internet.network.finder.R;
import com.triggertrap.seekarc.SeekArc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StrengthMeterActivityTest {
    @Test
    public void showsTheConnectedNetworksLevelPercentAndQuality() {
        locationAllowedAndOn();
        scanResults(scan("Cafe", -40, 2412, WPA2), scan("Home", -55, 2437, WPA2));
        connectTo("Home");
        StrengthMeterActivity meter = openFromMenu(R.id.imgStrength, StrengthMeterActivity.class);
        View screen = meter.getWindow().getDecorView();

        assertEquals("Home", text(screen, R.id.txtName));
        assertEquals("Open", text(screen, R.id.txtType));
        assertEquals("-55dbm", text(screen, R.id.txtSingal));
        // The expected percents fit 2 × (100 + level): -55 gives 90, -75 gives 50 and -70 gives
        // 60, and the arc's progress follows the same number.
        assertEquals("90", text(screen, R.id.txtPre));
        assertEquals("Good", text(screen, R.id.txtStrength));
        assertEquals(90, ((SeekArc) meter.findViewById(R.id.seekArc)).getProgress());

        scanResults(scan("Home", -75, 2437, WPA2));
        // The screen is not rebuilt; advancing the main looper two seconds is what lets the meter
        // pick up the replaced scan list before the asserts.
        idle(2000);
        assertEquals("50", text(screen, R.id.txtPre));
        assertEquals("Weak", text(screen, R.id.txtStrength));

        scanResults(scan("Home", -70, 2437, WPA2));
        idle(2000);
        assertEquals("-70dbm", text(screen, R.id.txtSingal));
        assertEquals("60", text(screen, R.id.txtPre));
    }

    @Test
    public void notConnectedShowsNotAvailable() {
        locationAllowedAndOn();
        // No connectTo call here, so the screen has no connected network and falls back to its
        // not-available labels and a zero percent.
        scanResults(scan("Cafe", -40, 2412, WPA2));
        StrengthMeterActivity meter = openFromMenu(R.id.imgStrength, StrengthMeterActivity.class);
        idle(2000);
        View screen = meter.getWindow().getDecorView();

        assertEquals("Wifi Not Connected", text(screen, R.id.txtName));
        assertEquals("N/A", text(screen, R.id.txtSingal));
        assertEquals("N/A", text(screen, R.id.txtStrength));
        assertEquals("0", text(screen, R.id.txtPre));
    }

    @Test
    public void keepsOneScanReceiverAndNoneOnceClosed() {
        locationAllowedAndOn();
        scanResults(scan("Home", -55, 2437, WPA2));
        connectTo("Home");
        ActivityController<StrengthMeterActivity> meter = Robolectric.buildActivity(StrengthMeterActivity.class).setup();
        // Six and a half seconds of looper time pass before counting, so the assert checks that
        // time alone leaves one meter receiver registered, not one per pass.
        idle(6500);
        assertEquals(1, receivers(StrengthMeterActivity.WifiReceiver.class));

        // Pausing and idling before stop and destroy lets work queued while paused run first, so
        // the final zero also covers anything that work registers.
        meter.pause();
        idle(2000);
        meter.stop().destroy();
        idle(4000);
        assertEquals(0, receivers(StrengthMeterActivity.WifiReceiver.class));
    }
}
