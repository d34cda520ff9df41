/*
 * Robolectric tests of the data usage service's bookkeeping in the todaydata and monthdata
 * preferences. TrafficStats totals come from ShadowTrafficStats and the connection type from the
 * shadow connectivity manager. The service is started, the totals are raised, and the main looper
 * is advanced so its periodic work records the growth under the current connection type. The
 * second test checks the day rollover done when the service is created.
 */
package com.free.wifi.internet.network.finder.networkInfoModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import app.network2.TrafficMonitor;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences today = app.getSharedPreferences("todaydata", Context.MODE_PRIVATE);

    @Before
    public void freshBaseline() {
        // The last seen totals live in static fields on TrafficMonitor; resetting them keeps a
        // value left by another test from leaking in.
        TrafficMonitor.lastRxBytes = 0;
        TrafficMonitor.lastTxBytes = 0;
    }

    private void connect(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void traffic(int rx, int tx) {
        ShadowTrafficStats.setTotalRxBytes(rx);
        ShadowTrafficStats.setTotalTxBytes(tx);
    }

    @Test
    public void recordsWifiThenMobileBytesUnderToday() {
        connect(ConnectivityManager.TYPE_WIFI);
        traffic(1000, 500);
        // Starting the service reads the 1000 + 500 totals as its baseline, so only growth after
        // this point is counted.
        Robolectric.buildService(DataService.class).create().startCommand(0, 1);
        traffic(4000, 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        connect(ConnectivityManager.TYPE_MOBILE);
        traffic(6000, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Received plus sent counts: Wi-Fi gets 4000 + 1500 minus the 1500 seen at start, 4000,
        // and mobile gets 6000 + 2000 minus 5500, 2500.
        assertEquals(4000, today.getLong("WIFI_DATA", -1));
        assertEquals(2500, today.getLong("MOBILE_DATA", -1));
    }

    @Test
    public void aNewDayMovesTheFinishedDayToMonthdata() {
        // The stored DATE is a past day, so creating the service files its totals in monthdata
        // under that day's key as a JSON object of strings and zeroes today's counters.
        today.edit().putString("DATE", "Jan 01, 2020").putLong("WIFI_DATA", 7000).putLong("MOBILE_DATA", 300).commit();

        Robolectric.buildService(DataService.class).create();

        assertEquals("{\"WIFI_DATA\":\"7000\",\"MOBILE_DATA\":\"300\"}",
                app.getSharedPreferences("monthdata", Context.MODE_PRIVATE).getString("Jan 01, 2020", null));
        assertEquals(0, today.getLong("WIFI_DATA", -1));
        assertEquals(0, today.getLong("MOBILE_DATA", -1));
    }
}
