/*
 * Forwards each broadcast it receives to one static listener as a single flag from
 * NetworkUtil.isConnected. The Companion setter replaces that listener, and broadcasts that arrive
 * while none is set are dropped.
 */
package com.free.wifi.internet.network.finder.networkInfoModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.NetworkUtil;

/**
 * Tells the listener that MyApplication.addConnectivityListener set whether the device has a
 * connection, on every connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();
    /**
     * Static, so every receiver instance and the Companion share it; only one listener is held at
     * a time, and the last one set wins.
     */
    static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityListener != null) {
            connectivityListener.onNetworkConnectionChanged(NetworkUtil.isConnected(context));
        }
    }

    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    public static final class Companion {
        public final void setConnectivityListener(ConnectivityListener listener) {
            connectivityListener = listener;
        }
    }
}
