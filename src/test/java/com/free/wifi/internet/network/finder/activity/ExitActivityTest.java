/*
 * Builds ExitActivity under Robolectric and steps the main looper's clock to check that the screen
 * closes itself about one second after it is shown: it must still be running at 900 ms and
 * finishing by 1100 ms.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Test
    public void closesTheAppOneSecondAfterItShows() {
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(controller.get().isFinishing());
        // This step takes the clock to 1100 ms in total, so a close scheduled for one second falls
        // inside this window and not the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(controller.get().isFinishing());
    }
}
