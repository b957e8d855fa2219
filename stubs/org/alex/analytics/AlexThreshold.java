// Part of the "Alex" analytics SDK stand-in: the SDK's usage thresholds (upload batch size, queue limits,
// intervals), each with its default value.
package org.alex.analytics;

public enum AlexThreshold {
    UPLOAD_BATCH(50L),
    QUEUE_LIMIT(1000L),
    UPLOAD_INTERVAL_MS(60_000L),
    SESSION_TIMEOUT_MS(30_000L);

    private final long value;

    AlexThreshold(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** The value of the threshold at the index. */
    public static long getLongValue(int index) {
        return values()[index].value;
    }
}
