package hera.f;

import java.io.Closeable;
import java.io.IOException;

/** Closes a reader or writer, ignoring the errors of closing. */
public final class a {
    private a() {
    }

    public static void rosrtca(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
