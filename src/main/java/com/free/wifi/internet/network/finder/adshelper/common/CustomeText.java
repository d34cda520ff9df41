/*
 * Text view with no behaviour of its own. Its three constructors pass straight to
 * AppCompatTextView, so creating it in code, inflating it and styled inflation all work as for
 * that class.
 */
package com.free.wifi.internet.network.finder.adshelper.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The menu's hotspot text: a plain TextView that layouts can place.
 */
public class CustomeText extends AppCompatTextView {
    public CustomeText(Context context) {
        super(context);
    }

    public CustomeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
