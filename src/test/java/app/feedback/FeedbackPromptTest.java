/*
 * Drives showFeedbackPrompt against a bare Robolectric activity. launches records app starts
 * through FeedbackPrefs, prompt shows the dialog and returns any activity it started, and rate
 * sets the stars on the latest dialog, presses a button and drains the main looper. After five
 * launches, the tests check that the first prompt starts nothing, that "not now" leads to
 * ExitActivity on the next prompt, that four stars open the store page and that two stars open
 * FeedbackActivity carrying the rating.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.ExitActivity;
import com.free.wifi.internet.network.finder.rateandfeedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptTest {
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private void launches(int count) {
        for (int i = 0; i < count; i++) {
            new FeedbackPrefs(host).countLaunch();
        }
    }

    private Intent prompt() {
        FeedbackPromptKt.showFeedbackPrompt(host);
        // Read right after the call, so it is the activity the prompt started synchronously, or
        // null when it only showed the dialog.
        return shadowOf(host).getNextStartedActivity();
    }

    private void rate(int stars, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_smile_rating)).setRating(stars);
        dialog.getButton(button).performClick();
        // Runs work that the button click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitScreenAfterNotNow() {
        launches(5);
        assertEquals(null, prompt());
        rate(0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals(ExitActivity.class.getName(), prompt().getComponent().getClassName());
    }

    @Test
    public void fourStarsOpenTheStoreThenBackLeaves() {
        launches(5);
        prompt();
        rate(4, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=com.free.wifi.internet.network.finder", store.getDataString());
        assertEquals(ExitActivity.class.getName(), prompt().getComponent().getClassName());
    }

    @Test
    public void twoStarsOpenTheFeedbackForm() {
        launches(5);
        prompt();
        rate(2, DialogInterface.BUTTON_POSITIVE);
        Intent form = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(2, form.getIntExtra("rating", -1));
    }
}
