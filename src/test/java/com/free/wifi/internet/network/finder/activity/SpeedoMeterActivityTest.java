/*
 * Runs SpeedoMeterActivity against a local StubServer, opened from the menu's Speedometer icon. In
 * one test an Apache FtpServer limited to 8 KB/s takes the place of the stub's FTP side. The speed
 * test works off the main thread, so waitFor mixes looper steps with real sleeps and records the
 * highest gauge value it sees. The tests check the label sequence through download and upload, the
 * unit chosen for a slow rate, the zero shown when the download fails, rate formatting, the
 * not-connected screen, and that an instance torn down by recreate stops reacting to Wi-Fi
 * changes.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.free.wifi.internet.network.finder.R;
import com.triggertrap.seekarc.SeekArc;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedoMeterActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Both servers are started per test, and either may be left null.
     */
    private StubServer server;
    private FtpServer slowFtp;
    private SpeedoMeterActivity activity;
    /**
     * The highest SeekArc progress seen while waiting, later used to tell whether the gauge ever
     * moved.
     */
    private int highestGauge;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        if (slowFtp != null) {
            slowFtp.stop();
        }
    }

    // a slow line in place of the stub's FTP side: 1MB.zip holds 16 KB and leaves at 8 KB/s
    private void startSlowFtp() throws Exception {
        File home = folder.newFolder();
        // 16 KB at 8 KB/s keeps the download running for about two seconds.
        Files.write(new File(home, "1MB.zip").toPath(), new byte[16 * 1024]);
        ListenerFactory listener = new ListenerFactory();
        // Listens on loopback at the stub's FTP port; the tests that call this start the stub with
        // 0 in its FTP slot.
        listener.setServerAddress("127.0.0.1");
        listener.setPort(StubServer.FTP_PORT);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        anonymous.setHomeDirectory(home.getAbsolutePath());
        // Caps both directions for the anonymous user at 8 * 1024 bytes per second.
        anonymous.setAuthorities(Collections.singletonList(new TransferRatePermission(8 * 1024, 8 * 1024)));
        factory.getUserManager().save(anonymous);
        slowFtp = factory.createServer();
        slowFtp.start();
    }

    /**
     * A null SSID sets no connection info, which the screen shows as not connected.
     */
    private void open(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        if (ssid != null) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(ssid);
            shadowOf(wifi).setConnectionInfo(info);
        }
        // as the menu's Speedometer icon opens it
        WifiScene.locationAllowedAndOn();
        activity = WifiScene.openFromMenu(R.id.imgSpeedometer, SpeedoMeterActivity.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // jspeedtest works on its own threads: run the main looper in short steps until done, bounded.
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        SeekArc gauge = activity.findViewById(R.id.seekArc);
        // Up to 400 steps of 50 ms looper time plus 25 ms of real sleep, so at most 20 s of looper
        // time before the final assert fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            highestGauge = Math.max(highestGauge, gauge.getProgress());
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanMeasuresDownloadThenUploadAndReturnsToIdle() throws Exception {
        // The stub serves both HTTP and FTP here, so both phases succeed.
        server = StubServer.start(StubServer.HTTP_PORT, StubServer.FTP_PORT);
        open("Home");
        assertEquals("Home", text(R.id.txtName));
        View scan = activity.findViewById(R.id.btn_scan);
        assertEquals(View.VISIBLE, scan.getVisibility());

        scan.performClick();
        // The download label must show a non-zero rate, and txtFre must show it in mb/s.
        waitFor(() -> text(R.id.txt).startsWith("Download Speed : ") && !text(R.id.txt).endsWith(": 0.00"));
        assertTrue(text(R.id.txtFre).endsWith("mb/s"));
        waitFor(() -> text(R.id.txt).startsWith("Upload Speed : "));
        // The upload rate has two decimals and a unit, and the status line repeats it.
        assertTrue(text(R.id.txtDevice).matches("\\d+\\.\\d\\d [kmgt]b/s"));
        assertEquals("Upload Speed : " + text(R.id.txtDevice), text(R.id.txt));
        // Once the scan button is back, the gauge must have moved, the status line is hidden and
        // txtPre is reset to "0".
        waitFor(() -> scan.getVisibility() == View.VISIBLE);
        assertTrue(highestGauge > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.txt).getVisibility());
        assertEquals("0", text(R.id.txtPre));
    }

    @Test
    public void slowDownloadShowsTheMeasuredRate() throws Exception {
        server = StubServer.start(StubServer.HTTP_PORT, 0);
        startSlowFtp();
        open("Home");
        activity.findViewById(R.id.btn_scan).performClick();
        // At 8 KB/s the rate shows in kb/s and the gauge never leaves 0.
        waitFor(() -> text(R.id.txt).startsWith("Download Speed : ") && !text(R.id.txt).endsWith(": 0.00"));
        assertTrue(text(R.id.txtFre).endsWith(" kb/s"));
        assertEquals(0, highestGauge);
    }

    @Test
    public void downloadFailingTwiceShowsZeroAndStillUploadsOnEveryScan() throws Exception {
        // No FTP server is listening, so each download fails.
        server = StubServer.start(StubServer.HTTP_PORT, 0);
        open("Home");
        View scan = activity.findViewById(R.id.btn_scan);
        // Two scans check that a failed download still gives an upload result each time and the
        // button comes back.
        for (int i = 0; i < 2; i++) {
            scan.performClick();
            waitFor(() -> text(R.id.txt).equals("Download Speed : 0.00"));
            waitFor(() -> text(R.id.txt).startsWith("Upload Speed : ") && !text(R.id.txt).endsWith(": 0.00"));
            assertEquals("0.00 kb/s", text(R.id.txtFre));
            waitFor(() -> scan.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void everyRateKeepsAUnit() {
        assertEquals("0.00 b/s", SpeedoMeterActivity.formatFileSize(0));
        // Units step by 1024: 2e9 / 1024³ ≈ 1.86 gives gb/s, and 2e12 / 1024⁴ ≈ 1.82 gives tb/s.
        assertEquals("1.86 gb/s", SpeedoMeterActivity.formatFileSize(2e9));
        assertEquals("1.82 tb/s", SpeedoMeterActivity.formatFileSize(2e12));
    }

    @Test
    public void notConnectedShowsNoScan() {
        // With no SSID the name reads "Wifi Not Connected" and the scan button is hidden.
        open(null);
        assertEquals("Wifi Not Connected", text(R.id.txtName));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_scan).getVisibility());
    }

    @Test
    public void rotatedAwayScreenStopsPollingWifi() {
        open("Home");
        ActivityController<SpeedoMeterActivity> screen = Robolectric.buildActivity(SpeedoMeterActivity.class).setup();
        // The reference is taken before recreate, so it points at the instance that recreate tears
        // down.
        activity = screen.get();
        screen.recreate();
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // If the old instance still polled Wi-Fi, turning Wi-Fi off would change its name label
        // within these 2 s.
        WifiScene.idle(2000);
        assertEquals("Home", text(R.id.txtName));
    }
}
