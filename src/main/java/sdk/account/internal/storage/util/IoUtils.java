package sdk.account.internal.storage.util;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes {@code closeable} (may be null), ignoring any failure. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
