/*
 * Keeps static received and sent sample lists shared by all callers, plus a flag set once they are
 * seeded.
 */
package app.network2;

import java.util.ArrayList;
import java.util.List;

public final class TrafficHistory {
    public static final TrafficHistory INSTANCE = new TrafficHistory();
    public static List<Long> rxHistory = new ArrayList<>();
    public static List<Long> txHistory = new ArrayList<>();
    public static boolean initialized = false;


    public final List<Long> getRxHistory() {
        return rxHistory;
    }

    public final List<Long> getTxHistory() {
        return txHistory;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void addRxSample(long sample) {
    }

    public final void addTxSample(long sample) {
    }

    // Fills both histories with 300 zero samples
    public final void initHistory() {
        initialized = true;
        // count is raised before each add and the loop repeats while it is at most 299, so it ends
        // after 300 passes; calling again appends another 300 rather than resetting.
        int count = 0;
        do {
            ++count;
            rxHistory.add(0L);
            txHistory.add(0L);
        } while (count <= 299);
    }
}
