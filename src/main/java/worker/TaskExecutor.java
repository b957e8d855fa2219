package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs start-up work off the main thread, one task after another. */
public final class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "startup-tasks");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
