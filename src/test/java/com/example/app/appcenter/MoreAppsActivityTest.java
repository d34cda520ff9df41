/*
 * End-to-end Robolectric tests of the more-apps screen against a StubServer that is started before
 * each test and stopped after it. setOnline fakes connectivity by giving the active network either
 * validated capabilities or none. open starts the screen through the launcher builder for a given
 * package, and waitUntil spins the main looper while results arrive from another thread. The tests
 * cover the menu path with tabs, slider, images and sharing; the offline panel and its retry, with
 * the saved list later shown offline; an unknown package; and the home slider's download button
 * with no banner data.
 */
package com.example.app.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.app.appcenter.autoimageslider.SliderView;
import com.example.app.appcenter.model.Home;
import com.example.app.appcenter.model.SubCategory;
import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.MenuActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.appcenter.adapter.TabPagerAdapter;
import app.common.launcher.AppLauncher;
import app.home.slider.AppSliderFragment;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    private static final String KNOWN = "com.example.draw3d";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(80, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void menuOpensHomeSliderAndOneTabPerCategoryWithServerPicturesAndSharesTheMessage() throws Exception {
        setOnline(true);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)); // taps after start are debounced
        menu.findViewById(R.id.imgMoreApp).performClick();
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        TabLayout tabs = activity.findViewById(R.id.ma_tabs);
        // Waiting for the tabs to appear is how the test waits for the fetch to finish.
        waitUntilVisible(tabs);

        // Expects three tabs: HOME first, then Tools and Games from the stub server's data.
        assertEquals(3, tabs.getTabCount());
        assertEquals("HOME", tabs.getTabAt(0).getText());
        assertEquals("Tools", tabs.getTabAt(1).getText());
        assertEquals("Games", tabs.getTabAt(2).getText());
        SliderView slider = activity.findViewById(R.id.home_img_slider);
        assertEquals(2, slider.getAdapter().getCount());
        ViewPager pager = activity.findViewById(R.id.ma_viewpager);
        // Position 2 matches the Games tab; that fragment's root view is the list itself, hence
        // the cast.
        RecyclerView games = (RecyclerView) ((TabPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals(2, games.getAdapter().getItemCount());
        assertEquals("Sudoku Classic", ((TextView) games.getChildAt(0).findViewById(R.id.list_apps_tv_app_name)).getText().toString());
        ImageView banner = (ImageView) slider.getChildAt(0);
        ImageView icon = games.getChildAt(0).findViewById(R.id.list_apps_iv_thumb);
        // Pictures load asynchronously from the stub server, so the test polls until both views
        // hold a BitmapDrawable before asserting.
        waitUntil(() -> banner.getDrawable() instanceof BitmapDrawable && icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(banner.getDrawable() instanceof BitmapDrawable);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.ma_iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, so the actual send intent is the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download this amazing"));
    }

    @Test
    public void offlineShowsNoInternetPanelRetryFetchesAndTheSavedListShowsOffline() throws Exception {
        setOnline(false);
        MoreAppsActivity first = open(KNOWN);
        idle();
        // Opened with no validated network, the screen must show the no-internet panel once the
        // looper drains.
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_no_internet).getVisibility());

        setOnline(true);
        // After going online, retry must fetch again, show the tabs and hide the panel.
        first.findViewById(R.id.tv_no_internet_retry).performClick();
        waitUntilVisible(first.findViewById(R.id.ma_tabs));
        assertEquals(View.GONE, first.findViewById(R.id.layout_no_internet).getVisibility());

        setOnline(false);
        MoreAppsActivity second = open(KNOWN);
        idle();
        // A second screen opened offline still shows all three tabs without the panel, so the list
        // the first screen fetched has to be kept and reused.
        assertEquals(3, ((TabLayout) second.findViewById(R.id.ma_tabs)).getTabCount());
        assertEquals(View.GONE, second.findViewById(R.id.layout_no_internet).getVisibility());
    }

    @Test
    public void unknownPackageShowsTheNoPackageText() throws Exception {
        setOnline(true);
        MoreAppsActivity activity = open("com.example.unknown");
        // An unknown package must end with the no-package text visible and the tabs not visible.
        waitUntilVisible(activity.findViewById(R.id.tv_no_package));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.ma_tabs).getVisibility());
    }

    @Test
    public void homeDownloadWithNoBannerPagesStartsNothing() {
        SubCategory app = new SubCategory("", "Sudoku Classic", "1M+", "4.5", "market://details?id=com.example.sudoku", "");
        ArrayList<Home> homes = new ArrayList<>(List.of(new Home(new ArrayList<>(List.of(app)))));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppSliderFragment fragment = AppSliderFragment.FACTORY.newInstance(homes);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The slider gets one home entry but no banner pages, so tapping download must start no
        // activity.
        fragment.getView().findViewById(R.id.home_download).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static MoreAppsActivity open(String packageName) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppLauncher.with(host).setAppPackageName(packageName).setShareMessage("Try this app")
                .setTextColor(Color.WHITE).setThemeColor(0xFF1565C0)
                .setShareIcon(R.drawable.share).setBackIcon(R.drawable.ic_back).launch();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Online adds only NET_CAPABILITY_VALIDATED; offline sets an empty capability set on the
        // same active network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list comes back on a background thread: runs the main looper until the view shows. */
    private static void waitUntilVisible(View view) throws InterruptedException {
        waitUntil(() -> view.getVisibility() == View.VISIBLE);
        // This last idle flushes work posted after the view turned visible, and the assert fails
        // the test if the polling ran out of time.
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /** Runs the main looper, for up to 10 s, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms sleeps give the 10 s ceiling; the loop stops silently on timeout, so
        // callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
