/*
 * Launches SplashScreenActivity against a StubServer started on its HTTP port only. Before the
 * launch the test may point the server, through the stubs.data system property, at a temporary
 * folder holding an update.json. The update check and billing run off the main thread, so
 * awaitStarted and awaitAlert mix looper steps with real sleeps until an activity is started or a
 * new alert appears. The tests cover an up-to-date launch that reaches the menu, an update alert
 * whose two buttons open the store or close the app, and an offline launch that skips the check.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.feedback.FeedbackPrefs;
import app.network.util.PrefsHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private static final String MENU = MenuActivity.class.getName();

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.HTTP_PORT, 0);
    }

    @After
    public void stopServer() {
        server.stop();
        // The property is cleared so the next test does not read this test's data folder.
        System.clearProperty("stubs.data");
    }

    @Test
    public void upToDateLaunchGoesThroughBillingUnpaidToTheMenu() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The menu is reached with no alert shown, the ads-removed flag still false, and exactly
        // one launch counted.
        assertEquals(MENU, awaitStarted(splash).getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(PrefsHelper.getFlag(splash, "IS_ADS_REMOVED"));
        assertEquals(1, new FeedbackPrefs(splash).getLaunchCount());
    }

    @Test
    public void neededUpdateAlertOpensTheStoreOrClosesTheApp() throws Exception {
        // The test expects a latest_version of 9.0 to be newer than the app and so to raise the
        // update alert.
        serveLatestVersion(9.0);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog alert = awaitAlert(null);
        // The positive button starts the market link for this package and finishes the splash.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());

        SplashScreenActivity second = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Passing the first alert makes the wait skip it and return only the one shown by the
        // second splash; its negative button closes the app without starting anything.
        awaitAlert(alert).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void offlineLaunchSkipsTheUpdateCheck() throws Exception {
        serveLatestVersion(9.0);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launch offline, so the menu opens even though an update
        // is served.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MENU, awaitStarted(splash).getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Writes update.json keyed by the package name and sets stubs.data to the folder that holds
     * it.
     */
    private void serveLatestVersion(double version) throws Exception {
        File file = data.newFile("update.json");
        Files.writeString(file.toPath(), "{\"com.free.wifi.internet.network.finder\":"
                + "{\"latest_version\":" + version + ",\"message\":\"update\"}}");
        System.setProperty("stubs.data", data.getRoot().getPath());
    }

    /**
     * Up to 500 steps of 100 ms looper time plus 20 ms of real sleep, giving background threads
     * real time to post their results.
     */
    private static Intent awaitStarted(SplashScreenActivity splash) throws InterruptedException {
        Intent started = null;
        for (int tick = 0; tick < 500 && started == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            started = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(started);
        return started;
    }

    /**
     * Loops while the latest dialog is still the same object as the previous one, so a dialog left
     * from an earlier launch is not taken for a new one.
     */
    private static AlertDialog awaitAlert(AlertDialog previous) throws InterruptedException {
        AlertDialog alert = previous;
        for (int tick = 0; tick < 500 && alert == previous; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(alert);
        return alert;
    }
}
