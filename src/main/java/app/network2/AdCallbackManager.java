package app.network2;

import android.annotation.SuppressLint;
import android.app.Activity;

public class AdCallbackManager {
    @SuppressLint("StaticFieldLeak")
    public static AdCallbackManager instance;
    public boolean hotspotOn = false;
    public AdCloseListener listener;
    public Activity activity;

    public interface AdCloseListener {
        void onAdClosed(boolean isClosed);
    }

    /**
     * Lazy singleton without synchronization; create and use it on one thread.
     */
    public static AdCallbackManager getInstance() {
        if (instance == null) {
            instance = new AdCallbackManager();
        }
        return instance;
    }

    public void setHotspotOn(boolean isOn) {
        this.hotspotOn = isOn;
        // When a listener is set, activity must be set too. Notification is skipped while the
        // activity is finishing, but hotspotOn is still updated.
        if (listener != null && !activity.isFinishing()) {
            notifyListener();
        }
    }

    public boolean isHotspotOn() {
        return hotspotOn;
    }

    public final void notifyListener() {
        listener.onAdClosed(hotspotOn);
    }
}
