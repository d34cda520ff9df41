package com.free.wifi.internet.network.finder.networkInfoModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.free.wifi.internet.network.finder.R;

import app.network2.AdCallbackManager;

/**
 * Registered by MyApplication for WIFI_AP_STATE_CHANGED: hands whether the hotspot is on to
 * AdCallbackManager, which the menu's hotspot switch reads every second. Declared in the manifest
 * for the menu's turn-on and turn-off actions: asks the platform to start or stop the hotspot.
 */
public class HotspotReceiver extends BroadcastReceiver {
    static final String EXTRA_WIFI_AP_STATE = "wifi_state";
    static final int WIFI_AP_STATE_ENABLED = 13;
    static WifiManager.LocalOnlyHotspotReservation reservation;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(action)) {
            int state = intent.getIntExtra(EXTRA_WIFI_AP_STATE, 0);
            AdCallbackManager.getInstance().setHotspotOn(state == WIFI_AP_STATE_ENABLED);
        } else if (context.getString(R.string.intent_action_turnon).equals(action)) {
            turnOn(context);
        } else if (context.getString(R.string.intent_action_turnoff).equals(action)) {
            turnOff();
        }
    }

    private static void turnOn(Context context) {
        if (reservation != null) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation started) {
                reservation = started;
            }
        }, new Handler(Looper.getMainLooper()));
    }

    private static void turnOff() {
        if (reservation != null) {
            reservation.close();
            reservation = null;
        }
    }
}
