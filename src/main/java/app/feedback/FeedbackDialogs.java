package app.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.ExitActivity;

public final class FeedbackDialogs {
    /**
     * Leaving without the rating prompt: the exit screen, which closes the app.
     */
    public static void showRatingFallback(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }

    /**
     * Submit reports the chosen stars (0 to 5) and marks the app rated; "Not now" marks the
     * prompt dismissed.
     */
    public static void showRatingDialog(Activity activity, FeedbackCallback callback) {
        FeedbackPrefs prefs = new FeedbackPrefs(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rating, null);
        RatingBar ratingBar = view.findViewById(R.id.rate_smile_rating);
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.rate_submit, (dialog, which) -> {
                    prefs.setRated(true);
                    callback.onRatingSelected((int) ratingBar.getRating());
                })
                .setNegativeButton(R.string.rate_later, (dialog, which) -> prefs.setDismissed(true))
                .show();
    }

    public static void openStore(Activity activity) {
        FeedbackHelper.openStore(activity);
    }
}
