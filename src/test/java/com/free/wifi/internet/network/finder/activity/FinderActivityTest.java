/*
 * Robolectric tests for FinderActivity that set up the shadow WifiManager and ConnectivityManager
 * before the activity is built, then advance the main looper and check what the screen holds. The
 * first test reads the static FinderActivity.wifiList through shown(), so its checks look at a
 * list kept on the class rather than at the views. The other tests use WifiScene helpers to feed
 * scans and read the rows and registered receivers. The receiver test counts registrations of the
 * two nested receiver classes across start, repeated refreshes, a Wi-Fi state change, pause and
 * destroy.
 */
package com.free.wifi.internet.network.finder.activity;

import static com.free.wifi.internet.network.finder.activity.WifiScene.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.free.wifi.internet.network.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FinderActivityTest {
    @Test
    public void listsScanResultsConnectedFirstThenStrongestFirst() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on before the activity is built.
        wifi.setWifiEnabled(true);
        // The three results have levels of -80, -70 and -40 dBm, so sorting by signal alone would
        // give Strong, Home, Weak.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Weak", "00:00:00:00:00:01", "[WPA2-PSK]", -80, 2412),
                ShadowScanResult.newInstance("Home", "00:00:00:00:00:02", "[WPA2-PSK]", -70, 2437),
                ShadowScanResult.newInstance("Strong", "00:00:00:00:00:03", "[WPA2-PSK]", -40, 5180)));
        // Marks Home as the joined network in both WifiManager and ConnectivityManager, which is
        // what should lift it to the top.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ActivityController<FinderActivity> finder = Robolectric.buildActivity(FinderActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Home is first because it is connected, even at -70; then Strong at -40 comes before Weak
        // at -80.
        assertEquals(Arrays.asList("Home", "Strong", "Weak"), shown());

        // While paused only the refresh loop's receiver hears a scan with a new count.
        finder.pause();
        // The existing three results are copied and extended, so the new scan has four entries, a
        // count that differs from the last one.
        List<ScanResult> more = new ArrayList<>(wifi.getScanResults());
        more.add(ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:04", "[WPA2-PSK]", -60, 2412));
        shadowOf(wifi).setScanResults(more);
        // 4.5 s of looper time gives the refresh loop time to fire while the activity is paused.
        idle(4500);
        // Cafe at -60 falls between Strong at -40 and Weak at -80, and Home stays on top.
        assertEquals(Arrays.asList("Home", "Strong", "Cafe", "Weak"), shown());
    }

    @Test
    public void anOpenNetworkIsListedButNotJoined() {
        // The "[ESS]" capability string carries no security flags, so Cafe is an open network.
        scanResults(scan("Cafe", -60, 2412, "[ESS]"));
        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class).setup().get();
        idle(100);

        assertEquals(Arrays.asList("Cafe"), rowNames(finder.findViewById(R.id.listWifi)));
        // An empty configured-network list shows the activity listed the open network without
        // adding it to WifiManager.
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).getConfiguredNetworks().isEmpty());
    }

    @Test
    public void keepsOneScanReceiverOfEachKindAndNoneOnceClosed() {
        scanResults(scan("Cafe", -60, 2412, WPA2));
        ActivityController<FinderActivity> finder = Robolectric.buildActivity(FinderActivity.class).setup();
        // The long idle lets any repeated refresh cycles run, so each extra registration they made
        // would show up in this count.
        idle(12500);
        assertEquals(1, receivers(FinderActivity.WifiReceiver_Refresh.class));

        // Two Wi-Fi enable events in a row must still leave a single WifiReceiver registered.
        wifiEnabledTwice();
        idle(100);
        assertEquals(1, receivers(FinderActivity.WifiReceiver.class));

        finder.pause();
        // A pause with looper time before the stop and destroy checks that a refresh pending at
        // pause time does not register a receiver again.
        idle(4000);
        finder.stop().destroy();
        // Looper time after destroy lets any delayed refresh run, so a receiver it registered late
        // would be counted.
        idle(8000);
        assertEquals(0, receivers(FinderActivity.WifiReceiver_Refresh.class));
    }

    /**
     * Collects the SSIDs from the static list in its current order, which is the order the first
     * test asserts.
     */
    private static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (ScanResult result : FinderActivity.wifiList) {
            shown.add(result.SSID);
        }
        return shown;
    }
}
