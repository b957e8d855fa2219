package bridge;

import android.os.SystemClock;

/** The config session: when it started (elapsed realtime), 0 before. */
public final class SessionTracker {
    private static volatile long startElapsed;

    private SessionTracker() {
    }

    public static void start() {
        if (startElapsed == 0L) {
            startElapsed = SystemClock.elapsedRealtime();
        }
    }

    public static long getStartElapsed() {
        return startElapsed;
    }
}
