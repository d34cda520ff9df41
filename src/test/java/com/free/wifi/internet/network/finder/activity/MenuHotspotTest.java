/*
 * Follows the menu's hotspot row: each tap sends an explicit broadcast to HotspotReceiver whose
 * action depends on the current state. The label follows WIFI_AP_STATE_CHANGED broadcasts, which
 * the test sends itself with a chosen wifi_state.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.networkInfoModule.HotspotReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The menu's hotspot switch (job 11). */
@RunWith(RobolectricTestRunner.class)
public class MenuHotspotTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the most recent broadcast the application sent; it fails if none was sent.
     */
    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /**
     * Sends the AP state change as the system would, then gives the menu's receiver 1 s of looper
     * time to update the label.
     */
    private void apState(int state) {
        app.sendBroadcast(new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", state));
        idle(1000);
    }

    @Test
    public void hotspotRowSendsTheActionsAndTheSwitchFollowsTheApState() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TextView text = menu.findViewById(R.id.txtHotspot);
        // The label starts in the off state.
        assertEquals("Hotspot Off", text.getText().toString());

        menu.findViewById(R.id.llHotspot).performClick();
        assertEquals(app.getString(R.string.intent_action_turnon), lastBroadcast().getAction());
        assertEquals(HotspotReceiver.class.getName(), lastBroadcast().getComponent().getClassName());
        // State 13 switches the label on, and state 11 switches it back off below.
        apState(13);
        assertEquals("Hotspot On", text.getText().toString());

        // Because the label now reads on, the same tap sends the turn-off action.
        menu.findViewById(R.id.llHotspot).performClick();
        assertEquals(app.getString(R.string.intent_action_turnoff), lastBroadcast().getAction());
        apState(11);
        assertEquals("Hotspot Off", text.getText().toString());
    }
}
