package sdk.base.core.util;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** File helpers of the SDK; the registered callbacks hear about files the SDK wrote. */
public final class FileUtils {
    /** Told about a file the SDK wrote; does nothing unless overridden. */
    public interface FileCallback {
        default void onFileWritten(File file) {
        }
    }

    private static final List<FileCallback> callbacks = new CopyOnWriteArrayList<>();

    private FileUtils() {
    }

    public static void registerCallback(FileCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void notifyWritten(File file) {
        for (FileCallback callback : callbacks) {
            callback.onFileWritten(file);
        }
    }
}
