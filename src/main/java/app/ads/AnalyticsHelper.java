/*
 * Sends a Firebase Analytics event through a shared instance; the event's single parameter uses
 * the event name as both key and value, e.g. open_app=open_app.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHelper {
    public static final AnalyticsHelper instance = new AnalyticsHelper();

    public final void logEvent(Context context, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString(eventName, eventName);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
