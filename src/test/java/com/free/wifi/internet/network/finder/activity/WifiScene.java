/*
 * Static helpers shared by the finder, details and meter tests that set up Robolectric's shadow
 * platform services and read back the resulting screens. locationAllowedAndOn, scanResults and
 * connectTo seed location, Wi-Fi and connectivity state that has to be in place before an activity
 * is built. openFromMenu or a direct build then starts a screen. idle advances the main looper's
 * clock so posted and delayed work runs, and text and rowNames read what ended up in the views.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.wifi.internet.network.finder.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the platform reports in the finder, details and meter tests. */
final class WifiScene {
    /**
     * Capabilities string for a WPA2 personal network; tests pass other strings to scan when they
     * need different capabilities.
     */
    static final String WPA2 = "[WPA2-PSK-CCMP][ESS]";

    /**
     * Every result gets the same BSSID, so networks in a test are told apart by SSID alone.
     */
    static ScanResult scan(String ssid, int level, int frequency, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = "02:00:00:00:00:01";
        result.level = level;
        result.frequency = frequency;
        result.capabilities = capabilities;
        return result;
    }

    static void scanResults(ScanResult... results) {
        // The varargs are copied into a new ArrayList for the shadow, and each call replaces the
        // previous scan list rather than adding to it.
        shadowOf(app().getSystemService(WifiManager.class)).setScanResults(new ArrayList<>(Arrays.asList(results)));
    }

    static void connectTo(String ssid) {
        // Both the Wi-Fi manager's connection and the connectivity manager's TYPE_WIFI entry are
        // set, so a screen sees the device on Wi-Fi whichever of the two it asks.
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(
                new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8)).build());
        shadowOf(app().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    static void locationAllowedAndOn() {
        // Android gates Wi-Fi scan results behind location permission and an enabled location
        // service, so both are granted here before any screen is built.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app().getSystemService(LocationManager.class)).setLocationEnabled(true);
    }

    /** Opens a screen as the menu's icon does, and lets it settle. */
    static <T extends Activity> T openFromMenu(int icon, Class<T> screen) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(2000);
        menu.findViewById(icon).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Fails early if the icon leads to a different screen than the one asked for.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the new screen the extras the menu set.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle(1500);
        return opened;
    }

    /** Sends the Wi-Fi state broadcast twice, as Wi-Fi on. */
    static void wifiEnabledTwice() {
        // Each broadcast reaches every receiver registered for the Wi-Fi state action, and sending
        // the identical intent twice exercises a receiver's handling of a repeated state.
        Intent enabled = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED);
        app().sendBroadcast(enabled);
        app().sendBroadcast(enabled);
    }

    /** How many receivers of the given kind are registered. */
    static long receivers(Class<? extends BroadcastReceiver> kind) {
        // Matching is by isInstance, so subclasses of kind count too, and a receiver registered
        // twice counts twice.
        return shadowOf(app()).getRegisteredReceivers().stream()
                .filter(registered -> kind.isInstance(registered.getBroadcastReceiver())).count();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due,
        // delayed posts included; work on other threads is not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> rowNames(RecyclerView list) {
        // A RecyclerView creates no rows until it is measured and laid out; the fixed 480 by 2000
        // pixel box gives it room, and rows below that height are not created and so are missing
        // from the names.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without a txtName TextView makes text throw a NullPointerException.
            names.add(text(list.getChildAt(i), R.id.txtName));
        }
        return names;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
