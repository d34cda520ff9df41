package com.example.app.appcenter.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under SliderView: a ViewPager whose page transformers are SliderPager.PageTransformer.
 */
public class SliderPager extends ViewPager {

    public interface PageTransformer extends ViewPager.PageTransformer {
    }

    public SliderPager(Context context) {
        super(context);
    }

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
