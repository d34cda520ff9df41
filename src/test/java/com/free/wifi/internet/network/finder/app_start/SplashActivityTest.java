/*
 * Robolectric tests for the splash screen's timed hand-off. nextScreenAfter builds the splash,
 * checks that nothing has started just before the expected delay, then advances past it and
 * returns the class of the screen that was started. The tests vary the shared preferences that
 * decide the delay and the destination.
 */
package com.free.wifi.internet.network.finder.app_start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.free.wifi.internet.network.finder.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.network.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String nextScreenAfter(long millis) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling to 100 ms short of the delay and then 200 ms more brackets the switch: with 5000,
        // nothing may start by 4900 ms and something must by 5100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void countsTheLaunchAndOpensTheAdHomeWhileAdsShow() {
        // Seeds the launch count at 4; after the splash runs it is expected to read 5.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("key_name", 4).commit();
        assertEquals(SplashHomeActivity.class.getName(), nextScreenAfter(5000));
        assertEquals(5, app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("key_name", 0));
    }

    @Test
    public void opensTheMenuAfterTwoSecondsOnceAdsAreRemoved() {
        // With the ads-removed flag set, the expected wait drops to two seconds and the menu opens
        // directly.
        PrefsHelper.setFlag(app, "IS_ADS_REMOVED", true);
        assertEquals(MenuActivity.class.getName(), nextScreenAfter(2000));
    }
}
