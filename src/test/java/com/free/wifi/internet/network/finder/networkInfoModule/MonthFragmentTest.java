/*
 * Robolectric tests for the 30-day usage screen reached from the menu's data-use icon. Tests seed
 * todaydata with today's byte counts and monthdata with per-day JSON under MMM dd, yyyy keys, open
 * the screen, and compare the rows from getMonthData and the summary labels against expected
 * megabyte and gigabyte strings. The first test then changes today's counts and polls until the
 * screen shows them. The controller is paused after each test.
 */
package com.free.wifi.internet.network.finder.networkInfoModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.network.finder.core.base.main.usage.UsageItem;

@RunWith(RobolectricTestRunner.class)
public class MonthFragmentTest {
    /**
     * Bytes in a megabyte, 1024 × 1024.
     */
    private static final long MB = 1048576;
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<MonthFragment> controller;

    @After
    public void stopUpdates() {
        // open, which every test calls, sets controller, so it is not null here.
        controller.pause();
    }

    private void today(long wifi, long mobile) {
        app.getSharedPreferences("todaydata", Context.MODE_PRIVATE).edit()
                .putLong("WIFI_DATA", wifi).putLong("MOBILE_DATA", mobile).commit();
    }

    private String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        // Uses the default locale and time zone, so the keys match only if the screen formats
        // dates the same way.
        return new SimpleDateFormat("MMM dd, yyyy").format(day.getTime());
    }

    // as the menu's Data Use icon opens it
    private MonthFragment open() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.imgDataUse).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(MonthFragment.class, intent).setup();
        return controller.get();
    }

    private static void assertRow(UsageItem row, String date, String wifi, String mobile, String total) {
        assertEquals(date, row.getDate());
        assertEquals(wifi, row.getWifi());
        assertEquals(mobile, row.getMobile());
        assertEquals(total, row.getTotal());
    }

    private static String text(MonthFragment screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThirtyDaysTodayFirstWithTotalsAndFollowsToday() throws Exception {
        today(5 * MB, MB);
        app.getSharedPreferences("monthdata", Context.MODE_PRIVATE).edit()
                .putString(daysAgo(1), "{\"WIFI_DATA\":\"" + 2 * MB + "\",\"MOBILE_DATA\":\"" + MB + "\"}")
                .putString(daysAgo(2), "{\"WIFI_DATA\":\"x\",\"MOBILE_DATA\":\"0\"}") // not a number: shown as 0
                .putString(daysAgo(29), "{\"WIFI_DATA\":\"" + MB / 2 + "\",\"MOBILE_DATA\":\"0\"}")
                .putString(daysAgo(31), "{\"WIFI_DATA\":\"" + 100 * MB + "\",\"MOBILE_DATA\":\"0\"}")
                .commit();

        MonthFragment screen = open();
        RecyclerView list = screen.findViewById(R.id.cardList);
        List<UsageItem> rows = screen.getMonthData();
        // Thirty rows: today at index 0 and days 1 to 29 back after it; a day with no entry is
        // expected to show zeros.
        assertEquals(30, list.getAdapter().getItemCount());
        assertRow(rows.get(0), "Today", "5 MB", "1 MB", "6 MB");
        assertRow(rows.get(1), daysAgo(1), "2 MB", "1 MB", "3 MB");
        assertRow(rows.get(2), daysAgo(2), "0 MB", "0 MB", "0 MB");
        assertRow(rows.get(29), daysAgo(29), "0.5 MB", "0 MB", "0.5 MB");
        assertEquals("Today", ((TextView) list.getChildAt(0).findViewById(R.id.id_date2)).getText().toString());
        // Wi-Fi sums 5 + 2 + 0 + 0.5 = 7.5 MB, mobile 1 + 1 = 2 MB, together 9.5 MB, leaving out
        // the 31-days-back entry.
        assertEquals("7.5 MB", text(screen, R.id.id_wifi));
        assertEquals("2 MB", text(screen, R.id.id_mobile));
        assertEquals("9.5 MB", text(screen, R.id.id_total));

        today(8 * MB, MB);
        // Polls up to about five seconds, draining the looper after each 50 ms sleep, until
        // today's row reads 8 MB; the Wi-Fi total then becomes 7.5 − 5 + 8 = 10.5 MB.
        for (int i = 0; i < 100 && !"8 MB".equals(screen.getMonthData().get(0).getWifi()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("8 MB", screen.getMonthData().get(0).getWifi());
        assertEquals("10.5 MB", text(screen, R.id.id_wifi));
    }

    @Test
    public void showsGigabytesFrom1024Megabytes() {
        // 1023 MB stays in MB, 1536 MB reaches 1024 and shows as 1.5 GB, and the 2559 MB total,
        // about 2.499 GB, shows as 2.5 GB.
        today(1023 * MB, 1536 * MB);

        assertRow(open().getMonthData().get(0), "Today", "1023 MB", "1.5 GB", "2.5 GB");
    }
}
