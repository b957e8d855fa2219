package tasks;

/** The work run after a {@link TaskExecutor} completed; gets that task, gives the next one's result. */
public interface TaskCallback<T, R> {
    R execute(TaskExecutor<T> task) throws Exception;
}
