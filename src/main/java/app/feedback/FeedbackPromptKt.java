/*
 * Chooses between a rating dialog and a fallback, then routes the chosen rating.
 */
package app.feedback;

import android.app.Activity;

import com.free.wifi.internet.network.finder.rateandfeedback.FeedbackActivity;

public final class FeedbackPromptKt {
    public static final void showFeedbackPrompt(Activity activity) {
        FeedbackPrefs prefs = new FeedbackPrefs(activity);
        // The dialog appears only when not rated, not dismissed and launched at least five times;
        // a launch count of 4 goes to the fallback.
        if (prefs.isRated() || prefs.getLaunchCount() < 5 || prefs.isDismissed()) {
            FeedbackDialogs.showRatingFallback(activity);
        } else {
            FeedbackDialogs.showRatingDialog(activity, rating -> {
                // Ratings of 3 and up open the store, 0 to 2 open FeedbackActivity with a fade,
                // and negative values do nothing.
                if (rating >= 3) {
                    FeedbackDialogs.openStore(activity);
                } else if (rating >= 0) {
                    activity.startActivity(FeedbackActivity.Companion.newIntent(activity, rating));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            });
        }

    }

}
