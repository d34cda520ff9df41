package com.example.app.appcenter.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A small five-star indicator that shows a score out of ten (two points a star).
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setNumStars(5);
        setStepSize(0.25f);
    }

    public void setScore(float score) {
        setRating(score / 2f);
    }
}
