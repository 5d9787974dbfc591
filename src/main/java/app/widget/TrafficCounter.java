/*
 * Reads TrafficStats counters per uid, which return TrafficStats.UNSUPPORTED where per-uid
 * counting isn't available.
 */
package app.widget;

import android.net.TrafficStats;

/**
 * Per-uid byte counters since boot.
 */
public class TrafficCounter {
    public long getRxBytes(int uid) {
        return TrafficStats.getUidRxBytes(uid);
    }

    public long getTxBytes(int uid) {
        return TrafficStats.getUidTxBytes(uid);
    }
}
