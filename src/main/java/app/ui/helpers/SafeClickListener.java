package app.ui.helpers;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps and forwards the rest to onSafeClick.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long elapsedTime = SystemClock.uptimeMillis() - lastClickTime;
        // The time is updated even for ignored clicks, so taps at 10000, 11000 and 13000 ms pass,
        // drop and pass.
        lastClickTime = SystemClock.uptimeMillis();
        // ignore clicks that come within 1.5 s of the previous one
        if (elapsedTime <= 1500) {
            return;
        }
        onSafeClick(v);
    }

    public abstract void onSafeClick(View view);
}
