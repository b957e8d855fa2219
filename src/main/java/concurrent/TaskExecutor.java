package concurrent;

import app.sdk.core.thread.ExecutorHolder;

/** Runs a task on the app's background executor. */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        ExecutorHolder.getInstance().submit(task);
    }
}
