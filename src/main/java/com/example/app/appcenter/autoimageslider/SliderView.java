/*
 * Slider built on SliderPager. setSliderAdapter and getCurrentPagePosition only call ViewPager's
 * setAdapter and getCurrentItem, so paging, swiping and page indices work exactly as in ViewPager.
 */
package com.example.app.appcenter.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

/**
 * An image slider: one page per banner, swiped sideways.
 */
public class SliderView extends SliderPager {

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    public int getCurrentPagePosition() {
        return getCurrentItem();
    }
}
