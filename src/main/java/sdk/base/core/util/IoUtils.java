/*
 * Closes a resource that isn't null and swallows IO and runtime exceptions, so a failing close
 * doesn't interrupt the caller's cleanup.
 */
package sdk.base.core.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
