/*
 * Robolectric tests for the network details screen, reached as a user would reach it. The finder
 * list is built from the seeded scan results, the row for a named network is clicked, and the
 * intent that click records is fed to a fresh WifiInfoActivity. The tests then read the details'
 * labels, the toggle image's tag, and the intent the toggle starts.
 */
package com.free.wifi.internet.network.finder.activity;

import static com.free.wifi.internet.network.finder.activity.WifiScene.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.free.wifi.internet.network.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoActivityTest {
    /** Opens the finder, taps the row of the named network and opens the details it asks for. */
    private WifiInfoActivity tap(String name) {
        FinderrActivity finder = Robolectric.buildActivity(FinderrActivity.class).setup().get();
        idle(1500);
        RecyclerView list = finder.findViewById(R.id.listWifi);
        // rowNames lays the list out first so its rows exist; if the name has no row, indexOf
        // gives -1, getChildAt returns null and the click throws.
        list.getChildAt(rowNames(list).indexOf(name)).performClick();
        // The shadow records the intent the click would start, and building the details from it
        // hands over the extras the finder put there.
        Intent intent = shadowOf(finder).getNextStartedActivity();
        WifiInfoActivity details = Robolectric.buildActivity(WifiInfoActivity.class, intent).setup().get();
        idle(1100);
        return details;
    }

    @Test
    public void showsTheTappedNetworkAndTheToggleOpensTheWifiPanel() {
        locationAllowedAndOn();
        scanResults(scan("Home", -45, 5180, WPA2), scan("Library", -52, 2437, "[WPA2-PSK-CCMP][WPS][ESS]"));
        connectTo("Home");
        WifiInfoActivity details = tap("Library");

        assertEquals("Library", text(details.getWindow().getDecorView(), R.id.txtName));
        assertEquals("Secure", details.getTxtType().getText().toString());
        // Only the first bracketed group of "[WPA2-PSK-CCMP][WPS][ESS]" is expected on screen.
        assertEquals("[WPA2-PSK-CCMP]", text(details.getWindow().getDecorView(), R.id.txtCapa));
        assertEquals("-52", text(details.getWindow().getDecorView(), R.id.txtLevel));
        // 2437 MHz is expected as GHz with two decimals, 2.44; the second test expects 5180 as
        // 5.18.
        assertEquals("2.44 GHz", text(details.getWindow().getDecorView(), R.id.txtFre));
        // The toggle's tag holds the drawable id it shows, so off and on can be told apart without
        // comparing images.
        assertEquals(R.drawable.ic_off, details.getImgOnOff().getTag());

        details.getImgOnOff().performClick();
        // Settings.Panel.ACTION_WIFI is the platform action for the Wi-Fi settings panel.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void theConnectedNetworkShowsTheToggleOn() {
        locationAllowedAndOn();
        scanResults(scan("Home", -45, 5180, WPA2), scan("Library", -52, 2437, WPA2));
        connectTo("Home");
        WifiInfoActivity details = tap("Home");

        assertEquals("Connected", details.getTxtType().getText().toString());
        assertEquals(R.drawable.ic_toggle_on, details.getImgOnOff().getTag());
        assertEquals("5.18 GHz", text(details.getWindow().getDecorView(), R.id.txtFre));
    }
}
