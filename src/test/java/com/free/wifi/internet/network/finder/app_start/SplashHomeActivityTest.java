/*
 * Robolectric tests for the ad home screen under three network conditions: a local stub server
 * answering on the HTTP port, online with nothing answering, and no active network. The fetch does
 * not finish on the main looper alone, so the first two tests poll. Each round sleeps real time,
 * then drains the main looper, until the expected view appears or about five seconds pass. Any
 * server started is stopped after each test so its port is free for the next.
 */
package com.free.wifi.internet.network.finder.app_start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.MenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeActivityTest {
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void onlineShowsTheAdServersAppsAndStartOpensTheMenu() throws Exception {
        server = StubServer.start(StubServer.HTTP_PORT, 0);
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_load_ads);
        // Up to 100 rounds of 50 ms, about five seconds; the grid's adapter being set marks that
        // the response reached the main thread.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_ad_data).getVisibility());
        // the server lists four apps; the app's own package is left out
        assertEquals(3, grid.getAdapter().getItemCount());
        // Zero specs mean UNSPECIFIED mode; measuring and laying out the grid creates its rows so
        // the first row's label can be read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The label sits as the second child of the row's layout.
        assertEquals("QR Scanner", ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).getText().toString());

        home.findViewById(R.id.start).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedFetchShowsTheNoConnectionPanelAndKeepsTheScreen() throws Exception {
        // online, but no server answers
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        View panel = home.findViewById(R.id.ll_no_connection);
        // The same five-second poll as above, here waiting for the failed fetch to show the panel.
        for (int i = 0; i < 100 && panel.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The screen is expected to stay open after the failure rather than finish.
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineShowsTheNoConnectionPanelAndBackAsksBeforeLeaving() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen start offline, so the panel is checked straight
        // after setup with no polling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_connection).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_ad_data).getVisibility());

        // Back is expected to open a confirmation dialog; its no button closes it and the screen
        // stays open.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
