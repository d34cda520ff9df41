/*
 * Drives NetworkInfoActivity through the menu's Network Info icon after it has set shadow state:
 * the active network, the Wi-Fi connection and DHCP data, or the mobile operator. It then checks
 * the connection, name, signal, type, frequency and gateway fields. One test checks
 * NetworkType.isConnected directly against a mobile network.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.free.wifi.internet.network.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.network2.NetworkType;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets the active network; null means no network at all.
     */
    private void connect(NetworkInfo info) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    /**
     * A connected network of the given type and subtype, with the subtype used for mobile
     * networks.
     */
    private static NetworkInfo network(int type, int subtype) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
    }

    /**
     * Checks the four fields that every connection state fills.
     */
    private static void assertShows(NetworkInfoActivity screen, String state, String name, String signal, String type) {
        assertEquals(state, text(screen, R.id.txtConnectionType));
        assertEquals(name, text(screen, R.id.txtSSID));
        assertEquals(signal, text(screen, R.id.txtSignal));
        assertEquals(type, text(screen, R.id.txttype));
    }

    private static String text(NetworkInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // as the menu's Network Info icon opens it
    private NetworkInfoActivity open() {
        return WifiScene.openFromMenu(R.id.imgNetworkInfo, NetworkInfoActivity.class);
    }

    @Test
    public void showsTheWifiConnection() {
        connect(network(ConnectivityManager.TYPE_WIFI, 0));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setFrequency(2437);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the address with its first octet in the low byte: C0, A8, 01, 01 read
        // from low to high give 192.168.1.1.
        dhcp.gateway = 0x0101A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);

        NetworkInfoActivity screen = open();

        // For Wi-Fi the name is the SSID and the frequency gets a MHz suffix.
        assertShows(screen, "Wi-Fi", "HomeNet", "100 %", "WIFI");
        assertEquals("2437 MHz", text(screen, R.id.txtFrequency));
        assertEquals("192.168.1.1", text(screen, R.id.txtGateway));
    }

    @Test
    public void showsTheMobileOperatorAndType() {
        // On mobile data the operator name takes the SSID field, the LTE subtype gives the type,
        // and the signal and gateway show N/A.
        connect(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");

        NetworkInfoActivity screen = open();

        assertShows(screen, "Mobile Data", "Carrier", "N/A", "LTE");
        assertEquals("N/A", text(screen, R.id.txtGateway));
    }

    @Test
    public void countsAMobileConnectionAsConnected() {
        connect(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));

        // A mobile network on its own counts as connected.
        assertTrue(NetworkType.isConnected(app));
    }

    @Test
    public void showsNoConnectionWithoutANetwork() {
        connect(null);

        // Without a network every field shows a placeholder.
        assertShows(open(), "No Connection", "N/A", "N/A", "No Connection");
    }
}
