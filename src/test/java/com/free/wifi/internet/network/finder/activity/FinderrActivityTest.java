/*
 * Robolectric tests for FinderrActivity, most of them reached from the menu icon after WifiScene
 * has granted location and switched it on. Scans and the connected SSID are set up first. The
 * tests then check the row order, the type label per row, the intent extras sent to
 * WifiInfoActivity, pull-to-refresh, and the number of scan receivers and scan broadcasts across
 * pause and resume. The last test stays on MenuActivity and follows its permission request and GPS
 * prompt, which come before the finder can open.
 */
package com.free.wifi.internet.network.finder.activity;

import static com.free.wifi.internet.network.finder.activity.WifiScene.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.free.wifi.internet.network.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FinderrActivityTest {
    @Test
    public void listsStrongestFirstWithTheConnectedNetworkOnTopAndHiddenOnesDropped() {
        locationAllowedAndOn();
        // The scan holds an open Cafe at -60, an open network with an empty SSID at -50, Home at
        // -70 and Library at -40.
        scanResults(scan("Cafe", -60, 2412, "[ESS]"), scan("", -50, 2437, "[ESS]"),
                scan("Home", -70, 5180, WPA2), scan("Library", -40, 2437, WPA2));
        connectTo("Home");
        FinderrActivity finder = openFromMenu(R.id.imgFinder, FinderrActivity.class);

        RecyclerView list = finder.findViewById(R.id.listWifi);
        // Home comes first because it is connected; then Library at -40 and Cafe at -60; the
        // empty-SSID row at -50 is dropped while a network is connected.
        assertEquals(Arrays.asList("Home", "Library", "Cafe"), rowNames(list));
        // Each row's type label comes from its state: connected, secured by WPA2, or open "[ESS]".
        assertEquals("Connected", text(list.getChildAt(0), R.id.txtType));
        assertEquals("Secure", text(list.getChildAt(1), R.id.txtType));
        assertEquals("Open", text(list.getChildAt(2), R.id.txtType));

        // Tapping the second row must pass its adapter position 1 together with the label and name
        // shown in that row.
        list.getChildAt(1).performClick();
        Intent details = shadowOf(finder).getNextStartedActivity();
        assertEquals(WifiInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("position", -1));
        assertEquals("Secure", details.getStringExtra("type"));
        assertEquals("Library", details.getStringExtra("name"));
    }

    @Test
    public void pullToRefreshKeepsTheSameNetworks() throws Exception {
        locationAllowedAndOn();
        scanResults(scan("Cafe", -60, 2412, WPA2), scan("Home", -70, 5180, WPA2), scan("Library", -40, 2437, WPA2));
        connectTo("Home");
        FinderrActivity finder = openFromMenu(R.id.imgFinder, FinderrActivity.class);
        SwipeRefreshLayout swipe = finder.findViewById(R.id.swipeToRefresh);

        long t = SystemClock.uptimeMillis();
        // A touch-down and move events in 30-pixel steps from y 10 to 900 form a drag long enough
        // for SwipeRefreshLayout to start refreshing on release.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner calls its listener when its settle animation ends; Robolectric draws no frames.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private, so it is made accessible before it is read and called by
        // hand.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // 300 ms of looper time lets the refresh finish and clear the spinner.
        idle(300);

        assertFalse(swipe.isRefreshing());
        List<String> names = rowNames(finder.findViewById(R.id.listWifi));
        // The order is not checked here, so the names are compared as a set, and the size check
        // rules out a network listed twice.
        assertEquals(new HashSet<>(Arrays.asList("Home", "Library", "Cafe")), new HashSet<>(names));
        assertEquals(3, names.size());
    }

    @Test
    public void notConnectedKeepsEveryNetworkStrongestFirstAndJoinsNone() {
        locationAllowedAndOn();
        // This time no network is connected; the empty-SSID network is WPA2 at -50.
        scanResults(scan("Cafe", -60, 2412, "[ESS]"), scan("", -50, 2437, WPA2), scan("Library", -40, 2437, WPA2));
        FinderrActivity finder = openFromMenu(R.id.imgFinder, FinderrActivity.class);

        // Without a connection the empty-SSID row stays and takes its place by signal, between
        // Library at -40 and Cafe at -60.
        assertEquals(Arrays.asList("Library", "", "Cafe"), rowNames(finder.findViewById(R.id.listWifi)));
        // Nothing is joined, not even the open Cafe.
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).getConfiguredNetworks().isEmpty());
    }

    @Test
    public void keepsOneScanReceiverOfEachKindAndOneRefreshLoopUntilClosed() {
        locationAllowedAndOn();
        scanResults(scan("Cafe", -60, 2412, WPA2));
        ActivityController<FinderrActivity> finder = Robolectric.buildActivity(FinderrActivity.class).setup();
        // 3.5 s of looper time lets the refresh loop run before the scan-change receivers are
        // counted.
        idle(3500);
        assertEquals(1, receivers(FinderrActivity.ScanChangeReceiver.class));

        wifiEnabledTwice();
        idle(100);
        assertEquals(1, receivers(FinderrActivity.ScanResultReceiver.class));

        // Two pause/resume cycles in a row; if each resume started its own refresh loop, the
        // broadcast count below would rise.
        finder.pause().resume().pause().resume();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the record means only the broadcasts sent during the next 2.5 s are counted.
        shadowOf(app).clearBroadcastIntents();
        idle(2500);
        // Exactly two scan-results broadcasts are expected in that window from the single loop
        // that should be running.
        assertEquals(2, shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(sent.getAction())).count());

        finder.pause().stop().destroy();
        // Looper time after destroy lets any delayed callback run before both receiver kinds are
        // counted.
        idle(2000);
        assertEquals(0, receivers(FinderrActivity.ScanChangeReceiver.class) + receivers(FinderrActivity.ScanResultReceiver.class));
    }

    @Test
    public void theMenuAsksForLocationWithCode1002AndThenForGps() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Waits out the window after start in which the menu drops taps.
        idle(2000);
        menu.findViewById(R.id.imgFinder).performClick();
        // Without location permission the tap requests it with code 1002; Robolectric also records
        // the system's permission screen as a started activity.
        assertEquals(1002, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(menu).getNextStartedActivity().getAction());

        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted but location is switched off, and the permission
        // result is then delivered by hand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        menu.onRequestPermissionsResult(1002, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The GPS prompt is shown instead of the finder, and no other activity is started.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("GPS seems to be disabled"));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
