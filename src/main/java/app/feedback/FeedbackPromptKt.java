package app.feedback;

import android.app.Activity;

import com.free.wifi.internet.network.finder.rateandfeedback.FeedbackActivity;

public final class FeedbackPromptKt {
    public static final void showFeedbackPrompt(Activity $this$showFeedbackPrompt) {
        FeedbackPrefs prefs = new FeedbackPrefs($this$showFeedbackPrompt);
        // The rating dialog shows only when unrated, not dismissed and after at least 5 launches.
        if (prefs.isRated() || prefs.getLaunchCount() < 5 || prefs.isDismissed()) {
            FeedbackDialogs.showRatingFallback($this$showFeedbackPrompt);
        } else {
            FeedbackDialogs.showRatingDialog($this$showFeedbackPrompt, rating -> {
                // A rating of 3 or more opens the store, 0 to 2 opens FeedbackActivity, and a
                // negative rating does nothing.
                if (rating >= 3) {
                    FeedbackDialogs.openStore($this$showFeedbackPrompt);
                } else if (rating >= 0) {
                    $this$showFeedbackPrompt.startActivity(FeedbackActivity.Companion.newIntent($this$showFeedbackPrompt, rating));
                    $this$showFeedbackPrompt.overridePendingTransition(17432576, 17432577);
                }

            });
        }

    }

}
