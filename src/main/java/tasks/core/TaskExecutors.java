/*
 * One daemon thread named analytics-tasks runs submitted work one piece at a time in submission
 * order and does not keep the JVM from exiting.
 */
package tasks.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor of the analytics tasks. */
public final class TaskExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "analytics-tasks");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }
}
