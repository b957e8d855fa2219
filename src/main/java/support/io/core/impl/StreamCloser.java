package support.io.core.impl;

import java.io.Closeable;
import java.io.IOException;

/** Closes streams, ignoring the errors of closing. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        closeOutputQuietly(closeable);
    }

    public static void closeOutputQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
