/*
 * Measures the bytes the whole device received and sent between calls, keeping the last totals in
 * static fields shared across callers.
 */
package app.network2;

import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

public final class TrafficMonitor {
    public static long lastRxBytes;
    public static long lastTxBytes;

    public static final TrafficMonitor instance;

    // Returns the received and sent byte counts since the previous call
    public final List<Long> getTrafficDeltas() {
        List<Long> deltas = new ArrayList<>();

        // Zero marks an unset baseline, so the first call seeds it and reports deltas near 0.
        if (lastRxBytes == 0L) {
            lastRxBytes = TrafficStats.getTotalRxBytes();
        }

        if (lastTxBytes == 0L) {
            lastTxBytes = TrafficStats.getTotalTxBytes();
        }

        long currentRxBytes = TrafficStats.getTotalRxBytes();
        long rxDiff = currentRxBytes - lastRxBytes;

        long currentTxBytes = TrafficStats.getTotalTxBytes();
        long txDiff = currentTxBytes - lastTxBytes;

        lastRxBytes = currentRxBytes;
        lastTxBytes = currentTxBytes;

        // Callers rely on the order: index 0 is received, index 1 sent; totals going from 1000 to
        // 1500 give 500.
        deltas.add(rxDiff);
        deltas.add(txDiff);

        return deltas;
    }

    static {
        instance = new TrafficMonitor();
    }

}
