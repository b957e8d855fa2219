package tasks;

import java.util.concurrent.Executor;

import bolts.Task;

/** A task chain, handed on to Bolts tasks. */
public final class TaskExecutor<T> {
    /** Run the continuation on the background pool (no executor of the caller's). */
    public static final Executor NO_PARAM = Task.BACKGROUND_EXECUTOR;

    private final Task<T> task;

    private TaskExecutor(Task<T> task) {
        this.task = task;
    }

    /** A task that completes after the given delay. */
    public static TaskExecutor<Void> withDelay(long delayMillis) {
        return new TaskExecutor<>(Task.delay(delayMillis));
    }

    /** Runs the work on the background pool. */
    public static <R> TaskExecutor<R> submit(java.util.concurrent.Callable<R> work) {
        return new TaskExecutor<>(Task.callInBackground(work));
    }

    /** A task that completes after the given time; chain the work on it with {@link #then}. */
    public static TaskExecutor<Void> scheduleTimeout(long delayMillis) {
        return withDelay(delayMillis);
    }

    /** Runs the callback on the background pool once this task completed. */
    public <R> TaskExecutor<R> then(TaskCallback<T, R> callback) {
        return run(callback, NO_PARAM);
    }

    /** Runs the callback on the executor once this task completed. */
    public <R> TaskExecutor<R> run(final TaskCallback<T, R> callback, Executor executor) {
        return new TaskExecutor<>(task.continueWith(t -> callback.execute(new TaskExecutor<>(t)), executor));
    }

    public T getResult() {
        return task.getResult();
    }

    public boolean isFaulted() {
        return task.isFaulted();
    }
}
