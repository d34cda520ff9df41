/*
 * Each test builds a fresh MenuActivity, waits out the period after start in which taps are
 * dropped, then taps an icon or presses back. It checks the next started activity, the latest
 * toast or the latest alert dialog. The rate test also checks the two-second repeat guard and the
 * case where no activity can handle the market link.
 */
package com.free.wifi.internet.network.finder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.free.wifi.internet.network.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.feedback.FeedbackPrefs;

/** The menu's share, rate and back actions (jobs 12-14). */
@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every test goes through this helper, so every tap lands after the start-up window.
     */
    private MenuActivity menu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(2000); // taps within the debounce window after start are dropped
        return menu;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        MenuActivity menu = menu();
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is read from that
        // inner intent; it must name the app and hold a Play Store link with this package name.
        menu.findViewById(R.id.imgShareApp).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Free Wifi Finder") && text.contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void rateOpensTheMarketOnceInTwoSecondsAndToastsWithoutAStore() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.imgRateApp).performClick();
        // The second tap lands right after the first, inside the two-second guard, so only one
        // market intent is started.
        menu.findViewById(R.id.imgRateApp).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(menu).getNextStartedActivity().getDataString());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // After 2 s a tap is accepted again; checkActivities(true) makes Robolectric throw when no
        // activity resolves the intent, which leads to the toast.
        idle(2000);
        shadowOf(app).checkActivities(true);
        menu.findViewById(R.id.imgRateApp).performClick();
        // The expected toast text begins with a space.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeadsToTheExitScreenOrTheRatingDialog() {
        MenuActivity menu = menu();
        // With no launches counted, back opens the exit screen.
        menu.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // After five launches are counted in FeedbackPrefs, back shows the rating dialog and
        // starts no activity.
        for (int i = 0; i < 5; i++) {
            new FeedbackPrefs(app).countLaunch();
        }
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
