/*
 * Builds MenuActivity and checks the title, which icons are visible with ads off, and that
 * DataService and TrafficHistory are started once. A second menu in the same process must start
 * neither again, because both depend on state that is kept statically.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.networkInfoModule.DataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network2.TrafficHistory;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Test
    public void showsTitleAndIconsWithAdsOffAndStartsTheServiceAndHistoryOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the running flag makes the first menu start DataService.
        DataService.Companion.setRunning(false);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertEquals("Free Wifi Finder", ((TextView) menu.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imgFinder).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imgRateApp).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.imgMoreApp).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.imgRemoveAds).getVisibility());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DataService.class.getName(), service.getComponent().getClassName());
        // The history holds 300 samples once set up.
        assertEquals(300, TrafficHistory.rxHistory.size());

        // The second menu finds the service running and the history already filled, so no service
        // is started and the size stays at 300.
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(300, TrafficHistory.rxHistory.size());
    }
}
