/*
 * Builds a single shared executor for analytics work.
 */
package dispatch.work;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared background executors.
 */
public final class Workers {
    private Workers() {
    }

    /** One low-priority background thread for analytics bookkeeping; the thread ends when idle. */
    public static final ThreadPoolExecutor analytics;

    static {
        // One core thread, one maximum thread and an unbounded queue make tasks run one at a time,
        // in the order they were submitted, and never be rejected for lack of room.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "analytics-worker");
                    // As a daemon, this thread does not keep the process alive.
                    thread.setDaemon(true);
                    thread.setPriority(Thread.MIN_PRIORITY);
                    return thread;
                });
        // The thread stops after 30 idle seconds, and the next task starts a fresh one.
        executor.allowCoreThreadTimeOut(true);
        analytics = executor;
    }
}
