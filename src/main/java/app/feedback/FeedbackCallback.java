/*
 * Receives the rating a user selected, as a single int value.
 */
package app.feedback;

public interface FeedbackCallback {
    void onRatingSelected(int rating);
}
